package unnamed;

import com.fennenex.cifraclub.presentation.screens.onboarding.OnboardingActivity;

/** Members-injection of OnboardingActivity; the app graph (DaggerAppComponent) implements it. */
public interface Hilt_OnboardingActivity_GeneratedInjector {
    void injectOnboardingActivity(OnboardingActivity target);
}
