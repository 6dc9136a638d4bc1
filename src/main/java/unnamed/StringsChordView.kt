/*
 * A LinearLayout that shows one strings-instrument chord diagram, with a name above it and an
 * optional description below it. The init block inflates the layout before the property
 * initializers call findViewById, so the child views exist when the fields are assigned. setChord
 * puts a new diagram in the core frame and fills in the texts. setHighlight and
 * setTextAndIconVisible toggle the selector shape, and setSize sets the width and margin for each
 * instrument.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.EllipsizingTextView
import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord

class StringsChordView constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	init {
		inflate(context, R.layout.chord_view_strings, this)
	}

	companion object

	/**
	 * These lookups need the init block above to run first. If they were declared before it,
	 * findViewById would return null and the non-null assertions would throw.
	 */
	val upperTextContainer: ViewGroup = findViewById<ViewGroup>(R.id.upperTextContainer)!!
	val upperText: TextView = findViewById<TextView>(R.id.upperText)!!
	val chordSelectorShape: ImageView = findViewById<ImageView>(R.id.chord_selector_shape_view)!!
	val core: FrameLayout = findViewById<FrameLayout>(R.id.core)!!
	val bottomText: EllipsizingTextView = findViewById<EllipsizingTextView>(R.id.bottomTextText)!!

	/**
	 * Only VIOLAO_GUITARRA chords that have a description show both lines. All other chords show
	 * only a name and hide the bottom text.
	 */
	private fun setTexts(chordRepresentation: ChordInstrumentInfo) {
		if (chordRepresentation.instrument == InstrumentType.VIOLAO_GUITARRA) {
			val descriptionString = chordRepresentation.getDescription(context)
			if (descriptionString != null) {
				upperText.text = resources.getString(
					R.string.chord_upper_text_view,
					chordRepresentation.getDefaultName()
				)
				// A description of 30 characters is replaced by the formatted string built from
				// titleName. A description of 25 characters or fewer is shown as it is.
				if (descriptionString.length > 25) {
					bottomText.text =
						resources.getString(
							R.string.chord_upper_text_view_back,
							chordRepresentation.titleName
						)
				} else {
					bottomText.text = descriptionString
				}
				bottomText.visibility = View.VISIBLE
			} else {
				upperText.text = chordRepresentation.getDefaultName()
				bottomText.visibility = View.GONE
			}
		} else {
			upperText.text = chordRepresentation.titleName
			bottomText.visibility = View.GONE
		}
	}

	fun setTextAndIconVisible(show: Boolean) {
		upperText.setVisible(show)
		chordSelectorShape.setVisible(show)
	}

	/**
	 * Instruments that are not listed use the guitar width. The float pixel dimension is truncated
	 * by toInt.
	 */
	fun getViewWidth(instrument: InstrumentType): Int {
		return when (instrument) {
			InstrumentType.VIOLAO_GUITARRA -> resources.getDimension(R.dimen.chord_view_width_for_violao_guitarra)
			InstrumentType.CAVACO -> resources.getDimension(R.dimen.chord_view_width_for_cavaco)
			InstrumentType.VIOLA_CAIPIRA -> resources.getDimension(R.dimen.acorde_view_width_for_viola)
			InstrumentType.UKULELE -> resources.getDimension(R.dimen.chord_view_width_for_ukulele)
			else -> resources.getDimension(R.dimen.chord_view_width_for_violao_guitarra)
		}.toInt()
	}

	/**
	 * Always returns false, whatever the direction.
	 */
	override fun canScrollVertically(direction: Int): Boolean {
		return false
	}

	fun setAccessibility(chordRepresentation: ChordInstrumentInfo) {
		when (chordRepresentation.instrument) {
			InstrumentType.VIOLAO_GUITARRA, InstrumentType.CAVACO, InstrumentType.UKULELE -> {
				// Only these three instruments set contentDescription. Any other instrument leaves
				// it unchanged.
				val cord = chordRepresentation as StringsInstrumentChord
				val format = resources.getString(R.string.ac_tab_format)
				// A capo of 0 or less gives an empty capo part. A capo of 3 gives the fret string
				// formatted with 3.
				val capo = if (cord.capo < 1) {
					""
				} else {
					resources.getString(R.string.ac_tab_fret).format(cord.capo)
				}
				val descriptionString = cord.getDescription(context)
				// The arguments fill the format in order: name, capo text, representation,
				// description.
				val label = format.format(cord.titleName, capo, cord.representation, descriptionString)

				contentDescription = label
			}
			else -> {}
		}
	}

	fun setChord(chordRepresentation: ChordInstrumentInfo) {
		val chordView = ChordView(context)

		// The argument must be a StringsInstrumentChord, or the cast throws ClassCastException.
		chordView.setStringsInstrumentChord(chordRepresentation as StringsInstrumentChord)
		// Each call replaces any earlier diagram in core with the new ChordView.
		core.removeAllViews()
		core.addView(chordView)
		setTexts(chordRepresentation)
	}

	fun setHighlight(visible: Boolean) {
		chordSelectorShape.setVisible(visible)

		if (visible) {
			upperTextContainer.setBackgroundResource(R.drawable.chord_selected_text_shape)
		} else {
			// Clearing the background removes the selected shape that was set while highlighted.
			upperTextContainer.background = null
		}
	}

	fun setSize(instrument: InstrumentType) {
		// The margin is the grid padding minus the capo box offset, truncated. For example, 10.0
		// minus 4.0 gives a margin of 6 pixels.
		val rightPadding = resources.getDimension(R.dimen.chord_view_grid_left_padding)
			.minus(resources.getDimension(R.dimen.chord_view_capo_black_box_offset)).toInt()
		val params = LayoutParams(
			getViewWidth(instrument),
			LayoutParams.WRAP_CONTENT
		)
		params.leftMargin = rightPadding

		layoutParams = params
	}
}
