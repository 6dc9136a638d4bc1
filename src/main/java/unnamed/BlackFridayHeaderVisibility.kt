package unnamed

/** The use case that tells whether the home header shows the promotion. */
typealias BlackFridayHeaderVisibility = BlackFridayHeaderVisibilityUseCase
