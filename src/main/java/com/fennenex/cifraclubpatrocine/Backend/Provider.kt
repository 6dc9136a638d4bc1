/*
 * Serves the current subscription through a read-only content provider. onCreate builds the single
 * accepted URI from the app's package name. query answers only that exact URI, and only for
 * callers whose package name matches one of three configured string resources. It then wraps the
 * stored current subscription in a cursor. Insert, delete, update and getType do nothing and
 * return null or zero.
 */
package com.fennenex.cifraclubpatrocine.Backend

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import unnamed.SubscriptionColumns
import com.fennenex.cifraclub.R
import unnamed.SubscriptionStore

class Provider : ContentProvider() {

    private var baseUri: Uri? = null

    override fun onCreate(): Boolean {
        baseUri = Uri.parse("content://${context?.packageName}.provider/patrocine")
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {

        // Equality is exact, so any extra path segment, query string or other authority gets null
        // rather than an empty cursor.
        if (uri != baseUri) {
            return null
        }

        val allowedPackages = context?.let {
            arrayOf(it.resources.getString(R.string.provider_caller_first),
                it.resources.getString(R.string.provider_caller_second),
                it.resources.getString(R.string.provider_caller_third))
        }

        // Check if the calling package is in the list of allowed packages
        val callingPackage = context?.packageManager?.getNameForUid(Binder.getCallingUid())
        // A null context leaves the list null, which counts as not allowed.
        val isAllowed = allowedPackages?.any { it == callingPackage } ?: false

        if (!isAllowed) {
            return null
        }

        return context?.let { SubscriptionColumns(SubscriptionStore.Companion.getInstance(it).getCurrent()).toCursor() }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
