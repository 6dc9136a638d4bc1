/*
 * Shows a confirm dialog whose texts are carried in the fragment's arguments Bundle, which the
 * nested Builder fills. Builder.build checks the listener and the required texts, then hands the
 * Bundle and both listeners to a new fragment. onCreateView fills the layout from the Bundle and
 * wires the buttons, and each button calls the listener and then dismisses. Cancelling by back
 * press or by an outside touch calls the optional cancel listener instead.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ConfirmDialogFragment() : BaseDialogFragment() {
    private lateinit var binding: DialogConfirmBinding
    /**
     * Set only by Builder.build and never stored in the Bundle, so a fragment instance made any
     * other way leaves it unset. The click handlers check isInitialized for that case.
     */
    private lateinit var confirmDialogButtonListener: ConfirmDialogListener
    /**
     * Called from onCancel. When it is null, cancelling runs no callback.
     */
    private var cancelListener: (() -> Unit)? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmBinding.inflate(inflater)
        // Lets an outside touch cancel the dialog, and that cancel reaches onCancel below.
        dialog!!.setCanceledOnTouchOutside(true)

        // Both steps write to binding, so they must run after the inflate above.
        bindArguments()
        setupClickListeners()

        return binding.root
    }

    private fun setupClickListeners() {
        binding.confirmButton.setOnClickListener {
            if (::confirmDialogButtonListener.isInitialized) confirmDialogButtonListener.onConfirm()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            if (::confirmDialogButtonListener.isInitialized) confirmDialogButtonListener.onCancel()
            // A dismiss is not a cancel, so this button reaches only the listener's onCancel and
            // never cancelListener.
            dismiss()
        }
    }

    private fun bindArguments() {
        // A fragment created without arguments throws here while it builds its view.
        arguments?.also {
            bindTitle(it.getString("titleText"))
            // The Builder guarantees messageText is present. A missing centralizeMessage reads as
            // false.
            bindMessage(it.getString("messageText")!!, it.getString("strongMessageText"), it.getBoolean("centralizeMessage"))
            readButtonTexts(it)
        } ?: throw IllegalArgumentException("Confirm Dialog Fragment needs arguments! Use Builder class!")
    }

    private fun bindTitle(title: String?) {
        when {
            // A null title hides the whole title container, not just the text.
            title == null -> binding.titleContainer.visibility = View.GONE
            else -> binding.titleView.text = title
        }
    }

    private fun bindMessage(message: String, strongMessage: String?, centralizeMessage: Boolean) {
        binding.message.text = message

        if(centralizeMessage) {
            binding.message.gravity = Gravity.CENTER
            binding.strongMessage.gravity = Gravity.CENTER
        }

        // A null or blank strong message, such as "  ", hides its view.
        if (strongMessage != null && strongMessage.isNotBlank()) {
            binding.strongMessage.text = strongMessage
        } else {
            binding.strongMessage.visibility = View.GONE
        }
    }

    private fun readButtonTexts(it: Bundle) {
        setNegativeButtonText(it.getString("negativeButtonText")!!)
        setPositiveButtonText(it.getString("positiveButtonText")!!)
    }

    private fun setNegativeButtonText(text: String) {
        binding.cancelButton.text = text
    }

    private fun setPositiveButtonText(text: String) {
        binding.confirmButton.text = text
    }

    /**
     * Runs on back press or outside touch, and the callback fires before the default cancel
     * handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelListener?.invoke()
        super.onCancel(dialog)
    }

    /**
     * Collects the Bundle keys that bindArguments reads, so the key strings in both places must
     * match.
     */
    class Builder {
        private val arguments = Bundle()
        private var listener: ConfirmDialogListener? = null
        private var cancelListener: (() -> Unit)? = null

        fun setTitleText(text: String): Builder {
            arguments?.putString("titleText", text)
            return this
        }

        fun setMessageText(text: String): Builder {
            arguments.putString("messageText", text)
            return this
        }

        fun setStrongMessageText(text: String): Builder {
            arguments.putString("strongMessageText", text)
            return this
        }

        fun setCentralizeMessage(centralize: Boolean): Builder {
            arguments.putBoolean("centralizeMessage", centralize)
            return this
        }

        fun setNegativeButtonText(text: String): Builder {
            arguments.putString("negativeButtonText", text)
            return this
        }

        fun setPositiveButtonText(text: String): Builder {
            arguments.putString("positiveButtonText", text)
            return this
        }

        fun setListener(listener: ConfirmDialogListener): Builder {
            this.listener = listener
            return this
        }

        fun setOnCancelListener(listener: () -> Unit): Builder {
            this.cancelListener = listener
            return this
        }

        /**
         * validate throws IllegalArgumentException before any fragment exists, so listener!! below
         * cannot fail.
         */
        fun build(): ConfirmDialogFragment {
            validate()
            val dialog = ConfirmDialogFragment().apply {
                // this@Builder is needed because, inside apply, the bare name would refer to the
                // fragment's own arguments.
                arguments = this@Builder.arguments
            }
            dialog.confirmDialogButtonListener = listener!!
            dialog.cancelListener = cancelListener
            return dialog
        }

        private fun validate() {
            checkListener()
            checkRequiredTexts()
            setDefaultCentralize()
        }

        private fun checkListener() {
            listener ?: throw IllegalArgumentException("Buttons click listener not initialized correctly")
        }

        private fun setDefaultCentralize() {
            if(!arguments.containsKey("centralizeMessage")) {
                arguments.putBoolean("centralizeMessage", false)
            }
        }

        /**
         * Title and strong text are optional and not checked here. For example, a
         * positiveButtonText of " " throws "positiveButtonText is blank", and an absent one throws
         * "positiveButtonText is null".
         */
        private fun checkRequiredTexts() {
            listOf("messageText", "negativeButtonText", "positiveButtonText").forEach {
                val textExists = arguments.getString(it)
                    ?: throw IllegalArgumentException("$it is null")
                if(textExists.isBlank())
                    throw IllegalArgumentException("$it is blank")
            }
        }
    }
}
