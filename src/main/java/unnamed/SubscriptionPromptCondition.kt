/*
 * Decides whether to show the prompt: the user must be logged in, subscribed, have no email and be
 * due for a reminder. The checks run in that order and stop at the first false.
 */
package unnamed

import java.util.concurrent.TimeUnit

class SubscriptionPromptCondition(
    private val sharedPref: AppSharedPreferences,
    private val subscriptionManager: SubscriptionManager
) : PromptCondition<Boolean> {

    override suspend fun evaluate(): Boolean {
        return isUserLoggedIn() && isUserSubscribed() && isProfileIncomplete() && isReminderDue()
    }

    private fun isProfileIncomplete(): Boolean {
        val email = AppSession.getInstance().getUser()?.email
        return email == null || email.isEmpty()
    }

    private fun isUserSubscribed(): Boolean {
        return subscriptionManager.isRegistered()
    }

    private fun isUserLoggedIn(): Boolean {
        return AppSession.getInstance().isLoggedIn()
    }

    private fun isReminderDue(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime = sharedPref.lastReminderTime
        val diff = currentTime - lastTime
        // -1 means no reminder time is stored, so the reminder is due at once; otherwise more than
        // 15 days must have passed, so 16 days is due and exactly 15 is not.
        return lastTime == -1L || diff > REPROMPT_INTERVAL_MS
    }

    companion object {
        private val REPROMPT_INTERVAL_MS = TimeUnit.DAYS.toMillis(15)
    }
}
