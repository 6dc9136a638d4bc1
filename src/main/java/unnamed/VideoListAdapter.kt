/*
 * Shows a fixed list of YouTube videos in a RecyclerView. It inflates one cell binding per holder
 * and hands each holder the shared optional video callback and Glide request manager. Binding
 * passes the video at the given position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager

class VideoListAdapter(
    private val videos: List<YoutubeVideo>,
    private val listener: ((YoutubeVideo) -> Unit)?,
    private val requestManager: RequestManager,
) :
    RecyclerView.Adapter<YouTubeVideoViewHolder>() {

    override fun onBindViewHolder(holder: YouTubeVideoViewHolder, position: Int) {
        holder.bind(videos[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YouTubeVideoViewHolder {
        val binding = ListenYoutubeCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YouTubeVideoViewHolder(binding, listener, requestManager)
    }

    override fun getItemCount(): Int = videos.size
}
