/*
 * Builds a Balloon tooltip from a fixed layout when constructed, fills in its title, message,
 * counter and up to two action buttons, and shows it next to an anchor view. init must create the
 * balloon before anything else, because every binder searches the balloon's content view for its
 * child views. Null texts hide their views, while a null ActionSpec leaves that button as the
 * layout defines it. show finds the anchor and posts the display to the anchor's message queue.
 * Action buttons dismiss first and then run their callbacks, while the close button runs
 * onCloseAction before dismissing.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.fennenex.cifraclub.R

class OnboardingBalloon(
    val title: String? = null,
    val message: String? = null,
    val countingText: String? = null,
    val primaryButton: ActionSpec? = null,
    val secondaryButton: ActionSpec? = null,
    val onCloseAction: (() -> Unit)? = null,
    val showAlign: ShowAlign,
    val viewId: Int,
    val context: Context,
    val arrowPositionRules: AlignmentMode = AlignmentMode.ALIGN_ANCHOR,
    val arrowPosition: Float = 0.5f,
    val lifecycleOwner: LifecycleOwner,
    val isVisibleOverlay: Boolean = true,
    val shouldDismissWhenOverlayClicked: Boolean = false,
    val shouldDismissWhenTouchOutside: Boolean = false,
    private val onDismissListener: (() -> Unit)? = null,
) {

    var balloon: Balloon
    var anchorView: View

    init {
        balloon = createBalloon()
        // Despite its name this holds the balloon's own content view, which is where the binders
        // look for children. The parameter of show with the same name shadows it there.
        anchorView = balloon.getContentView()
        setupViews()
    }

    private fun createBalloon() = Balloon.Builder(context)
        .setLayout(R.layout.balloon_onboarding_layout)
        .setWidth(BalloonSizeSpec.WRAP)
        .setHeight(BalloonSizeSpec.WRAP)
        .setCornerRadius(8f)
        .setElevation(4)
        .setPaddingHorizontal(16)
        .setMarginHorizontal(12)
        .setMarginVertical(12)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.balloon_background_color))
        .setArrowPositionRules(ArrowPositionRules.valueOf(arrowPositionRules.name))
        .setArrowPosition(arrowPosition)
        .setIsVisibleOverlay(isVisibleOverlay)
        .setDismissWhenOverlayClicked(shouldDismissWhenOverlayClicked)
        .setDismissWhenTouchOutside(shouldDismissWhenTouchOutside)
        .setOnBalloonDismissListener { onDismissListener?.invoke() }
        .setLifecycleOwner(lifecycleOwner)
        .build()

    private fun setupViews() {
        bindTitle()
        bindMessage()
        bindCount()
        bindButton(primaryButton, R.id.balloon_primary_button)
        bindButton(secondaryButton, R.id.balloon_secondary_button)
        bindCloseButton()
    }

    private fun bindButton(actionSpec: ActionSpec?, buttonId: Int) {
        // The non-null assertion throws if the layout lacks this id.
        anchorView.findViewById<Button>(buttonId)!!.apply {
            // With a null spec the button gets no text or listener, and its visibility stays as
            // the layout sets it.
            if (actionSpec != null) {
                text = actionSpec.text
                visibility = View.VISIBLE
                setOnClickListener { actionSpec.onButtonClick(it) }
            }
        }
    }

    /**
     * balloon.dismiss() runs first, then onAction, then actionListener. onCloseAction runs only for a
     * Close action.
     */
    private inline val ActionSpec.onButtonClick: (view: android.view.View) -> Unit
        get() {
            return { _ ->
                balloon.dismiss()
                onAction?.invoke()
                actionListener?.invoke()
                if (action == NavigationAction.Close) {
                    onCloseAction?.invoke()
                }
            }
        }

    private fun bindCloseButton() {
        anchorView.findViewById<ImageButton>(R.id.balloon_close_button)!!.setOnClickListener(::onCloseClick)
    }

    /**
     * The order is the reverse of the action buttons: onCloseAction runs before balloon.dismiss().
     */
    private fun onCloseClick(v: android.view.View) {
        onCloseAction?.invoke()
        balloon.dismiss()
    }

    private fun bindCount() {
        anchorView.findViewById<TextView>(R.id.balloon_count)!!.apply {
            // A null counting text hides the view with GONE, so it takes no space.
            if (countingText != null) {
                text = countingText
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindMessage() {
        anchorView.findViewById<TextView>(R.id.balloon_message)!!.apply {
            if (message != null) {
                text = message
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindTitle() {
        anchorView.findViewById<TextView>(R.id.balloon_title)!!.apply {
            if (title != null) {
                text = title
            } else {
                visibility = View.GONE
            }
        }
    }

    fun show(anchorView: android.view.View? = null) {
        // An explicit anchor wins. Otherwise viewId is looked up in the activity's decor view, and
        // if no activity or view is found, nothing is shown and nothing is reported.
        val view = anchorView ?: (findActivity(context)
            ?.window?.decorView?.findViewById<android.view.View>(viewId))
        // Posting defers the display to the view's message queue, after pending layout work has
        // been handled.
        view?.apply { post { onAnchorClick(this) } }
    }

    private fun onAnchorClick(v: android.view.View) {
        // Any ShowAlign value without a branch here shows nothing.
        when (showAlign) {
            ShowAlign.Bottom -> balloon.showAlignBottom(v)
            ShowAlign.Top -> balloon.showAlignTop(v)
            ShowAlign.Right -> balloon.showAlignRight(v)
            ShowAlign.Left -> balloon.showAlignLeft(v)
            else -> Unit
        }
    }
}
