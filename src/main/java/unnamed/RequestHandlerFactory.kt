package unnamed

/**
 * Factory interface for creating new [RequestHandler]
 */
interface RequestHandlerFactory {

  /**
   * Method to provide new [RequestHandler] for [GraphQlQuery]
   *
   * @param logger      Logger passed to the handler.
   * @param operation   Instance of a [GraphQlQuery] to handle
   * @return [RequestHandler] to handle request.
   */
  fun createHandler(
    logger: LogWrapper,
    operation: GraphQlQuery<*, *, *>,
  ): RequestHandler
}
