/*
 * An image result for a failed request, carrying an optional drawable, the request and the
 * throwable, with equality based on all three values.
 */
package unnamed

import android.graphics.drawable.Drawable

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (this.drawable != other.drawable) return false
        if (this.request != other.request) return false
        return throwable == other.throwable
    }

    override fun hashCode(): Int {
        var hashCode: Int = this.drawable?.hashCode() ?: 0
        // The first two hashes are multiplied by 31 before the throwable's hash is added: drawable
        // 0, request 1 and throwable 2 give (0*31+1)*31+2 = 33.
        hashCode = (31 * hashCode + this.request.hashCode()) * 31
        return hashCode + throwable.hashCode()
    }

    override fun toString(): String {
        return "ErrorResult(drawable=" + this.drawable + ", request=" + this.request + ", throwable=" + this.throwable + ')'
    }
}
