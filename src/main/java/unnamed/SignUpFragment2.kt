/*
 * Runs the second sign-up screen. It binds the form views, connects the country and city pickers,
 * the birthdate dialog, the Facebook prefill and photo selection, and on finalize validates the
 * fields before sending a SignUpApiRequest. Country options load when the view is created and
 * retry every few seconds until they arrive; both the country picker and findCountryId read them.
 * Picker choices come back through onSelected and onCitySelected. validateForm is what copies
 * field values into userData, so it must run before the request is built. The finalize button is
 * enabled only while the terms box is checked.
 */
package unnamed

import com.fennenex.cifraclub.R
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.API.SignUpApiRequest
import com.fennenex.loginccid.Backend.CityData
import com.fennenex.loginccid.Backend.CitySearchManager
import com.fennenex.loginccid.Backend.CountryDataOption
import com.fennenex.loginccid.Backend.SignUpData
import com.fennenex.loginccid.CustomView.CustomInputText
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date

class SignUpFragment2 : ImageCropFragment(), OptionsListFragment.OptionSelectionListener, CitySearchFragment.CitySelectListener {

    lateinit var scrollView: ScrollView

    lateinit var facebookData: View

    lateinit var inputName: CustomInputText

    lateinit var inputLastName: CustomInputText

    lateinit var inputEmail: CustomInputText

    lateinit var inputPassword: CustomInputText

    lateinit var inputCheckPassword: CustomInputText

    lateinit var inputCountry: TextView

    lateinit var inputCity: TextView

    lateinit var cityContainer: View

    lateinit var inputDay: CustomInputText

    lateinit var topBar: com.fennenex.loginccid.CustomView.CustomTopBar

    lateinit var photoSelector: View

    lateinit var errorText: TextView

    lateinit var termsCheckBox: CheckBox

    lateinit var legalDescriptionText: TextView

    /**
     * Null when the app config supplies no displayer, in which case tapping the legal links does
     * nothing.
     */
    var legalLinksHelper: AdDisplayer? = null

    lateinit var finalizeButton: com.fennenex.loginccid.CustomView.CustomLoadButton

    /**
     * Starts as the default country pair set in onCreateView. The picker replaces it, while the
     * Facebook prefill updates it in place. validateForm copies its countryID into userData.
     */
    private var selectedCountry: CountryDataOption? = null

    /**
     * Set by the city picker or by CityLookupCallback after a Facebook prefill. validateForm sends
     * its id only when a city is required and the city text is filled.
     */
    var selectedCity: CityData? = null

    /**
     * Collects the values that validateForm accepts, plus the birthdate from the dialog or from
     * Facebook. It is recreated on every onCreateView.
     */
    lateinit var userData: SignUpData

    /**
     * Null until fetchDataOptions succeeds. Before that, tapping the country field only starts a
     * fetch, and findCountryId returns -1.
     */
    var countryOptions: ArrayList<TextProvider>? = null

    /**
     * Opened by taps on inputCountry with countryOptions as its items; reports back through
     * onSelected.
     */
    private val cityPicker = OptionsListFragment()

    /**
     * Opened by taps on inputCity; reports back through onCitySelected.
     */
    private val countryPicker = CitySearchFragment()

