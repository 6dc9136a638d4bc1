package unnamed

/**
 * Default variables writer, so serialization yields an empty JSON object.
 */
class EmptyDataWriter : Writable {
    // There are no variables to write
    override fun writeTo(writer: InputWriter) {
    }
}
