/*
 * Extends the get-content contract so each launched intent also lists several accepted MIME types.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

class MimeTypeGetContent(@JvmField val extraInputs: Array<String>) :
    ActivityResultContracts.GetContent() {
    override fun createIntent(context: Context, input: String): Intent =
        super.createIntent(context, input).apply {
            // The super call keeps the single input type; this array adds the alternatives.
            putExtra(Intent.EXTRA_MIME_TYPES, extraInputs)
        }
}
