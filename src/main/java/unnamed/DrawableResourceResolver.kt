/*
 * Implements the Int ResourceResolver for drawables by checking that a resource id can be resolved
 * and by building an android.resource URI for it.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.core.net.toUri

class DrawableResourceResolver(private val context: Context) : ResourceResolver<Int> {

    override fun isAvailable(id: Int): Boolean = isResourceAvailable(id)

    override fun toUri(id: Int): Uri? = getDrawableUri(id)

    fun isResourceAvailable(@DrawableRes resId: Int): Boolean {
        return try {
            val resources = context.getResources()
            resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    fun getDrawableUri(@DrawableRes resId: Int): Uri {
        // The URI is made from the package name and the numeric id, and it is built even when the
        // id does not exist.
        return "android.resource://${context.packageName}/$resId".toUri()
    }
}
