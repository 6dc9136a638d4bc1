/*
 * A response body made from a media type string, a declared length and a ByteSource. contentType
 * parses the string on each call and returns null when no media type was given.
 */
package unnamed;

public final class StringSourceBody extends ResponseBodyBase {
    public final String mediaType;
    public final long length;
    public final ByteSource bodySource;


    public StringSourceBody(String mediaType, long length, ByteSource bodySource) {
        this.mediaType = mediaType;
        this.length = length;
        this.bodySource = bodySource;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public MediaTypeRef contentType() {
        return mediaType != null ? MediaTypeRef.parse(mediaType) : null;
    }

    @Override
    public ByteSource source() {
        return bodySource;
    }
}
