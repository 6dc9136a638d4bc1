/*
 * Builds the interstitial-ad objects by hand: a progress repository over the preferences, a
 * controller tied to the mediator, an interval manager and a policy. Which policy is built depends
 * on the per-section cap read when the provider is called.
 */
package unnamed

import android.content.Context

object InterstitialModule {

    fun provideInterstitialRepository(interstitialSharedPreferences: InterstitialPrefs): ProgressTracker =
        InterstitialDataRepositoryImpl(interstitialSharedPreferences)

    /**
     * Takes the concrete InterstitialDataRepositoryImpl, not the ProgressTracker returned by
     * provideInterstitialRepository.
     */
    fun provideInterstitialController(
        adMediator: AdMediator,
        interstitialDataRepositoryImpl: InterstitialDataRepositoryImpl,
        context: Context
    ): AdListener =
        InterstitialAdController(
            adMediator.mediator(),
            interstitialDataRepositoryImpl,
            context
        )

    fun provideInterstitialPolicy(
        shouldLoadInterstitialUseCase: ShouldLoadInterstitialUseCase,
        shouldShowInterstitialUseCase: InterstitialIntervalManager,
        shouldShowFallbackInterstitialUseCase: InterstitialFrequencyCap,
        maxInterstitialPerSectionUseCase: MaxInterstitialPerSectionUseCase,
        getTotalInterstitialShowedUseCase: InterstitialDelayUseCase,
        subscriptionManager: SubscriptionManager,
        adMediator: AdMediator,
    ): InterstitialManager.Listener =
        if (maxInterstitialPerSectionUseCase.apply(Unit) <= 0L) {
            // Used when the cap is zero or negative, for example when apply(Unit) returns 0L;
            // combines the load, interval and fallback checks with the mediator.
            InterstitialAdPolicy(
                shouldLoadInterstitialUseCase,
                shouldShowInterstitialUseCase,
                shouldShowFallbackInterstitialUseCase,
                adMediator.mediator()
            )
        } else {
            // Used for any positive cap, for example 3L; gets the show counter, the cap and the
            // subscription state.
            InterstitialAdGate(
                getTotalInterstitialShowedUseCase,
                maxInterstitialPerSectionUseCase,
                subscriptionManager
            )
        }

    /**
     * The return type is inferred as InterstitialIntervalManager, the type
     * provideInterstitialPolicy takes as shouldShowInterstitialUseCase.
     */
    fun provideShouldShowInterstitialUseCase(
        subscriptionManager: SubscriptionManager,
        remoteConfig: RemoteConfig,
        interstitialDataRepository: ProgressTracker
    ) = InterstitialIntervalManager(
        subscriptionManager,
        remoteConfig,
        interstitialDataRepository
    )
}
