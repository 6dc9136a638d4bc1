/*
 * Draws a string-instrument chord as a grid of five fret rows, with an optional capo box above it,
 * a barre, numbered finger balls, fret ordinal labels and a row of circle, cross or filled-circle
 * symbols under the grid. setStringsInstrumentChord stores the chord and asks for layout.
 * onMeasure derives the view height from the width, then replaces it with the content height from
 * measureContentHeight. onSizeChanged sets the content size and calls relayout, which fills
 * gridArea, capoArea, capoBounds, fingerAreas and the barre bounds before the bottom fade is
 * built. onDraw only reads these cached rectangles and spacings, so layout must run before the
 * first draw with a chord, and the companion's measureHeight estimates a height from a width
 * without any view instance.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Custom view to be used when printing string instrument chords
 */
class ChordView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Index of the last string, stringCount - 1; it is also the number of gaps between strings, so
     * the grid width is divided by it and fingerAreas gets maxStringIndex + 1 entries.
     */
    private var maxStringIndex = 0
    /**
     * Height of the capo box in pixels; measureContentHeight sets it to 95% of the fret spacing
     * when the chord has a capo and to 0 otherwise.
     */
    var capoBoxHeight: Int = 0
    /**
     * Gap between the capo box and the grid: 4% of gridHeight but never below minCapoSpacing,
     * updated by measureContentHeight only when the chord has a capo.
     */
    var capoTopOffset: Int = 0
    /**
     * Height of the five fret rows: the floor of 84% of gridHeight.
     */
    var gridPixelHeight: Int = 0
        private set
    /**
     * Band under the grid for the per-string symbols, the floor of 12% of gridHeight;
     * layoutFingerAreas fits the symbol areas inside it.
     */
    var bottomMargin: Int = 0

    /**
     * Distance the barre reaches past its outer strings on each side; updateGridRect sets it to
     * floor(3.5 * density).
     */
    private var fingerInset: Int = 0
    private var verticalLinePaint: Paint? = null
    private var horizontalLinePaint: Paint? = null
    private var bottomRepPaint: Paint? = null
    private var fingerTextPaint: Paint? = null
    /**
     * Offset added to a centre y so label text appears vertically centred there; see
     * updateLabelPaint.
     */
    private var capoTextBaseline: Int = 0
    private var labelTextHeight: Int = 0
    private var fingerTextBaseline: Int = 0
    private var fingerTextHeight: Int = 0
    private var ballRadius: Float = 0.toFloat()
    private var ballDiameter: Float = 0.toFloat()
    private var labelPaint: Paint? = null
    private var textOutlinePaint: Paint? = null
    private var titlePaint: Paint? = null
    private var textColor: Int = 0

    /**
     * Built in createBottomDegrade from gridArea, so it only exists once a chord has been laid
     * out.
     */
    private lateinit var bottomDegradePaint: Paint
    private lateinit var bottomDegradeRect: RectF

    /**
     * Top-left corner of the padded content; relayout does nothing while this is null, that is
     * before the first onSizeChanged.
     */
    private var contentOrigin: Point? = null
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    /**
     * Height basis for measureContentHeight: the ratio-derived height from onMeasure before the
     * content heights replace it, e.g. 500 for a four-string chord in a 400 px wide view.
     */
    private var gridHeight: Int = 0
    private var measuredWidth: Int = 0
    /**
     * Last height reported by onMeasure, reused as a cap on the next pass; a new chord resets it
     * to Integer.MAX_VALUE so the old chord's height does not limit the new one.
     */
    private var measuredHeight: Int = Integer.MAX_VALUE
    /**
     * The width of the space between the center of each string
     */
    private var stringSpacing: Float = 0.toFloat()
    /**
     * The height of the space between each fret mark
     */
    var fretSpacing: Float = 0.toFloat()
        private set

    private var chord: StringsInstrumentChord? = null
    private var neckDrawable: NinePatchDrawable? = null

    /**
     * The rectangle view area of the grid
     */
    private var gridArea: Rect? = null
    private var capoDrawable: NinePatchDrawable? = null
    /**
     * Capo box, the top capoBoxHeight pixels of the first grid rectangle; null when no capo is
     * laid out, which makes drawCapo skip.
     */
    private var capoArea: Rect? = null
    /**
     * Bounds of the capo nine-patch: wider than capoArea by capoBlackBoxOffset on each side and
     * placed vertically inside the box.
     */
    private var capoBounds: Rect? = null
    private var barreDrawable: NinePatchDrawable? = null
    /**
     * Horizontal centre of the ordinal labels: capoXOffset left of the grid, and moved further
     * left by computeFingerArea so it stays at least one ball diameter from the grid.
     */
    private var textX: Float = 0.toFloat()

    /**
     * The view area for each string
     */
    private var fingerAreas: Array<RectF?>? = null

    /**
     * Gap between the grid and the ordinal labels; init multiplies it by the integer part of
     * density.
     */
    private var capoXOffset = 12
    /**
     * Lower bound for capoTopOffset, scaled in init like capoXOffset.
     */
    private var minCapoSpacing = 4
    private var density: Float = 0.toFloat()
    /**
     * Side paddings of the grid; layoutCapoAndGrid raises them to at least ballRadius, and the
     * raised values stay for every later layout.
     */
    private var gridLeftPadding: Int = 0
    private var gridRightPadding: Int = 0
    private var capoBlackBoxOffset: Int = 0
    private var strokeWidth: Float = 0.toFloat()
    /**
     * Twice the stroke width, rounded; it is the height of the neck strip and is subtracted when
     * sizing the capo drawable.
     */
    private var ballInset: Float = 0.toFloat()
    private var halfStrokeWidth: Float = 0.toFloat()

    /**
     * The density-derived sizes are set before initPaintsAndDrawables because the line paints take
     * strokeWidth.
     */
    init {
        // textSizePx lives in the companion, so each new instance rewrites the one value that
        // every instance reads: 10 sp in pixels.
        textSizePx = 10 * context.resources.displayMetrics.scaledDensity
        density = context.resources.displayMetrics.density

        gridLeftPadding = resources.getDimension(R.dimen.chord_view_grid_left_padding).roundToInt()
        gridRightPadding = resources.getDimension(R.dimen.chord_view_grid_right_padding).roundToInt()
        capoBlackBoxOffset = floor(resources.getDimension(R.dimen.chord_view_capo_black_box_offset)).toInt()

        capoXOffset *= density.toInt()
        strokeWidth = 1.0f * density
        minCapoSpacing *= density.toInt()

        ballInset = (2 * strokeWidth).roundToInt().toFloat()
        halfStrokeWidth = (strokeWidth / 2.0f).roundToInt().toFloat()

        initPaintsAndDrawables()
    }

    /**
     * Width per unit of height: 0.8 for four-string chords, 1.0 otherwise or without a chord; the
     * reciprocal of widthToHeightConvertion.
     */
    private val heightToWidthConvertion: Float
        get() {
            val chord = this.chord
            return if (chord != null) {
                val instrumentInfo = chord.instrumentInfo
                if (instrumentInfo is StringsInstrumentChord.FourStringInfo) 0.8f else 1.0f
            } else {
                1.0f
            }
        }

    /**
     * Height per unit of width: four-string diagrams are 1.25 times as tall as they are wide, all
     * others are square.
     */
    private val widthToHeightConvertion: Float
        get() {
            val chord = this.chord
            return if (chord != null) {
                val instrumentInfo = chord.instrumentInfo
                if (instrumentInfo is StringsInstrumentChord.FourStringInfo) 1.25f else 1.0f
            } else {
                1.0f
            }
        }

    /**
     * Example with width EXACTLY 400, height AT_MOST 300, a four-string chord, no capo and
     * capoTopOffset 0: height 400 * 1.25 = 500 becomes gridHeight, the content height 420 + 60 =
     * 480 replaces it, and since 480 > 300 the view ends at 300 high by round(300 * 0.8) = 240
     * wide.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var requestedWidth: Int
        val requestedWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        requestedWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        var requestedHeight: Int
        val requestedHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        requestedHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        val widthToHeightConvertion = widthToHeightConvertion
        val heightToWidthConvertion = heightToWidthConvertion

        if (requestedWidthMode != View.MeasureSpec.AT_MOST && requestedWidthMode != View.MeasureSpec.EXACTLY) {
            // Can be as big as we want
            requestedWidth = Integer.MAX_VALUE
        }

        // AT_MOST is further capped by the last measured height, while UNSPECIFIED reuses that
        // height as the limit.
        if (requestedHeightMode == View.MeasureSpec.AT_MOST) {
            requestedHeight = min(measuredHeight, requestedHeight)
        } else if (requestedHeightMode != View.MeasureSpec.EXACTLY) {
            // Can be as big as we already said we were
            requestedHeight = measuredHeight
        }

        // A zero width, as from an AT_MOST or EXACTLY spec of 0, switches to deriving the width
        // from the height.
        if (requestedWidth > 0) {
            measuredWidth = requestedWidth
            measuredHeight = (requestedWidth * widthToHeightConvertion).roundToInt()
        } else {
            measuredHeight = requestedHeight
            measuredWidth = (requestedHeight * heightToWidthConvertion).roundToInt()
        }
        gridHeight = measuredHeight

        // Without a chord the content height is 0 and the ratio-based height is kept.
        val contentHeight = measureContentHeight()
        if (contentHeight > 0) {
            measuredHeight = contentHeight
        }

        // The ratio is applied again so a view shrunk to the requested height keeps its
        // proportions.
        if (measuredHeight > requestedHeight) {
            measuredHeight = requestedHeight
            measuredWidth = (requestedHeight * heightToWidthConvertion).roundToInt()
        }
        setMeasuredDimension(measuredWidth, measuredHeight)

    }

    /**
     * Computes the grid, capo and bottom margin heights from [gridHeight].
     *
     * @return the total content height, or 0 when there is no chord
     */
    private fun measureContentHeight(): Int {
        // Example with gridHeight 500 and a capo: grid floor(420) = 420, fret spacing 84, capo box
        // floor(79.8) = 79, top offset 20 unless minCapoSpacing is larger, bottom margin 60, total
        // 579.
        val chord = this.chord ?: return 0

        gridPixelHeight = floor(gridHeight * 0.84f).toInt()
        // Same rounding as updateGridRect, so the capo box height matches the drawn fret rows.
        fretSpacing = (gridPixelHeight / 5.0f).roundToInt().toFloat()
        if (chord.capo > 0) {
            capoBoxHeight = floor(fretSpacing * 0.95f).toInt()
            val topOffset = floor(gridHeight * 0.04f).toInt()
            capoTopOffset = if (topOffset < minCapoSpacing) minCapoSpacing else topOffset
        } else {
            capoBoxHeight = 0
        }
        bottomMargin = floor(gridHeight * 0.12f).toInt()
        return capoBoxHeight + capoTopOffset + gridPixelHeight + bottomMargin
    }

    /* onSizeChanged is where we calculate all of our bounds information and the
     * bottom gradient paint, instead of recalculating them during onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        contentOrigin = Point(paddingLeft, paddingTop)

        // Fallback width when none has been assigned yet
        val clientWidth = if (w == 0) 200 else w
        val heightByWidth = ceil(clientWidth * widthToHeightConvertion).toInt()
        // The height is capped at the ratio-derived height: a 400 px wide four-string view with h
        // = 600 uses 500, with h = 480 keeps 480.
        val clientHeight = if (h == 0 || h > heightByWidth) heightByWidth else h

        // Padding is removed on both sides, measured from the origin set above.
        contentWidth = clientWidth - (contentOrigin!!.x + paddingRight)
        contentHeight = clientHeight - (contentOrigin!!.y + paddingBottom)

        // relayout needs the origin and content width set above, and builds the gridArea that
        // createBottomDegrade reads.
        relayout()

        // Without a chord relayout leaves no grid to fade.
        if (chord != null) createBottomDegrade()
    }

    /**
     * Text sizes are not set on the paints here directly; the two update calls at the end apply
     * textSizePx, which init has already set.
     */
    private fun initPaintsAndDrawables() {
        // The casts assume these drawable resources are nine-patches.
        capoDrawable = ContextCompat.getDrawable(context, R.drawable.acorde_capo) as NinePatchDrawable?
        barreDrawable = ContextCompat.getDrawable(context, R.drawable.acorde_pestana) as NinePatchDrawable?
        neckDrawable = ContextCompat.getDrawable(context, R.drawable.acorde_braco) as NinePatchDrawable?

        val horizontalLineColor = ContextCompat.getColor(context, R.color.chord_view_horizontal_line)
        val verticalLineColor = ContextCompat.getColor(context, R.color.chord_view_vertical_line)
        textColor = ContextCompat.getColor(context, R.color.chord_view_text_color)
        val fingerTextColor = ContextCompat.getColor(context, R.color.chord_view_finger_text)
        val bottomRepColor = ContextCompat.getColor(context, R.color.chord_view_bottom_rep)

        verticalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        verticalLinePaint!!.color = verticalLineColor
        verticalLinePaint!!.style = Paint.Style.STROKE
        verticalLinePaint!!.strokeWidth = strokeWidth

        horizontalLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        horizontalLinePaint!!.color = horizontalLineColor
        horizontalLinePaint!!.style = Paint.Style.STROKE
        horizontalLinePaint!!.strokeWidth = strokeWidth

        fingerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fingerTextPaint!!.color = fingerTextColor
        fingerTextPaint!!.style = Paint.Style.FILL_AND_STROKE
        fingerTextPaint!!.textAlign = Paint.Align.CENTER

        labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        labelPaint!!.color = fingerTextColor
        labelPaint!!.style = Paint.Style.FILL_AND_STROKE
        labelPaint!!.textAlign = Paint.Align.CENTER

        bottomRepPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bottomRepPaint!!.color = bottomRepColor
        bottomRepPaint!!.style = Paint.Style.STROKE
        bottomRepPaint!!.strokeWidth = strokeWidth

        textOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textOutlinePaint!!.color = textColor
        textOutlinePaint!!.style = Paint.Style.STROKE
        textOutlinePaint!!.textAlign = Paint.Align.CENTER

        titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        titlePaint!!.color = ContextCompat.getColor(context, R.color.chord_list_title_color)
        titlePaint!!.style = Paint.Style.STROKE
        titlePaint!!.textAlign = Paint.Align.CENTER
        titlePaint!!.typeface = Typeface.DEFAULT_BOLD

        updateFingerTextMetrics(26.0f, 32.0f, 38.0f)
        updateLabelPaint()
    }

    /**
     * The fade covers the last fret row down to one padding pixel below the grid, and the grid
     * width plus half a stroke and the nine-patch padding on each side; its vertical gradient runs
     * from transparent at the top of that row to white at the bottom. onDraw paints it after the
     * grid and capo but before the barre and fingers, so only grid lines fade.
     */
    private fun createBottomDegrade() {
        // Index 0 and 2 of ninePatchPadding are the left and right paddings, the same horizontal
        // extent the neck strip gets in drawGrid.
        val rectLeft = (Math.ceil((this.gridArea!!.left - this.halfStrokeWidth).toDouble()) - ninePatchPadding[0]).toFloat()
        val rectTop = gridArea!!.bottom - fretSpacing
        val rectRight = (Math.ceil((this.gridArea!!.right + this.halfStrokeWidth).toDouble()) + ninePatchPadding[2]).toFloat()
        val rectBottom = (this.gridArea!!.bottom + ninePatchPadding[3]).toFloat()
        this.bottomDegradePaint = Paint()
        this.bottomDegradePaint.shader = LinearGradient(0.0f, rectTop, 0.0f, rectBottom, ContextCompat.getColor(context, R.color.transparent), ContextCompat.getColor(context, R.color.white), Shader.TileMode.CLAMP)
        this.bottomDegradeRect = RectF(rectLeft, rectTop, rectRight, rectBottom)
    }

    /**
     * The order matters: grid and spacings must exist before the finger areas, which sit below the
     * grid bottom, and before the barre, which is placed by fret rows and string spacing.
     */
    private fun relayout() {
        if (contentOrigin == null) {
            return
        }

        val chord = this.chord ?: return

        // Layout starts at y = 0 of the view.
        var yOffset = 0

        yOffset = layoutCapoAndGrid(chord.capo, yOffset)

        yOffset = layoutFingerAreas(gridArea, yOffset)

        layoutBarre(chord.pestana)
    }

    /**
     * Layouts our [gridArea].
     *
     * @param yOffset to be applied to top and bottom position of [gridArea]
     * @return the value of [gridArea].bottom after calculations
     */
    private fun layoutCapoAndGrid(capoIndex: Int, yOffset: Int): Int {
        var yOffset = yOffset
        textX = Integer.MAX_VALUE.toFloat()

        // This first pass sizes the grid with the current paddings only to learn the ball radius.
        updateGridRect(yOffset, gridLeftPadding, gridRightPadding)
        updateBallSize()

        // Each side padding must be at least one ball radius so balls on the outer strings stay
        // inside the view; e.g. radius 24 with padding 10 raises the padding to 24.
        if (gridRightPadding.toFloat() < ballRadius) {
            gridRightPadding = ceil(ballRadius.toDouble()).toInt()
        }
        if (gridLeftPadding.toFloat() < ballRadius) {
            gridLeftPadding = ceil(ballRadius.toDouble()).toInt()
        }
        // Second pass with the raised paddings; the string spacing can shrink, so the ball size is
        // recomputed too.
        updateGridRect(yOffset, gridLeftPadding, gridRightPadding)
        updateBallSize()

        // Only guitar chords with a capo get a capo box; other instruments get the plain grid even
        // when capo > 0.
        if (capoIndex > 0 && chord?.instrument == InstrumentType.VIOLAO_GUITARRA) {
            capoArea = Rect(
                    gridArea!!.left,
                    gridArea!!.top,
                    gridArea!!.right,
                    gridArea!!.top + capoBoxHeight
            )

            // Example with capoBoxHeight 80, ballInset 4 and halfStrokeWidth 1: height floor(75 *
            // 0.8) = 60, offset floor(15 / 2) = 7, centre at box top + 72, so the drawable spans
            // box top + 12 to box top + 72.
            val foreheadHeight = floor((capoBoxHeight - this.ballInset - this.halfStrokeWidth) * 0.8f).toInt()
            val foreheadOffset = floor((capoBoxHeight.toFloat() - foreheadHeight.toFloat() - this.ballInset - this.halfStrokeWidth) / 2.0f).toInt()
            val capoCenter = (capoArea!!.bottom.toFloat() - foreheadOffset.toFloat() - halfStrokeWidth).roundToInt()

            this.capoBounds = Rect(
                    this.capoArea!!.left - this.capoBlackBoxOffset,
                    capoCenter - foreheadHeight,
                    this.capoArea!!.right + this.capoBlackBoxOffset,
                    capoCenter
            )

            capoDrawable!!.bounds = capoBounds!!

            // The grid moves down past the capo box and gap, leaving the capo box at the
            // rectangle's old top.
            gridArea!!.top += capoBoxHeight + capoTopOffset
            gridArea!!.bottom += capoBoxHeight + capoTopOffset

            textX = (capoArea!!.left - capoXOffset).toFloat()

            yOffset = gridArea!!.bottom
        } else {
            capoArea = null
            textX = (gridArea!!.left - capoXOffset).toFloat()
            yOffset = gridArea!!.bottom
        }

        return yOffset
    }

    /**
     * Layout the grid area for the drawing
     *
     * @param yOffset the top of the grid area
     */
    private fun updateGridRect(yOffset: Int, leftPadding: Int, rightPadding: Int) {
        // The horizontal inset is the larger of capoBlackBoxOffset and 3.5 dp, so the capo
        // drawable, which extends capoBlackBoxOffset past the grid, still fits.
        val stringsOffset = floor(3.5f * density).toInt()
        fingerInset = stringsOffset
        val capoBlackBoxOffset = capoBlackBoxOffset
        val offsetHorizontal = if (capoBlackBoxOffset > stringsOffset) capoBlackBoxOffset else stringsOffset
        this.gridArea = Rect(this.contentOrigin!!.x + leftPadding + offsetHorizontal, yOffset, this.contentOrigin!!.x + this.contentWidth - rightPadding - offsetHorizontal, yOffset + gridPixelHeight)
        fretSpacing = (gridArea!!.height() / 5.0f).roundToInt().toFloat()
        // Dividing by the gap count: a 300 px wide six-string grid has 5 gaps of 60 px.
        stringSpacing = (gridArea!!.width().toFloat() / maxStringIndex.toFloat()).roundToInt().toFloat()

        // Keep the string spacing no wider than the fret spacing
        val maxSpacing = (this.fretSpacing * 1.0f).roundToInt().toFloat()
        // A four-string grid 300 px wide would get 100 px gaps; with fret spacing 84 they are
        // capped at 84.
        if (stringSpacing > maxSpacing) {
            stringSpacing = maxSpacing
        }
        // The right edge is recomputed from the rounded spacing, so a capped spacing leaves the
        // grid narrower than the content and aligned to the left, e.g. 3 * 84 = 252 px for four
        // strings.
        gridArea!!.right = (gridArea!!.left + maxStringIndex * stringSpacing).roundToInt()
    }

    /**
     * Example with string spacing 60 and fret spacing 84: 0.95 * 60 = 57, minus round(9.12) = 9,
     * gives diameter 48 and radius 24.
     */
    private fun updateBallSize() {
        ballDiameter = if (stringSpacing < fretSpacing) stringSpacing * 0.95f else fretSpacing * 0.95f
        ballDiameter -= (2.0 * ballDiameter * 0.08f).roundToInt()
        ballRadius = (ballDiameter / 2.0f).toDouble().roundToInt().toFloat()
    }

    /**
     * Create the view finger areas
     *
     * @param rect       the area to be used by the finger views
     * @param topOffset  the vertical offset of the rect area
     *
     * @return the top offset plus the bottom margin
     */
    private fun layoutFingerAreas(rect: Rect?, topOffset: Int): Int {

        if (rect == null) {
            return topOffset
        }

        // Example with bottomMargin 60 and string spacing 60: offset 9, band 42 high, view size 42
        // minus 2 * round(4.2) = 34, horizontal inset 13, vertical inset 4; each area is 34 px
        // square, starts 13 px below the grid and is centred on its string, since left = string x
        // - 30 + 13.
        val fingerTitleOffset = (bottomMargin * 0.15).roundToInt()
        val top = topOffset + fingerTitleOffset
        val bottom = topOffset + bottomMargin - fingerTitleOffset
        val sizeLimit = (bottom - top).toFloat()
        val ballSpacing = stringSpacing / 2.0f

        //Area size using the string spacing
        var viewSize = if (sizeLimit < stringSpacing) sizeLimit else stringSpacing
        viewSize -= (2 * (0.10 * viewSize).roundToInt()).toFloat()
        val horizontalInset = (stringSpacing - viewSize) / 2.0f
        val verticalInset = ((sizeLimit - viewSize) / 2.0f).toInt()
        val areaTop = top + verticalInset
        val areaBottom = bottom - verticalInset

        // One area per string, index 0 on the grid's left edge.
        fingerAreas = arrayOfNulls(maxStringIndex + 1)
        for (i in 0 until fingerAreas!!.size) {
            //Area with ball center on the string
            val areaLeft = rect.left + i * stringSpacing - ballSpacing + horizontalInset
            fingerAreas!![i] = RectF(areaLeft, areaTop.toFloat(), areaLeft + viewSize, areaBottom.toFloat())

        }
        return topOffset + bottomMargin
    }

    private fun layoutBarre(barre: StringsInstrumentChord.Barre?) {
        if (barre == null) {
            // An earlier chord's barre is not drawn again.
            barreDrawable?.setBounds(0, 0, 0, 0)
            return
        }

        // The bar is 42% of a fret row tall and centred in row barre.fret, counting from 0 at the
        // grid top; fret spacing 84 gives height 35 and, for fret 0, a top 42 - 17 = 25 px below
        // the grid top.
        val barreHeight = floor(0.42f * fretSpacing).toInt()

        // String indexes in stringRange count from the right edge, ascending: end is the barre's
        // leftmost string and start its rightmost. fingerInset extends the bar past both strings.
        val left = gridArea!!.left + (chord!!.instrumentInfo.stringCount - barre.stringRange.end) * stringSpacing - fingerInset
        val top = gridArea!!.top.toFloat() + barre.fret * fretSpacing + fretSpacing / 2 - barreHeight / 2
        // Example with six strings and stringRange 1..5: the left edge is one string spacing right
        // of the grid's left edge, the right edge is the grid's right edge, and both are widened
        // by fingerInset.
        val barreArea = Rect(
                floor(left).toInt(),
                floor(top).toInt(),
                floor(gridArea!!.right - (barre.stringRange.start - 1) * stringSpacing + fingerInset).toInt(),
                floor(barreHeight + top).toInt())

        barreDrawable!!.bounds = barreArea
    }

    /**
     * Draw order sets the overlap: grid and capo first, then labels, then the white fade over the
     * lower grid, then barre and balls on top of it, and the symbols under the grid last.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val chord = this.chord ?: return

        drawGrid(canvas, gridArea)
        drawCapo(canvas, capoArea, capoBounds, chord.capo)
        drawOrdinalLabels(canvas, chord.capo, chord.indexOfTheFirstGuitarNeck)
        // Requires createBottomDegrade to have run for the current chord in onSizeChanged.
        canvas.drawRect(this.bottomDegradeRect, this.bottomDegradePaint)
        drawNinePatch(canvas, barreDrawable)
        drawFingers(canvas, chord.fingers)
        drawBottomRepresentation(canvas, fingerAreas, chord.bottomRepresentation)
    }

    private fun drawGrid(canvas: Canvas, rect: Rect?) {
        if (rect == null) {
            return
        }
        verticalLinePaint!!.strokeWidth = strokeWidth
        horizontalLinePaint!!.strokeWidth = strokeWidth
        val top = rect.top
        val instrument = chord!!.instrument

        //Viola caipira strings are drawn in pairs
        var stringPairOffset = 0;
        if (instrument === InstrumentType.VIOLA_CAIPIRA) {
            //Add the extra size between strings
            stringPairOffset = (fretSpacing * 0.1f).toInt()
        }
        // Only the four inner fret lines are drawn as lines; the top edge is the neck strip drawn
        // below, and the bottom edge gets no line.
        for (i in 1 until 5) {
            val y = top + i * fretSpacing
            canvas.drawLine((rect.left - stringPairOffset).toFloat(), y, (rect.right + stringPairOffset).toFloat(), y, horizontalLinePaint!!)
        }
        // Every string but the last is drawn in this loop; the last sits exactly on rect.right and
        // is drawn afterwards, doubled the same way for viola caipira.
        for (i in 0 until maxStringIndex) {
            val x = rect.left + i * stringSpacing
            if (instrument === InstrumentType.VIOLA_CAIPIRA) {
                canvas.drawLine(x - stringPairOffset, top.toFloat(), x - stringPairOffset, rect.bottom.toFloat(), verticalLinePaint!!)
                canvas.drawLine(x + stringPairOffset, top.toFloat(), x + stringPairOffset, rect.bottom.toFloat(), verticalLinePaint!!)
            } else {
                canvas.drawLine(x, top.toFloat(), x, rect.bottom.toFloat(), verticalLinePaint!!)
            }
        }

        //Viola caipira strings are drawn in pairs
        if (instrument === InstrumentType.VIOLA_CAIPIRA) {
            canvas.drawLine((rect.right - stringPairOffset).toFloat(), top.toFloat(), (rect.right - stringPairOffset).toFloat(), rect.bottom.toFloat(), verticalLinePaint!!)
            canvas.drawLine((rect.right + stringPairOffset).toFloat(), top.toFloat(), (rect.right + stringPairOffset).toFloat(), rect.bottom.toFloat(), verticalLinePaint!!)
        } else {
            canvas.drawLine(rect.right.toFloat(), top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), verticalLinePaint!!)
        }

        // The neck strip is ballInset tall at the grid top and spans the outer strings plus half a
        // stroke, the nine-patch padding and, for paired strings, the pair offset.
        neckDrawable!!.setBounds(
                ceil((rect.left - this.halfStrokeWidth).toDouble()).toInt() - ninePatchPadding[0] - stringPairOffset,
                rect.top,
                ceil((rect.right + this.halfStrokeWidth).toDouble()).toInt() + ninePatchPadding[2] + stringPairOffset,
                (rect.top + this.ballInset).roundToInt()
        )
        neckDrawable!!.draw(canvas)
    }

    private fun drawCapo(canvas: Canvas, capoArea: Rect?, bounds: Rect?, capo: Int) {
        if (capoArea == null || capo <= 0 || bounds == null || capoDrawable == null) {
            return
        }

        verticalLinePaint!!.strokeWidth = this.strokeWidth
        horizontalLinePaint!!.strokeWidth = this.strokeWidth

        val top = capoArea.top

        // Only the capo box's bottom line is drawn; its top edge gets the neck strip, as the grid
        // does.
        canvas.drawLine(capoArea.left.toFloat(), capoArea.bottom.toFloat(), capoArea.right.toFloat(), capoArea.bottom.toFloat(), horizontalLinePaint!!)

        for (i in 0 until maxStringIndex) {
            val x = (capoArea.left.toFloat()) + i * stringSpacing
            // String lines run half a stroke past the box bottom so they meet the line drawn
            // there.
            canvas.drawLine(x, top.toFloat(), x, capoArea.bottom.toFloat() + this.halfStrokeWidth, verticalLinePaint!!)
        }

        canvas.drawLine(
                capoArea.right.toFloat(),
                top.toFloat(),
                capoArea.right.toFloat(),
                capoArea.bottom.toFloat() + this.halfStrokeWidth,
                verticalLinePaint!!
        )

        capoDrawable!!.draw(canvas)

        // neckDrawable is shared with drawGrid; its bounds move here from the grid top to the capo
        // top, and drawGrid sets them back on the next draw.
        neckDrawable!!.setBounds(
                ceil((capoArea.left - this.halfStrokeWidth).toDouble()).toInt() - ninePatchPadding[0],
                capoArea.top,
                ceil((capoArea.right + this.halfStrokeWidth).toDouble()).toInt() + ninePatchPadding[2],
                (capoArea.top + this.ballInset).roundToInt()
        )
        neckDrawable!!.draw(canvas)

        updateCapoTextMetrics()

        // capoTextBaseline shifts the baseline so the letters appear vertically centred on the
        // capo drawable.
        val textY = capoDrawable!!.bounds.centerY() + capoTextBaseline
        val capoLabelChars = "CAPO".toCharArray()
        // A chord with five or fewer strings, maxStringIndex at most 4, gets the whole word
        // centred on the capo drawable; a six-string chord, maxStringIndex 5, puts one letter on
        // each of the second to fifth strings.
        if (capoLabelChars.size >= maxStringIndex) {
            canvas.drawText("CAPO", (bounds.left + bounds.width() / 2).toFloat(), textY.toFloat(), labelPaint!!)
        } else {
            for (i in capoLabelChars.indices) {
                val x = (capoArea.left.toFloat()) + (i + 1) * stringSpacing
                canvas.drawText(capoLabelChars[i].toString(), x, textY.toFloat(), labelPaint!!)
            }
        }
    }

    private fun drawFingers(canvas: Canvas, fingers: Array<StringsInstrumentChord.Finger>?) {
        if (fingers == null || fingers.isEmpty()) {
            return
        }

        // verticalLinePaint is switched to fill for the balls and set back to stroke after the
        // loop, since grid and capo draw their lines with it.
        verticalLinePaint!!.style = Paint.Style.FILL_AND_STROKE
        val fingerArea = computeFingerArea(fingers[0])
        // The half sizes come from the first finger only; every area has the same size because
        // ballRadius and ballDiameter are shared.
        val xOffset = (fingerArea.right - fingerArea.left).toInt() / 2
        val yOffset = (fingerArea.bottom - fingerArea.top).toInt() / 2
        for (finger in fingers) {
            val area = computeFingerArea(finger)
            canvas.drawOval(area, verticalLinePaint!!)
            // The paint centres the number horizontally, and fingerTextBaseline centres it
            // vertically on the ball.
            canvas.drawText(finger.number.toString(), area.left + xOffset, area.top + yOffset + fingerTextBaseline, fingerTextPaint!!)
        }
        verticalLinePaint!!.style = Paint.Style.STROKE
    }

    /**
     * position.x counts strings from 1 at the grid's left edge and position.y counts fret rows
     * from 1, with the ball centred in row y; with fret spacing 84 and diameter 48 the offset is
     * 18, so for y = 1 the ball spans 18 to 66 px below the grid top.
     */
    private fun computeFingerArea(finger: StringsInstrumentChord.Finger): RectF {
        // This reapplies textSizePx to the finger paints before every ball.
        updateFingerTextSize()
        val center = Point((gridArea!!.left + (finger.position.x - 1) * stringSpacing).roundToInt(), (gridArea!!.top + finger.position.y * fretSpacing).roundToInt())
        val offset = ((fretSpacing - ballDiameter) / 2.0).roundToInt().toFloat()
        // textX keeps at least one ball diameter between the ordinal labels and the grid's left
        // edge.
        if (textX > gridArea!!.left - ballDiameter) {
            textX = gridArea!!.left - ballDiameter
        }
        return RectF(center.x - ballRadius, center.y - ballDiameter - offset, center.x + ballRadius, center.y - offset)
    }

    private fun drawOrdinalLabels(canvas: Canvas, capo: Int, gridStart: Int) {
        val f = fingerTextPaint!!
        val oldFingerTextColor = f.color
        val l = labelPaint!!
        val oldLabelColor = l.color
        val ordinals = FretOrdinal.Companion

        // FretOrdinal.of receives 0 to 3 only, any larger number uses of(0), and the chosen
        // ordinalDesc string is formatted with the actual number.
        var ordinal = if (capo < 4) ordinals.of(capo) else ordinals.of(0)
        // Same condition as layoutCapoAndGrid, so the capo label is centred on the capo drawable
        // only when one was laid out.
        if (capo >= 1 && chord?.instrument == InstrumentType.VIOLAO_GUITARRA) {
            // Capo fret
            val y = capoDrawable!!.bounds.centerY() + capoTextBaseline
            l.color = textColor
            canvas.drawText(context.resources.getString(ordinal!!.ordinalDesc, capo), textX, y.toFloat(), l)
        }

        ordinal = if (gridStart < 4) ordinals.of(gridStart) else ordinals.of(0)
        // A grid start of 0 or 1 gets no label; from 2 on, the number is drawn at the middle of
        // the first fret row.
        if (gridStart >= 2) {
            val y = (gridArea!!.top + fretSpacing / 2 + fingerTextBaseline).roundToInt()
            f.color = textColor
            canvas.drawText(context.resources.getString(ordinal!!.ordinalDesc, gridStart), textX, y.toFloat(), f)
        }

        // Colours are restored because the same paints draw the finger numbers and the capo
        // letters.
        f.color = oldFingerTextColor
        l.color = oldLabelColor
    }

    /**
     * Requires one character per string, else nothing is drawn: '0' draws an outlined circle, 'x'
     * a cross along the area's diagonals and 'v' a filled circle, while any other character leaves
     * that string blank.
     */
    private fun drawBottomRepresentation(canvas: Canvas, fingerAreas: Array<RectF?>?, bottomRep: String?) {
        if (fingerAreas == null || fingerAreas.size != maxStringIndex + 1 || bottomRep == null) {
            return
        }

        val chars = bottomRep.toCharArray()
        if (chars.size != fingerAreas.size) {
            return
        }

        for (i in fingerAreas.indices) {
            val area = fingerAreas[i] ?: continue

            when (chars[i]) {
                '0' -> {
                    //Draw circle
                    bottomRepPaint!!.strokeWidth = strokeWidth
                    // The style is set per symbol because the paint keeps whatever the previous
                    // symbol used.
                    bottomRepPaint!!.style = Paint.Style.STROKE

                    canvas.drawOval(area, bottomRepPaint!!)
                }
                'x' -> {
                    //Draw a cross
                    bottomRepPaint!!.strokeWidth = strokeWidth

                    canvas.drawLine(area.left + 0, area.top.toFloat() + 0, area.right - 0, area.bottom.toFloat() - 0, bottomRepPaint!!)
                    canvas.drawLine(area.left + 0, area.bottom.toFloat() - 0, area.right - 0, area.top.toFloat() + 0, bottomRepPaint!!)
                }
                'v' -> {
                    //Draw filled circle
                    bottomRepPaint!!.strokeWidth = strokeWidth
                    bottomRepPaint!!.style = Paint.Style.FILL_AND_STROKE

                    canvas.drawOval(area, bottomRepPaint!!)
                }
            }
        }
    }

    /**
     * Draws at whatever bounds were last set; layoutBarre zeroes them when the chord has no barre.
     */
    private fun drawNinePatch(canvas: Canvas, drawable: NinePatchDrawable?) {
        if (drawable == null) {
            return
        }

        drawable.draw(canvas)
    }

    fun setStringsInstrumentChord(stringsInstrumentChord: StringsInstrumentChord) {
        chord = stringsInstrumentChord
        // A six-string chord gets maxStringIndex 5.
        maxStringIndex = chord!!.instrumentInfo.stringCount - 1
        measuredHeight = Integer.MAX_VALUE
        // A chord set after layout gets its heights and bounds at once at the current size, then
        // a new measure for its own height.
        if (width > 0) {
            // measureContentHeight uses gridHeight from the last measure, so capo and margin
            // heights suit the new chord before relayout runs.
            measureContentHeight()
            onSizeChanged(width, height, width, height)
        }
        requestLayout()
        invalidate()
    }

    private fun updateFingerTextSize() {
        val f = fingerTextPaint!!
        f.textSize = textSizePx
        fingerTextHeight = ceil((f.descent() + abs(f.ascent()).toDouble()).toFloat().toDouble()).toInt()
        // updateFingerTextMetrics recomputes the height and baseline from textSizePx, overwriting
        // the height set above.
        updateFingerTextMetrics(textSizePx - 6, textSizePx, textSizePx + 6)
    }

    private fun updateLabelPaint() {
        val l = labelPaint ?: return

        l.textSize = textSizePx
        l.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        // Example with ascent -30 and descent 8: (8 - 30) / 2 = -11, so the baseline goes 11 px
        // below the intended centre and the glyphs straddle it.
        capoTextBaseline = abs(((l.descent() + l.ascent()) / 2).roundToInt())
        labelTextHeight = ceil((l.descent() + abs(l.ascent()).toDouble()).toFloat().toDouble()).toInt()
    }

    /** Calculate the metrics for the finger text **/
    private fun updateFingerTextMetrics(minTextSize: Float, optimalTextSize: Float, maxTextSize: Float) {
        // Returns without change until all three paints exist, which holds once
        // initPaintsAndDrawables has created them.
        if (fingerTextPaint == null) {
            return
        }
        val outlinePaint = textOutlinePaint
        val titlePaint = titlePaint

        if (outlinePaint == null || titlePaint == null) {
            return
        }

        //Calculate the text heights for the finger text and the outline title
        outlinePaint.textSize = textSizePx
        fingerTextPaint!!.textSize = textSizePx
        fingerTextPaint!!.typeface = ResourcesCompat.getFont(context, R.font.nunito_extra_bold)
        titlePaint.textSize = textSizePx

        fingerTextBaseline = abs(((fingerTextPaint!!.descent() + fingerTextPaint!!.ascent()) / 2).roundToInt())
        fingerTextHeight = ceil((fingerTextPaint!!.descent() + abs(fingerTextPaint!!.ascent()).toDouble()).toFloat().toDouble()).toInt()
    }

    /**
     * Runs on every capo draw so the label paint follows textSizePx; updateLabelPaint then
     * recomputes the same height together with the font and baseline.
     */
    private fun updateCapoTextMetrics() {
        labelPaint!!.textSize = textSizePx
        labelTextHeight = ceil((labelPaint!!.descent() + abs(labelPaint!!.ascent()).toDouble()).toFloat().toDouble()).toInt()
        updateLabelPaint()
    }

    companion object {
        /**
         * Nine-patch paddings in left, top, right, bottom order; the code reads the left, right
         * and bottom entries.
         */
        private val ninePatchPadding = intArrayOf(1, 1, 1, 1)
        private var textSizePx = 10f

        /**
         * Repeats measureContentHeight's proportions with the width times the shape ratio as the
         * basis, and adds dimension-resource gaps for text and selection; e.g. width 200 for a
         * six-string chord with capo 2 gives grid 168, fret spacing 34, bottom margin 24 and a
         * capo box floor(32.3) = 32 plus offset 8.
         */
        fun measureHeight(stringsInstrumentChord: StringsInstrumentChord?, width: Int): Int {
            if (stringsInstrumentChord == null)
                return 0

            // Resources come from the application-wide context, so this works before any ChordView
            // exists.
            val resources = CifraClubApp.appContext.resources

            // Define some default gap sizes
            val topTextSize = resources.getDimension(R.dimen.acorde_view_top_text).toInt()
            val selectedVerticalMargin = resources.getDimension(R.dimen.chord_list_margin_selected).toInt()
            val selectShapeHeight = resources.getDimension(R.dimen.acorde_view_select_shape_height).toInt()
            val gridTextPadding = resources.getDimension(R.dimen.padding_between_text_and_grid).toInt()

            // Calculate the values we need for height calculation
            val clientWidth = (width * (if (stringsInstrumentChord.instrumentInfo is StringsInstrumentChord.FourStringInfo) 1.25f else 1.0f)).roundToInt().toFloat()
            val gridPixelHeight = floor(clientWidth * 0.84f).toInt()
            val fretSpacing = (gridPixelHeight / 5.0f).roundToInt().toFloat()
            val bottomMargin = floor(clientWidth * 0.12f).toInt()

            var actualHeight = gridPixelHeight + topTextSize + selectedVerticalMargin + selectShapeHeight + gridTextPadding + bottomMargin

            // Capo rows and the extra title lines are added only for six-string chords.
            if (stringsInstrumentChord.instrumentInfo is StringsInstrumentChord.SixStringInfo) {
                // If the chord has a capo
                if (stringsInstrumentChord.capo > 0) {
                    val capoBoxHeight = floor(fretSpacing * 0.95f).toInt()
                    val capoTopOffset = floor(clientWidth * 0.04f).toInt()
                    actualHeight += capoBoxHeight + capoTopOffset
                }

                // Capo and tuning are summed, so values that cancel out add no lines.
                if (stringsInstrumentChord.capo + stringsInstrumentChord.tuning != 0) {
                    // Chord title has two lines
                    actualHeight += 2 * topTextSize
                }
            }

            return actualHeight
        }
    }
}
