/*
 * Shows a song title and artist name above a horizontal list of versions, and forwards clicks to a
 * single VersionListListener. Callers use bindSong to set the text and create the touch handler,
 * then bindVersions to build a fresh adapter that receives that handler. updateSelectedVersion
 * needs bindVersions to have run first, because the adapter is lateinit. Clicking the artist name
 * opens the artist screen from the hosting activity.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R

class CifraTopView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
  CifraVersionAdapter.CifraVersionListener {

  /**
   * Null until setVersionListListener is called, so every forwarded event is dropped before then.
   */
  private var listener: VersionListListener? = null

  private val songNameView: TextView
  private val artistNameView: TextView
  var recyclerView: RecyclerView

  private val favoriteButton: ImageView
  private val optionsButton: ImageView

  private var versions: List<CifraSummary> = emptyList()
  private lateinit var adapterCapsule: CifraVersionAdapter
  var instrument: InstrumentType? = null
    private set

  private var artistUrl: String = ""
  /**
   * Set by bindSong; an adapter built by bindVersions before bindSong receives null here.
   */
  private var touchHandler: NestedTouchListener? = null
  var initialized = false

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.cifra_top_view, this, false)
    songNameView = view.findViewById<TextView>(R.id.songName)!!
    artistNameView = view.findViewById<TextView>(R.id.artistName)!!
    recyclerView = view.findViewById<RecyclerView>(R.id.cifra_versions_recycler_view)!!
    favoriteButton = view.findViewById<ImageView>(R.id.favorite_button)!!
    optionsButton = view.findViewById<ImageView>(R.id.options_button)!!

    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    artistNameView.setOnClickListener(::onArtistClick)
    favoriteButton.setOnClickListener(::onFavoriteClick)
    optionsButton.setOnClickListener(::onOptionsClick)

    addView(view)
  }

  private fun onArtistClick(view: View) {
    openArtistLink()
  }

  private fun onFavoriteClick(view: View) {
    listener?.onFavoriteClicked()
  }

  private fun onOptionsClick(view: View) {
    listener?.onOptionsClicked()
  }

  override fun onVersionSelected(versionSelected: CifraSummary) {
    listener?.onVersionSelected(versionSelected)
  }

  /**
   * The adapter's request for more versions reaches the listener as a dismissal.
   */
  override fun onMoreRequested() {
    listener?.onDismissed()
  }

  /**
   * Replaces the adapter on each call, so any earlier selection is not carried over; the layout
   * manager is recreated too.
   */
  fun bindVersions(instrument: InstrumentType, versions: List<CifraSummary>) {
    recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    this.instrument = instrument
    this.versions = versions
    adapterCapsule = CifraVersionAdapter(this.versions, this, touchHandler)
    recyclerView.adapter = adapterCapsule
  }

  /**
   * Throws UninitializedPropertyAccessException if bindVersions has not run yet.
   */
  fun updateSelectedVersion(selectedVersion: CifraSummary, instrument: InstrumentType? = null) {
    adapterCapsule.selectVersion(selectedVersion, instrument)
  }

  @SuppressLint("ClickableViewAccessibility")
  fun bindSong(songName: String, artistName: String, artistUrl: String, touchListener: NestedTouchListener.TouchGestureCallback) {
    songNameView.text = songName
    artistNameView.text = artistName
    this.artistUrl = artistUrl
    // The new handler is kept for adapters built later and is also installed on the artist name,
    // replacing its touch listener on each call.
    NestedTouchListener(touchListener, this).also { touchHandler = it }.also {
      artistNameView.setOnTouchListener(it)
    }
    initialized = true
  }

  fun openArtistLink() {
    findActivity(context)?.apply {
      ArtistIntentBuilder()
          .withArtistUrl(artistUrl)
          .withArtistName(artistNameView.text.toString())
          .withCifraOrigin(CifraOrigin.CIFRA)
          .start(this)
    }
  }

  /**
   * Only items that currently have a view holder change; positions without one return null and are
   * skipped, and items bound later are left untouched by this call.
   */
  fun setVersionClickable(clickable: Boolean) {
    for (i in 0..recyclerView.childCount) {
      recyclerView.findViewHolderForAdapterPosition(i)?.itemView?.isEnabled = clickable
    }
  }

  fun setVersionListListener(listener: VersionListListener) {
    this.listener = listener
  }

  interface VersionListListener {
    fun onVersionSelected(version: CifraSummary)
    fun onDismissed()
    fun onFavoriteClicked()
    fun onOptionsClicked()
  }
}
