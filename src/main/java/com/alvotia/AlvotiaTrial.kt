/*
 * Sends a fixed set of sample events through Alvotia: a login, an onboarding and a payment event,
 * gated by a flag kept in encrypted storage, and a custom event carrying generated request data,
 * gated by an in-memory flag. sendEvents posts one task to a HandlerExecutor that sends the
 * one-time events first, then the session event. The stored flag is written only after all three
 * one-time sends return. The session flag is set only when generateRequestData yields non-null
 * data.
 */
package com.alvotia

import com.alvotia.internal.EncryptedPrefs
import com.alvotia.internal.HandlerExecutor
import java.util.Locale

internal object AlvotiaTrial {
    private const val TAG: String = "alvotia-test-event-tag"
    private const val ACCOUNT_ID: String = "alvotia-test-account-id"
    private const val EXTERNAL_ID: String = "alvotia-test-external-id"
    private const val HAS_SENT_EVENTS_KEY = "sent-events"
    private const val INSTALLATION_ID_KEY: String = "installation_id"
    private const val REQUEST_TOKEN_KEY: String = "request_token"

    private val LOCATION = EventLocation(0.0, 0.0, 1L)
    private const val LOGIN_STATUS = "success"
    private val ADDRESS: EventAddress = EventAddress(
        locale = Locale.ENGLISH,
        countryCode = "FK",
        countryName = "fake-country",
        stateName = "fake-state",
        cityName = "fake-city",
        neighborhoodName = "fake-neighborhood",
        streetNumber = "fake-number",
        streetName = "fake-street",
        zipCode = "fake-postal-code",
    )

    private val PAYMENT_VALUE = PaymentValue(1.0, "fake-currency")
    private val COUPON = PaymentCoupon("fixed_value", 1.0, 1.0, "fake-id", "fake-name")
    private val CARD_INFO = CardInfo("123456", "7890", "2023", "08")
    private val METHODS = listOf(PaymentMethod("credit_card", CARD_INFO, CARD_INFO))
    private val PAYMENT_ADDRESSES = listOf(
            PaymentAddress.billingAddress(ADDRESS),
            PaymentAddress.homeAddress(ADDRESS),
            PaymentAddress.shippingAddress(ADDRESS),
    )

    private val PROPERTIES = EventProperties().apply {
        set("fake-extra-key-1", "fake-extra-value-1")
        set("fake-extra-key-2", "fake-extra-value-2")
    }

    /**
     * Held only in memory, so it resets when the process restarts. It is set inside the
     * generateRequestData callback, not in the posted task.
     */
    private var hasSentSessionEvents: Boolean = false
    /**
     * Read again from encrypted storage on every access. A missing value counts as false, and so
     * does any text other than "true", since toBoolean ignores case.
     */
    private val hasSentOneTimeEvents: Boolean
        get() {
            return try {
                EncryptedPrefs.readDecrypted(HAS_SENT_EVENTS_KEY)?.toBoolean() ?: false
            } catch (exception: Throwable) {
                // reading throws when the stored value can't be decrypted; the corrupted
                // key is then removed and false is returned
                EncryptedPrefs.removeKey(HAS_SENT_EVENTS_KEY)
                false
            }
        }

    private fun setHasSentOneTimeEvents(sent: Boolean) {
        EncryptedPrefs.writeValue(HAS_SENT_EVENTS_KEY, sent)
    }


    @JvmStatic
    fun sendEvents() {
        // Both flags are checked when the posted task runs, not when sendEvents is called.
        HandlerExecutor(1).post {
            if (!hasSentOneTimeEvents) {
                dispatchOneTimeEvents()
            }

            if (!hasSentSessionEvents) {
                dispatchSessionEvents()
            }
        }
    }

    private fun dispatchOneTimeEvents() {
        // Setting the account id first means it is already set when the three events below are
        // sent.
        Alvotia.setAccountId(ACCOUNT_ID)
        Alvotia.sendLoginEvent(
            accountId = ACCOUNT_ID,
            externalId = EXTERNAL_ID,
            location = LOCATION,
            status = LOGIN_STATUS,
            tag = TAG,
            properties = PROPERTIES,
        )
        Alvotia.sendOnboardingEvent(
            externalId = EXTERNAL_ID,
            address = ADDRESS,
            tag = TAG,
            properties = PROPERTIES,
        )
        Alvotia.sendPaymentEvent(
            accountId = ACCOUNT_ID,
            externalId = EXTERNAL_ID,
            addresses = PAYMENT_ADDRESSES,
            paymentValue = PAYMENT_VALUE,
            coupon = COUPON,
            paymentMethods = METHODS,
            tag = TAG,
            properties = PROPERTIES,
        )
        // This is reached only if all three sends return without throwing. Otherwise the flag
        // stays unset and all three are sent again on the next sendEvents call.
        setHasSentOneTimeEvents(true)
    }

    private fun dispatchSessionEvents() {
        // When the callback receives null, nothing is sent and hasSentSessionEvents stays false,
        // so a later sendEvents call retries.
        Alvotia.generateRequestData {
            if (it != null) {
                val properties = EventProperties()
                properties.set(INSTALLATION_ID_KEY, it.installationId)
                properties.set(REQUEST_TOKEN_KEY, it.requestToken)
                Alvotia.sendCustomEvent(externalId = EXTERNAL_ID, address = ADDRESS,
                    tag = TAG, properties = properties )

                hasSentSessionEvents = true
            }
        }
    }
}
