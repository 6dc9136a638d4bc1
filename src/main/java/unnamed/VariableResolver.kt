package unnamed

/**
 * Looks up the string value for a GraphQL field from the operation's variables.
 */
interface VariableResolver {
  fun resolve(
      field: GraphqlField2,
      variables: GraphqlOperation.GraphqlVariables,
  ): String?
}
