/* Stand-in for the in-read video ad SDK's AdFailedReason (not served): a code a() and a text b(). */
package tv.melsadex.sdk.android;

public class AdFailedReason {
    private final int code;
    private final String text;

    public AdFailedReason(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int a() {
        return code;
    }

    public String b() {
        return text;
    }
}
