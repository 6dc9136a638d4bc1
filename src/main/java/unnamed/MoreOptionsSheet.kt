package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.ImageTextComponentView
import com.fennenex.cifraclub.customViews.components.TitleH1ComponentView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow

/** The sheet's "more" menu: save to a list, (un)favourite, share, correct. Each row closes the menu and runs its action. */
class MoreOptionsSheet(
    @StringRes private val title: Int = R.string.cifra_more_options,
    private var isFavorite: Boolean? = null,
    private val showCorrectHint: Boolean = false,
    private val onSaveToList: () -> Unit = {},
    private val onFavorite: () -> Unit = {},
    private val onShare: () -> Unit = {},
    private val onCorrect: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, restore), through the empty constructor,
        // without the sheet's actions: closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private var favoriteRow: ImageTextComponentView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TitleH1ComponentView(context).apply { setText(context.getString(title)) })
            addView(row(getString(R.string.sheet_save_to_list), onSaveToList))
            favoriteRow = row(favoriteLabel(), onFavorite).also { addView(it) }
            addView(row(getString(R.string.share), onShare))
            addView(row(getString(R.string.sheet_correct), onCorrect).apply {
                if (showCorrectHint) setTag(getString(R.string.sheet_new))
            })
        }
    }

    /** Keeps the favourite row's label on the sheet's current state while the menu is open. */
    suspend fun observeFavorite(favorite: Flow<Result<Boolean>>) {
        favorite.collect { result ->
            result.getOrNull()?.let {
                isFavorite = it
                favoriteRow?.setTitleText(favoriteLabel())
            }
        }
    }

    private fun favoriteLabel() = getString(if (isFavorite == true) R.string.unfavorite_tab else R.string.favorite_tab)

    private fun row(text: String, action: () -> Unit) = ImageTextComponentView(requireContext()).apply {
        setTitleText(text)
        setOnClickListener {
            dismiss()
            action()
        }
    }
}
