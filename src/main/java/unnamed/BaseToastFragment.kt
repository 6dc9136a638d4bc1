package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * A toast-like message shown at the bottom of the screen: a text, optional extra content below it,
 * gone after its duration. Subclasses get their listeners from the app's graph when attached.
 */
abstract class BaseToastFragment : DialogFragment() {

    /** Injects a toast's listeners (the app's fragment component). */
    interface Injector {
        fun inject(toast: BaseToastFragment)
    }

    /** How long the toast stays, in milliseconds; null keeps it until dismissed. */
    open var duration: Long? = null

    lateinit var toastBinding: ToastBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as Injector).inject(this)
    }

    // View models come from the app's graph, as in the app's other injected screens.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        toastBinding = ToastBinding.inflate(inflater, container, false)
        return toastBinding.root
    }

    /** Adds content (buttons...) below the text. */
    fun showContent(view: View) {
        toastBinding.toastContent.addView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        duration?.let { delay -> view?.postDelayed({ if (isAdded) dismissAllowingStateLoss() }, delay) }
    }
}
