package unnamed

/** A sort option of a list, as analytics reports it. */
class FilterItem(val value: String)
