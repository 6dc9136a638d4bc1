/*
 * Gets the presenter from InterstitialModule and, through Dagger's check, throws if the module
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory2 implements Provider2 {
    public static InterstitialContract.Presenter create(InterstitialManager interstitialManager) {
        return Preconditions.checkNotNullFromProvides(InterstitialModule.INSTANCE.providePresenter(interstitialManager));
    }
}
