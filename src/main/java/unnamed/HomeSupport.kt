package unnamed

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import kotlinx.coroutines.CoroutineDispatcher

/** The list's item animator on the home tab. */
class HomeItemAnimator : DefaultItemAnimator()

/** Snaps the highlight cards one at a time. */
class HighlightSnapHelper(context: Context) : PagerSnapHelper()

/** Shows fixed views (the genre bar, loading, offline, error) after the rows of the adapter it wraps. */
class HeaderFooterAdapter(private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val views = mutableListOf<View>()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart + 1, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart + 1, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart + 1, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart + 1, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    /** The first view goes above the rows (the genre bar), the others below them. */
    fun addView(view: View) {
        views.add(view)
        notifyDataSetChanged()
    }

    private fun viewAt(position: Int) = when {
        position == 0 && views.isNotEmpty() -> 0
        position > adapter.itemCount && views.size > 1 -> position - adapter.itemCount
        else -> -1
    }

    override fun getItemCount() = adapter.itemCount + views.size

    override fun getItemViewType(position: Int): Int = viewAt(position).let { if (it >= 0) -1 - it else adapter.getItemViewType(position - 1) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType < 0) Holder(views[-1 - viewType].apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) else adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewAt(position) < 0) adapter.onBindViewHolder(holder, position - 1)
    }
}

/** The message shown when the home could not load; tapping it retries. */
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        setText(R.string.server_error_description)
        setPadding(48, 48, 48, 48)
        textAlignment = TEXT_ALIGNMENT_CENTER
        visibility = GONE
    }

    fun setOnMessageClick(onClick: () -> Unit) = setOnClickListener { onClick() }

    fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }
}

object ActivityUtils {
    @JvmStatic
    fun isUnavailable(activity: Activity) = activity.isFinishing || activity.isDestroyed
}

typealias GenresModel = Genres

enum class BlackFridayPhase { DISABLED, PHASE2, PHASE3 }

/** Whether the header shows the promotion's logo: while a promotion phase is on. */
class BlackFridayLogoEnableUseCase(dispatcher: CoroutineDispatcher, private val phaseUseCase: BlackFridayPhaseUseCase) :
    UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(params: Unit) = phaseUseCase(Unit) != BlackFridayPhase.DISABLED
}

/** The promotion's local flags: whether the user dismissed it (so the header no longer shows it). */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("black_friday", Context.MODE_PRIVATE)

    fun setBlackFridayDismissed(dismissed: Boolean) = prefs.edit().putBoolean("dismissed", dismissed).apply()

    fun isDiskPass() = prefs.getBoolean("dismissed", false)
}

/** A row of the "more genres" sheet. */
sealed class MoreGenreItemModel {
    object Separator : MoreGenreItemModel()
    data class GenreItem(val genre: Genre) : MoreGenreItemModel()
}

class MoreGenreItemDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<MoreGenreItemModel>() {
    override fun areItemsTheSame(oldItem: MoreGenreItemModel, newItem: MoreGenreItemModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: MoreGenreItemModel, newItem: MoreGenreItemModel) = oldItem == newItem
}

typealias ArtistImages = ImageModel

/** A bottom sheet of the app whose view models come from the app's graph (Hilt's fragment factory). */
abstract class BaseBottomSheetFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(),
    dagger.hilt.internal.GeneratedComponentManager<Any> {
    private val componentManager by lazy { dagger.hilt.android.internal.managers.FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