    /**
     * Picking any country other than the default hides the city row. validateForm then sends no
     * city, because the country text no longer equals the default name.
     */
    override fun onSelected(data: TextProvider) {
        this.selectedCountry = data as CountryDataOption
        this.inputCountry.text = data.text
        if (data.text != defaultCountryName) {
            cityContainer.visibility = View.GONE
        } else {
            cityContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces only the city; choosing a different country does not clear this selection.
     */
    override fun onCitySelected(data: TextProvider) {
        this.selectedCity = data as CityData
        this.inputCity.text = data.text
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Read once per view; a null displayer disables the links built in applyLegalText.
        this.legalLinksHelper = AppConfig.getInstance().adDisplayer
        val fragmentLayout = inflater.inflate(
                R.layout.signup_fragment_2_layout, container, false)

        scrollView = fragmentLayout.findViewById(R.id.data_scroll_view)!!
        facebookData = fragmentLayout.findViewById(R.id.facebook_data_button)!!
        inputName = fragmentLayout.findViewById(R.id.name)!!
        inputLastName = fragmentLayout.findViewById(R.id.last_name)!!
        inputEmail = fragmentLayout.findViewById(R.id.email)!!
        inputPassword = fragmentLayout.findViewById(R.id.password)!!
        inputCheckPassword = fragmentLayout.findViewById(R.id.check_password)!!
        inputCity = fragmentLayout.findViewById(R.id.city)!!
        ViewUtils.applySelectorStyle(inputCity)
        cityContainer = fragmentLayout.findViewById(R.id.city_selector_container)!!
        inputCountry = fragmentLayout.findViewById(R.id.country)!!
        ViewUtils.applySelectorStyle(inputCountry)
        errorText = fragmentLayout.findViewById(R.id.error)!!

        // INVISIBLE keeps the view's space, so showing an error later does not shift the layout.
        errorText.visibility = View.INVISIBLE
        progressBar = fragmentLayout.findViewById(R.id.screen_load_bar)
        // The load bar is optional in the layout, hence the null check.
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
        photoSelector = fragmentLayout.findViewById(R.id.userPhoto)!!
        avatarView = fragmentLayout.findViewById(R.id.photo_selector_image)

        termsCheckBox = fragmentLayout.findViewById(R.id.checkbox_terms)!!
        // The finalize button follows the terms box: checking it enables the button, unchecking
        // disables it.
        termsCheckBox.setOnCheckedChangeListener { _, checked ->
            finalizeButton.setButtonEnabled(checked)
            termsCheckBox.postCheckedTint(checked)
        }
        legalDescriptionText = fragmentLayout.findViewById(R.id.terms_text)!!

        topBar = fragmentLayout.findViewById(R.id.top_bar)!!
        topBar.setLeftButtonClickListener {
            closeScreen()
        }
        // Uses the primary color when the config gives no dedicated top bar color.
        if (AppConfig.getInstance().colors!!.topBarColor != null) {
            topBar.setBarColor(AppConfig.getInstance().colors!!.topBarColor!!)
        } else {
            topBar.setBarColor(AppConfig.getInstance().colors!!.primaryColor)
        }

        inputDay = fragmentLayout.findViewById(R.id.day)!!
        finalizeButton = fragmentLayout.findViewById(R.id.finalize)!!

        ScreenTracker.trackScreenView()

        // Starts loading country options at once, so the picker and the Facebook prefill can use
        // them.
        loadCitiesWithRetry()

        // Uses the dark primary color when the config gives no status bar color.
        if (AppConfig.getInstance().colors!!.statusBarColor != null) {
            setStatusBarColor(AppConfig.getInstance().colors!!.statusBarColor!!)
        } else {
            setStatusBarColor(AppConfig.getInstance().colors!!.primaryDarkColor)
        }

        // A new SignUpData on each view creation, so values from an earlier view are dropped.
        userData = SignUpData()

        val finalizeButtonRadius = resources.getDimensionPixelSize(R.dimen.main_button_radius).toFloat()
        finalizeButton.background = DrawableUtils.createRippleDrawable(AppConfig.getInstance().colors!!.primaryColor, AppConfig.getInstance().colors!!.primaryDarkColor, finalizeButtonRadius)
        // Moves focus along when a field is done: name to last name, and birthdate to email to
        // password to confirmation.
        inputName.nextEditTextToSelect = inputLastName
        inputDay.nextEditTextToSelect = inputEmail
        inputEmail.nextEditTextToSelect = inputPassword
        inputPassword.nextEditTextToSelect = inputCheckPassword

        val checkBoxStateColor = intArrayOf(AppConfig.getInstance().colors!!.primaryColor, ContextCompat.getColor(requireContext(), R.color.white))
        val checkBoxState = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val checkBoxColor = ColorStateList(checkBoxState, checkBoxStateColor)

        val myCalendar = Calendar.getInstance()

        // monthOfYear is zero-based. Picking 5 March 2000 gives monthOfYear 2, stores month 3 and
        // shows "5 / 3 / 2000 ". myCalendar keeps the pick, so the dialog reopens on that date.
        val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            this.updateBirthdate(dayOfMonth, monthOfYear + 1, year)
        }

        // These fields take no keyboard input; only the date dialog and the pickers fill them.
        inputDay.inputType = InputType.TYPE_NULL

        inputCountry.inputType = InputType.TYPE_NULL

        inputCity.inputType = InputType.TYPE_NULL
        // The picker is added only on first use, then attached. The transaction goes on the back
        // stack under this fragment's tag, so pressing back returns here.
        inputCity.setOnClickListener {
            countryPicker.listener = this
            val fragManager = fragmentManager
            val transation = fragManager!!.beginTransaction()
            transation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            if (!countryPicker.isAdded) {
                transation.add(R.id.fragment_container, countryPicker)
            }
            transation.attach(countryPicker)
            transation.addToBackStack(tag)
            transation.commit()
        }

        inputCountry.setOnClickListener {
            // If no options are loaded yet, the tap only starts a fetch and no list opens. A later
            // tap opens the list once countryOptions is set.
            if (countryOptions != null && countryOptions!!.size > 0) {
                cityPicker.items = countryOptions!!
                cityPicker.setListener(this)
                val transation = fragmentManager!!.beginTransaction()
                if (!cityPicker.isAdded) {
                    transation.add(R.id.fragment_container, cityPicker)
                }
                transation.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                transation.attach(cityPicker)
                transation.addToBackStack(tag)
                transation.commit()
            } else {
                AuthManager.fetchDataOptions { apiCode, result ->
                    if (apiCode == ApiCode.NO_ERROR) {
                        countryOptions = result as ArrayList<TextProvider>
                    }
                }
            }
        }
        // Showing the default country lets validateForm's placeholder check pass without the
        // picker ever being opened.
        inputCountry.text = defaultCountryName

        inputDay.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this.requireContext(),
                    android.R.style.Theme_Holo_Light_Dialog_MinWidth, date, myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
            val window = datePickerDialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Caps the dialog at the current time, so no future birthdate can be picked.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        applyLegalText()

        finalizeButton.setOnClickListener {
            val connected = isConnected()

            // Evaluation stops at the first false operand. When offline, validateForm does not
            // run, so only the no-connection message appears and userData is not refreshed.
            if (connected && validateForm()) {
                // The form stays locked and the spinner shown until the request answers.
                finalizeButton.setLoadAnimation(true)
                setFormClickable(false)

                SignUpApiRequest(userData, requireActivity(),
                        object : SignUpApiRequest.OnSignUpListener {
                            override fun onSignUpResult(userData: UserProfile, error: ApiCode) {
                                // The result is ignored if the fragment was detached in the
                                // meantime. Otherwise the form is unlocked before the error code
                                // is handled.
                                if (isAdded) {
                                    finalizeButton.setLoadAnimation(false)
                                    setFormClickable(true)
                                    activity?.runOnUiThread {
                                        fun showSuccessToast(fragment: SignUpFragment2) {
                                            Toast.makeText(fragment.activity, fragment.resources.getText(R.string.prompt_success), Toast.LENGTH_SHORT).show()
                                        }

                                        fun showImageErrorToast(fragment: SignUpFragment2) {
                                            Toast.makeText(fragment.activity, fragment.resources.getText(R.string.prompt_image_error), Toast.LENGTH_SHORT).show()
                                        }

                                        fun handleSignUpError(error: ApiCode, fragment: SignUpFragment2) {
                                            when (error) {
                                                // NO_ERROR and IMAGE_NOT_UPLOADED both end with
                                                // closeScreen; they differ only in the toast shown.
                                                ApiCode.NO_ERROR -> {
                                                    fragment.activity?.runOnUiThread {
                                                        showSuccessToast(fragment)
                                                    }
                                                    fragment.closeScreen()
                                                }
                                                ApiCode.IMAGE_NOT_UPLOADED -> {
                                                    fragment.activity?.runOnUiThread {
                                                        showImageErrorToast(fragment)
                                                    }
                                                    fragment.closeScreen()
                                                }
                                                // Rejections by the server show the code's message
                                                // and flag the matching field. Any other code only
                                                // shows its message.
                                                ApiCode.DUPLICATED_EMAIL -> {
                                                    fragment.errorText.text = fragment.resources.getString(error.resource)
                                                    fragment.errorText.visibility = View.VISIBLE
                                                    fragment.inputEmail.setValidInput(false)
                                                }
                                                ApiCode.INVALID_NAME -> {
                                                    fragment.errorText.text = fragment.resources.getString(error.resource)
                                                    fragment.errorText.visibility = View.VISIBLE
                                                    fragment.inputName.setValidInput(false)
                                                    fragment.inputLastName.setValidInput(false)
                                                }
                                                ApiCode.INVALID_EMAIL -> {
                                                    fragment.errorText.text = fragment.resources.getString(error.resource)
                                                    fragment.errorText.visibility = View.VISIBLE
                                                    fragment.inputEmail.setValidInput(false)
                                                }
                                                else -> {
                                                    fragment.errorText.text = fragment.resources.getString(error.resource)
                                                    fragment.errorText.visibility = View.VISIBLE
                                                }
                                            }
                                        }

                                        handleSignUpError(error,this@SignUpFragment2)
                                    }
                                }
                            }
                        }).run()
            } else if (!connected && isAdded) {
                errorText.text = resources.getString(R.string.no_connection)
                errorText.visibility = View.VISIBLE
            }
        }

        // The button is disabled explicitly because unchecking an already unchecked box does not
        // fire the change listener.
        termsCheckBox.isChecked = false
        finalizeButton.setButtonEnabled(false)

        facebookData.setOnClickListener {
            // Only a NO_ERROR result fills the form; failures are silent.
            AuthManager.fetchFacebookUserData(requireActivity()) { apiCode, result ->
                if (apiCode == ApiCode.NO_ERROR) {
                    fillFromFacebook(result as TextHolder)
                }
            }
        }

        photoSelector.setOnClickListener {
            pickImage()
        }

        inputPassword.setOnTouchListener(EmptyTouchListener())
        inputCheckPassword.setOnTouchListener(EmptyTouchListener())

        // Default country pair, so validateForm has a countryID even if the picker is never
        // opened.
        this.selectedCountry = CountryDataOption(defaultCountryName, defaultCountryId)

        inputPassword.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.PASSWORD))
        inputCheckPassword.setScrollView(scrollView)
        inputCheckPassword.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.PASSWORD))
        inputEmail.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.EMAIL))
        inputName.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.DEFAULT))
        inputLastName.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.DEFAULT))
        inputDay.setPatternRegex(Validator.getInstance().getPattern(Validator.InputType.DEFAULT))

        // The button from getBackButton, when present, also opens the image picker.
        getBackButton()?.setOnClickListener {
            pickImage()
        }

        return fragmentLayout
    }

    /**
     * Turned off while the sign-up request runs and back on when it answers.
     */
    fun setFormClickable(enable: Boolean) {
        inputName.isClickable = enable
        inputCity.isClickable = enable
        inputDay.isClickable = enable
        inputEmail.isClickable = enable
        inputPassword.isClickable = enable
        inputCheckPassword.isClickable = enable
        inputCountry.isClickable = enable
        inputLastName.isClickable = enable
    }

    fun fillFromFacebook(facebookUserData: TextHolder) {
        // The birthdate is used only when day, month and year are all non-empty. It is shown as
        // "d/m/y " and stored as numbers.
        if(facebookUserData.birthDay.isNotEmpty() && facebookUserData.birthMonth.isNotEmpty() && facebookUserData.birthYear.isNotEmpty()) {
            inputDay.setText("${facebookUserData.birthDay}/${facebookUserData.birthMonth}/${facebookUserData.birthYear} ")
            userData.day = facebookUserData.birthDay.toInt()
            userData.month = facebookUserData.birthMonth.toInt()
            userData.year = facebookUserData.birthYear.toInt()
        }
        inputName.setText(facebookUserData.firstName)
        inputLastName.setText(facebookUserData.lastName)
        inputEmail.setText(facebookUserData.email)
        // The country is applied only when countryOptions is loaded and holds an entry with
        // exactly this name; otherwise country and city stay as they were.
        val countryId = findCountryId(facebookUserData.country)
        if (countryId >= 0) {
            inputCountry.text = facebookUserData.country
            if (selectedCountry == null) {
                selectedCountry = CountryDataOption(facebookUserData.country, countryId)
            } else {
                selectedCountry!!.countryID = countryId
                selectedCountry!!.name = facebookUserData.country
            }
            // Only the default country has a city row, so only then is the Facebook city searched.
            // CityLookupCallback fills the field only on an exact name match.
            if (facebookUserData.country == defaultCountryName) {
                CitySearchManager(CityLookupCallback(facebookUserData, this)).search(facebookUserData.city)
            }
        }
        // Glide fetches the picture as a 300x300 center-cropped bitmap, which is saved locally and
        // set as the chosen image. A failed save leaves the photo unchanged.
        if (facebookUserData.pictureUrl.isNotEmpty()) {
            Glide.with(activity).load(facebookUserData.pictureUrl)
                    .asBitmap().override(300, 300).centerCrop().into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?,
                        glideAnimation: GlideAnimation<in Bitmap>?) {
                    if (resource != null) {
                        val uri = saveBitmapToUri(resource, "UserImage")
                        if (uri != null) {
                            setImageUri(uri)
                        }
                    }
                }
            })
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named imageName.jpg in the app files directory,
     * overwriting any earlier file of that name, and returns its file Uri. Any exception yields
     * null.
     */
    fun saveBitmapToUri(bitmap: Bitmap, imageName: String): Uri? {
        val filesDirectory = requireContext().filesDir
        val imageFile = File(filesDirectory, "$imageName.jpg")
        try {
            val fos = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return Uri.fromFile(imageFile)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns -1 when countryOptions is null, has no item with this text, or the match is not a
     * CountryDataOption.
     */
    fun findCountryId(countryName: String): Int {
        val countryData = countryOptions?.find { it.text == countryName }
        return if (countryData is CountryDataOption) {
            countryData.countryID
        } else {
            -1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * month arrives one-based here, because the date listener adds one before calling.
     */
    fun updateBirthdate(day: Int, month: Int, year: Int) {
        userData.day = day
        userData.month = month
        userData.year = year
        val birthdate = "$day / $month / $year "
        inputDay.setText(birthdate)
        inputDay.showKeyboardFor(inputEmail)
    }

    /**
     * True only when the field's text is empty.
     */
    fun isInputEmpty(input: CustomInputText) : Boolean {
        val text : String? = input.text.toString()
        return text?.isEmpty() ?: false
    }

    /**
     * Runs every check without stopping at the first failure, so each bad field gets flagged.
     * errorText ends with the last failing check's message: for example, an invalid email plus
     * mismatched passwords leaves the password confirmation message. Valid values are copied into
     * userData as each check passes.
     */
    fun validateForm(): Boolean {
        var valid = true

        // Zero in any part means no birthdate was set, because both setters store real calendar
        // values.
        if (userData.day != 0 && userData.month != 0 && userData.year != 0) {
            inputDay.setValidInput(true)
        } else {
            inputDay.setValidInput(false)
            errorText.text = resources.getString(ApiCode.INVALID_DATE.resource)
            errorText.visibility = View.VISIBLE
            valid = false
        }

        if (!inputName.isValidText() || !inputLastName.isValidText()) {
            // Only empty name fields are flagged here; a non-empty but rejected name leaves its
            // field unflagged while the error text still shows.
            inputName.setValidInput(!isInputEmpty(inputName))
            inputLastName.setValidInput(!isInputEmpty(inputLastName))
            errorText.text = resources.getString(ApiCode.INVALID_NAME.resource)
            errorText.visibility = View.VISIBLE
            valid = false
        } else {
            // Joins first and last name with a single space; "A" and "B" give "A B".
            userData.name = inputName.text.toString() + " " + inputLastName.text
        }

        if (!inputEmail.isValidText()) {
            errorText.text = resources.getString(ApiCode.INVALID_EMAIL.resource)
            errorText.visibility = View.VISIBLE
            inputEmail.setValidInput(false)
            valid = false
        } else {
            userData.email = inputEmail.text.toString()
        }

        if (!inputPassword.isValidText() || !inputCheckPassword.isValidText()) {
            errorText.text = resources.getString(R.string.password_too_weak)
            errorText.visibility = View.VISIBLE
            inputPassword.setValidInput(false)
            inputCheckPassword.setValidInput(false)
            valid = false
        } else {
            val text : String = inputPassword.text.toString()
            // Both fields must match the pattern first. Only then are they compared, and the
            // password is stored only when they are equal.
            if (text != inputCheckPassword.text.toString()) {
                errorText.text = resources.getString(ApiCode.INVALID_PASSWORD_CONFIRMATION.resource)
                errorText.visibility = View.VISIBLE
                inputPassword.setValidInput(false)
                inputCheckPassword.setValidInput(false)
                valid = false
            } else {
                userData.password = text
            }
        }

        // A city is required only for the default country while inputCity is visible; otherwise
        // cityID is cleared. If the text is filled but selectedCity is null, cityID keeps its
        // previous value.
        if (inputCountry.text.toString() == defaultCountryName && inputCity.visibility == View.VISIBLE) {
            if (inputCity.text == null ||
                    inputCity.text.isEmpty()) {
                ViewUtils.setValidState(inputCity, false)
                errorText.text = resources.getString(ApiCode.INVALID_CITY.resource)
                errorText.visibility = View.VISIBLE
                valid = false
            } else {
                ViewUtils.setValidState(inputCity, true)
                if (selectedCity != null) {
                    userData.cityID = selectedCity!!.id
                }
            }
        } else {
            userData.cityID = null
        }

        // A country still showing the placeholder text makes the form invalid
        if (inputCountry.text == getString(R.string.hint_choose)) {
            ViewUtils.setValidState(inputCountry, false)
            valid = false
        } else {
            ViewUtils.setValidState(inputCountry, true)
            if (selectedCountry != null) {
                userData.countryID = selectedCountry!!.countryID
            }
        }

        // The chosen photo, if any, is sent with the request.
        if (selectedUri != null) {
            userData.imageURI = selectedUri
        }

        return valid
    }

    /**
     * Makes the terms and privacy phrases inside the legal text tappable. Each span covers the
     * first occurrence of its phrase.
     */
    fun applyLegalText() {
        val privacyText = resources.getString(R.string.privacy_policy)
        val termsText = resources.getString(R.string.terms_of_use)
        val legalText = resources.getString(R.string.legal_text)
        val spannableText = SpannableString(legalText)

        val termsClickListener = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (legalLinksHelper != null) {
                    legalLinksHelper!!.display(requireContext(), AppConfig.getInstance().termsOfUseUrl)
                }
            }
        }

        // Opens the privacy URL when it is configured and otherwise falls back to the terms URL.
        // With no displayer, nothing happens.
        val privacyClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val privacyUrl: String? = AppConfig.getInstance().privacyPolicyUrl
                if (privacyUrl == null || legalLinksHelper == null) {
                    if (legalLinksHelper != null) {
                        legalLinksHelper!!.display(requireActivity(), AppConfig.getInstance().termsOfUseUrl)
                    }
                } else {
                    legalLinksHelper!!.display(requireActivity(), privacyUrl)
                }
            }
        }
        spannableText.setSpan(termsClickListener, spannableText.indexOf(termsText), spannableText.indexOf(termsText) + termsText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableText.setSpan(privacyClickListener, spannableText.indexOf(privacyText), spannableText.indexOf(privacyText) + privacyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        legalDescriptionText.text = spannableText
        // LinkMovementMethod is what passes taps on to the ClickableSpans.
        legalDescriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Wait between failed loads of the country options.
     */
    private val retryDelayMillis = 5000L

    // Keeps retrying on a background thread while the fragment stays attached
    fun loadCitiesWithRetry() {
        AuthManager.fetchDataOptions { apiCode, result ->
            if (isAdded) {
                // A detached fragment drops the result, which also ends the retry loop.
                if (apiCode == ApiCode.NO_ERROR) {
                    countryOptions = result as ArrayList<TextProvider>
                } else {
                    fun retryLoad(fragment: SignUpFragment2) {
                        // Each failure starts a new thread that sleeps 5000 ms and then fetches
                        // again. The loop ends on success or once the fragment is detached.
                        Thread.sleep(retryDelayMillis)
                        fragment.loadCitiesWithRetry()
                    }
                    Thread { retryLoad(this) }.start()
                }
            }
        }
    }

    /**
     * The default country is recognised by this exact display text, which is compared against
     * picker results, the country field in validateForm and the Facebook country.
     */
    private val defaultCountryName = "Brasil"
    private val defaultCountryId = 27

}
