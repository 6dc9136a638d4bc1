/*
 * Shows the sections of a parsed cifra in a RecyclerView, mixing in a header row, text rows,
 * songwriter and contributor footers and up to three ad banners. bindCifra or setPlainCifra builds
 * a SectionManager from a CifraParser, and selectIndex asks it for sections. setSections splits
 * those into all sections and the non-tablature subset, and setItems picks one list by
 * showAllSections while recalculateIndexes places the mid banners by cumulative line count.
 * getItemCount and getItemViewType work out each row's role from items, totalLength and the two
 * banner indexes, so these are changed together before notifyDataSetChanged. Banner views are
 * inflated once on attach and their ads are requested on first bind, unless hideBanners has put
 * the adapter in its hidden state.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.presentation.BannerView
import java.util.Calendar

class CifraSectionAdapter(
    private val context: Context,
) : RecyclerView.Adapter<CifraSectionAdapter.BaseViewHolder>() {

    /**
     * Receives chord taps, expand, collapse and tab events, header picker clicks and ad requests.
     * It stays null until setListener, and every call goes through ?., so events before then are
     * dropped.
     */
    private var listener: SectionListener? = null
    /**
     * Replaced by each bindCifra or setPlainCifra; selectIndex does nothing while it is null.
     */
    var sectionManager: SectionManager? = null
    /**
     * Last index passed to setSelectedIndex. bindCifra selects it again so a new cifra keeps the
     * selection, and passing the same index again is ignored.
     */
    var pendingPosition: Int? = null
    /**
     * The list actually shown, either allSections or visibleSections; it is set only through
     * setItems, so the banner indexes are recomputed with it.
     */
    private var items: List<CifraSection>? = null
    private var allSections: List<CifraSection>? = null
    /**
     * allSections without any TABLATURE section, shown while showAllSections is false.
     */
    private var visibleSections: MutableList<CifraSection>? = null
    private var composer: String? = null
    /**
     * Names for the description footer; a list of only empty strings leaves the footer hidden.
     */
    private var contributors: List<String>? = null

    /**
     * Each binding is inflated once in onAttachedToRecyclerView, and its root is the only view
     * ever used for that banner type.
     */
    private var midBanner: BannerBinding? = null
    private var secondMidBanner: BannerBinding? = null
    private var bottomBanner: BannerBinding? = null

    private var recyclerView: RecyclerView? = null
    private var movementMethod: CifraLinkMovementMethod? = null
    /**
     * Sum of lineCount over items, set by recalculateIndexes; banner rows exist only while it
     * exceeds MIN_LENGTH_FOR_BANNER.
     */
    private var totalLength = 0
    /**
     * True from hideBanners until showBanners; while it is set, binding requests no ads.
     */
    private var isAnimating = false
    private var tabDialog: Dialog? = null

    /**
     * Adapter positions of the two mid banners, or -1 when not placed; -1 never equals a real
     * position, so getItemViewType then skips them.
     */
    private var midBannerIndex = 0
    private var secondMidBannerIndex = 0
    /**
     * Set once a banner's ad has been requested, so rebinding or scrolling back never requests it
     * again.
     */
    private var midBannerLoaded = false
    private var secondMidBannerLoaded = false
    private var bottomBannerLoaded = false

    interface SectionListener {
        fun onSongSelected(chord: Chord?)
        fun onExpand()
        fun onCollapse()
        fun onTabsOpened()
        fun onTabPopupAction()
        /** The header row's key, capo and tuning: a listener that has no picker for one leaves it. */
        fun onToneClick() {}
        fun onCapoClick() {}
        fun onTuningClick() {}
        fun loadAd(
            bannerView: BannerView,
            adSize: AdConfig2.AdSize,
            admobAdUnit: String,
            amazonAdUnit: String,
            admanagerAdUnit: String,
        )
    }

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TextViewHolder(val textView: AppCompatTextView) : BaseViewHolder(textView)

    class BannerViewHolder(container: ViewGroup) : BaseViewHolder(container)

    /**
     * Passes the parser's chord callbacks on: a request for a dialog shows the tab popup prepared
     * by the last quick tap, and a chord tap goes to the listener.
     */
    private var songListener: Chord.ChordOptions = object : Chord.ChordOptions {
        override fun onShowDialog() {
            showDialog()
        }

        override fun onChordClick(chord: Chord?) {
            listener?.onSongSelected(chord)
        }
    }

    /**
     * Set by setPlainCifra; row 0 is then bound as an ordinary section instead of the header.
     */
    private var isPlainText = false
    private var showAllSections = true
    /**
     * Number of contributor names written out before the rest are summed up as a count.
     */
    private var contributorLimit = 4

    private val spacer = View(context)
    private val spacerHeight = context.resources.getDimensionPixelSize(R.dimen.cifra_margin)
    private val contributorColor = ContextCompat.getColor(context, R.color.gray_9E9E9E)
    private val cifraSectionLabel: String
    private val separatorLabel: String
    private val concatLabel: String
    private val plusLabel: String

    init {
        cifraSectionLabel = context.getString(R.string.collaboration_review_cifra_section)
        separatorLabel = context.getString(R.string.collaboration_review_separation_cifra_section)
        concatLabel = context.getString(R.string.collaboration_review_concat_cifra_section)
        plusLabel = context.getString(R.string.collaboration_review_plus_cifra_section)
        spacer.minimumHeight = spacerHeight
    }

    /**
     * Treats a press released within 200 ms as a tap and builds, but does not show, a dialog near
     * the tap; showDialog shows it later when the parser reports a tab click. It returns false, so
     * the text view's movement method still gets every event.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTabPopupTouch(touchTarget: View) {
        touchTarget.setOnTouchListener(object : View.OnTouchListener {
            var downTime = 0L

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                event.let {
                    when (it.action) {
                        MotionEvent.ACTION_DOWN -> {
                            downTime = Calendar.getInstance().timeInMillis
                        }

                        MotionEvent.ACTION_UP -> {
                            // Longer presses build nothing, so the dialog from the last quick tap
                            // stays in tabDialog.
                            if (Calendar.getInstance().timeInMillis - downTime < 200) {
                                val windowManager =
                                    context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                val display = windowManager.defaultDisplay
                                tabDialog = Dialog(
                                    touchTarget.context,
                                    R.style.CustomDialog
                                )
                                val posX = it.rawX.toInt()
                                val posY = it.rawY.toInt()

                                val inflater =
                                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                val popup = inflater.inflate(R.layout.tab_popup, null)
                                // Tapping the popup runs the listener action, collapses the
                                // tablature sections and closes the dialog.
                                popup.setOnClickListener {
                                    listener?.onTabPopupAction()
                                    collapseSections()
                                    tabDialog!!.dismiss()
                                }
                                tabDialog!!.setContentView(popup)

                                // x and y are written as offsets from the display centre, which is
                                // why each formula subtracts half the display width or height from
                                // the raw tap point.
                                val layoutAttributes = tabDialog!!.window!!.attributes

                                val dialogWidth =
                                    context.resources.getDimension(R.dimen.tab_dialog_width)
                                val dialogHeight =
                                    context.resources.getDimension(R.dimen.tab_dialog_height)

                                // The tap's quadrant picks the dialog's side and animation. On a
                                // 1080x1920 display, a tap at (200, 1500) is left-bottom: x = 200
                                // - 540 + dialogWidth/2 puts the dialog right of the finger, and y
                                // = 1500 - 960 - dialogHeight/2 - 20dp lifts it above.
                                if (posX <= display.width / 2 && posY > display.height / 2) {
                                    layoutAttributes.x =
                                        (it.rawX - display.width / 2 + dialogWidth / 2).toInt()
                                    layoutAttributes.y =
                                        (it.rawY - display.height / 2 - dialogHeight / 2 - dpToPx(20f)).toInt()
                                    tabDialog!!.window!!.setWindowAnimations(R.style.CustomDialogAnimationLeftBottom)
                                } else if (posX <= display.width / 2 && posY <= display.height / 2) {
                                    layoutAttributes.x =
                                        (it.rawX - display.width / 2 + dialogWidth / 2).toInt()
                                    layoutAttributes.y =
                                        (it.rawY - display.height / 2 + dialogHeight / 2).toInt()
                                    tabDialog!!.window!!.setWindowAnimations(R.style.CustomDialogAnimationLeftTop)
                                } else if (posX > display.width / 2 && posY > display.height / 2) {
                                    layoutAttributes.x =
                                        (it.rawX - display.width / 2 - dialogWidth / 2).toInt()
                                    layoutAttributes.y =
                                        (it.rawY - display.height / 2 - dialogHeight / 2 - dpToPx(20f)).toInt()
                                    tabDialog!!.window!!.setWindowAnimations(R.style.CustomDialogAnimationRightBottom)
                                } else {
                                    layoutAttributes.x =
                                        (it.rawX - display.width / 2 - dialogWidth / 2).toInt()
                                    layoutAttributes.y =
                                        (it.rawY - display.height / 2 + dialogHeight / 2).toInt()
                                    tabDialog!!.window!!.setWindowAnimations(R.style.CustomDialogAnimationRightTop)
                                }

                                // Assigning the attributes back is what moves the window.
                                tabDialog!!.window!!.attributes = layoutAttributes
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    /**
     * Acts only after hideBanners. It clears the hidden state and rebinds every row so
     * onBindViewHolder can request ads again. onEnd is attached only to the mid banner's animator,
     * so it does not run when that banner or its animator is absent.
     */
    fun showBanners(onEnd: (() -> Unit)? = null) {
        if (isAnimating) {
            isAnimating = false
            notifyDataSetChanged()
            val listener = AnimationEndListener { onEnd?.invoke() }
            midBanner?.bannerView?.let {
                val animator = it.showAnimator()
                if (animator != null) {
                    with(animator) {
                        addListener(listener)
                        start()
                    }
                }
            }
            secondMidBanner?.bannerView?.let {
                val animator = it.showAnimator()
                animator?.start()
            }
            bottomBanner?.bannerView?.let {
                val animator = it.showAnimator()
                animator?.start()
            }
        }
    }

    /**
     * The collapse, expand and tabs lambdas given to SectionManager read listener when they run,
     * so a later setListener still receives them.
     */
    fun bindCifra(cifra: CifraInstrumentState, showAllSections: Boolean) {
        this.showAllSections = showAllSections
        composer = cifra.cifraData.songwriters
        contributors = cifra.cifraData.contributors
        // Chord shapes are keyed by instrument and tuning. Only VIOLA_CAIPIRA looks up its current
        // tuning; every other instrument uses its entry with a null tuning.
        val chords =
            if (cifra.tuning.instrument != InstrumentType.VIOLA_CAIPIRA) {
                cifra.cifraData.chords[Pair(cifra.tuning.instrument, null)]
            } else {
                cifra.cifraData.chords[Pair(cifra.tuning.instrument, cifra.tuning.tuning)]
            }
        val cifraText = cifra.cifraData.cifraString
        val cifraParser = CifraParser(cifraText, chords, songListener, createInfoProvider(cifra))
        // Chord names are made bold for every instrument except VIOLAO_GUITARRA.
        if (cifra.tuning.instrument != InstrumentType.VIOLAO_GUITARRA) {
            cifraParser.boldChordNames()
        }
        sectionManager = SectionManager(cifraParser.parseBlocks())

        // Net shift of the user's capo and tuning against the ones the cifra was written for. For
        // example, a capo modifier of 2 on a cifra written with 0, and equal tuning variations,
        // gives 2.
        val capoChange = (cifra.tuning.capo.modifier - cifra.cifraData.capo.modifier) +
                (cifra.tuning.tuning.getTuningVariation() - cifra.cifraData.tuning.getTuningVariation())
        // The first text is keyed by the selected tone moved by capoChange minus the user's capo
        // plus their tuning variation, the second by capoChange alone. With the example above and
        // no tuning variation, the shifts are 0 and 2.
        sectionManager!!.setup(
            cifra.tuning.instrument,
            cifra.tuning.capo.modifier,
            cifra.tuning.tuning.tuningName,
            cifra.cifraData.textsByKey[cifra.cifraData.toneSelected.transpose(capoChange - cifra.tuning.capo.modifier + cifra.tuning.tuning.getTuningVariation())],
            cifra.cifraData.textsByKey[cifra.cifraData.toneSelected.transpose(capoChange)],
            { listener?.onCollapse() },
            { listener?.onExpand() },
            { listener?.onTabsOpened() }
        )
        // The new SectionManager has produced no rows yet; selecting the pending position again
        // fills items for this cifra.
        pendingPosition?.also { selectIndex(it) }
    }

    /**
     * Parses raw text with no chord shapes and no title provider, marks the adapter as plain text
     * so row 0 is bound as a section, and selects pendingIndex at once.
     */
    fun setPlainCifra(cifraString: String, pendingIndex: Int) {
        val chords = emptyList<NamedShapes>()
        val cifraParser = CifraParser(cifraString, chords, songListener, null)
        sectionManager = SectionManager(cifraParser.parseBlocks())
        isPlainText = true
        selectIndex(pendingIndex)
    }

    /**
     * Shows the dialog last built by attachTabPopupTouch, if there is one, and reports the opening
     * through SectionManager's callback in either case.
     */
    private fun showDialog() {
        tabDialog?.show()
        sectionManager?.onTabsOpened?.invoke()
    }

    /**
     * Does nothing when already expanded; otherwise shows every section, tablatures included, and
     * calls SectionManager's onExpand.
     */
    fun expandSections() {
        if (showAllSections) return

        showAllSections = true
        setItems(allSections)
        notifyDataSetChanged()
        sectionManager?.onExpand?.invoke()
    }

    /**
     * Rows are the items plus two footers, plus for long cifras the bottom banner and any placed
     * mid banners; HEADER_VIEWS_COUNT of 0 adds no separate header row. Four items totalling 150
     * lines with both mid banners give 4+2+1+1+1 = 9, and four items of 50 lines give 4+2+1 = 7,
     * because only the bottom banner shows.
     */
    override fun getItemCount(): Int {
        val sectionsCount = items?.let {
            if (it.isNotEmpty()) {
                var itemCount = HEADER_VIEWS_COUNT + it.size
                // Songwriters footer
                itemCount += 1
                // Contributors footer
                itemCount += 1
                // Long cifras also get the bottom banner and, when placed, the mid banners
                if (totalLength > MIN_LENGTH_FOR_BANNER) {
                    // The second mid banner is counted only when the first one is placed.
                    if (midBannerIndex >= 0) {
                        if (secondMidBannerIndex >= 0) {
                            itemCount += 1
                        }
                        itemCount += 1
                    }
                    itemCount += 1
                }
                itemCount
            } else {
                0
            }
        } ?: 0
        return sectionsCount
    }

    /**
     * The checks run in order: row 0 is the header, the last row of a long cifra is the bottom
     * banner, then the banner indexes, then the two footers, and anything else is a section. In
     * the 9-row example with banners at 1 and 3, row 8 is the bottom banner, 7 the description, 6
     * the composer, and 2, 4 and 5 are sections.
     */
    override fun getItemViewType(position: Int): Int {
        // Header
        return if (position == 0) {
            if (!isPlainText) CONTRIBUTORS_VIEW else TAB_VIEW
        } else if (position == itemCount - 1 && totalLength > MIN_LENGTH_FOR_BANNER) {
            // Footer banner
            BOTTOM_BANNER_300_VIEW
        } else if (position == midBannerIndex) {
            BANNER_300_VIEW
        } else if (position == secondMidBannerIndex) {
            SECOND_BANNER_300_VIEW
        } else if (position == (if (totalLength > MIN_LENGTH_FOR_BANNER) itemCount - 1 else itemCount) - 1) {
            DESCRIPTION_VIEW
        } else if (position == (if (totalLength > MIN_LENGTH_FOR_BANNER) itemCount - 1 else itemCount) - 1 - 1) {
            COMPOSER_VIEW
        } else TAB_VIEW
    }

    /**
     * Banner types wrap the single inflated banner root; before the banners are inflated, these
     * types fall through to a plain section text view. Footers use the contributor layout and all
     * other rows the section layout, each with the shared movement method.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            viewType == BANNER_300_VIEW && midBanner != null -> {
                BannerViewHolder(midBanner!!.root)
            }

            viewType == SECOND_BANNER_300_VIEW && secondMidBanner != null -> {
                BannerViewHolder(secondMidBanner!!.root)
            }

            viewType == BOTTOM_BANNER_300_VIEW && bottomBanner != null -> {
                BannerViewHolder(bottomBanner!!.root)
            }

            viewType == DESCRIPTION_VIEW || viewType == COMPOSER_VIEW -> {
                val textView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cifra_section_contributor, parent, false)
                        as AppCompatTextView
                textView.movementMethod = movementMethod
                TextViewHolder(textView)
            }

            else -> {
                val textView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cifra_section_item, parent, false)
                        as AppCompatTextView
                textView.movementMethod = movementMethod
                TextViewHolder(textView)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> {
                // The text size is applied on every bind, so a change to the global setting shows
                // up as rows are rebound.
                holder.textView.setTextSize(COMPLEX_UNIT_SP, TextSizeSettings.scaledFontSize)
                when (getItemViewType(position)) {
                    // Row 0 is bound only if items[0] is a HeaderSection. Its key, capo and tuning
                    // links need LinkMovementMethod, which replaces the shared method on this
                    // view.
                    CONTRIBUTORS_VIEW -> (items?.getOrNull(position) as? SectionManager.HeaderSection)?.let { header ->
                        holder.textView.text = header.text(context, { listener?.onToneClick() }, { listener?.onCapoClick() }, { listener?.onTuningClick() })
                        holder.textView.movementMethod = LinkMovementMethod.getInstance()
                    }

                    // With six contributors and a limit of 4, the footer reads the section label,
                    // four bold grey names joined by separatorLabel, then concatLabel and a bold
                    // grey plusLabel followed by 2.
                    DESCRIPTION_VIEW -> {
                        val builder = SpannableStringBuilder()
                        builder.append(cifraSectionLabel)
                        // The row is hidden entirely when there are no contributors or all of them
                        // are empty strings.
                        if (!contributors.isNullOrEmpty()
                            && contributors?.any { it.isNotEmpty() } == true
                        ) {
                            contributors?.forEachIndexed { index, contributor ->
                                if (index <= contributorLimit) {
                                    if (index < contributorLimit) {
                                        if (index != 0) {
                                            builder.append(separatorLabel)
                                        }
                                        val start = builder.length
                                        builder.append(contributor)
                                        builder.setSpan(
                                            ForegroundColorSpan(contributorColor),
                                            start,
                                            start + contributor.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        builder.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            start,
                                            start + contributor.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    } else {
                                        builder.append(concatLabel)
                                        val start = builder.length
                                        builder.append("$plusLabel${contributors!!.size - contributorLimit}")
                                        builder.setSpan(
                                            ForegroundColorSpan(contributorColor),
                                            start,
                                            start + "$plusLabel${contributors!!.size - contributorLimit}".length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        builder.setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            start,
                                            start + "$plusLabel${contributors!!.size - contributorLimit}".length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                            holder.textView.text = builder
                            holder.textView.visibility = View.VISIBLE
                        } else {
                            holder.textView.visibility = View.GONE
                        }
                    }

                    // Formats the songwriters with the plus string as joiner; an empty result
                    // hides the row.
                    COMPOSER_VIEW -> {
                        val songwriterTitle =
                            holder.itemView.context.getString(R.string.songwriter_cifra_section)
                        // This local reads the plus string and hides the field of the same name
                        // inside this branch.
                        val concatLabel =
                            holder.itemView.context.getString(R.string.collaboration_review_plus_cifra_section)
                        val result = SongWritersFormatter.formatSongWriters(
                            composer,
                            songwriterTitle,
                            concatLabel
                        )
                        if (result.isNotEmpty()) {
                            holder.textView.text = result
                            holder.textView.visibility = View.VISIBLE
                        } else {
                            holder.textView.visibility = View.GONE
                        }
                    }
                    // Turns an adapter position back into an items index by subtracting each mid
                    // banner row before it. In the 9-row example, row 2 reads items[1], and rows 4
                    // and 5 read items[2] and items[3].
                    TAB_VIEW -> {
                        val midBannerVisible = midBanner != null
                        val secondMidBannerVisible = secondMidBanner != null
                        val section =
                            if (secondMidBannerIndex >= 0 && secondMidBannerIndex <= position) {
                                items!![position + HEADER_VIEWS_COUNT - (if (midBannerVisible) 1 else 0) - (if (secondMidBannerVisible) 1 else 0)]
                            } else {
                                if (midBannerIndex >= 0 && midBannerIndex <= position) {
                                    items!![position + HEADER_VIEWS_COUNT - (if (midBannerVisible) 1 else 0)]
                                } else {
                                    items!![position + HEADER_VIEWS_COUNT]
                                }
                            }
                        // The condition amounts to "collapsed and the section is a tablature";
                        // such a row is blanked rather than removed.
                        if (!showAllSections && (showAllSections || section.type == CifraSection.SectionType.TABLATURE)) {
                            holder.textView.text = ""
                        } else {
                            holder.textView.setText(section.text, TextView.BufferType.SPANNABLE)
                            holder.textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            // A trailing newline is dropped so a row does not end in an empty
                            // line.
                            if (holder.textView.text.isNotEmpty()
                                && holder.textView.text[holder.textView.text.length - 1] == '\n'
                            ) {
                                holder.textView.text =
                                    holder.textView.text.subSequence(0, holder.textView.text.length - 1)
                            }
                            // A chord row that starts with a newline loses it and is hidden, with
                            // its children, from accessibility services.
                            if (section is ChordSection) {
                                if (holder.textView.text.isNotEmpty() && holder.textView.text[0] == '\n') {
                                    holder.textView.text =
                                        holder.textView.text.subSequence(1, holder.textView.text.length)
                                    holder.textView.importantForAccessibility =
                                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                                }
                            }
                            // Views are recycled, so other rows clear any popup touch listener
                            // left over from a tablature row bound to the same view.
                            if (section is TablatureSection && section.type == CifraSection.SectionType.TABLATURE) {
                                attachTabPopupTouch(holder.textView)
                            } else {
                                holder.textView.setOnTouchListener(null)
                            }
                        }
                    }
                }
            }
        }
        // Banners are not loaded while hidden
        if (!isAnimating) {
            loadBannerForPosition(position)
        }
    }

    /**
     * Requests a 300x250 ad for the banner at this row at most once, marking it loaded before the
     * request. Each banner has its own three unit ids from resources, and rows that are not
     * banners do nothing.
     */
    private fun loadBannerForPosition(position: Int) {
        when {
            getItemViewType(position) == BANNER_300_VIEW && !midBannerLoaded -> {
                midBanner?.run {
                    midBannerLoaded = true
                    listener?.loadAd(
                        bannerView, AdConfig2.AdSize.AD_300X250,
                        context.resources.getString(R.string.admob_id_song_mid_banner_300x250),
                        context.resources.getString(R.string.amazon_id_song_mid_banner_300x250),
                        context.resources.getString(R.string.admanager_id_song_mid_banner_300x250)
                    )
                }
            }

            getItemViewType(position) == SECOND_BANNER_300_VIEW && !secondMidBannerLoaded -> {
                secondMidBanner?.run {
                    secondMidBannerLoaded = true
                    listener?.loadAd(
                        bannerView, AdConfig2.AdSize.AD_300X250,
                        context.resources.getString(R.string.admob_id_song_second_mid_banner_300x250),
                        context.resources.getString(R.string.amazon_id_song_second_mid_banner_300x250),
                        context.resources.getString(R.string.admanager_id_song_second_mid_banner_300x250)
                    )
                }
            }

            getItemViewType(position) == BOTTOM_BANNER_300_VIEW && !bottomBannerLoaded -> {
                bottomBanner?.run {
                    bottomBannerLoaded = true
                    listener?.loadAd(
                        bannerView, AdConfig2.AdSize.AD_300X250,
                        context.resources.getString(R.string.admob_id_song_bottom_banner_300x250),
                        context.resources.getString(R.string.amazon_id_song_bottom_banner_300x250),
                        context.resources.getString(R.string.admanager_id_song_bottom_banner_300x250)
                    )
                }
            }
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so 20dp at 480 dpi is 60px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Skips repeats of the current pending index, so selecting it again does not rebuild the list.
     */
    fun setSelectedIndex(index: Int) {
        if (pendingPosition == null || index != pendingPosition) {
            pendingPosition = index
            selectIndex(index)
        }
    }

    /**
     * select calls back with this bound to the manager, so cifraSections is the manager's list
     * after the selection; setSections then rebuilds items before the redraw.
     */
    private fun selectIndex(index: Int) {
        sectionManager?.apply {
            select(index) {
                setSections(this.cifraSections)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every change of the shown list goes through here so totalLength and the banner indexes are
     * never stale.
     */
    private fun setItems(items: List<CifraSection>?) {
        this.items = items
        recalculateIndexes()
    }

    private fun recalculateIndexes() {
        items?.let { nonNullItems ->
            totalLength = nonNullItems.sumOf { it.lineCount }
            // For 150 lines with section lengths 40, 20, 30 and 60, the limits are 50 and 100. The
            // running totals are 40, 60 (mid = 1) and 90, then 150 sets second = 3 and stops.
            if (totalLength >= 140) { // Should show both banners
                val firstLimit = totalLength / 3
                val secondLimit = firstLimit * 2
                var runningTotal = 0
                midBannerIndex = -1
                for ((index, section) in nonNullItems.withIndex()) {
                    runningTotal += section.lineCount
                    if (runningTotal >= secondLimit) {
                        secondMidBannerIndex = index
                        break
                    } else if (runningTotal >= firstLimit) {
                        if (midBannerIndex == -1) {
                            midBannerIndex = index
                        }
                    }
                }
                // Turns items indexes into adapter positions; with HEADER_VIEWS_COUNT at 0 they
                // keep their value.
                midBannerIndex = HEADER_VIEWS_COUNT + midBannerIndex
                secondMidBannerIndex = HEADER_VIEWS_COUNT + secondMidBannerIndex
            } else if (totalLength >= 70) { // Should show just one banner
                val limit = totalLength / 2
                var runningTotal = 0
                for ((index, section) in nonNullItems.withIndex()) {
                    runningTotal += section.lineCount
                    if (runningTotal >= limit) {
                        midBannerIndex = index
                        break
                    }
                }
                midBannerIndex = HEADER_VIEWS_COUNT + midBannerIndex
                secondMidBannerIndex = -1
            } else {    // Should not show any banner
                midBannerIndex = -1
                secondMidBannerIndex = -1
            }
        } ?: run {
            midBannerIndex = -1
            secondMidBannerIndex = -1
        }
    }

    /**
     * When the banners are already hidden, onEnd runs at once. Otherwise the hidden state starts
     * and the hide animations run, with onEnd tied only to the mid banner's animator.
     */
    fun hideBanners(onEnd: (() -> Unit)? = null) {
        if (isAnimating) {
            onEnd?.invoke()
        } else {
            isAnimating = true
            val listener = AnimationEndListener { onEnd?.invoke() }
            midBanner?.bannerView?.let {
                val animator = it.hideAnimator()
                if (animator != null) {
                    with(animator) {
                        addListener(listener)
                        start()
                    }
                }
            }
            secondMidBanner?.bannerView?.let {
                val animator = it.hideAnimator()
                animator?.start()
            }
            bottomBanner?.bannerView?.let {
                val animator = it.hideAnimator()
                animator?.start()
            }
        }
    }

    /**
     * The banners are inflated here because they need the RecyclerView as the parent for their
     * layout params.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        inflateBanners(recyclerView)
    }

    /**
     * Does nothing when already collapsed; otherwise shows only the non-tablature sections and
     * calls SectionManager's onCollapse.
     */
    fun collapseSections() {
        if (!showAllSections) return

        showAllSections = false
        setItems(visibleSections)
        notifyDataSetChanged()
        sectionManager?.onCollapse?.invoke()
    }

    /**
     * Each call replaces the previous bindings. The container supplies layout params only, because
     * it is not attached as parent.
     */
    private fun inflateBanners(container: ViewGroup) {
        val layoutInflater = LayoutInflater.from(container.context)
        midBanner = BannerBinding.inflate(layoutInflater, container, false)
        secondMidBanner = BannerBinding.inflate(layoutInflater, container, false)
        bottomBanner = BannerBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Rebuilds both lists from the manager's output and shows the one that matches the current
     * expand state.
     */
    fun setSections(sections: List<CifraSection>) {
        allSections = sections
        visibleSections = mutableListOf()
        sections.forEach {
            if (it.type != CifraSection.SectionType.TABLATURE) {
                visibleSections!!.add(it)
            }
        }

        setItems(
            if (showAllSections) {
                allSections
            } else {
                visibleSections
            }
        )
    }

    fun setCifraLinkMovementMethod(cifraLinkMovementMethod: CifraLinkMovementMethod) {
        movementMethod = cifraLinkMovementMethod
    }

    fun setListener(listener: SectionListener) {
        this.listener = listener
    }

    /**
     * Lets the parser label its output with the cifra's identity.
     */
    private fun createInfoProvider(cifra: CifraInstrumentState) = CifraInfoProvider(cifra, this)

    /**
     * title is rebuilt from the cifra on each read: id, name, url and the localized instrument
     * name of cifraData rather than of the user's tuning.
     */
    class CifraInfoProvider(
        private val cifra: CifraInstrumentState,
        private val adapter: CifraSectionAdapter,
    ) : TitleProvider {
        override val title: String get() {
            val cifraData = cifra.cifraData
            val cifraId = cifraData.version
            val instrument = cifraData.instrument
            val id = cifraId.cifraID
            val name = cifraId.name
            val url = cifraId.url
            val instrumentName = adapter.context.getString(instrument.instrumentName)
            return "id: $id, name: $name, url: $url, instrument: $instrumentName"
        }
    }

    /**
     * View type ids for getItemViewType. MIN_LENGTH_FOR_BANNER is measured in section lines
     * against totalLength, and HEADER_VIEWS_COUNT shifts between items indexes and adapter
     * positions.
     */
    companion object {
        private const val CONTRIBUTORS_VIEW = 0
        private const val BANNER_300_VIEW = 1
        private const val BOTTOM_BANNER_300_VIEW = 2
        private const val TAB_VIEW = 3
        private const val COMPOSER_VIEW = 4
        private const val DESCRIPTION_VIEW = 5
        private const val SECOND_BANNER_300_VIEW = 8
        private const val MIN_LENGTH_FOR_BANNER = 35
        private const val HEADER_VIEWS_COUNT = 0
    }
}
