/*
 * Wraps a symbol string that prints inside angle brackets, for example "<foo>".
 */
package unnamed

class BracketedSymbol(
  val symbol: String
) {
  override fun toString(): String {
    return "<$symbol>"
  }
}
