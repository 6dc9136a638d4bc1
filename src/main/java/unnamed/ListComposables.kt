/*
 * Exposes the list screen's composables as lambda values, so callers can pass them wherever a
 * composable slot is expected.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ListComposables {

    val myListsTitle: @Composable () -> Unit = { MyListsTitle() }
    val addListIcon: @Composable () -> Unit = { AddListIcon() }
    /**
     * Typed with a RowScope receiver, this lambda can only be invoked from inside a Row.
     */
    val createListButton: @Composable RowScope.() -> Unit = { CreateListButton() }
    val moreOptionsIcon: @Composable () -> Unit = { MoreOptionsIcon() }
    val miscComposable: @Composable () -> Unit = { MiscComposable() }

}
