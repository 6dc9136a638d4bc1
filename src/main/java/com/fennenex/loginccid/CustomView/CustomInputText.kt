/*
 * Form field that restyles itself from its own validation: an optional regex from the inputPattern
 * attribute must match the whole text, and empty text always fails. Focus changes, the IME Done
 * action and every setText call lead to updateValidationStyle or validate. These set the text
 * colour and push state_normal, state_focused or state_error into the state-list background. Most
 * styling is posted to the view's message queue, so when several styles are queued in one pass,
 * the last one posted decides the final look. Done can also move focus to a chained next field and
 * open the keyboard for it.
 */
package com.fennenex.loginccid.CustomView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import java.util.regex.Pattern
import com.fennenex.cifraclub.R
import unnamed.DrawableFactory

class CustomInputText:AppCompatEditText{

    /**
     * A null AttributeSet throws at the !! before any styling is set up.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs!!)
        initView()
    }

    private var nextEditText: EditText? = null
    private var scrollView: ScrollView? = null

    /**
     * This property and the explicit get/set functions below share the nextEditText field; the
     * JvmName renames keep the property accessors from clashing with those functions' JVM
     * signatures.
     */
    var nextEditTextToSelect: EditText?
        @JvmName("nextEditTextValue") get() = nextEditText
        @JvmName("assignNextEditText") set(value) { nextEditText = value }

    fun getNextEditTextToSelect(): EditText? {
        return nextEditText
    }

    fun setNextEditTextToSelect(nextEditText: EditText?) {
        this.nextEditText = nextEditText
    }

    fun getScrollView(): ScrollView? {
        return scrollView
    }

    fun setScrollView(scrollView: ScrollView?) {
        this.scrollView = scrollView
    }

    /**
     * Every programmatic text change is restyled at once, so setting empty text switches the field
     * to the inactive colour on an error border.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        updateValidationStyle()
    }

    private var patternString: String? = null
    private var pattern: Pattern? = null

    /**
     * The pattern is compiled once here, and an invalid regex in the attribute throws during
     * inflation. patternString is kept as well, so validate can recompile it if pattern is later
     * cleared.
     */
    private fun readAttributes(attrs: AttributeSet) {
        val typedArrays = context
            .obtainStyledAttributes(attrs, R.styleable.CustomInputText)
        patternString = typedArrays.getString(R.styleable.CustomInputText_inputPattern)
        if (patternString != null) pattern = Pattern.compile(patternString)
        typedArrays.recycle()
    }

