package com.alvotia

/**
 * A data class for the OnboardingEvent. Represents the attributes of an Onboarding Event request.
 *
 * This data class is immutable.
 *
 * @param accountId (Optional) The account Id resulting from the Onboarding request.
 * @param externalId (Optional) An id that can be used to identify this data inside the host
 * application.
 * @param address (Optional) An **EventAddress** object representing the user's address.
 * @param tag (Optional) A tag that can be used to identify this *OnboardingEvent*'s context inside
 * the host application.
 * @param properties (Optional) An **EventProperties** object containing any information you may
 * need.
 *
 * @see Alvotia.sendOnboardingEvent
 */
data class OnboardingEvent(
  val accountId: String? = null,
  val externalId: String? = null,
  val address: EventAddress? = null,
  val tag: String? = null,
  val properties: EventProperties? = null,
) {
  /**
   * Mutable counterpart of OnboardingEvent. Setters overwrite their field and return this builder
   * so calls can be chained.
   */
  class Builder {
    private var accountId: String? = null
    private var externalId: String? = null
    private var address: EventAddress? = null
    private var tag: String? = null
    private var properties: EventProperties? = null

    fun accountId(accountId: String?) = apply { this.accountId = accountId }
    fun externalId(externalId: String?) = apply { this.externalId = externalId }
    fun address(address: EventAddress?) = apply { this.address = address }
    fun tag(tag: String?) = apply { this.tag = tag }
    fun properties(properties: EventProperties?) = apply { this.properties = properties }

    /**
     * Every field is optional, so build never fails. Fields left unset are null, the same as the
     * constructor defaults, and build can be called more than once on the same builder.
     */
    fun build() =
      OnboardingEvent(
        accountId = accountId,
        externalId = externalId,
        address = address,
        tag = tag,
        properties = properties,
      )
  }
}
