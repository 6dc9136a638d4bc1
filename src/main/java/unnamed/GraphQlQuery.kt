package unnamed

import java.io.IOException

/**
 * Represents an executable GraphQl Query.
 */
interface GraphQlQuery<D : GraphQlQuery.Data, T, V : GraphQlQuery.Serializer> {
    /**
     * @return the query document.
     */
    fun queryDocument(): String

    /**
     * @return a request body for server to interpret
     */
    fun getRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ResponseContext
    ): ResponseBody

    /**
     * @return the operation's name.
     */
    fun name(): Named

    fun operationName(): String

    /**
     * @return an operation query variables
     */
    fun variables(): V

    /**
     * @return An [ResponseMapper] for mapping this operation data
     */
    fun responseFieldMapper(): ResponseMapper<D>

    /**
     * Maps raw server response to the data specific for this operation
     *
     * @param data raw server response, must not be `null`
     * @return Operation specific data
     */
    fun mapData(data: D): T

    /**
     * Variables of a GraphQl operation and their JSON serialization
     */
    open class Serializer {
        @Throws(IOException::class)
        fun serializeVariables(scalarTypeAdapters: ResponseContext): String {
            val bytesOut = OutputBuffer()
            val jsonWriter = JsonWriter.of(bytesOut)
            // use closes the writer even if writing throws; the buffer is read only after closing.
            jsonWriter.use {
                // Variables holding null are written as explicit JSON nulls rather than omitted.
                jsonWriter.serializeNulls = true
                // Output is always one JSON object; with no variables written it is {}.
                jsonWriter.beginObject()
                emptyDataSerializer().writeTo(JsonFieldWriter(jsonWriter, scalarTypeAdapters))
                jsonWriter.endObject()
            }
            return bytesOut.readUtf8()
        }

        /**
         * Subclasses override this to write their variables; the default writes none.
         */
        open fun emptyDataSerializer(): Writable {
            return EmptyDataWriter()
        }

        open fun emptyVariables(): Map<String, Any> {
            return emptyMap()
        }
    }

    /**
     * Interface of nested GraphQl Operation Data
     */
    interface Data {
        fun fieldMarshaller(): VideoEventListener
    }

    companion object {
        /**
         * Shared serializer for operations without variables; it serializes to {}.
         */
        @JvmField
        val DEFAULT = Serializer()
    }
}
