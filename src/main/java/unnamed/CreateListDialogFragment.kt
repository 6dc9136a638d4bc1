/*
 * Dialog that asks for a new list name, checks it as it is typed and against the names of existing
 * lists, and passes an accepted name to a Listener. newInstance sets the title, subtitle and
 * button text, and onCreateView then binds them. onCreateView also attaches the text watcher and
 * loads all lists into songs. The watcher enables the confirm button only for 1 to 50 characters.
 * Confirming runs submitListName, which rejects an empty or already used name before it calls the
 * listener.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.database.domain.models.old.SongList

open class CreateListDialogFragment: BaseDialogFragment() {
    private lateinit var binding: CreateListBinding
    /**
     * These three texts must be set through newInstance before onCreateView reads them.
     */
    private lateinit var titleText: String
    private lateinit var subtitleText: String
    private lateinit var buttonText: String
    /**
     * Existing lists, filled by the load started in onCreateView, and null until that load
     * finishes.
     */
    private var songs: List<SongList>? = null

    private var listener: Listener? = null

    private inner class NameTextWatcher : TextWatcher{
        override fun afterTextChanged(editable: Editable?) {
            val text = binding.createListName.text.toString()
            val context = requireContext()
            // For example, 0 characters disables the button, while 1 or 50 characters enables it.
            val isValid = text.length in 1..50

            binding.createListConfirm.apply {
                background = ContextCompat.getDrawable(context,
                    if (isValid) R.drawable.button_rounded_background_fill_f70 else
                        R.drawable.button_rounded_background_fill_gray_eee)

                isClickable = isValid
                isEnabled = isValid

                binding.createListConfirmText.setTextColor(ContextCompat.getColor(context,
                    if (isValid) R.color.white else R.color.gray_9E9E9E))
            }

            // The counter shows the current length out of 50 and turns orange once the length
            // reaches 50.
            binding.createListCounter.apply {
                this.text = getString(R.string.list_name_text_counter, text.length, 50)
                setTextColor(ContextCompat.getColor(context,
                    if (text.length < 50) R.color.gray_9E9E9E else R.color.c_orange_2))
            }
        }
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private val nameTextWatcher = NameTextWatcher()

    fun interface Listener{
        fun onListNameSubmitted(listName: String)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        submitListName()
    }

    fun submitListName() {
        val name = binding.createListName.text.toString()
        if (name.isNotEmpty()) {
            // This is true only when songs has loaded and no list has the same name. While songs
            // is still null the comparison gives false, so the name is reported as already used.
            val isNameValid = songs?.any { it.name == name } == false
            if (isNameValid) {
                listener?.onListNameSubmitted(name)
                // Clearing the field fires the watcher, which disables the confirm button again
                // and resets the counter to 0.
                binding.createListName.text?.clear()
            } else {
                showToast(R.string.my_lists_used_name)
            }
        } else {
            showToast(R.string.my_lists_unamed_list)
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun showToast(@StringRes id: Int) {
        // Uses the fragment's current context, so the toast is built from whatever host the
        // fragment is attached to.
        Toast.makeText(context, resources.getString(id), Toast.LENGTH_SHORT).show()
    }

    companion object {
        fun newInstance(title: String, subtitle: String, buttonText: String): CreateListDialogFragment {
            return CreateListDialogFragment().apply {
                titleText = title
                subtitleText = subtitle
                this.buttonText = buttonText
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateListBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            createListTitle.text = titleText
            createListSubtitle.text = subtitleText
            createListCancel.setOnClickListener(::onCancelClick)
            createListConfirm.setOnClickListener(::onConfirmClick)
            createListConfirmText.text = buttonText
            createListName.apply {
                addTextChangedListener(nameTextWatcher)
                // The watcher is added first, so setting empty text fires it once and the dialog
                // opens with the button disabled and the counter at 0.
                setText("")
                requestFocus()
            }
        }
        dialog?.window?.apply {
            // Shows the soft keyboard together with the dialog so the focused field can be typed
            // into at once.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        // Fills songs through AsyncTaskRunner for the duplicate-name check in submitListName.
        AsyncTaskRunner().doInBackground {
            songs = SongListRepository.getAllLists()
        }.execute()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
