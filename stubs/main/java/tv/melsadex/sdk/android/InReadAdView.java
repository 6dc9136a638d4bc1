/*
 * Stand-in for the in-read video ad SDK's InReadAdView (not served): a(settings) loads a plain
 * placeholder ad ("Ad" on grey, no taller than the maximum height) on the main thread, or fails
 * when the device is offline; a() destroys it. A click on it is reported as an ad click.
 */
package tv.melsadex.sdk.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InReadAdView extends TextView {
    private MelsadexListener listener;
    private int pid;

    public InReadAdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setListener(MelsadexListener listener) {
        this.listener = listener;
    }

    public void a(AdSettings settings) {
        boolean online = unnamed.ConnectivityChecker.INSTANCE.isNetworkConnected(getContext());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (online) {
                setText("Ad");
                setTextColor(Color.WHITE);
                setBackgroundColor(Color.DKGRAY);
                listener.onAdLoaded(16f / 9f);
            } else {
                listener.onAdFailedToLoad(new AdFailedReason(2, "No network for placement " + pid));
            }
        });
    }

    public void a() {
        listener = null;
        setText(null);
    }
}
