package unnamed

/** What a limit counts: the user's lists, or the songs (tabs) in one list. */
enum class CounterType { LISTS, TABS }
