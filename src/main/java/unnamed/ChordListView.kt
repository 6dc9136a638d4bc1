/*
 * Shows a horizontal list of chord diagrams for the current instrument, and keeps the list's size,
 * selected chord and show/hide state matched to that instrument. updateChordList drives the main
 * flow. It records the instrument and sets the chord width, then on a coroutine builds an
 * InstrumentChordsManager from the song data, waits, and submits the built chords before resizing
 * the view. Taps go through highlightChord, which stores the chord name so that a later submission
 * can mark it again. NestedTouchListener classifies gestures: vertical drags freeze the list and
 * go to the listener, while horizontal drags and clicks stay with the list.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.CenterLayoutManager
import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChordListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * onChordListScroll receives forwarded touch events. onChordSelected fires only for chords of
     * string instruments.
     */
    interface ChordListListener{
        fun onChordListScroll(event: MotionEvent)
        fun onChordSelected(chordRepresentation: ChordInstrumentInfo)
    }

    /**
     * SupervisorJob lets one load or highlight job fail without cancelling the scope for later
     * launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + DispatcherProvider.tertiaryDispatcher)
    /**
     * Assigned by setupChordList, which init calls, so it exists before any other method runs.
     */
    private lateinit var chordListAdapter: ChordListAdapter

    private var instrument: InstrumentType? = null
    /**
     * Pixel width of one chord, set by updateChordWidth. String-instrument heights are measured
     * against it, so it must be set before updateHeights.
     */
    private var chordWidth = 0

    private var chordListListener: ChordListListener? = null
    private var loadedChordManager: InstrumentChordsManager? = null
    /**
     * Throws until loadInstrumentChords has run; isInitialized becomes true at that same point.
     */
    internal val instrumentChordManager: InstrumentChordsManager get() = loadedChordManager!!
    var isInitialized = false
    /**
     * Name of the last highlighted chord. setChordsRepresentations uses it to mark the chord again
     * after a new list arrives, and clearSelection resets it.
     */
    private var selectedChord: String? = null

    /**
     * Set only by the show and hide animations: isAnimating while one runs, isChordShowing when it
     * ends.
     */
    var isAnimating = false
    var isChordShowing = true

    private val chordViewContainer: FrameLayout
    private val chordRecyclerView: RecyclerView

    /**
     * The layout is inflated unattached, its views are looked up and the list is set up, and only
     * then is it added as the single child.
     */
    init {
        val chordListView = LayoutInflater.from(context).inflate(R.layout.chord_list_view, this, false)
        chordViewContainer = chordListView.findViewById<FrameLayout>(R.id.chord_list_view)!!
        chordRecyclerView = chordListView.findViewById<RecyclerView>(R.id.chordListRecyclerView)!!
        setupChordList()
        addView(chordListView)
    }

    fun setListener(chordListListener: ChordListListener) {
        this.chordListListener = chordListListener
    }

    private fun getNestedTouchListener(): NestedTouchListener {
        return NestedTouchListener(object : NestedTouchListener.TouchGestureCallback {
            override fun onGestureDetected(event: MotionEvent, scrollState: NestedTouchListener.GestureState) {
                when (scrollState) {
                    NestedTouchListener.GestureState.VERTICAL -> {
                        // Freezing the layout keeps the RecyclerView from scrolling sideways while
                        // the vertical drag is handed to the listener.
                        chordRecyclerView.isLayoutFrozen = true
                        chordListListener?.onChordListScroll(event)
                    }
                    NestedTouchListener.GestureState.HORIZONTAL, NestedTouchListener.GestureState.CLICK -> {
                        chordRecyclerView.isLayoutFrozen = false
                    }
                    else -> {
                        // Any other gesture state unfreezes the list but still forwards the event.
                        chordRecyclerView.isLayoutFrozen = false
                        chordListListener?.onChordListScroll(event)
                    }
                }
            }
        }, this)
    }


    fun setupChordList() {
        val nestedTouchListener = getNestedTouchListener()
        // A tap marks the chord by name after 300 ms.
        chordListAdapter = ChordListAdapter(nestedTouchListener) { chordRepresentation ->
            highlightChord(getChordName(chordRepresentation), 300L)
            if (chordRepresentation.instrument.isStringInstrument) chordListListener?.onChordSelected(chordRepresentation)
        }
        chordRecyclerView.layoutManager = CenterLayoutManager(chordRecyclerView.context, RecyclerView.HORIZONTAL, false)
        chordRecyclerView.adapter = chordListAdapter
    }


    fun showChordView(onShown: (() -> Unit)? = null) {
        // The view becomes VISIBLE before the animation starts. isChordShowing turns true only at
        // the end, after onShown runs.
        AsyncTaskRunner().execute {
            isAnimating = true
            visibility = VISIBLE
            val animator = showAnimator(this)
            animator.addListener(AnimatorEndListener {
                onShown?.invoke()
                isAnimating = false
                isChordShowing = true
            })
            animator.start()
        }
    }

    /**
     * instrument is set first because updateChordWidth, loadInstrumentChords, getChordName and
     * updateHeights all read it.
     */
    fun updateChordList(cifra: CifraInstrumentState, useFingering: Boolean, millisDelay: Long, onChordListRedraw: (() -> Unit)?) {
        instrument = cifra.tuning.instrument

        // Updates the width of each chord according to the instrument
        updateChordWidth()

        // Loading runs on tertiaryDispatcher. After the delay, work switches to schedulerSource to
        // configure the manager, submit the chords and resize the view.
        scope.launch {

            loadInstrumentChords(cifra)

            delay(millisDelay)

            withContext(DispatcherProvider.schedulerSource) {

                // useFingering must be applied before buildAndGetChords so that the built list
                // reflects it.
                loadedChordManager?.useFingering = useFingering

                val chords = loadedChordManager?.buildAndGetChords()

                chords?.let {
                    setChordsRepresentations(it)

                    // Updates chord view height
                    updateHeights(it)
                } ?: run {
                    // If no chords come back, the failure is logged and onChordListRedraw is still
                    // invoked.
                    Logger3.getInstance().logException(Exception("InstrumentChordManager Fail to Load"))
                }
                onChordListRedraw?.invoke()
            }
        }
    }

    /**
     * An empty list gives height 0. For string instruments, only the first chord is measured at
     * chordWidth. For keyboards, the height is the sum of five dimensions: top text, selection
     * margin, selection shape, text-to-grid padding and grid height.
     */
    private fun updateHeights(displayedChords: List<InstrumentTitle>) {

        val height = if (displayedChords.isEmpty()) 0
        else if (instrument!!.isStringInstrument) ChordView.measureHeight(displayedChords.first() as StringsInstrumentChord, chordWidth)
        // CASE: Keyboard
        else {
            resources.getDimension(R.dimen.acorde_view_top_text).toInt() +
                    resources.getDimension(R.dimen.chord_list_margin_selected).toInt() + // BORDA
                    resources.getDimension(R.dimen.acorde_view_select_shape_height).toInt() +
                    resources.getDimension(R.dimen.padding_between_text_and_grid).toInt() +
                    resources.getDimension(R.dimen.chord_view_height_for_teclado).toInt()

        }
        // Updating chord view height
        chordViewContainer.layoutParams.height = height
        // Container, list and this view all get the same height.
        chordRecyclerView.layoutParams.height = height
        layoutParams.height = height
    }

    fun updateChordWidth() {
        // Any instrument not listed here, including null, falls back to the guitar width.
        val newChordWidth = when (instrument) {
            InstrumentType.VIOLAO_GUITARRA -> {
                resources.getDimension(R.dimen.chord_view_width_for_violao_guitarra)
            }
            InstrumentType.CAVACO -> {
                resources.getDimension(R.dimen.chord_view_width_for_cavaco)
            }
            InstrumentType.VIOLA_CAIPIRA -> {
                resources.getDimension(R.dimen.acorde_view_width_for_viola)
            }
            InstrumentType.UKULELE -> {
                resources.getDimension(R.dimen.chord_view_width_for_ukulele)
            }
            InstrumentType.TECLADO -> {
                resources.getDimension(R.dimen.chord_view_width_for_teclado)
            }
            else -> {
                resources.getDimension(R.dimen.chord_view_width_for_violao_guitarra)
            }
        }

        chordWidth = newChordWidth.toInt()
    }

    fun clearSelection() {
        selectedChord = null
        // NO_POSITION clears the adapter's mark. Because selectedChord was cleared, the next
        // submission will not restore the old chord.
        chordListAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
        chordRecyclerView.scrollToPosition(0)
    }

    private fun getChordName(chordRepresentation: ChordInstrumentInfo): String {
        // Guitar chords are matched by their default name and all other instruments by titleName;
        // a null name throws.
        return if (instrument!! == InstrumentType.VIOLAO_GUITARRA) chordRepresentation.getDefaultName()!!
        else chordRepresentation.titleName!!
    }

    /**
     * The view becomes GONE only after the animation ends and onHidden has run.
     */
    fun hideChordView(onHidden: (() -> Unit)? = null) {
        AsyncTaskRunner().execute {
            isAnimating = true
            val animator = hideAnimator(this)
            animator.addListener(AnimatorEndListener {
                onHidden?.invoke()
                visibility = GONE
                isAnimating = false
                isChordShowing = false
            })
            animator.start()
        }
    }

    fun setChordsRepresentations(chordsRepresentations: List<InstrumentTitle>) {
        chordListAdapter.submitChords(chordsRepresentations)
        // A chord selected before a reload stays marked if the new list still contains its name.
        selectedChord?.let {
            highlightChord(it, 300L)
        }
    }

    fun highlightChord(selectedChordText: String, millisDelay: Long) {
        // Stored before the delay, so a list submitted during the wait can still mark this chord.
        selectedChord = selectedChordText
        scope.launch {
            withContext(DispatcherProvider.schedulerSource) {
                delay(millisDelay)
                val position: Int = chordListAdapter.indexOfChord(selectedChordText)
                // -1 means the name is not in the current list, so the list neither scrolls nor
                // marks anything.
                if (position != -1) {
                    chordRecyclerView.smoothScrollToPosition(position)
                    chordListAdapter.setSelectedPosition(position)
                }
            }
        }
    }

    private fun loadInstrumentChords(instrumentState: CifraInstrumentState) {

        // Viola caipira chords are also keyed by tuning
        val originalChords = if (instrumentState.tuning.instrument != InstrumentType.VIOLA_CAIPIRA) {
            // The chord map is keyed by instrument and tuning. Only viola caipira uses its actual
            // tuning, all other instruments use null, and a missing key throws.
            instrumentState.cifraData.chords[Pair(instrumentState.tuning.instrument, null)]!!
        }
        else {
            instrumentState.cifraData.chords[Pair(instrumentState.tuning.instrument, instrumentState.tuning.tuning)]!!
        }

        // True when the chosen tuning or capo differs from the song's own, for example when the
        // capo has been moved.
        val isSelectedVariationsDifferentFromCifraDefault = instrumentState.tuning.tuning != instrumentState.cifraData.tuning || instrumentState.tuning.capo != instrumentState.cifraData.capo
        val capoPosition = instrumentState.tuning.capo.modifier
        val transposeIndex = instrumentState.tuning.tuning.getTuningVariation()

        // Alternatives are built from the whole song data, not from the chords filtered for this
        // instrument.
        val alternatives = ChordBuilder.buildStringsChords(instrumentState.cifraData)

        loadedChordManager = InstrumentChordsManager(
            originalChords,
            isSelectedVariationsDifferentFromCifraDefault,
            capoPosition,
            transposeIndex,
            alternatives
        )
        // The instrument comes from the field set in updateChordList, not from instrumentState.
        loadedChordManager!!.instrumentType = instrument
        isInitialized = true
    }
}
