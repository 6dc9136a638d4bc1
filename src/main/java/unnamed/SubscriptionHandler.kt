package unnamed

import android.content.Context

/**
 * Both methods return nothing, so each implementation must report its own outcome.
 */
interface SubscriptionHandler {
  /**
   * Try subscribe to targeted channel id.
   */
  fun subscribe(context: Context, channelId: String)

  /**
   * Unsubscribe from targeted channel id.
   */
  fun unsubscribe(context: Context, channelId: String)
}
