/*
 * Reacts to rename-list events. A completed rename pops the back stack and then runs the finish
 * callback, while a message event is resolved against the context and shown as a long toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector

class RenameEventCollector(
    private val navController: NavController,
    private val onFinish: () -> Unit,
    private val context: Context
) : FlowCollector<RenameListEvent> {

    override suspend fun emit(value: RenameListEvent) {
        when (value) {
            is RenameListEvent.Renamed -> {
                navController.popBackStack()
                onFinish()
            }
            is RenameListEvent.ShowMessage -> {
                val message = value.uiText.asString(context)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
