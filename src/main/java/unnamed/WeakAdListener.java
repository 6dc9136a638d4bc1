/*
 * Holds its listener without keeping it alive; once the listener is collected, both callbacks are
 * dropped without any signal.
 */
package unnamed;

import java.lang.ref.WeakReference;

/*
 * Forwards callbacks to a weakly referenced listener while it is still alive.
 */
public class WeakAdListener implements AdLoadListener {

    public WeakReference<AdLoadListener> listenerRef;

    public WeakAdListener(AdLoadListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onAdLoad(String id) {
        // The reference is read once into a local, so it cannot be cleared between the null check
        // and the call.
        AdLoadListener listener = listenerRef.get();
        if (listener != null) {
            listener.onAdLoad(id);
        }
    }

    @Override
    public void onError(String id, AdLoadException exception) {
        // Same single read and null check as onAdLoad.
        AdLoadListener listener = listenerRef.get();
        if (listener != null) {
            listener.onError(id, exception);
        }
    }
}
