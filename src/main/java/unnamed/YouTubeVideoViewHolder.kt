/*
 * Binds one YoutubeVideo to a list cell. The thumbnail is loaded center-cropped with Glide, and
 * the cell shows the HTML-decoded title, the duration text and a localized view count. Taps on the
 * clickable area go to the optional callback.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.cifraclub.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds views for displaying a [YoutubeVideo]
 */
class YouTubeVideoViewHolder(
    val binding: ListenYoutubeCellBinding,
    private val onVideoClick: ((youtubeVideo: YoutubeVideo) -> Unit)?,
    private val requestManager: RequestManager
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(youtubeVideo: YoutubeVideo) {
        with(binding) {
            loadThumbnail(this, youtubeVideo.thumb)

            videoName.text = youtubeVideo.title.fromHtmlText()
            videoThumbTimer.text = youtubeVideo.duration
            videoViews.text =
                formatViewCount(binding.root.context, youtubeVideo.viewCount)
            // The listener is set again on every bind, so a recycled holder reports its current
            // video. When the callback is null, a tap does nothing.
            cellClickableArea.setOnClickListener {
                onVideoClick?.invoke(youtubeVideo)
            }
        }
    }

    private fun loadThumbnail(
        cellBinding: ListenYoutubeCellBinding,
        thumbUrl: String
    ) {
        requestManager.load(thumbUrl).centerCrop().into(cellBinding.videoThumb)
    }

    /**
     * The plural form is chosen by the count, and the count is formatted with the default locale's
     * grouping. For example, 1500 in a US locale becomes "1,500", which is placed into the plural
     * string for quantity 1500.
     */
    private fun formatViewCount(context: Context, viewCount: Long): String =
        String.format(
            Locale.getDefault(),
            context.resources.getQuantityString(
                R.plurals.yt_views,
                viewCount.toInt()
            ),
            NumberFormat.getInstance(Locale.getDefault()).format(viewCount)
        )
}
