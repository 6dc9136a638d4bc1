package unnamed

import android.content.Context

/** Keeps the app context for the subscription library, set once at start. */
object ContextInitializer {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
    }
}
