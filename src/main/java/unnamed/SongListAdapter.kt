/*
 * Shows local songs in a RecyclerView, each row with a title, an artist and a circular album
 * image, and reports row taps to onLocalSongClick. The whole list is replaced through updateSongs.
 * Binding a row first shows a circular placeholder, then asks AlbumArtLoader for the art and loads
 * the returned url with Glide. The holder's boundSong is checked at each asynchronous step, so
 * results meant for a row that has since been recycled are dropped.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R

class SongListAdapter(
    val activity: Activity,
    val onLocalSongClick: Function1<LocalSong, Unit>,
) : RecyclerView.Adapter<SongListAdapter.SongViewHolder>() {

    /**
     * Current rows, read by position in onBindViewHolder. updateSongs replaces the whole list
     * instead of changing it in place.
     */
    private var songs: List<LocalSong> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding = ItemSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SongViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(songs[position])
    }

    override fun getItemCount(): Int = songs.size

    /**
     * Swaps in the new list and invalidates every row, because no diff is computed. An empty list
     * clears the view.
     */
    fun updateSongs(newSongs: List<LocalSong>) {
        songs = newSongs
        notifyDataSetChanged()
    }

    inner class SongViewHolder(private val binding: ItemSongBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        private val resources: Resources = binding.root.resources
        /**
         * The song this holder currently shows. It is set again on every bind, which lets the
         * asynchronous callbacks detect that their result belongs to an earlier song.
         */
        private var boundSong: LocalSong? = null

        fun bind(song: LocalSong) = with(binding) {
            boundSong = song
            songTitle.text = song.title
            songArtist.text = song.artist
            // The listener is set on every bind, so a recycled row reports its current song and
            // not the one it showed first.
            songContainer.setOnClickListener { onItemClick(song) }
            val albumArtPath = song.albumArtPath
            // The placeholder is decoded and rounded on every bind, so a recycled row never keeps
            // the previous song's art while the new image loads.
            val defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.placeholder)
            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, defaultBitmap).apply {
                isCircular = true
            }
            songImage.setImageDrawable(roundedBitmapDrawable)
            // Only songs with an art path go to the loader.
            if (albumArtPath != null) {
                this@SongListAdapter.activity.let { act ->
                    AlbumArtLoader.loadAlbumArt(act, act.contentResolver, false, albumArtPath) { url, status ->
                        if (boundSong === song) {
                            // Identity check: if the holder was rebound to another song before the
                            // loader answered, this result is ignored.
                            loadImage(this@SongViewHolder, url, status)
                        }
                    }
                }
            } else {
                // Sets the plain placeholder resource over the rounded one set above, so rows
                // without art show it unrounded.
                songImage.setImageResource(R.drawable.placeholder)
            }
        }

        private fun onItemClick(localSong: LocalSong) {
            onLocalSongClick.invoke(localSong)
        }

        private fun loadImage(holder: SongViewHolder, url: String, status: AlbumArtLoader.AlbumArtStatus) {
            // Captured before the request starts, so the Glide callback can tell whether the row
            // was rebound while the bitmap loaded.
            val expectedSong = holder.boundSong
            Glide.with(holder.context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>) {
                        // Second staleness check. It covers a rebind during the Glide load, while
                        // the first check covered a rebind during the album-art lookup.
                        if (holder.boundSong !== expectedSong) return
                        // A null bitmap leaves the placeholder in place.
                        bitmap?.let {
                            // Rounded with the application's resources instead of the holder's,
                            // and made circular to match the placeholder.
                            val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
                                CifraClubApp.appContext.resources,
                                bitmap
                            ).apply {
                                isCircular = true
                            }
                            holder.binding.songImage.setImageDrawable(roundedBitmapDrawable)
                        }
                    }
                })
        }
    }
}
