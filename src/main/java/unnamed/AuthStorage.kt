/*
 * Keeps login state in the default SharedPreferences: the auth provider type as an enum ordinal,
 * the user profile as Gson JSON, a smart lock flag and an AES-encrypted token. init must run
 * first, because it sets the lateinit sharedPref and context, and any other call before it throws
 * UninitializedPropertyAccessException. A token goes through saveToken, encryptWithBitmapKey,
 * encrypt and Base64, and comes back through getToken, decryptWithBitmapKey and decrypt, with the
 * charset picked by the charset_iso flag. clearCredentials drops the stored entries and then,
 * through clearSessionData, the cached profile images.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.preference.PreferenceManager
import android.util.Base64

import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.R
import com.fennenex.loginccid.Enums.AuthProviderType

import java.io.File
import java.lang.reflect.Modifier
import java.nio.ByteBuffer
import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AuthStorage() {

    lateinit var sharedPref: SharedPreferences

    /**
     * Only encryptWithBitmapKey and decryptWithBitmapKey read this, to load the key drawable from
     * its resources.
     */
    lateinit var context: Context

    val emailKey = "email"
    val tokenKey = "token"
    val userDataKey = "user_data"
    val smartLockKey = "smart_lock"
    val tokenTypeKey = "token_type"
    val charsetKey = "charset_iso" // Chave para rastrear o charset

    val cipherAlgorithm = "AES"


    fun init(context: Context) {
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        this.context = context // Armazene o contexto
    }

    fun setAuthProviderType(authProviderType: AuthProviderType) {
        sharedPref.edit().putInt(tokenTypeKey, authProviderType.ordinal).apply()
    }

    /**
     * If no type was ever saved, getInt returns -1 and that -1 is what fromOrdinal receives.
     */
    fun getAuthProviderType(): AuthProviderType {
        val ordinal = sharedPref.getInt(tokenTypeKey, -1)
        return AuthProviderType.fromOrdinal(ordinal)
    }

    /**
     * Setting STATIC as the only excluded modifier replaces Gson's default, which also skips
     * transient fields, so transient fields are written as well. getUser builds the same Gson so
     * the JSON reads back the same way.
     */
    fun saveUser(userProfile: UserProfile) {
        val gson =
            GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC)
                .create()
        val userDataJson = gson.toJson(userProfile)
        sharedPref.edit().putString(userDataKey, userDataJson).apply()

    }


    /**
     * Returns null when nothing is stored (Gson returns null for null input), when the JSON fails
     * to parse, or when publicId is null or blank.
     */
    fun getUser(): UserProfile? {
        val userDataJson = sharedPref.getString(userDataKey, null)
        val gson =
            GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC)
                .create()
        return try {
            val user = gson.fromJson(userDataJson, UserProfile::class.java)
            if (user?.publicId.isNullOrBlank())
                null
            else
                user
        } catch (e: Exception) {
            null
        }
    }

    fun setSmartLockEnabled(enable: Boolean) {
        sharedPref.edit().putBoolean(smartLockKey, enable).apply()
    }

    fun isSmartLockEnabled(): Boolean {
        // Defaults to true when the flag has never been written.
        return sharedPref.getBoolean(smartLockKey, true)
    }

    /**
     * Returns null when no token is stored, when Base64 decoding or decryption throws, or when the
     * decrypted text holds characters outside the printable range.
     */
    fun getToken(): String? {
        var token = sharedPref.getString(tokenKey, null)
        // When the flag is unset, the token is decoded with Charsets.UTF_8 and re-saved through saveToken,
        // which sets the flag, so later reads take the Charsets.ISO_8859_1 path.
        val isUsingIso = sharedPref.getBoolean(charsetKey, false)

        var decryptedToken: String? = null

        if(token != null) { // Check if token is non-null before using it
            try {
                if(isUsingIso) {
                    decryptedToken = decryptWithBitmapKey(token.trim(), Charsets.ISO_8859_1)
                    if(!decryptedToken.isPrintableAscii()) {
                        return null
                    }
                } else {
                    decryptedToken = decryptWithBitmapKey(token.trim(), Charsets.UTF_8)
                    // The token is re-encrypted and stored before the printable check, so it is
                    // migrated even when this call then returns null.
                    saveToken(decryptedToken)
                    if(!decryptedToken.isPrintableAscii()) {
                        return null
                    }
                }
            } catch (e: Exception) {
                return null
            }
        }

        return decryptedToken
    }

    /**
     * The flag and the token are written through one editor, so they are applied together. If
     * encryption throws, the exception is caught and nothing is written.
     */
    fun saveToken(token: String) {
        try {
            val encryptedToken = encryptWithBitmapKey(token)
            sharedPref.edit().apply {
                putBoolean(charsetKey, true)
                putString(tokenKey, encryptedToken)
                apply()
            }
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * A null putString removes the key whatever type it held, which also covers the int under
     * tokenTypeKey. The smart lock and charset flags stay in place.
     */
    fun clearCredentials() {
        sharedPref.edit()
            .putString(tokenKey, null)
            .putString(userDataKey, null)
            .putString(tokenTypeKey, null)
            .apply()
        clearSessionData()
    }

    fun clearSessionData() {
        deleteCachedImages()
        deleteCachedImage()
    }

    /**
     * A null path is skipped. The result of delete is ignored, so a missing file is not an error.
     */
    fun deleteCachedImage() {
        val userImagePath = ImageFileHelper.getImageFilePath(
            filename = UserProfile().userImageName,
            filesDirDirectoryName = "ccidImages"
        )
        if (userImagePath != null) {
            val userImageFile = File(userImagePath)
            userImageFile.setWritable(true)
            userImageFile.delete()
        }
    }

    /**
     * Removes the cover image and the cut cover image, each looked up in the ccidImages directory
     * the same way as the user image.
     */
    fun deleteCachedImages() {
        val coverImagePath = ImageFileHelper.getImageFilePath(
            filename = UserProfile().coverImageName,
            filesDirDirectoryName = "ccidImages"
        )
        if (coverImagePath != null) {
            val coverImageFile = File(coverImagePath)
            coverImageFile.setWritable(true)
            coverImageFile.delete()
        }

        val cuttedCoverImagePath = ImageFileHelper.getImageFilePath(
            filename = UserProfile().cuttedCoverImageName,
            filesDirDirectoryName = "ccidImages"
        )
        if (cuttedCoverImagePath != null) {
            val cuttedCoverImageFile = File(cuttedCoverImagePath)
            cuttedCoverImageFile.setWritable(true)
            cuttedCoverImageFile.delete()
        }
    }

    /**
     * raw is the key bytes. AES accepts only 16, 24 or 32 bytes, and init throws otherwise; here
     * callers always pass 16.
     */
    @SuppressLint("GetInstance")
    fun encrypt(raw: ByteArray, clear: ByteArray): ByteArray {
        val skeySpec: SecretKeySpec = SecretKeySpec(raw, cipherAlgorithm)
        val cipher = Cipher.getInstance(cipherAlgorithm)

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        return cipher.doFinal(clear)
    }

    @SuppressLint("GetInstance")
    fun decrypt(raw: ByteArray, encrypted: ByteArray): ByteArray {
        val skeySpec = SecretKeySpec(raw, cipherAlgorithm)
        val cipher = Cipher.getInstance(cipherAlgorithm)
        cipher.init(Cipher.DECRYPT_MODE, skeySpec)

        return cipher.doFinal(encrypted)
    }

    fun encryptWithBitmapKey(data: String): String {
        // The drawable is decoded on every call, and its pixel bytes are the key source, so
        // encrypt and decrypt stay compatible only while the same image is used.
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.key_image)
        // rowBytes times height is the full pixel size, which copyPixelsToBuffer needs or it
        // throws.
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(bitmap.rowBytes * bitmap.height)
        bitmap.copyPixelsToBuffer(byteBuffer)

        // Only the first 16 pixel bytes are taken, which gives an AES-128 key.
        val key = SecretKeySpec(byteBuffer.array(), 0, 16, cipherAlgorithm).encoded
        // Encoded with Charsets.ISO_8859_1 to match the decode getToken uses once the flag is set.
        val plainTextBytes = data.toByteArray(Charsets.ISO_8859_1)
        val encryptedData = encrypt(key, plainTextBytes)

        // Converte o ByteArray criptografado em uma string Base64
        // para armazenamento no SharedPreferences
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    }

    fun decryptWithBitmapKey(data: String, charset: Charset): String {
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.key_image)
        val byteBuffer: ByteBuffer = ByteBuffer.allocate(bitmap.rowBytes * bitmap.height)
        bitmap.copyPixelsToBuffer(byteBuffer)

        val key = SecretKeySpec(byteBuffer.array(), 0, 16, cipherAlgorithm).encoded

        // Precisamos converter a string Base64 armazenada de volta para ByteArray
        val encryptedData = Base64.decode(data, Base64.NO_WRAP)

        val decryptData = decrypt(key, encryptedData)
        // ISO_8859_1 maps each byte to exactly one char, while UTF_8 may replace invalid byte
        // sequences.
        return String(decryptData, charset)
    }


    /**
     * Accepts codes 32 to 126 plus tab. For example, "ab\n" fails because '\n' is code 10, and an
     * empty string passes.
     */
    fun String.isPrintableAscii(): Boolean {
        for (char in this) {
            if (char.code !in 32..126 && char != '\t') {
                return false
            }
        }
        return true
    }

}
