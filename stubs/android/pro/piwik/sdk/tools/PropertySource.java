// Stand-in for the system-property source the Piwik Android SDK's DeviceHelper takes (the SDK is not served here).
package pro.piwik.sdk.tools;

public class PropertySource {
}
