package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/** The songs of a songbook, one row each (song and artist); a tap opens the song. */
class SongbookAdapter(
    private val context: Context?,
    private var songs: List<SongbookSong>?,
) : RecyclerView.Adapter<SongbookAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val song: TextView = ViewCompat.requireViewById(view, android.R.id.text1)
        val artist: TextView = ViewCompat.requireViewById(view, android.R.id.text2)
    }

    private var onItemClick: ((SongbookSong) -> Unit)? = null

    fun setOnItemClick(listener: (SongbookSong) -> Unit) {
        onItemClick = listener
    }

    fun setSongs(songs: List<SongbookSong>?) {
        this.songs = songs
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(context ?: parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = songs!![position]
        holder.song.text = item.songName
        holder.artist.text = item.artist.name
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = songs?.size ?: 0
}
