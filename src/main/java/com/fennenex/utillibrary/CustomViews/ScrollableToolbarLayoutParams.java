/*
 * Layout params that carry per-child scroll settings for ScrollableToolbar, read from XML in the
 * inflating constructor. The interpolator is chosen from an integer type. The animator is first
 * loaded by class name through reflection, and an integer type is used only when that fails. The
 * other constructors keep the field defaults and leave interpolator and animator null.
 */
package com.fennenex.utillibrary.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import unnamed.Styleable;

/**
 * LayoutParams holding configurations
 * for a child in ScrollableToolbar
 */
public class ScrollableToolbarLayoutParams extends RelativeLayout.LayoutParams {

    public int scrollFlags = 0;
    public int anchorId = View.NO_ID;
    /**
     * Stays -1 unless the threshold attribute is present.
     */
    public float threshold = -1;
    public float maxOffset = 0;
    public float minOffset = 0;

    public Interpolator interpolator;
    public View targetView;
    public ScrollableToolbar.ScrollableToolbarAnimator animator;

    public ScrollableToolbarLayoutParams(int width, int height) {
        super(width, height);
    }

    public ScrollableToolbarLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ScrollableToolbar_Layout);
        try {
            scrollFlags = ta.getInt(Styleable.ScrollableToolbar_Layout_scrollFlags, this.scrollFlags);
            anchorId = ta.getResourceId(Styleable.ScrollableToolbar_Layout_anchor, this.anchorId);
            threshold = ta.getDimension(Styleable.ScrollableToolbar_Layout_threshold, this.threshold);
            // getDimension converts dp and sp values to pixels as a float.
            maxOffset = ta.getDimension(Styleable.ScrollableToolbar_Layout_maxOffset, maxOffset);

            int interpolatorType = ta.getInt(Styleable.ScrollableToolbar_Layout_interpolator, -1);
            int animatorType = ta.getInt(Styleable.ScrollableToolbar_Layout_animator, -1);
            String animatorClass = ta.getString(Styleable.ScrollableToolbar_Layout_animatorClass);

            createInterpolator(interpolatorType);
            // loadAnimator always overwrites animator, setting it to null when no class is given.
            // An animatorClass therefore takes priority, and the integer animator type is the
            // fallback.
            loadAnimator(animatorClass);
            if (animator == null) {
                createAnimator(animatorType);
            }
        } finally {
            // Recycling inside finally returns the TypedArray even if reading an attribute throws.
            ta.recycle();
        }
    }

    public ScrollableToolbarLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public final void createInterpolator(int type) {
        // The default label shares case 0, so any value other than 1 or 2, including the -1 used
        // for a missing attribute, gives a LinearInterpolator.
        switch (type) {
            default:
            case 0:
                interpolator = new LinearInterpolator();
                break;
            case 1:
                interpolator = new AccelerateInterpolator();
                break;
            case 2:
                interpolator = new DecelerateInterpolator();
                break;
        }
    }

    /**
     * Only 0 to 5 pick an animator. Any other value, including -1 for a missing attribute, leaves
     * animator null.
     */
    public final void createAnimator(int type) {
        switch (type) {
            case 0:
                animator = new ScrollableToolbar.DecreaseAlphaAnimator();
                break;
            case 1:
                animator = new ScrollableToolbar.IncreaseAlphaAnimator();
                break;
            case 2:
                animator = new ScrollableToolbar.DecreaseScaleAnimator();
                break;
            case 3:
                animator = new ScrollableToolbar.IncreaseScaleAnimator();
                break;
            case 4:
                animator = new ScrollableToolbar.DisappearOnThresholdAnimator();
                break;
            case 5:
                animator = new ScrollableToolbar.ScaleYOnThresholdAnimator();
                break;
            default:
                animator = null;
                break;
        }
    }

    /**
     * The class needs an accessible no-arg constructor and must be a ScrollableToolbarAnimator.
     * Any failure (class not found, instantiation or cast) is printed and leaves animator null, so
     * the constructor can fall back to createAnimator.
     */
    public final void loadAnimator(String animatorClassName) {
        if (TextUtils.isEmpty(animatorClassName)) {
            animator = null;
            return;
        }

        try {
            Class clazz = Class.forName(animatorClassName);
            animator = (ScrollableToolbar.ScrollableToolbarAnimator) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            animator = null;
        }
    }
}
