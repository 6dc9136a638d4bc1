package unnamed

import androidx.lifecycle.ViewModel

/** A screen's view model whose state follows the user's sign-up and a loading flag. */
abstract class BaseViewModel : ViewModel() {
    open fun setRegistered(isRegistered: Boolean) {}

    open fun setLoading(loading: Boolean) {}
}