    private fun initView() {
        val selectedBorderWidth =
            context.resources.getDimensionPixelSize(R.dimen.inputbox_border_width_selected)
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.inputbox_corner_radius).toFloat()
        val backgroundDrawable = DrawableFactory.createStateListDrawable(
            ContextCompat.getColor(context, R.color.background_inputbox),
            ContextCompat.getColor(context, R.color.inactive),
            ContextCompat.getColor(context, R.color.textcolor_focused),
            ContextCompat.getColor(context, R.color.textcolor_error),
            selectedBorderWidth,
            cornerRadius
        )
        background = backgroundDrawable
        // The lambdas pass this view explicitly, and the helpers style that parameter rather than
        // the view Android hands the listener.
        onFocusChangeListener =
            OnFocusChangeListener { view: View?, hasFocus: Boolean -> onFocusChanged(this, view, hasFocus) }
        // Forcing Done makes the IME_ACTION_DONE branch of onEditorAction the one that fires from
        // the keyboard.
        imeOptions = EditorInfo.IME_ACTION_DONE
        setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            onEditorAction(
                this,
                v,
                actionId,
                event
            )
        }
        // The starting border is normal; the first setText or focus change replaces it.
        backgroundDrawable.state = intArrayOf(R.attr.state_normal)
    }


    /**
     * Handles Done only. validate already posts applyValidityStyle, and the style posted here runs
     * after it, so for valid text the white colour is overwritten by textcolor_focused. Returning
     * true consumes Done; any other action returns false and keeps the default handling.
     */
    private fun onEditorAction(
        inputText: CustomInputText,
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            if (validate(v.text.toString())) {
                inputText.post { applyFocusedStyleAfterEdit(inputText) }
            } else {
                inputText.post { applyInvalidStyleAfterEdit(inputText) }
            }
            // Focusing the next field makes this one lose focus first, which hides the keyboard
            // and restyles it, and only then does showKeyboard run.
            if (nextEditText != null) {
                showKeyboardFor(nextEditText!!)
            }
            return true
        }
        return false
    }

    private fun onFocusChanged(
        inputText: CustomInputText,
        v: View?,
        hasFocus: Boolean
    ) {
        // The focused style is posted, so it lands after any styling already queued for this view.
        if (hasFocus) {
            inputText.performClick()
            inputText.post { applyFocusedStyle(inputText) }
        } else {
            hideKeyboard()
            updateValidationStyle()
        }
    }

    private fun applyFocusedStyle(inputText:CustomInputText) {
        inputText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_focused))
        inputText.background.state = intArrayOf(R.attr.state_focused)
    }

    private fun applyFocusedStyleAfterEdit(inputText:CustomInputText) {
        inputText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_focused))
        inputText.background.state = intArrayOf(R.attr.state_focused)
    }

    private fun applyInvalidStyle(inputText:CustomInputText) {
        inputText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_error))
        inputText.background.state = intArrayOf(R.attr.state_error)
    }

    private fun applyInvalidStyleAfterEdit(inputText:CustomInputText) {
        inputText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_error))
        inputText.background.state = intArrayOf(R.attr.state_error)
    }

    private fun applyFocusChangedStyle(inputText:CustomInputText) {
        inputText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_focused))
        if (inputText.hasFocus()) {
            inputText.background.state = intArrayOf(R.attr.state_focused)
        } else {
            inputText.background.state = intArrayOf(R.attr.state_normal)
        }
    }

    /**
     * Empty text is styled at once with the inactive colour on an error border and skips validate,
     * so no validity style is posted. Otherwise validate posts applyValidityStyle, and this method
     * posts a second style after it. Valid text ends in textcolor_focused with a border that
     * follows focus; invalid text ends in the error look.
     */
    private fun updateValidationStyle() {
        val isEmptyText = text?.isEmpty() == true
        if (isEmptyText) {
            setTextColor(ContextCompat.getColor(context, R.color.inactive))
            background.state = intArrayOf(R.attr.state_error)
        } else if (validate(text.toString())) {
            post { applyFocusChangedStyle(this) }
        } else {
            post { applyInvalidStyle(this) }
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Posted to the view's queue, so the restyle happens after the current call returns; valid
     * text turns white, and the border follows focus at the moment the runnable runs.
     */
    fun setValidInput(valid: Boolean) {
        post { applyValidityStyle(valid, this) }
    }

    private fun applyValidityStyle(valid: Boolean, inputText:CustomInputText) {
        if (valid) {
            inputText.setTextColor(ContextCompat.getColor(context, R.color.white))
            if (inputText.hasFocus()) {
                inputText.background.state = intArrayOf(R.attr.state_focused)
            } else {
                inputText.background.state = intArrayOf(R.attr.state_normal)
            }
        } else {
            inputText.setTextColor(ContextCompat.getColor(context, R.color.textcolor_error))
            inputText.background.state = intArrayOf(R.attr.state_error)
        }
    }

    /**
     * Recompiles from patternString when pattern was cleared, for example by patternRegex = null
     * after an inputPattern attribute. Null or empty text is always invalid, and with no pattern
     * any non-empty text passes. Otherwise matches() needs the whole text to fit: with [0-9]{3},
     * "123" passes and "1234" fails. Every call also posts a restyle, so merely checking validity
     * changes the look.
     */
    fun validate(text: CharSequence?): Boolean {
        if (pattern == null && patternString != null) {
            pattern = Pattern.compile(patternString)
        }
        val valid = !TextUtils.isEmpty(text) && (pattern != null && pattern?.matcher(text)?.matches() == true
                || pattern == null)
        setValidInput(valid)
        return valid
    }

    /**
     * Same shared-field and JvmName arrangement as nextEditTextToSelect, here over pattern.
     */
    var patternRegex: Pattern?
        @JvmName("patternRegexValue") get() = pattern
        @JvmName("assignPatternRegex") set(value) { pattern = value }

    /**
     * Changes pattern only, not patternString; an invalid regex throws PatternSyntaxException
     * here.
     */
    fun setPatternRegex(patternString: String) {
        pattern = Pattern.compile(patternString)
    }

    fun setPatternRegex(pattern: Pattern) {
        this.pattern = pattern
    }

    @get:JvmName("validText")
    val isValidText get() = isValidText()

    /**
     * Null text returns false without calling validate, so no restyle is posted in that case.
     */
    fun isValidText(): Boolean {
        val currentText = text
        return currentText != null && validate(currentText)
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    fun focusAndShowKeyboard() {
        this.requestFocus()
        showKeyboard()
    }

    /**
     * Accepts any EditText; requestFocus moves focus there before the keyboard is toggled.
     */
    fun showKeyboardFor(customInputText: EditText) {
        customInputText.requestFocus()
        showKeyboard()
    }
}
