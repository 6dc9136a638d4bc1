package unnamed

object OperationSerializer {

    /**
     * Serializes an [Operation]
     *
     * @param operation the [Operation] to serialize
     * @param autoPersistQueries defines if the operation should contain the query body or the
     *  autoPersistQueries extension instead.
     * @param withQueryDocument defines if the operation should contain the query body
     * @param scalarTypeAdapters the [ScalarTypeAdapters]
     * @return a [ByteString] representation of the operation
     */
    @JvmStatic
    fun serialize(operation: Operation<*, *, *>,
                  autoPersistQueries: Boolean,
                  withQueryDocument: Boolean,
                  scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        val buffer = Buffer()
        JsonWriter.of(buffer).use {
            it.serializeNulls = true

            it.beginObject()
            it
                .name("operationName")
                .value(operation.name().name())
            it
                .name("variables")
                .jsonValue(operation.variables().marshal(scalarTypeAdapters))

            if (autoPersistQueries) {
                it.name("extensions")
                it.beginObject()
                it.name("persistedQuery")
                it.beginObject()
                it.name("version").value(1L)
                it.name("").value(operation.operationId())
                it.endObject()
                it.endObject()
            }

            if (!autoPersistQueries || withQueryDocument) {
                it.name("query").value(operation.queryDocument())
            }

            it.endObject()
        }

        return buffer.readByteString()
    }
}
