/*
 * Linear layout that reports its measured height to a registered HeightListener after layouts that
 * change its bounds. The callback is posted to a Handler so it runs after the current layout pass,
 * and lastHeight stops the same height from being reported twice.
 */
package com.fennenex.cifraclub.CustomViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SongFooterFloatingView extends LinearLayout {

    private HeightListener listener;
    private Handler handler;
    private int lastHeight = -1;

    public SongFooterFloatingView(Context context) {
        super(context);
        initHandler();
    }

    public SongFooterFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public SongFooterFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void initHandler() {
        // The Handler is created on the constructing thread, so posted callbacks run on that
        // thread's looper.
        handler = new Handler();
    }

    public void setListener(HeightListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int height = getMeasuredHeight();

        if (height != lastHeight && changed && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onHeightChanged(height);
                        // lastHeight is updated only once a listener has actually received the
                        // value, so a height dropped because the listener was cleared is reported
                        // on a later layout.
                        lastHeight = height;
                    }
                }
            });
        }
    }

    public interface HeightListener {
        void onHeightChanged(int height);
    }
}
