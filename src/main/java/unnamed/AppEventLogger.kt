package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle

import com.facebook.AccessToken

/**
 * Logs application events through a [LoggerImpl].
 */
class AppEventLogger private constructor(
    context: Context,
    applicationId: String?,
    accessToken: AccessToken?
) {
    /**
     * Each instance owns its own LoggerImpl, while the companion functions act on LoggerImpl's
     * shared state.
     */
    private val logger: LoggerImpl = LoggerImpl(context, applicationId, accessToken)

    /**
     * Logs an event.
     *
     * @param eventName the name of the event to report.
     * @param parameters a [Bundle]
     */
    fun logEvent(
        eventName: String?,
        parameters: Bundle?
    ) {
        // Event name and parameters are passed through unchanged, including null.
        logger.logEvent(eventName, parameters)
    }

    /**
     * Flushes the logged events.
     */
    fun flush() {
        logger.flush()
    }

    companion object {
        private val TAG = AppEventLogger::class.java.canonicalName

        /**
         * Initializes the logger.
         *
         * @param application the application
         *
         * @param applicationId the specified application ID
         */
        fun initialize(application: Application, applicationId: String?) {
            // This acts on shared LoggerImpl state, so it affects every AppEventLogger instance.
            LoggerImpl.initialize(application, applicationId)
        }

        /**
         * @param context the context
         *
         * @return the user id to be used to log events
         */
        fun getUserId(context: Context): String? {
            return LoggerImpl.getUserId(context)
        }

        /**
         * Describes the flush behavior of the logger.
         */
        fun getFlushBehavior(): FlushBehavior {
            return LoggerImpl.getFlushBehavior()
        }

        /**
         * The version comes from SdkVersionProvider, not from LoggerImpl.
         */
        fun getSdkVersion(): String {
            return SdkVersionProvider.getSdkVersion()
        }

        /**
         * Sets the user id used to log events.
         *
         * @param context the context
         *
         * @param userId  the user id
         */
        fun setUserId(context: Context, userId: String?) {
            // The user id is stored through LoggerImpl for all loggers, not per instance. A null
            // userId is passed on as given.
            LoggerImpl.setUserId(context, userId)
        }

        /**
         * Creates a new AppEventLogger instance without an application id or access token.
         *
         * @param context the context
         *
         * @return a new instance of the logger
         */
        fun newLogger(context: Context): AppEventLogger {
            // No application id or access token is given, so LoggerImpl receives null for both.
            return AppEventLogger(context, null, null)
        }

        /**
         * Resets the logger's global state.
         */
        fun resetGlobalState() {
            // This affects every existing logger, not only new ones.
            LoggerImpl.resetGlobalState()
        }
    }

    /**
     * Describes when the logger flushes events.
     */
    enum class FlushBehavior {
        AUTO,

        /**
         * Events are flushed only by an explicit call to flush.
         */
        EXPLICIT_ONLY

    }
}
