/*
 * A BaseView over a View type T that adds a refresh call meant for the main thread.
 */
package unnamed

import android.view.View

import androidx.annotation.MainThread

interface RefreshableView<T: View> : BaseView<T> {

    @MainThread
    fun refresh()
}
