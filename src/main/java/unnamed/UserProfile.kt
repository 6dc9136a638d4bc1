/*
 * Gson-mapped user profile whose @Transient fields stay out of JSON. It also stores and reloads
 * the user's image as a JPEG file. The file path comes from ImageFileHelper under "ccidImages".
 * saveImage writes the bitmap, clears imageChanged and then persists the whole profile through
 * AppConfig.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.annotations.SerializedName
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class UserProfile {
    @SerializedName("userID") var userId: Int = 0
    @SerializedName("cityID") var cityId: Int = 0
    @SerializedName("countryID") var countryId: Int = 0
    @SerializedName("stateID") var stateId: Int = 0
    @SerializedName("coverPosition") var coverPosition: Int = 0

    @SerializedName("cover")
    var cover: Cover? = null
        /**
         * Gson fills this field by reflection, so only parsing or this class can set it.
         */
        private set

    /**
     * Gson skips transient fields, so these flags are never written out and never read back.
     */
    @Transient var imageChanged: Boolean = false
    @Transient var profileChanged: Boolean = false

    @SerializedName("name") var name: String = ""
    /**
     * Gson accepts either "birthdate" or "birth" when reading but always writes "birthdate".
     */
    @SerializedName(value = "birthdate", alternate = ["birth"]) var birthdate: String = ""
    @SerializedName(value = "avatarUrl", alternate = ["avatarURL"]) var avatarUrl: String = ""
    @SerializedName("cityName") var cityName: String = ""
    @SerializedName("countryName") var countryName: String = ""
    @SerializedName("id") var publicId: String = ""
    @SerializedName("stateInitials") var stateInitials: String = ""
    @SerializedName("email") var email: String = ""
    @SerializedName("coverURL") var coverUrl: String = ""
    /**
     * When the key is missing, the no-argument constructor leaves this default of true in place.
     */
    @SerializedName("passwordDefined") var passwordDefined: Boolean = true
    @SerializedName("verified") var verified: Boolean = true
    @SerializedName("pendingEmail") var pendingEmail: String? = ""

    // The names the account screens read these by.
    val isPasswordDefined get() = passwordDefined
    val isVerified get() = verified
    val isImageChanged get() = imageChanged
    fun setAvatar(bitmap: Bitmap) = saveImage(bitmap)

    /**
     * Because this is a var, changing it redirects both saveImage and loadUserImage to another
     * file.
     */
    @Transient var userImageName: String = "userImage"
    @Transient val coverImageName: String = "coverImage"
    @Transient val cuttedCoverImageName: String = "cuttedCoverImage"

    fun saveImage(resource: Bitmap) {
        saveBitmap(resource, userImageName)
        // Cleared even when saveBitmap returned null.
        imageChanged = false
        AppConfig.Companion.getInstance().saveUser(this)
    }

    fun saveBitmap(image: Bitmap, name: String): File? {
        val file = getImageFile(name)
        // A recycled bitmap is skipped because compressing it throws.
        if (file != null && !image.isRecycled()) {
            try {
                // use closes the stream even if compress throws; quality 100 is the highest JPEG
                // setting.
                FileOutputStream(file).use { fos ->
                    image.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
                return file
            } catch (e: FileNotFoundException) {
                "File not found: ${e.localizedMessage}"
            } catch (e: IOException) {
                "Error accessing file: ${e.localizedMessage}"
            }
        }

        // Null when no path resolved, the bitmap was recycled, or writing failed.
        return null
    }

    fun resolveImagePath(name: String): String? {
        return ImageFileHelper.getImageFilePath(name, "ccidImages")
    }

    fun getImageFile(name: String): File? {
        val imagePath: String? = resolveImagePath(name)
        return if (imagePath != null) File(imagePath) else null
    }

    fun loadUserImage(): Bitmap? {
        val imagePath: String? = resolveImagePath(userImageName)
        var imageBitmap: Bitmap? = null
        // An empty path counts as no image, as does a null one.
        if (imagePath != null && imagePath.length > 0) {
            try {
                imageBitmap = BitmapFactory.decodeFile(imagePath)
            } catch (e: Error) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inDither = true
                imageBitmap = BitmapFactory.decodeFile(imagePath, options)
            }
        }

        // Null when no path resolved or when decoding yields nothing.
        return imageBitmap
    }
}
