package unnamed

/** The event that asked for the app's own offer (the list screens call AnalyticsEvent by this name). */
internal typealias AdTrigger = AnalyticsEvent
