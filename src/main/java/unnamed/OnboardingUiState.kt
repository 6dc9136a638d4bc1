/*
 * Current page, INITIAL by default, and every OnboardingPage in declaration order.
 */
package unnamed

data class OnboardingUiState(
    val onboardingPage: OnboardingPage = OnboardingPage.INITIAL,
    val onboardingPageList: List<OnboardingPage> =
        OnboardingPage.values().toList(),
)
