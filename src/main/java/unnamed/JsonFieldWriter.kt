/*
 * Writes named fields into a JsonWriter, and emits an explicit JSON null for a null value instead
 * of leaving the field out.
 */
package unnamed

import java.io.IOException

class JsonFieldWriter(
        private val jsonWriter: JsonWriter,
        private val scalarTypeAdapters: ResponseContext
) : InputWriter {

    @Throws(IOException::class)
    override fun writeString(fieldName: String, value: String?) {
        if (value == null) {
            jsonWriter.name(fieldName).nullValue()
        } else {
            jsonWriter.name(fieldName).value(value)
        }
    }

    @Throws(IOException::class)
    override fun writeInt(fieldName: String, value: Int?) {
        if (value == null) {
            jsonWriter.name(fieldName).nullValue()
        } else {
            jsonWriter.name(fieldName).value(value)
        }
    }

    @Throws(IOException::class)
    override fun writeWritable(fieldName: String, value: Writable?) {
        if (value == null) {
            jsonWriter.name(fieldName).nullValue()
        } else {
            jsonWriter.name(fieldName).beginObject()
            // The nested value writes its own fields back through this writer, so they land inside
            // the object opened just above; endObject must follow to keep the output balanced.
            value.writeTo(this)
            jsonWriter.endObject()
        }
    }
}
