package unnamed

/**
 * Normalize the query document. This function replaces each whitespace character,
 * together with the spaces that follow it, by a single space.
 *
 * Example:
 *   query {
 *     items
 *     name
 *   }
 *
 * Becomes:
 *   query { items name }
 */

object QueryNormalizer {
  @JvmStatic
  fun normalizeWhitespace(queryDocument: String): String {
    // One whitespace character plus any literal spaces after it becomes one space. "\n  " gives "
    // ", while "\n\n" gives two spaces.
    return queryDocument.replace("\\s *".toRegex(), " ")
  }
}
