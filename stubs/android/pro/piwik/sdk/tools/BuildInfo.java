// Stand-in for the Piwik Android SDK's BuildInfo (the SDK is not served here).
package pro.piwik.sdk.tools;

public class BuildInfo {
}
