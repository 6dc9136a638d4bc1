package com.fennenex.cifraclubpatrocine

import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.os.Process
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclubpatrocine.Backend.Provider
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubpatrocine.Services.VerifyPatrocineService
import com.fennenex.loginccid.LoginTest.Companion.await
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PremiumChecker
import unnamed.Subscription
import unnamed.SubscriptionManager
import unnamed.SubscriptionColumns
import unnamed.SubscriptionStorage

/** The app on a phone where an earlier run kept the Pro flag. */
class KeptProApp : CifraClubApp() {
    override fun onCreate() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("CCPLS_v5", true).commit()
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
class SubscriptionStatusTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val uri = Uri.parse("content://com.fennenex.cifraclub.provider/patrocine")

    @Test
    @Config(application = KeptProApp::class)
    fun providerAnswersOnlyWhitelistedCallersOnItsUri() {
        // The start's check ends first: it withdraws the kept flag, and clears a stored purchase as billing finds none.
        await { !SubscriptionManager.getInstance().isRegistered() }
        SubscriptionStorage.save(app, Subscription().apply { setProductId("monthly"); setApp("com.fennenex.cifraclub") })
        val provider = Robolectric.setupContentProvider(Provider::class.java, "com.fennenex.cifraclub.provider")
        val pm = shadowOf(app.packageManager)

        // The lyrics app, as the More tab names it.
        pm.setNameForUid(Process.myUid(), app.getString(R.string.package_letras))
        provider.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("monthly", it.getString(it.getColumnIndex(SubscriptionColumns.COLUMN_PRODUCT_ID)))
        }
        assertNull(provider.query(Uri.withAppendedPath(uri, "x"), null, null, null, null))

        pm.setNameForUid(Process.myUid(), "org.other.app")
        assertNull(provider.query(uri, null, null, null, null))
    }

    @Test
    fun verifyServiceChecksBillingOnlyWithTheSharedSecret() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c"))
        val wrong = start(byteArrayOf(1, 2, 3))
        assertFalse(shadowOf(wrong).isStoppedBySelf)

        val right = start(PremiumChecker.getSecret(app, 0))
        // The secret matched, so billing was asked; the store answers unpaid.
        await { shadowOf(right).isStoppedBySelf }
        assertFalse(PremiumChecker.isPremium())
    }

    @Test
    @Config(application = KeptProApp::class)
    fun aProFlagKeptFromAnEarlierRunIsWithdrawnByTheStartsCheckAsBillingFindsNoPurchase() {
        await { !SubscriptionManager.getInstance().isRegistered() }
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("CCPLS_v5", true))
    }

    private fun start(secret: ByteArray?): VerifyPatrocineService {
        val intent = Intent(app, VerifyPatrocineService::class.java).putExtra("secret", secret)
        return Robolectric.buildService(VerifyPatrocineService::class.java, intent).create().startCommand(0, 1).get()
    }
}
