package unnamed

import android.database.Cursor
import android.database.MatrixCursor

/**
 * The status provider's columns: one row for a stored subscription, none without one.
 */
class SubscriptionColumns(private val subscription: Subscription?) {

    fun toCursor(): Cursor {
        val cursor = MatrixCursor(arrayOf(COLUMN_GPA, COLUMN_PRODUCT_ID, COLUMN_PRODUCT_TYPE, COLUMN_TOKEN, COLUMN_PURCHASE_HASH, COLUMN_APP, COLUMN_CCID))
        subscription?.let {
            cursor.addRow(arrayOf<Any>(it.gpa, it.productId, it.productType, it.token, it.purchaseHash, it.app, if (it.isCcid) 1 else 0))
        }
        return cursor
    }

    companion object {
        const val COLUMN_GPA = "gpa"
        const val COLUMN_PRODUCT_ID = "product_id"
        const val COLUMN_PRODUCT_TYPE = "product_type"
        const val COLUMN_TOKEN = "token"
        const val COLUMN_PURCHASE_HASH = "purchase_hash"
        const val COLUMN_APP = "app"
        const val COLUMN_CCID = "ccid"
    }
}
