package unnamed

/**
 * Starts on INITIAL; the page list holds every enum value in declaration order.
 */
data class OnboardingUiState(
    val onboardingPage: ViewedThemesByPlanTier = ViewedThemesByPlanTier.INITIAL,
    val onboardingPageList: List<ViewedThemesByPlanTier> =
        ViewedThemesByPlanTier.values().toList(),
)
