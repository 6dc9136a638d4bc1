/*
 * Picks a Strategy for showing a loaded drawable: none when the result comes from cache, otherwise
 * a cross-fade or a non-cross-fade strategy. Both variants come from one LazyStrategyFactory and
 * are wrapped in TransitionCache with the same duration. Each is built at most once per instance,
 * on first request, and then reused.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class DrawableCrossFadeTransitionFactory<R extends Drawable> implements ResultFactory<R> {
    public final int duration;
    public TransitionCache<R> noCrossFadeCache;
    public final LazyStrategyFactory<R> transitionFactory;
    public TransitionCache<R> crossFadeCache;

    /**
     * Source that builds the fade animation on demand for the LazyStrategyFactory.
     */
    public static class CrossFadeFactory implements LazyStrategy.Source {
        public final int duration;
        public CrossFadeFactory(int duration) {
            this.duration = duration;
        }

        @Override
        public Animation build() {
            // Fades alpha from fully transparent to fully opaque over duration milliseconds.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(this.duration);
            return alphaAnimation;
        }
    }

    public DrawableCrossFadeTransitionFactory() {
        // Default duration of 300 milliseconds, applied to both the animation and the caches.
        this(300);
    }

    public final Strategy<R> getCrossFadeTransition() {
        if (this.crossFadeCache == null) {
            // Passes crossFade=true with fromCache=false to obtain the cross-fade variant from the
            // underlying factory.
            Strategy<R> strategy = this.transitionFactory.create(false, true);
            this.crossFadeCache = new TransitionCache<>(strategy, this.duration);
        }
        return this.crossFadeCache;
    }

    public final Strategy<R> getNoCrossFadeTransition() {
        if (this.noCrossFadeCache == null) {
            // Same as the cross-fade getter but with crossFade=false.
            Strategy<R> strategy = this.transitionFactory.create(false, false);
            this.noCrossFadeCache = new TransitionCache<>(strategy, this.duration);
        }
        return this.noCrossFadeCache;
    }

    public DrawableCrossFadeTransitionFactory(int duration) {
        this(new LazyStrategyFactory<R>(new CrossFadeFactory(duration)), duration);
    }

    public DrawableCrossFadeTransitionFactory(LazyStrategyFactory<R> lazyStrategyFactory, int duration) {
        this.transitionFactory = lazyStrategyFactory;
        this.duration = duration;
    }

    /**
     * fromCache takes priority: when it is true, the result is none whatever crossFade is.
     */
    @Override
    public Strategy<R> create(boolean fromCache, boolean crossFade) {
        if (fromCache) {
            return Strategies.none();
        }
        // Example: the first create(false, true) builds and stores crossFadeCache, and every later
        // create(false, true) returns that same object.
        return crossFade ? getCrossFadeTransition() : getNoCrossFadeTransition();
    }
}
