package unnamed

/** Told each time the subscription manager finishes validating the user's subscription. */
interface ValidateListener {
    fun onValidated(isValid: Boolean)
}
