/*
 * Bundles an image Uri and crop options into one input value, with equality and hashing based on
 * both fields, as a data class would.
 */
package unnamed

import android.net.Uri
import com.canhub.cropper.CropImageOptions

class CropImageContractInput(
    val uri: Uri?,
    val cropImageOptions: CropImageOptions
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropImageContractInput) return false
        if (uri != other.uri) return false
        if (cropImageOptions != other.cropImageOptions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null uri contributes 0, so two inputs with null uris and equal options hash alike.
        var result = uri?.hashCode() ?: 0
        result = 31 * result + cropImageOptions.hashCode()
        return result
    }

    override fun toString(): String {
        return "CropImageContractOptions(uri=$uri, cropImageOptions=$cropImageOptions)"
    }
}
