package unnamed

import androidx.fragment.app.DialogFragment

/** The app's dialogs' base. */
abstract class BaseDialogFragment : DialogFragment()
