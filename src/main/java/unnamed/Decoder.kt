package unnamed

import coil.size.Size

/**
 * mimeType may be null, so handles must then decide from source alone.
 */
interface Decoder {

    /**
     * Return 'true' if this [Decoder] can handle decoding [source].
     */
    fun handles(
        source: ByteSource,
        mimeType: String?,
    ): Boolean

    /**
     * Decodes [source] into a [DecodeResult].
     */
    suspend fun decode(
        pool: BitmapPool,
        source: ByteSource,
        size: Size,
        options: Options,
    ): DecodeResult
}
