// Stand-in for the Piwik Android SDK's BuildInfo (the SDK is not served here).
package De;

public class a_2 {
}
