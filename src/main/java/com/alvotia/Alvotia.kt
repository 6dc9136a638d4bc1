package com.alvotia

import android.content.Context
import com.alvotia.internal.EventAddressMapper
import com.alvotia.internal.CardInfoMapper
import com.alvotia.internal.InitState
import com.alvotia.internal.KeyValuePair
import com.alvotia.internal.LocationMapper
import com.alvotia.internal.SdkContextHolder
import com.alvotia.internal.SdkException
import com.alvotia.internal.SdkStateHolder
import java.util.concurrent.atomic.AtomicReference

/**
 * The SDK's entry point: start it once from the Application, then send events through it.
 * Events are built here into the SDK's internal records and kept for upload; the upload itself
 * needs the SDK's server address, which is one of its hidden strings (see the README).
 */
object Alvotia {
    private val accountId = AtomicReference<String?>()
    internal val pendingEvent = AtomicReference<List<Any?>?>()

    @JvmStatic
    fun init(context: Context) {
        SdkContextHolder.appContext = context.applicationContext
        SdkStateHolder.setState(InitState.INITIALIZED)
    }

    @JvmStatic
    fun setAccountId(accountId: String?) {
        this.accountId.set(accountId)
    }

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
    fun sendLoginEvent(event: LoginEvent) = keep(
        "login", event.accountId, event.externalId, event.tag, event.properties,
        LocationMapper().convert(event.location), event.status,
    )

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
    fun sendOnboardingEvent(event: OnboardingEvent) = keep(
        "onboarding", event.accountId, event.externalId, event.tag, event.properties,
        EventAddressMapper.convert(event.address),
    )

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
    fun sendPaymentEvent(event: PaymentEvent) = keep(
        "payment", event.accountId, event.externalId, event.tag, event.properties,
        LocationMapper().convert(event.location),
        event.addresses?.map { KeyValuePair(it.type, EventAddressMapper.convert(it.address)) },
        event.paymentValue,
        event.paymentCoupon,
        event.paymentMethods?.map { CardInfoMapper().convert(it) },
    )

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
    fun sendCustomEvent(event: CustomEvent) = keep(
        "custom", event.accountId, event.externalId, event.tag, event.properties,
        EventAddressMapper.convert(event.address),
    )

    /**
     * Hands this installation's request data to the callback, or null when the SDK has none yet
     * (not started, or not fetched from its server).
     */
    @JvmStatic
    fun generateRequestData(callback: (AlvotiaRequestData?) -> Unit) {
        callback(if (SdkStateHolder.getState().isInitialized) requestData.get() else null)
    }

    internal val requestData = AtomicReference<AlvotiaRequestData?>()

    private fun keep(name: String, eventAccountId: String?, vararg parts: Any?) {
        if (!SdkStateHolder.getState().isInitialized) {
            throw IllegalStateException(SdkException.SdkMessageException("Alvotia SDK not initialized."))
        }
        pendingEvent.set(listOf(name, eventAccountId ?: accountId.get()) + parts)
    }
}
