/*
 * Bottom sheet dialog fragment that shows one page view at a time and keeps earlier pages on a
 * stack, so back returns to the previous page. showPage either opens the sheet with its first
 * page, or slides the sheet off-screen, swaps the container's child and slides it back; the back
 * key does the reverse after a pop. currentPage, pageStack and containerViewGroup are shared by
 * these paths and the lifecycle callbacks. A one-shot layout listener applies orientation behavior
 * once the view is laid out, and instances need newInstance so the fragment manager is set.
 */
package unnamed

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennenex.cifraclub.R

import java.util.Stack

open class PageStackBottomSheet : BottomSheetDialogFragment() {

    fun showPage(page: Page) {
        // A page of the same class as the top page is ignored, so two calls with instances of one
        // page type push only once.
        if (pageStack.isNotEmpty() && page::class.java == pageStack.peek()::class.java) {
            return
        }
        // A view may have only one parent, so the page is detached from any earlier container
        // before it is added here.
        if (page.parent != null) {
            (page.parent as ViewGroup).removeView(page)
        }
        // On first open the page is only recorded; showNow builds the view at once and
        // onViewCreated adds currentPage to the container.
        if (!isAdded && fragmentManagerReference.findFragmentByTag(tag) == null && lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            currentPage = page
            pageStack.push(page)
            showNow(fragmentManagerReference, tag)
        } else {
            // Kept so the end listener removes the page that was visible, not the new currentPage.
            val showingPage: Page? = currentPage
            currentPage = page
            currentPage?.onShow()
            pageStack.push(currentPage)
            // The sheet waits 200 ms, drops 2000 px while fading over 200 ms, then the swap runs
            // and it returns over 300 ms: 700 ms in all.
            view?.animate()
                ?.translationY(2000f)
                ?.alpha(0.0f)
                ?.setStartDelay(200)
                ?.setDuration(200)
                ?.setInterpolator(PageHideInterpolator())
                ?.setListener(AnimatorEndListener {
                    containerViewGroup.removeView(showingPage)
                    containerViewGroup.addView(currentPage)
                    view?.animate()
                        ?.translationY(0f)
                        ?.alpha(1.0f)
                        ?.setStartDelay(0)
                        ?.setDuration(300)
                        ?.setInterpolator(PageRestoreInterpolator())
                        ?.setListener(null)
                        ?.start()
                })?.start()
        }
    }

    /**
     * Touchable views stay disabled during the 200 ms delay so taps cannot reach the closing page;
     * they are enabled again after super.dismiss runs.
     */
    override fun dismiss() {
        val touchables = view?.touchables
        touchables?.forEach { it.isEnabled = false }
        Handler(Looper.getMainLooper()).postDelayed({
            super.dismiss()
            touchables?.forEach { it.isEnabled = true }
        }, 200)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation while the sheet is open re-applies the skip-collapsed and expansion rules.
        applyBehaviorForOrientation(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is not restored; a recreated sheet is closed right away.
        super.onCreate(null)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.bottom_sheet_dialog_container_view,
                container, false
        )
    }

    override fun onDestroy() {
        // containerViewGroup is assigned in onViewCreated, which may never have run, so the check
        // avoids a lateinit access error.
        if (::containerViewGroup.isInitialized) {
            containerViewGroup.removeAllViews()
        }
        pageStack.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Back on key down pops one page when more than one is stacked, else dismisses; back
        // events of any action return true, so the dialog's own back handling is skipped, while
        // other keys return false.
        dialog?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (pageStack.size > 1) {
                        val hidingPage = currentPage
                        pageStack.pop()
                        // Size was above 1 before the pop, so at least one page remains and peek
                        // cannot fail.
                        currentPage = pageStack.peek()
                        // Same swap as in showPage, but the sheet drops 1000 px instead of 2000.
                        view?.animate()
                                ?.translationY(1000f)
                                ?.alpha(0.0f)
                                ?.setStartDelay(200)
                                ?.setDuration(200)
                                ?.setInterpolator(object : AccelerateInterpolator() {})
                                ?.setListener(AnimatorEndListener {
                                    containerViewGroup.removeView(hidingPage)
                                    containerViewGroup.addView(currentPage)
                                    view?.animate()
                                            ?.translationY(0f)
                                            ?.alpha(1f)
                                            ?.setStartDelay(0)
                                            ?.setDuration(300)
                                            ?.setInterpolator(PageShowInterpolator())
                                            ?.setListener(null)
                                            ?.start()
                                })?.start()
                    } else {
                        dismiss()
                    }
                }
                true
            } else false
        }
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // With no page set there is nothing to show, so the sheet closes.
        currentPage?.onShow() ?: run {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        containerViewGroup = (view.findViewById<View>(R.id.bottom_sheet_dialog_container) as ViewGroup)
        if (currentPage != null) {
            containerViewGroup.addView(currentPage)
        }
        // The sheet view must be laid out before its behavior can be changed, so this waits for
        // the first global layout.
        view.viewTreeObserver.addOnGlobalLayoutListener(ConfigurationLayoutListener(view, this))
    }

    /**
     * Needs the dialog to be a BottomSheetDialog holding design_bottom_sheet. Landscape always
     * skips the collapsed state and expands; other orientations expand only when a current page
     * has fixedExpanded set, and otherwise the state is left alone.
     */
    fun applyBehaviorForOrientation(configuration: Configuration) {
        val findViewById = (dialog as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val step = BottomSheetBehavior.from(findViewById)
        step.skipCollapsed = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            val currentPage: Page = currentPage ?: return
            if (!currentPage.fixedExpanded) {
                return
            }
        }
        step.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private lateinit var containerViewGroup: ViewGroup
    /**
     * Set only by newInstance; it must be set before a first showPage, which reads it.
     */
    private lateinit var fragmentManagerReference: FragmentManager
    private var currentPage: Page? = null
    /**
     * The top entry is the visible page; the bottom is the first page shown.
     */
    private val pageStack: Stack<Page> = Stack()

    companion object {
        fun newInstance(fragmentManager: FragmentManager): PageStackBottomSheet {
            val pageStackBottomSheet = PageStackBottomSheet()
            pageStackBottomSheet.fragmentManagerReference = fragmentManager
            return pageStackBottomSheet
        }
    }
}
