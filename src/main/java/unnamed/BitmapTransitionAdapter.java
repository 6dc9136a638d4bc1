/*
 * Adapts a Drawable transition factory to data of type T. create asks the wrapped factory for a
 * Drawable transition and wraps it in a target that turns each T into a Bitmap through the
 * subclass's toBitmap. The target then wraps that Bitmap in a BitmapDrawable built from the view's
 * Resources and hands it to the Drawable transition. Without an explicit factory, a
 * DrawableCrossFadeTransitionFactory is used.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BitmapTransitionAdapter<T> implements TransitionFactory<T> {
    public final TransitionFactory<Drawable> transition;

    public BitmapTransitionAdapter() {
        this(new DrawableCrossFadeTransitionFactory());
    }

    public BitmapTransitionAdapter(TransitionFactory<Drawable> transition) {
        this.transition = transition;
    }

    public abstract Bitmap toBitmap(T data);

    @Override
    public Transition2<T> create(boolean fromCache, boolean crossFade) {
        Transition2<Drawable> drawableTransition = this.transition.create(fromCache, crossFade);
        return new BitmapDrawableTarget(drawableTransition);
    }

    public class BitmapDrawableTarget implements Transition2<T> {
        public final Transition2<Drawable> delegate;

        public BitmapDrawableTarget(Transition2<Drawable> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onResourceReady(T current, ViewAdapter adapter) {
            Resources resources = adapter.getView().getResources();
            // Using the view's Resources gives the drawable that display's density rather than the
            // bitmap's own.
            BitmapDrawable drawable = new BitmapDrawable(resources, BitmapTransitionAdapter.this.toBitmap(current));
            // The delegate's result is returned unchanged.
            return this.delegate.onResourceReady(drawable, adapter);
        }
    }
}
