/*
 * Runs a sign-up form that prefills from the current user, collects name, birth date, password,
 * country and city, and submits them through AuthService.shared.signUp. Country options load in
 * the background into dataOptions, retrying until they arrive, and are shown in an
 * OptionsListFragment. Cities are picked in a CitySearchFragment, and the birth date in a
 * DatePickerDialog. Selections come back through onSelected and onCitySelected, which set
 * selectedCountry, selectedCity and the visible text. On finalize, canSubmit and then
 * validateInputs run before sending. validateInputs copies the field values and selections into
 * userData, so it must run before signUp.
 */
package unnamed

import com.fennenex.cifraclub.R
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.CityData
import com.fennenex.loginccid.Backend.CountryDataOption
import com.fennenex.loginccid.Backend.SignUpData
import com.fennenex.loginccid.CustomView.CustomInputText
import com.fennenex.loginccid.CustomView.CustomLoadButton
import com.fennenex.loginccid.CustomView.CustomTopBar
import java.util.Calendar
import java.util.Date

class SignUpFragment : BaseFragment(), OptionsListFragment.OptionSelectionListener,
    CitySearchFragment.CitySelectListener {

    /**
     * Milliseconds that loadCountries waits after a failed request before it tries again.
     */
    private val retryDelay = 5000L

    /**
     * Despite its name, this instance shows the country options. The country field's click handler
     * fills it from dataOptions, and it reports back through onSelected.
     */
    private val cityListFragment = OptionsListFragment()
    /**
     * Despite its name, this instance is the city search. The city field's click handler opens it,
     * and it reports back through onCitySelected.
     */
    private val countryListFragment = CitySearchFragment()

    /**
     * The only country for which the city row is shown and required. It is compared against the
     * displayed country text, not an id.
     */
    private val DEFAULT_COUNTRY = "Brasil"

    lateinit var inputName : CustomInputText
    lateinit var inputPassword : CustomInputText
    lateinit var inputCity : TextView
    lateinit var inputCountry : TextView
    lateinit var inputDay : CustomInputText
    lateinit var error : TextView
    lateinit var topBar : CustomTopBar
    lateinit var finalizeButton : CustomLoadButton
    lateinit var cityContainer : View

    lateinit var userData : SignUpData
    private var selectedCountry : CountryDataOption? = null
    private var selectedCity : CityData? = null

    /**
     * Stays null until a countries request succeeds. The country list opens only once this is
     * non-empty.
     */
    private var dataOptions : ArrayList<TextProvider>? = null

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)

        AnalyticsHelper.trackScreenView()

        // Starts before the views are bound. The callback only writes dataOptions, so it does not
        // depend on them.
        loadCountries()

        // A new SignUpData is made each time the view is created, so values entered in an earlier
        // view are not kept.
        userData = SignUpData()

        val cornerRadius = resources.getDimensionPixelSize(R.dimen.half_corner).toFloat()

        inputName = view.findViewById(R.id.name)!!
        inputPassword = view.findViewById(R.id.password)!!
        inputCity = view.findViewById(R.id.city)!!
        formatTextViewHint(inputCity)
        cityContainer = view.findViewById(R.id.city_selector_container)!!
        inputCountry = view.findViewById(R.id.country)!!
        formatTextViewHint(inputCountry)
        error = view.findViewById(R.id.error)!!
        error.visibility = View.INVISIBLE

        topBar = view.findViewById(R.id.top_bar)!!
        val config = AppConfig.shared
        // The secondary color wins when it is set, with the primary color as the fallback. The bar
        // color below follows the same rule with the sub colors.
        if (config.colorPrefs!!.getSecondary() != null) {
            updateBackgroundColor(config.colorPrefs!!.getSecondary()!!)
        } else {
            updateBackgroundColor(config.colorPrefs!!.getPrimary())
        }
        if (config.colorPrefs!!.getSubSecondary() != null) {
            topBar.barColor = config.colorPrefs!!.getSubSecondary()!!
        } else {
            topBar.barColor = config.colorPrefs!!.getSubPrimary()
        }
        topBar.leftButtonClickListener = { onBackPressed() }

        inputDay = view.findViewById(R.id.day)!!
        finalizeButton = view.findViewById(R.id.finalize)!!

        finalizeButton.background = DrawableFactory.createRippleDrawable(config.colorPrefs!!.getSubPrimary(), config.colorPrefs!!.getPrimary(), cornerRadius)

        // Sets the keyboard's next-field order as name, then day, then password.
        inputName.setNextEditTextToSelect(inputDay)
        inputDay.setNextEditTextToSelect(inputPassword)

        val checkStates = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf( -android.R.attr.state_checked)
        )

        val colorValues = intArrayOf(
                config.colorPrefs!!.getSubPrimary(),
                ContextCompat.getColor(context!!, R.color.down_bar)
        )

        val colorSL = ColorStateList(checkStates, colorValues)

        val myCalendar = Calendar.getInstance()

        // DatePicker months are zero-based, so picking March arrives as 2 and is stored as 3 by
        // setDate. The dialog below subtracts 1 again when it opens.
        val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            setDate(dayOfMonth, monthOfYear + 1, year)
        }

        // With no input type, these fields get no typed text. Their values come only from the date
        // dialog and the pickers.
        inputDay.setInputType(InputType.TYPE_NULL)
        inputCountry.setInputType(InputType.TYPE_NULL)
        inputCity.setInputType(InputType.TYPE_NULL)

        inputCity.setOnClickListener {
            // The same fragment instance is reused on every tap. It is added once, attached each
            // time, and put on the back stack so that Back returns to this form.
            countryListFragment.listener = this
            val fm = fragmentManager
            val transaction = fm!!.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (!countryListFragment.isAdded) {
                transaction.add(R.id.activity_container, countryListFragment)
            }
            transaction.attach(countryListFragment)
            transaction.addToBackStack(tag)
            transaction.commit()
        }

        inputCountry.setOnClickListener {
            // If the countries are not loaded yet, a tap only sends another request and stores its
            // result. The list opens on a later tap, once dataOptions is filled.
            if (dataOptions == null || dataOptions!!.size <= 0) {
                AuthManager.requestCountries(object : AuthManager.RequestListener{
                    override fun onRequestResult(code: ApiCode, response: Any?) {
                        if (code == ApiCode.NO_ERROR) {
                            dataOptions = (response as ArrayList<TextProvider>)
                        }
                    }
                })
            } else {
                cityListFragment.items = dataOptions!!
                cityListFragment.setListener(this)
                val fm = fragmentManager
                val transaction = fm!!.beginTransaction()
                if (!cityListFragment.isAdded) {
                    transaction.add(R.id.activity_container, cityListFragment)
                }
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                transaction.attach(cityListFragment)
                transaction.addToBackStack(tag)
                transaction.commit()
            }
        }

        inputDay.setOnClickListener {
            // Opens on the date already in userData, converting its 1-based month back to the
            // picker's 0-based month.
            val datePickerDialog = DatePickerDialog(activity!!, android.R.style.Theme_Holo_Light_Dialog_MinWidth, date,
                    userData.year,
                    userData.month - 1,
                    userData.day)
            val window = datePickerDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Sets the latest selectable day to today, so a future birth date cannot be picked.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        finalizeButton.setOnClickListener {
            // canSubmit runs first. validateInputs runs only if every required field is non-empty,
            // because && short-circuits. When a field is empty, only the generic input error is
            // shown. When validateInputs fails, it has already written its own message.
            val isInputValid = canSubmit()
            if (isInputValid && validateInputs()) {
                finalizeButton.setLoadAnimation(true)
                // The inputs stay unclickable until the result arrives, and the callback turns
                // them back on.
                setInputsClickable(false)
                AuthService.shared.signUp(userData, object: AuthService.SignUpCallback{
                    override fun onSignUpResult(code: ApiCode) {
                        // The result may arrive after the fragment has left its activity, so the
                        // UI is touched only while the fragment is added.
                        if (isAdded) {
                            finalizeButton.setLoadAnimation(false)
                            if (activity != null) {
                                // The UI updates are posted to the main thread, whichever thread
                                // delivers the callback.
                                activity!!.runOnUiThread {
                                    setInputsClickable(true)
                                    when (code) {
                                        // On success, shows a notice and goes back. It then
                                        // notifies the object returned by openResetPassword, if
                                        // there is one.
                                        ApiCode.NO_ERROR -> {
                                            Toast.makeText(activity, resources.getText(R.string.new_account_required), Toast.LENGTH_SHORT).show()
                                            onBackPressed()
                                            openResetPassword()?.onSignUpComplete()
                                        }
                                        ApiCode.INVALID_NAME -> {
                                            if (activity != null) {
                                                activity!!.runOnUiThread {
                                                    inputName.setValidInput(false)
                                                    error.text = resources.getString(code.resource)
                                                    error.visibility = View.VISIBLE
                                                }
                                            }
                                        }
                                        ApiCode.INVALID_PASSWORD -> {
                                            if (activity != null) {
                                                activity!!.runOnUiThread {
                                                    inputPassword.setValidInput(false)
                                                    error.text = resources.getString(code.resource)
                                                    error.visibility = View.VISIBLE
                                                }
                                            }
                                        }
                                        // An UNAUTHORIZED result is shown on the password field,
                                        // the same as INVALID_PASSWORD.
                                        ApiCode.UNAUTHORIZED -> {
                                            if (activity != null) {
                                                activity!!.runOnUiThread {
                                                    inputPassword.setValidInput(false)
                                                    error.text = resources.getString(code.resource)
                                                    error.visibility = View.VISIBLE
                                                }
                                            }
                                        }
                                        else -> {
                                            error.text = resources.getString(code.resource)
                                            error.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            } else if (!isInputValid) {
                if (isAdded) {
                    error.text = resources.getString(R.string.input_error)
                    error.visibility = View.VISIBLE
                }
            }
        }

        inputPassword.setOnTouchListener(NoOpTouchListener())

        inputName.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.DEFAULT))
        inputDay.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.DEFAULT))

        // Prefills the form from the signed-in user, if there is one.
        config.currentUser?.let {
            selectedCountry = CountryDataOption(it.countryName, it.countryId)

            inputCountry.text = it.countryName
            // City text is shown only for the default country, formatted as "city / state
            // initials". Any other country leaves it blank.
            if (it.countryName == DEFAULT_COUNTRY) {
                if (it.cityName.isNullOrEmpty()) {
                    inputCity.text = ""
                } else {
                    inputCity.text = String.format("%s / %s", it.cityName, it.stateInitials)
                }
            } else {
                inputCity.text = ""
            }
            inputName.setText(it.name)

            userData.cityID = it.cityId
            userData.countryID = it.countryId
            userData.name = it.name

            // Expects an ISO-like value such as YYYY-MM-DDThh:mm:ss. The part before T splits into
            // year, month and day tokens, so a month token of 04 parses to 4 and is printed back
            // as 04 by %02d. Without a T, or without exactly three tokens, the date fields stay as
            // they were.
            val split = it.birthdate.split("T")

            if (split.size > 1) {
                val dayTokens =  split[0].split("-")

                if (dayTokens.size == 3) {
                    userData.day = Integer.parseInt(dayTokens[2])
                    userData.month = Integer.parseInt(dayTokens[1])
                    userData.year = Integer.parseInt(dayTokens[0])
                    inputDay.setText(String.format("%02d/%02d/%d", userData.day, userData.month, userData.year))
                }
            }
        }

        return view
    }

    override fun clearViews() {}

    /**
     * clearViews is an empty override here, so this adds nothing beyond the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Casts to CityData, which throws if the picker ever passes another TextProvider type.
     * validateInputs later copies the stored id into userData.
     */
    override fun onCitySelected(data: TextProvider) {
        selectedCity = data as CityData
        inputCity.text = data.text
    }

    /**
     * Choosing any country other than DEFAULT_COUNTRY hides the city row. Choosing the default
     * country shows it again.
     */
    override fun onSelected(data: TextProvider) {
        selectedCountry = data as CountryDataOption
        inputCountry.text = data.text
        if (data.text != DEFAULT_COUNTRY) {
            cityContainer.visibility = View.GONE
        } else {
            cityContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Takes a 1-based month. The field text has the form "d / m / y " and is not zero-padded,
     * unlike the prefilled dd/MM/yyyy.
     */
    fun setDate(day: Int, month: Int, year: Int) {
        userData.day = day
        userData.month = month
        userData.year = year

        inputDay.setText("$day / $month / $year ")
    }

    /**
     * Runs every check without stopping early, so several fields can be marked at once. The error
     * label keeps the message of the last failing check, in the order date, name, password, city.
     * The country check fails without setting a message, so if it is the only failure the label
     * stays hidden.
     */
    fun validateInputs(): Boolean {
        var validated = true
        error.visibility = View.INVISIBLE
        // A zero in day, month or year means no date has been chosen.
        if (!(userData.day == 0 || userData.month == 0 || userData.year == 0)) {
            inputDay.setValidInput(true)
        } else {
            inputDay.setValidInput(false)
            validated = false
            error.text = resources.getString(ApiCode.INVALID_DATE.resource)
            error.visibility = View.VISIBLE
        }

        if (!inputName.isValidText) {
            validated = false
            error.text = resources.getString(ApiCode.INVALID_NAME.resource)
            error.visibility = View.VISIBLE
            inputName.setValidInput(!isInputEmpty(inputName))
        } else {
            userData.name = inputName.text.toString()
        }

        if (isInputEmpty(inputPassword)) {
            error.text = resources.getString(ApiCode.INVALID_PASSWORD.resource)
            error.visibility = View.VISIBLE
            validated = false
            inputPassword.setValidInput(false)
        } else {
            userData.password = inputPassword.text.toString()
        }

        // A city is required only for the default country while the city view is visible. In every
        // other case cityID is cleared to null.
        if ((inputCountry.text.toString() == this.DEFAULT_COUNTRY) && (inputCity.visibility == View.VISIBLE)) {
            if (inputCity.text == null || inputCity.text.isEmpty()) {
                setTextViewValidState(inputCity, false)
                validated = false
                error.text = resources.getString(ApiCode.INVALID_CITY.resource)
                error.visibility = View.VISIBLE
            } else {
                setTextViewValidState(inputCity, true)
                // When the city text came from the prefill and no city was picked, cityID keeps
                // the user's stored value.
                if (selectedCity != null) {
                    userData.cityID = selectedCity!!.id
                }
            }
        } else {
            userData.cityID = null
        }

        // The placeholder string for the country field means no country was chosen.
        if (inputCountry.text == getString(R.string.default_country)) {
            validated = false
            setTextViewValidState(inputCountry, false)
        } else {
            if (selectedCountry != null) {
                userData.countryID = selectedCountry!!.countryID
            }
        }

        return validated
    }

    /** Name, birth date and password (which confirms the change) must be filled in. */
    private fun canSubmit() = listOf(inputName, inputDay, inputPassword).none { isInputEmpty(it) }

    /**
     * Null text gives null == 0, which is false, so a null text counts as non-empty.
     */
    fun isInputEmpty(input: CustomInputText): Boolean {
        return input.text?.length == 0
    }

    /**
     * Each failure starts a new thread that sleeps retryDelay and then requests again while the
     * fragment is still added. Retries have no cap, so they go on until a request succeeds or the
     * fragment is removed.
     */
    fun loadCountries() {
        AuthManager.requestCountries(object : AuthManager.RequestListener{
            override fun onRequestResult(code: ApiCode, response: Any?) {
                if (code == ApiCode.NO_ERROR) {
                    dataOptions = (response as ArrayList<TextProvider>)
                } else {
                    // Retry after a delay until the list loads
                    Thread( Runnable {
                        Thread.sleep(retryDelay)
                        if (isAdded) {
                            loadCountries()
                        }
                    }).start()
                }
            }
        })
    }

    /**
     * The password field is not included here. It stays as it is while a request is pending.
     */
    fun setInputsClickable(clickable: Boolean) {
        inputName.setClickable(clickable)
        inputCity.setClickable(clickable)
        inputDay.setClickable(clickable)
        inputCountry.setClickable(clickable)
    }
}
