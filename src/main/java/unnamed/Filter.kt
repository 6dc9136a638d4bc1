package unnamed

/** A filter that a filter chip stands for (FilterTextView keeps none: its filter reads null). */
class Filter<T>
