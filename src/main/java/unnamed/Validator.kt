package unnamed

import android.util.Patterns
import java.util.regex.Pattern

class Validator{

    /**
     * The whole input must be at least 8 characters, none of them whitespace.
     */
    private val passwordPattern: String = "^\\S{8,}$"
    /**
     * Rejects empty or whitespace-only input; any other single-line text passes.
     */
    private val defaultPattern: String = "^(?!\\s*\$).+"


    fun getPattern(inputType: InputType): Pattern {
        return when (inputType) {
            InputType.PASSWORD -> Pattern.compile(passwordPattern)
            InputType.EMAIL -> Patterns.EMAIL_ADDRESS
            InputType.DEFAULT -> Pattern.compile(defaultPattern)
        }
    }



    enum class InputType {
        PASSWORD,
        EMAIL,
        DEFAULT
    }


        companion object Companion
        {
            private var instance: Validator? = null
            fun getInstance(): Validator {
                return if (instance != null) instance!!
                else Validator()
            }
        }
}
