/*
 * Draws an endless progress bar: a faint top-to-bottom gradient in the bar colour at alpha 0x22,
 * under solid stripes that slide as a looping ValueAnimator runs. init sizes everything from
 * screen density, builds the animator and gradient, and starts the animation; each animation frame
 * calls invalidate, so onDraw repaints the stripes from the current animated value. onLayout sets
 * the gradient bounds, the animation duration and stripeCount from the view width, so stripes only
 * appear after a layout. Visibility and detach events start and cancel the same animator; in edit
 * mode init is skipped and the view hides itself.
 */
package com.fennenex.cifraclub.frontend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.fennenex.cifraclub.R;

public class ButteryProgressBar extends View {

    public Paint paint = new Paint();
    public int color;
    public float density;
    public int barHeight;
    public int stripeWidth;
    /**
     * Set only in onLayout; it is zero until the first layout, so onDraw's loop draws no stripes
     * before then.
     */
    public int stripeCount;

    public ValueAnimator animator;
    public GradientDrawable backgroundGradient;

    //interpolator for the stripes' animation
    public static class ExponentialInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Maps 0 to 0 and 1 to 1 along 2^x - 1, so stripes start slow and speed up; e.g. an
            // input of 0.5 gives about 0.414.
            return (float) Math.pow(2, input) - 1;
        }
    }

    public ButteryProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layout editors get a hidden view with no animator, so the null checks in start and stop
        // matter there.
        if (!isInEditMode()) {
            init(context);
        } else {
            setVisibility(View.GONE);
        }
    }

    private void onAnimatorUpdate(ValueAnimator a) {
        invalidate();
    }

    public final void init(Context context) {
        Resources resources = context.getResources();

        density = resources.getDisplayMetrics().density;
        color = resources.getColor(R.color.orange_2);
        // Converts 4 dp and 3 dp to pixels; e.g. density 2.5 gives a 10 px bar and a stripeWidth
        // of 8 (7.5 rounded), which onDraw adds to each stripe's start.
        barHeight = Math.round(density * 4);
        stripeWidth = Math.round(density * 3);

        animator = new ValueAnimator();
        // The value runs from 1 to 2 and repeats forever; onDraw multiplies each stripe's step by
        // it.
        animator.setFloatValues(1f, 2f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new ExponentialInterpolator());
        // The listener only invalidates, so onDraw reads the animated value itself on the next
        // frame.
        animator.addUpdateListener(a -> ButteryProgressBar.this.onAnimatorUpdate(a));

        //set the color
        paint.setColor(color);
        //set the gradient
        backgroundGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x22000000 | (color & 0xffffff), 0x00000000});

        startAnimation();
    }

    public final void startAnimation() {
        if (animator == null)
            return;
        animator.start();
    }

    public final void stopAnimation() {
        if (animator == null)
            return;
        animator.cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        // The animator is kept: attaching again dispatches onVisibilityChanged, which restarts it.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is painted while the animator is cancelled, e.g. when the view is hidden or
        // detached.
        if (!animator.isStarted())
            return;

        //draw the gradient background rectangle
        backgroundGradient.draw(canvas);

        //draw the stripes for the main bar
        float change = (float) animator.getAnimatedValue();
        float animationOffset; //the stripe's position scaled by the animated value
        float animationStep; //the width share of the current stripe
        int width = getWidth();
        // Shift binds looser than minus, so this is width >> (stripeCount - 1); e.g. width 1080
        // with 6 stripes gives 1080 >> 5 = 33.
        int initialOffset = width >> stripeCount - 1;
        float stripesOffset = initialOffset; //every stripe is shifted left by this amount
        int stripeNumber;
        for (int i = 0; i < stripeCount; ++i) {
            stripeNumber = i + 1;
            // Each stripe gets half the share of the one before: with width 1080, stripe 1 steps
            // 540, stripe 2 270, stripe 3 135.
            animationStep = width >> stripeNumber;
            // Because change runs from 1 to 2, a stripe's start slides from one step to two steps;
            // e.g. step 270 at change 1.5 gives 405.
            animationOffset = change * animationStep;
            // Later stripes end at twice their offset, so they grow as they move; e.g. offset 405
            // with stripeWidth 8 and shift 33 spans 380 to 777.
            float from = animationOffset + stripeWidth - stripesOffset;
            //the first stripe reaches to the end of the bar
            float to = (i == 0 ? width + initialOffset : animationOffset * 2) - stripesOffset;

            //draw the progress stripe
            canvas.drawRect(from, 0, to, barHeight, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Sizes are recomputed only when the bounds actually change, not on every layout pass.
        if (changed) {
            int width = getWidth();
            // The gradient sits inset by barHeight at the top and bottom, so it starts just below
            // the stripe band drawn from 0 to barHeight.
            backgroundGradient.setBounds(0, barHeight, width, getHeight() - barHeight);

            int referenceWidth = 300;
            int referenceDuration = 500; // ms
            // factor is 0 at 300 dp wide and grows with width; e.g. 1080 px at density 3 is 360
            // dp, factor 0.2, giving 530 ms.
            float factor = (width / density) / (float) referenceWidth - 1;
            int duration = (int) ((.3f * factor + 1) * referenceDuration);
            animator.setDuration(duration);
            // The cast truncates: 360 dp gives 5.1 so 5 stripes, 900 dp gives 6, and 100 dp gives
            // about 4.67 so 4.
            stripeCount = (int) ((factor * .1f + 1) * 5);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, such as INVISIBLE or GONE, cancels the animator so onDraw
        // stops painting.
        if (visibility == View.VISIBLE)
            startAnimation();
        else
            stopAnimation();
    }
}
