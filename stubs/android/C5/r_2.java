// Stand-in for the property source the Piwik Android SDK's DeviceHelper takes (the SDK is not served here).
package C5;

public class r_2 {
    public final int kind;

    public r_2(int kind) {
        this.kind = kind;
    }
}
