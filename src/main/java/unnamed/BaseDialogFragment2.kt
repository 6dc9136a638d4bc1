/*
 * Hosts a subclass's content inside a shared frame that has a close button, and styles the dialog
 * window. onCreateView inflates the frame, puts the view from createContentView into
 * contentContainer and keeps the frame in binding. onStart then runs on the attached view and
 * window. It clears the parent's background, sets a fixed width and a transparent background, and
 * applies the window animation.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseDialogFragment2 : AppDialogFragment() {
    /**
     * Only onCreateView assigns this, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A dialog recreated from saved state is dismissed instead of restored
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }

        val frameBinding = DialogBaseBinding.inflate(LayoutInflater.from(context))
        frameBinding.closeButton.setOnClickListener { dismiss() }
        // The subclass view is built with the inflater and container passed in, but it is attached
        // only to contentContainer.
        val contentView = createContentView(inflater, container, savedInstanceState)
        frameBinding.contentContainer.addView(contentView)

        binding = frameBinding

        // Set default style.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialogStyle)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // To make sure background for the dialog is transparent.
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        dialog?.apply {
            window?.apply {
                // Set dialog width.
                attributes = attributes?.apply {
                    // The dimension resource is a float in pixels, and toInt truncates any
                    // fraction.
                    width = resources.getDimension(R.dimen.dialog_width).toInt()
                }

                // Set background to transparent
                setBackgroundDrawable(ColorDrawable(0x00000000))
                setWindowAnimations(R.style.BaseDialogAnimation)
            }
        }
    }

    /**
     * This is called on each onCreateView, and the returned view must not already have a parent,
     * because addView would reject it.
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
}
