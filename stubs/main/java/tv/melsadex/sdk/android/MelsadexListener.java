/* Stand-in for the in-read video ad SDK's listener (not served): events of one in-read ad. */
package tv.melsadex.sdk.android;

public class MelsadexListener {
    public void onAdLoaded(float ratio) {}

    public void onAdFailedToLoad(AdFailedReason reason) {}

    public void onAdClicked() {}
}
