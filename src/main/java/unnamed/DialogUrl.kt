package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * Launches a Dialog
 *
 * @param action   The action you wish to perform
 * @param parameters Parameters to pass to the dialog.
 */
internal class DialogUrl(action: String, parameters: Bundle?) : CustomTabLauncher(
    action = action, parameters = parameters
) {
    init {
        // A null Bundle becomes an empty one, so buildDialogUri always receives parameters.
        val finalParameters = parameters ?: Bundle()
        setUri(buildDialogUri(action, finalParameters))
    }

    companion object {
        /**
         * "oauth" maps to oauth/authorize with no locale; any other action maps to a
         * locale-prefixed dialog path.
         */
        fun buildDialogUri(action: String, parameters: Bundle?): Uri =
            if (action == "oauth") {
                UrlBuilder.buildUri(
                    authority = HostProvider.host(),
                    path = "oauth/authorize",
                    parameters = parameters
                )
            } else {
                UrlBuilder.buildUri(
                    authority = HostProvider.host(),
                    path = "${AppContext.locale()}/dialog/$action",
                    parameters = parameters
                )
            }
    }
}
