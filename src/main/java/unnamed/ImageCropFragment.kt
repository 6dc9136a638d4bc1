/*
 * Lets the user pick an image, crop it to a round 300-pixel avatar, show it and optionally upload
 * it. pickImage opens the photo picker, a chosen URI goes to startCrop, and the cropper's result
 * reaches handleCropResult, which hands a file URI to loadImage. loadImage decodes the bitmap into
 * a circular drawable on avatarView and, when uploadPending is set, calls uploadImage. A
 * successful upload reply is copied into the signed-in user's data by saveUserData. cropInProgress
 * stops a second cropper from opening before the first returns, and selectedUri holds the last URI
 * that decoded.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.fennenex.loginccid.Backend.API.UpdateUserImageApiRequest
import java.io.InputStream

open class ImageCropFragment : BaseFragment() {

    //Controls
    var avatarView: ImageView? = null
    var progressBar: ProgressBar? = null

    //Avatar help
    private var cropInProgress = false
    /**
     * Set only inside loadImage, and only after the URI has decoded to a bitmap; uploadImage sends
     * this value.
     */
    var selectedUri: Uri? = null
        private set
    /**
     * When true, every loadImage call ends with an upload, and an avatar loaded by Glide is also
     * stored on the configured user.
     */
    var uploadPending = false


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // region: Fields and Consts

    private val cropLauncher = registerForActivityResult(CropImageContract()) { result -> handleCropResult(result) }
    /**
     * Both launchers are property initializers because the Activity Result API needs registration
     * before the fragment is created; a null picker result, such as a cancel, starts no crop.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> if (uri != null) startCrop(uri) }

    //endregion

    //region: Crop&Handling

    fun handleCropResult(result: CropImageView.CropResult) {
        // The flag is cleared before the success check, so a cancelled or failed crop still lets a
        // new crop start.
        cropInProgress = false
        if (!result.isSuccessful) return
        val context = requireContext()
        val path = result.getUriFilePath(context)
        // No file path for the cropped result means nothing is shown.
        if (path == null) return
        try {
            // The cropped image is read back through a file URI
            // The path is kept and only the scheme is replaced with "file". Any parse or load
            // failure is logged, and the avatar is left as it was.
            loadImage(Uri.parse(path).buildUpon().scheme("file").build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pickImage() {
        if (activity != null) {
            // The picker is limited to images and is only launched while the fragment is attached
            // to an activity.
            pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    /**
     * Only the cover URL, cover position and avatar URL are copied onto the current user, and the
     * same object is passed back to AuthManager; with no current user nothing happens.
     */
    fun saveUserData(userData: UserProfile) {
            val authManager = AuthManager
            val currentUser = authManager.userData
            currentUser?.apply {
                coverUrl = userData.coverUrl
                coverPosition = userData.coverPosition
                avatarUrl = userData.avatarUrl
                authManager.onUserDataUpdated(currentUser)
            }
    }

    /** Takes [uri] as the chosen picture. */
    fun setImageUri(uri: Uri) = loadImage(uri)

    /** The view whose tap picks a picture: the avatar. */
    fun getBackButton() = avatarView

    fun loadImage(uri: Uri) {
        // Cleared first so that after a failed decode no stale URI is left for an upload.
        selectedUri = null
        if (activity != null) {
            var stream: InputStream? = null
            context?.let {
                val resolver = it.contentResolver
                if (resolver != null) {
                    stream = resolver.openInputStream(uri)
                }
            }
            // If the stream cannot be decoded the bitmap is null, and the view and selectedUri
            // stay unchanged.
            val bitmap: Bitmap? = BitmapFactory.decodeStream(stream)
            stream?.close()
            if (bitmap != null) {
                selectedUri = uri
                val avatarDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
                avatarDrawable.isCircular = true
                avatarView?.setImageDrawable(avatarDrawable)
            }
        }

        // The upload runs after the load whatever its outcome, using whatever selectedUri holds
        // now.
        if (uploadPending) {
            uploadImage()
        }
    }

    /** Shows [bitmap] as the avatar (the stored picture). */
    var avatarBitmap: Bitmap?
        @JvmName("avatarBitmap") get() = null
        /**
         * The getter always returns null and the setter ignores null; the JVM names keep the
         * setter from clashing with setAvatarBitmap(Bitmap), which has the same JVM signature.
         */
        @JvmName("assignAvatarBitmap") set(value) { value?.let { setAvatarBitmap(it) } }

    fun setAvatarBitmap(bitmap: Bitmap) {
        if (isAdded) {
            val activity = activity
            if (activity != null) {
                // Posted to the UI thread so callers on any thread can set the avatar.
                activity.runOnUiThread {
                    val avatarDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
                    avatarDrawable.isCircular = true
                    avatarView?.let {
                        it.setImageDrawable(avatarDrawable)
                    }
                }
            }
        }
    }

    fun loadAvatarUrl(url: String) {
        if (isAdded) {
            activity?.let {
                it.runOnUiThread {
                    // The image is fetched at 300 by 300 with a centre crop, matching the size the
                    // cropper produces.
                    Glide.with(it).load(url).asBitmap().override(300, 300).centerCrop().into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap?, transition: GlideAnimation<in Bitmap>?) {
                            if (bitmap != null) {
                                val fragment = this@ImageCropFragment
                                // Checked again in the callback because the fragment can detach
                                // while Glide is loading.
                                if (fragment.isAdded) {
                                    val drawable = RoundedBitmapDrawableFactory.create(fragment.resources, bitmap)
                                    drawable.isCircular = true
                                    fragment.avatarView?.setImageDrawable(drawable)
                                    // Only with an upload pending and stored user data is the
                                    // bitmap also saved on that user.
                                    if (fragment.uploadPending) {
                                        if (AppConfig.getInstance().hasUserData()) {
                                            val user = AppConfig.getInstance().getUserData()
                                            user?.apply {
                                                setAvatar(bitmap)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    fun startCrop(uri: Uri) {
        // A second call made while a crop is open, or made while the fragment is detached, is
        // ignored.
        if (cropInProgress) return
        if (!isAdded) return
        cropInProgress = true
        // The oval crop is locked to 1:1 and cannot shrink below 300 pixels. The output is resized
        // to fit inside 300 by 300, so a 1200 by 1200 crop comes back as 300 by 300.
        val options = CropImageOptions(
                imageSourceIncludeCamera = true,
                imageSourceIncludeGallery = false,
                cropShape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.OFF,
                fixAspectRatio = true,
                aspectRatioX = 1,
                aspectRatioY = 1,
                borderLineThickness = 0f,
                borderCornerThickness = 0f,
                minCropResultWidth = 300,
                minCropResultHeight = 300,
                outputRequestWidth = 300,
                outputRequestHeight = 300,
                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                allowRotation = true,
                allowFlipping = false,
                showIntentChooser = false,
                activityBackgroundColor = Color.BLACK,
                toolbarColor = Color.BLACK)
        cropLauncher.launch(CropImageContractOptions(uri, options))
    }

    //endregion

    //region: Upload

    fun uploadImage() {
        val activity = activity
        if (activity != null) {
            val request = UpdateUserImageApiRequest(selectedUri, null, null, activity,
                    object : UpdateUserImageApiRequest.OnUserImageListener {
                        override fun onUserImageResult(userData: UserProfile, error: CitySearchError) {
                            // The reply is saved only when there is no error and the returned
                            // cover URL is non-empty.
                            if ((error == CitySearchError.NO_ERROR) && (userData.coverUrl.length > 0)) {
                                saveUserData(userData)
                            }
                        }
                    })
            request.run()
        }
    }

    //endregion

    companion object

}
