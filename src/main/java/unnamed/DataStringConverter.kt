/*
 * Converts RequestData to text with toString, using the value itself as its identity.
 */
package unnamed

internal class DataStringConverter(callFactory: Call.Factory) : BaseConverter<RequestData>(callFactory) {
  override fun convert(data: RequestData) = data.toString()
  override fun RequestData.identity() = this
}
