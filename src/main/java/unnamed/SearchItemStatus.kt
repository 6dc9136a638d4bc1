package unnamed

/** A search row's mark on the add-songs screen: free to add, picked to be added (tap removes it), or already in the list. */
enum class SearchItemStatus { ADDED, REMOVED, IN_LIST }
