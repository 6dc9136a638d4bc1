/* Stand-in for the in-read video ad SDK's AdSettings (not served); its builder's options carry no setting here. */
package tv.melsadex.sdk.android;

public class AdSettings {
    public static class Builder {
        public Builder b() {
            return this;
        }

        public Builder d() {
            return this;
        }

        public AdSettings a() {
            return new AdSettings();
        }
    }
}
