package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.ImageTextComponentView
import com.fennenex.cifraclub.customViews.components.TextSwitchComponentView
import com.fennenex.cifraclub.customViews.components.TitleH1ComponentView

/** The chord sheet's options page: font size (locked until unlocked), show tabs, correct the sheet. */
class CifraOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onFontSizeClick()
        fun onShowTabsChanged(showTabs: Boolean)
        fun onCorrectClick()
    }

    private var listener: Listener? = null
    private val fontSizeItem = ImageTextComponentView(context)
    private val showTabsItem = TextSwitchComponentView(context)
    private val correctItem = ImageTextComponentView(context)

    init {
        orientation = VERTICAL
        addView(TitleH1ComponentView(context).apply { setText(context.getString(R.string.sheet_footer_options)) })
        fontSizeItem.setTitleText(context.getString(R.string.sheet_font_size))
        fontSizeItem.setOnClickListener { listener?.onFontSizeClick() }
        addView(fontSizeItem)
        showTabsItem.setTitleText(context.getString(R.string.sheet_show_tabs))
        showTabsItem.setSwitchListener { listener?.onShowTabsChanged(it) }
        addView(showTabsItem)
        correctItem.setTitleText(context.getString(R.string.sheet_correct))
        correctItem.setOnClickListener { listener?.onCorrectClick() }
        addView(correctItem)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** true when the font size can be changed; otherwise the item shows its lock. */
    fun setFontSizeFeatureStatus(isUnlocked: Boolean) {
        fontSizeItem.setLockStatus(!isUnlocked)
    }

    fun setShowTabsCheck(showTabs: Boolean) {
        showTabsItem.setSwitchChecked(showTabs)
    }

    /** Where along the balloon its arrow points at the correct item: the middle. */
    fun getCorrectTabArrowPosition() = 0.5f

    fun showOnboarding(balloon: OnboardingBalloon) {
        balloon.show(correctItem.findViewById(R.id.image_text_component_image))
    }
}
