/*
 * Shows video lessons in a RecyclerView, one card per lesson with its title, localized view count,
 * mm:ss duration and a Glide-loaded thumbnail. ListAdapter diffs submitted lists with
 * SongDiffCallback, onCreateViewHolder inflates a card binding, and bind fills that card from
 * currentList. Tapping a card passes its lesson to the click callback. The exposed itemDecoration
 * adds margins by treating items as rows of four, and it must be added to the RecyclerView
 * separately.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R
import java.text.NumberFormat

class VideoLessonAdapter(
    private val context: Context,
    private val onVideoLessonClick: (VideoLesson) -> Unit
) : ListAdapter<VideoLesson, VideoLessonAdapter.VideoLessonViewHolder>(SongDiffCallback()) {

    override fun onBindViewHolder(holder: VideoLessonViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoLessonViewHolder {
        val binding = VideoLessonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoLessonViewHolder(binding)
    }

    inner class VideoLessonViewHolder(private val binding: VideoLessonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: VideoLesson) {
            val currentLocale = context.resources.configuration.locale
            binding.title.text = model.title

            //Views
            val numberFormat = NumberFormat.getInstance(currentLocale)
            // The plural form is chosen from the count, and the number is grouped for the locale:
            // 1234 views in a US English locale gives the other plural form filled with 1,234.
            binding.views.text = String.format(
                currentLocale,
                context.resources.getQuantityString(R.plurals.yt_views, model.views.toInt()),
                numberFormat.format(model.views.toInt())
            )

            //Duration
            binding.duration.text = formatDuration(model.duration)

            //Thumbnails
            Glide.with(context).load(model.imageUrl).into(binding.image)

            //ClickEvent
            binding.container.setOnClickListener {
                onVideoLessonClick(model)
            }

            //Accessibility
            binding.duration.contentDescription = AccessibilityUtils.durationDescription(model.duration, context)
        }

        /**
         * Splits seconds into minutes and remaining seconds and zero-pads each part below ten, so
         * 65 gives 01:05 and 605 gives 10:05. Minutes are never capped, so 3600 gives 60:00.
         */
        private fun formatDuration(duration: Int): String {
            val minutes = duration / 60
            val seconds = duration % 60
            var result = ""
            if (minutes < 10 && seconds < 10) {
                result = String.format("0%d:0%d", minutes, seconds)
            } else if (minutes >= 10 && seconds < 10) {
                result = String.format("%d:0%d", minutes, seconds)
            } else if (minutes < 10 && seconds >= 10) {
                result = String.format("0%d:%d", minutes, seconds)
            } else if (minutes >= 10 && seconds >= 10) {
                result = String.format("%d:%d", minutes, seconds)
            }
            return result
        }
    }

    val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        private val margin: Int = ScreenUtils.dpToPx(context, 8f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childCount = state.itemCount
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Items 0 to 3, the first row of four, get a top margin.
            if (adapterPosition >= 0 && adapterPosition < 4) {
                outRect.top = margin
            }
            // childCount counts all items in the adapter, not only the attached child views.
            if ((childCount - adapterPosition <= 4)) {
                outRect.bottom = margin
            }
            // This is the column within the row of four: column 0 gets a left margin and column 3
            // a right one, so position 7 lands in column 3.
            val position = adapterPosition % 4
            if (position == 0) {
                outRect.left = margin
            }
            if (position == (4 - 1)) {
                outRect.right = margin
            }
        }
    }
}
