package unnamed

/**
 * Used to control the amount of debugging output.
 */
internal enum class LoggingBehavior {
  /**
   * Declaration order sets each ordinal, so reordering changes ordinal values.
   */
  REQUESTS,
  INCLUDE_ACCESS_TOKENS,
  INCLUDE_RAW_RESPONSES,
  CACHE,
  APP_EVENTS,
  DEVELOPER_ERRORS,
  GRAPH_API_DEBUG_WARNING,
  GRAPH_API_DEBUG_INFO
}
