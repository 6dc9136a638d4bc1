package com.alvotia

import android.content.Context
import com.alvotia.internal.ComponentRegistry
import com.alvotia.internal.DeferredSessionId
import com.alvotia.internal.DeferredStore
import com.alvotia.internal.EventBus2
import com.alvotia.internal.EventSubmitAction
import com.alvotia.internal.EventSubmitAction2
import com.alvotia.internal.EventTrackingTask
import com.alvotia.internal.HandlerExecutor
import com.alvotia.internal.InitState
import com.alvotia.internal.LazyStringSource
import com.alvotia.internal.PaymentEventBuilder
import com.alvotia.internal.RequestDataProvider2
import com.alvotia.internal.ResultDispatcher
import com.alvotia.internal.ResultReporter
import com.alvotia.internal.SdkContextHolder
import com.alvotia.internal.SdkException
import com.alvotia.internal.SdkStateHolder
import com.alvotia.internal.TokenHolder

/**
 * The SDK's entry point: start it once from the Application, then send events through it.
 * Each call runs the SDK's own task for it: the account id goes to the token store, the event is
 * built into its record and left for the next collection run. The names these are kept under are
 * hidden strings, so the calls stop there (see the README).
 */
object Alvotia {
    /**
     * The part of the SDK's component graph that the event calls use, built as `AppComponents`
     * (still out of the build) builds it. Built on first use: the token store reads its stored
     * value at once.
     */
    private val registry by lazy {
        ComponentRegistry(
            EventBus2(HandlerExecutor(1)), TokenHolder(HandlerExecutor(1)), ResultDispatcher(),
            LazyStringSource(), DeferredSessionId(), ResultReporter(),
        )
    }

    @JvmStatic
    fun init(context: Context) {
        SdkContextHolder.appContext = context.applicationContext
        SdkStateHolder.setState(InitState.INITIALIZED)
    }

    @JvmStatic
    fun setAccountId(accountId: String?) = perform { DeferredStore(it, accountId) }

    @JvmStatic
    @JvmOverloads
    fun sendLoginEvent(
        accountId: String,
        externalId: String? = null,
        location: EventLocation? = null,
        status: String? = null,
        tag: String? = null,
        properties: EventProperties? = null,
    ) = sendLoginEvent(LoginEvent(accountId, externalId, location, status, tag, properties))

    @JvmStatic
    fun sendLoginEvent(event: LoginEvent) = perform {
        EventSubmitAction2(it, event.accountId, event.externalId, event.location, event.status, event.tag, event.properties)
    }

    @JvmStatic
    @JvmOverloads
    fun sendOnboardingEvent(
        accountId: String? = null,
        externalId: String? = null,
        address: EventAddress? = null,
        tag: String? = null,
        properties: EventProperties? = null,
    ) = sendOnboardingEvent(OnboardingEvent(accountId, externalId, address, tag, properties))

    @JvmStatic
    fun sendOnboardingEvent(event: OnboardingEvent) = perform {
        EventSubmitAction(event.accountId, it, event.externalId, event.address, event.tag, event.properties)
    }

    @JvmStatic
    @JvmOverloads
    fun sendPaymentEvent(
        accountId: String,
        externalId: String? = null,
        location: EventLocation? = null,
        addresses: List<PaymentAddress>? = null,
        paymentValue: PaymentValue? = null,
        coupon: PaymentCoupon? = null,
        paymentMethods: List<PaymentMethod>? = null,
        tag: String? = null,
        properties: EventProperties? = null,
    ) = sendPaymentEvent(
        PaymentEvent(
            accountId, externalId, location, addresses, paymentValue, coupon, paymentMethods,
            tag = tag, properties = properties,
        )
    )

    @JvmStatic
    fun sendPaymentEvent(event: PaymentEvent) = perform {
        PaymentEventBuilder(
            it, event.accountId, event.externalId, event.location, event.addresses, event.paymentValue,
            event.paymentCoupon, event.paymentMethods, event.paymentMethodIdentifier, event.tag, event.properties,
        )
    }

    @JvmStatic
    @JvmOverloads
    fun sendCustomEvent(
        accountId: String? = null,
        externalId: String? = null,
        address: EventAddress? = null,
        tag: String? = null,
        properties: EventProperties? = null,
    ) = sendCustomEvent(CustomEvent(accountId, externalId, address, tag, properties))

    @JvmStatic
    fun sendCustomEvent(event: CustomEvent) = perform {
        EventTrackingTask(event.accountId, it, event.externalId, event.address, event.tag, event.properties)
    }

    /**
     * Hands this installation's request data to the callback, on the SDK's thread, or null when the
     * SDK has none (not started, or not fetched from its server).
     */
    @JvmStatic
    fun generateRequestData(callback: (AlvotiaRequestData?) -> Unit) {
        RequestDataProvider2().whenReady { callback(it.getOrNull()) }
    }

    private fun perform(task: (ComponentRegistry) -> Function0<*>) {
        if (!SdkStateHolder.getState().isInitialized) {
            throw IllegalStateException(SdkException.SdkMessageException("Alvotia SDK not initialized."))
        }
        task(registry).invoke()
    }
}
