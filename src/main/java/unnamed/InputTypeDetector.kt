package unnamed

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView

/**
 * Helper that gathers some known input rules to detect sensitive text inputs.
 */
internal object InputTypeDetector {
    /**
     * Reports if a [view] is a sensitive input.
     *
     * @param view the [View] that is supposed to be scanned.
     *
     * @return if the [view] is a sensitive input.
     */
    @JvmStatic
    fun isSensitiveInput(view: View): Boolean {
        // Checks are skipped once this class has been reported as crashing
        if (CrashGuard.isObjectCrashing(InputTypeDetector::class.java)) {
            // Once the class is flagged as crashing, every view is reported as not sensitive.
            return false
        }
        return try {
            if (view is TextView) {
                // The first check that returns true ends the scan, so later checks are not run.
                isPasswordInput(view) || isCreditCardInput(view) || isNumberPasswordInput(view) || isWebPasswordInput(
                        view
                ) || isPhoneInput(view) || isEmailInput(view)
            } else {
                false
            }
        } catch (e: Throwable) {
            // Any Throwable is reported and treated as not sensitive instead of being rethrown.
            CrashGuard.handleThrowable(e, InputTypeDetector::class.java)
            false
        }
    }

    /**
     * Reports if a provided [TextView] contains a credit card number or not.
     * The algorithm used detect this is the Luhn algorithm.
     *
     * @param textView the input to be tested.
     *
     * @return if input is a credit card or not.
     */
    private fun isCreditCardInput(textView: TextView): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            // Whitespace is removed, so "4111 1111 1111 1111" is read as 16 digits.
            val creditCardNumber = TextViewHelper.getText(textView).replace("\\s".toRegex(), "")

            // Only lengths 12 to 19 are tested. Any other length, including empty text, is not a
            // card.
            if (creditCardNumber.length in 12..19) {
                var sum = 0
                var doubleDigit = false
                // Luhn walks from the rightmost digit and doubles every second digit, starting
                // with the one to its left.
                for (i in creditCardNumber.length - 1 downTo 0) {
                    val char = creditCardNumber[i]
                    // A single non-digit, such as a dash, rejects the whole text.
                    if (!Character.isDigit(char)) return false

                    // Convert the character to a number
                    var digit = char.digitToInt()
                    if (doubleDigit) {
                        digit *= 2
                        // A doubled digit above 9 becomes its digit sum, e.g. 7*2=14 gives 1+4=5,
                        // the same as 14-9.
                        if (digit > 9) digit = digit % 10 + 1
                    }
                    sum += digit
                    doubleDigit = !doubleDigit
                }

                // For 4111111111111111, eight undoubled 1s give 8, seven doubled 1s give 14, and
                // the doubled 4 gives 8. That is 30 in all, so it passes.
                sum % 10 == 0
            } else {
                false
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            false
        }
    }

    /**
     * Reports if the provided [TextView] was configured to take an email as an input or contains an email when checked.
     *
     * @param textView the input to be tested.
     *
     * @return whether input is email or not.
     */
    private fun isEmailInput(textView: TextView): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            // A declared email type is accepted without reading the text. Otherwise the whole text
            // must match Patterns.EMAIL_ADDRESS, so an address inside other words fails.
            if (textView.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                true
            else {
                val text = TextViewHelper.getText(textView)
                !text.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            false
        }
    }

    /**
     * Reports if the provided [textView] was configured to take a password as an input.
     *
     * @param textView the input to be tested.
     *
     * @return is text input password or not.
     */
    private fun isPasswordInput(textView: TextView): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            if (textView.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                true
            } else {
                // Masked text counts as a password whatever its inputType.
                textView.transformationMethod is PasswordTransformationMethod
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            false
        }
    }

    /**
     * Reports if the provided [textView] was configured to take a person name as an input.
     *
     * @param textView the input to be tested.
     *
     * @return if person name input or not.
     */
    private fun isNumberPasswordInput(textView: TextView): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            textView.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            false
        }
    }

    /**
     * Reports if the provided [textView] was configured to take a phone number as an input.
     *
     * @param textView the input to be tested.
     *
     * @return if phone input or not.
     */
    private fun isPhoneInput(textView: TextView): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            textView.inputType == InputType.TYPE_CLASS_PHONE
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            false
        }
    }

    /**
     * Reports if the provided [textView] was configured to take a postal address as an input.
     *
     * @param textView the input to be tested.
     *
     * @return if postal address input or not.
     */
    private fun isWebPasswordInput(textView: TextView): Boolean {
        if (CrashGuard.isObjectCrashing(this)) {
            return false
        }
        return try {
            textView.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
            false
        }
    }
}
