/*
 * Limits drawer touch interception to a configurable edge strip. Attributes read at construction
 * set the strip size and side, and updateMetrics turns them into an x threshold in screen
 * coordinates. onInterceptTouchEvent checks that threshold before delegating to DrawerLayout. It
 * intercepts nothing unless an edge size attribute was given and setActive(true) was called. The
 * threshold is recomputed on configuration changes because the screen width can change.
 */
package com.fennenex.cifraclub.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.fennenex.cifraclub.R;
import androidx.core.view.MotionEventCompat;

public class InterceptableDrawerLayout extends DrawerLayout {

    private DisplayMetrics displayMetrics;
    private float touchDownX;

    private boolean edgeEnabled;
    private boolean isActive;
    private boolean isRightSide;
    private int edgeSize;
    private int edgePixels;

    public InterceptableDrawerLayout(Context context) {
        super(context);
        // Without attributes no edge is configured, so this instance never intercepts.
        edgeEnabled = false;
    }

    public InterceptableDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InterceptableDrawer);
        readAttributes(attributes);
    }

    public InterceptableDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InterceptableDrawer, defStyle, 0);
        readAttributes(attributes);
    }

    private void readAttributes(TypedArray attributes) {
        // The first styleable entry is read as the edge size in pixels and the second as the
        // right-side flag; -1 marks the size as absent and disables edge handling.
        edgeSize = attributes.getDimensionPixelSize(0, -1);
        if (edgeSize != -1) {
            edgeEnabled = true;
            isRightSide = attributes.getBoolean(1, false);
        } else {
            edgeEnabled = false;
        }

        attributes.recycle();
        updateMetrics();
        isActive = false;
    }
    
    private void updateMetrics() {
        // The view's context must be an Activity, because updateMetrics casts it to reach the
        // window manager.
        displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        if (edgeSize != -1) {
            // On the right side the threshold counts from the screen's right edge, e.g. a 1080 px
            // wide screen with a 40 px edge gives 1040; on the left it is simply 40.
            edgePixels = isRightSide ? (displayMetrics.widthPixels - edgeSize) : edgeSize;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean ret = false;
        if (motionEvent != null) {
            if (edgeEnabled && isActive) {
                switch (MotionEventCompat.getActionMasked(motionEvent)) {
                    case MotionEvent.ACTION_DOWN:
                        // The raw screen x is stored so the ACTION_UP check can tell where the
                        // gesture began.
                        touchDownX = motionEvent.getRawX();
                        boolean skip;
                        if (isRightSide) {
                            // swipe from right to left
                            skip = motionEvent.getRawX() >= edgePixels;
                        } else {
                            // swipe from left to right
                            skip = motionEvent.getRawX() <= edgePixels;
                        }

                        // A down inside the strip is not intercepted; a down outside it is offered
                        // to DrawerLayout.
                        if (!skip) {
                            ret = super.onInterceptTouchEvent(motionEvent);
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are never intercepted here, so drags stay with the children.
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isRightSide) {
                            // swipe from right to left
                            skip = (motionEvent.getRawX() >= edgePixels) && (touchDownX >= edgePixels);
                        } else {
                            // swipe from left to right
                            skip = (motionEvent.getRawX() <= edgePixels) && (touchDownX <= edgePixels);
                        }

                        // The up is offered to DrawerLayout unless both it and the matching down
                        // fell inside the strip, e.g. with a left edge of 40, a down at 20 and an
                        // up at 300 is passed on.
                        if (!skip) {
                            ret = super.onInterceptTouchEvent(motionEvent);
                        }

                        break;
                    default:
                        // Other actions, such as cancel or secondary pointer events, go straight
                        // to DrawerLayout.
                        ret = super.onInterceptTouchEvent(motionEvent);
                }
            }
        }

        return ret;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The threshold is recomputed because rotation changes widthPixels, which the right-side
        // threshold depends on.
        updateMetrics();
    }
}
