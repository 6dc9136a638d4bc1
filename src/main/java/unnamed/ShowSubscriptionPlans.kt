package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fennenex.cifraclub.R

/**
 * The paywall's plans: the yearly and monthly Pro plans and the yearly Academy plan with their
 * prices and offers, each with its subscribe button, the legal notice and a close button.
 */
@Composable
fun ShowSubscriptionPlans(
    yearlyProPrice: String,
    monthlyProPrice: String,
    yearlyProPricePerMonth: String,
    monthlyProPricePerYear: String,
    yearlyAcademyPrice: String,
    yearlyAcademyPricePerMonth: String,
    freeTrial: Boolean,
    freeTrialDays: Int,
    promotionalOfferPro: String,
    promotionalOfferAcademy: String,
    legalNoticeUrl: String,
    onStartYearlyProSubscription: () -> Unit,
    onStartYearlyAcademySubscription: () -> Unit,
    onStartMonthlyProSubscription: () -> Unit,
    onOpenLegalNoticeClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = onCloseClicked) { Text(stringResource(R.string.menu_close)) }
        Text(stringResource(R.string.plans_title))
        if (freeTrial) Text(stringResource(R.string.free_trial_days, freeTrialDays.toString()))
        Button(onClick = onStartYearlyProSubscription, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.plan_yearly_price, yearlyProPrice, yearlyProPricePerMonth))
        }
        if (promotionalOfferPro.isNotEmpty()) Text(promotionalOfferPro)
        Button(onClick = onStartMonthlyProSubscription, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.plan_monthly_price, monthlyProPrice, monthlyProPricePerYear))
        }
        Button(onClick = onStartYearlyAcademySubscription, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.plan_academy_price, yearlyAcademyPrice, yearlyAcademyPricePerMonth))
        }
        if (promotionalOfferAcademy.isNotEmpty()) Text(promotionalOfferAcademy)
        TextButton(onClick = onOpenLegalNoticeClicked) { Text(legalNoticeUrl) }
    }
}
