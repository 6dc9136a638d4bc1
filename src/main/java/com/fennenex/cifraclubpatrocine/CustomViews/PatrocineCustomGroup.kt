/*
 * Shows yearly and monthly subscription price blocks, with optional old-price and free-trial
 * notes, filled from the active subscriptions held by SubscriptionManager2. Construction first
 * reads which groups to show. bindSubscriptions then inflates the layout, fills each price block
 * whose subscription exists, and hides the groups that were not requested. formatPrice drops a
 * leading currency symbol when a stored preference asks for it.
 */
package com.fennenex.cifraclubpatrocine.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineSubscription
import unnamed.SubscriptionManager2

class PatrocineCustomGroup (context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var yearGroup: LinearLayout
    private lateinit var monthGroup: LinearLayout

    lateinit var yearButton: CustomLoadButton
    lateinit var monthButton: CustomLoadButton

    private lateinit var yearPrice: TextView
    private lateinit var monthPrice: TextView

    private lateinit var freeTrialTitle: TextView
    private lateinit var freeTrialContainer: FrameLayout

    private var showYearGroup = true
    private var showMonthGroup = false
    private var showPriceDetails = true

    /**
     * With the preference on and input "R$ 12,90", the text splits on spaces into "R$" and
     * "12,90", and "12,90" is returned. Any other prefix, or the preference off, returns the input
     * unchanged.
     */
    private fun formatPrice(subscriptionValue: String): String {
        // SubscriptionManager2.prefs must already be non-null when this view is built.
        val hasPaidAds = SubscriptionManager2.prefs!!.getBoolean(resources.getString(
            R.string.pref_hide_currency_symbol), false)

        return if (
            hasPaidAds && subscriptionValue.split(" ")[0] == "R$") {
            return subscriptionValue.split(" ")[1]
        } else {
            subscriptionValue
        }
    }

    init {
        readAttributes(attrs)
    }

    private fun bindSubscriptions() {
        inflate(context, R.layout.patrocine_custom_group, this)

        yearGroup = findViewById(R.id.year_group)!!
        monthGroup = findViewById(R.id.month_group)!!

        yearButton = findViewById(R.id.yearly)!!
        monthButton = findViewById(R.id.monthly)!!

        yearPrice = findViewById(R.id.year_price)!!
        monthPrice = findViewById(R.id.month_price)!!

        freeTrialTitle = findViewById(R.id.free_trial_title)!!

        // Matches every non-digit, so a price shrinks to its digits and is read as hundredths: "R$
        // 119,90" becomes 11990, then 119.90.
        val removeEverything = "[^0123456789]".toRegex()

        val yearlyValue: Float?
        var haveYearlyFreeTrial = false

        freeTrialContainer = findViewById(R.id.free_trial_container)!!
        val subscriptionManager = SubscriptionManager2

        val yearlySubscription: PatrocineSubscription? = subscriptionManager.activeYearlySubscription
        if (yearlySubscription != null) {
            val yearOldPriceTitle = findViewById<TextView>(R.id.year_price_old)!!
            // Four cases by promotion and trial: both, promotion only, trial only, or neither,
            // which hides the old-price line.
            if (yearlySubscription.haveFreeTrialValue && yearlySubscription.promotionalValue != null) {
                yearOldPriceTitle.visibility = View.VISIBLE
                yearOldPriceTitle.text = resources.getString(R.string.year_old_price_trial_promotion, yearlySubscription.days, yearlySubscription.promotionalValue, yearlySubscription.value)
            } else if (yearlySubscription.promotionalValue != null && !yearlySubscription.haveFreeTrialValue) {
                yearOldPriceTitle.visibility = View.VISIBLE
                yearOldPriceTitle.text = resources.getString(R.string.year_old_price_promotion, yearlySubscription.value)
            } else if (yearlySubscription.promotionalValue == null && yearlySubscription.haveFreeTrialValue) {
                yearOldPriceTitle.visibility = View.VISIBLE
                yearOldPriceTitle.text = resources.getString(R.string.year_old_price_trial, yearlySubscription.days, yearlySubscription.value)
            } else {
                yearOldPriceTitle.visibility = View.GONE
            }

            // A promotional price, when present, is the one both shown and parsed.
            val yearlyPrice = yearlySubscription.promotionalValue ?: yearlySubscription.value
            yearPrice.text = formatPrice(yearlyPrice)
            // Yearly price spread over twelve months
            yearlyValue = removeEverything.replace(yearlyPrice, "").toFloat() / 100 / 12
            haveYearlyFreeTrial = yearlySubscription.haveFreeTrialValue
        } else {
            yearlyValue = null
        }

        val monthlySubscription: PatrocineSubscription? = subscriptionManager.activeMonthlySubscription
        val monthlyValue: Float?
        var haveMonthlyFreeTrial = false
        if (monthlySubscription != null) {
            val monthOldPriceTitle: TextView = findViewById(R.id.month_price_old)!!
            val monthlyPrice: String
            if (monthlySubscription.promotionalValue != null) {
                monthOldPriceTitle.visibility = View.VISIBLE
                monthOldPriceTitle.text = resources.getString(R.string.month_old_price_promotion, monthlySubscription.value)
                monthlyPrice = monthlySubscription.promotionalValue!!
            } else {
                monthOldPriceTitle.visibility = View.GONE
                monthlyPrice = monthlySubscription.value
            }

            haveMonthlyFreeTrial = monthlySubscription.haveFreeTrialValue
            monthPrice.text = formatPrice(monthlyPrice)
            // Example: "R$ 12,90" gives 1290 / 100 = 12.9. Both parsed values serve only the null
            // checks below.
            monthlyValue = removeEverything.replace(monthlyPrice, "").toFloat() / 100
        } else {
            monthlyValue = null
        }

        // If there is no available free trial, remove the drawable free trial warning
        if (yearlyValue != null && monthlyValue != null) {
            if (!haveYearlyFreeTrial && !haveMonthlyFreeTrial) {
                freeTrialContainer.visibility = View.GONE
            } else {
                // The day count is taken from the monthly subscription whichever plan has the
                // trial.
                freeTrialTitle.text = resources.getString(
                    R.string.free_trial_days, subscriptionManager.activeMonthlySubscription!!.days
                    .toString()
                )
            }
        }

        // Hiding happens after binding, so a hidden group's views are still filled.
        if (!showMonthGroup) {
            monthGroup.visibility = View.GONE
        }

        if (!showYearGroup) {
            yearGroup.visibility = View.GONE
        }
    }

    private fun readAttributes(set: AttributeSet) {
        context.obtainStyledAttributes(set, R.styleable.PatrocineCustomGroup).apply {
            showMonthGroup = getBoolean(R.styleable.PatrocineCustomGroup_showMonthGroup, false)
            showYearGroup = getBoolean(R.styleable.PatrocineCustomGroup_showYearGroup, true)
            showPriceDetails = getBoolean(R.styleable.PatrocineCustomGroup_showPriceDetails, true)

            recycle()
            // Called here, during construction, so the show flags are already read when binding
            // sets visibility.
            bindSubscriptions()
        }
    }

    companion object
}
