package com.nornera.android.location

import android.Manifest
import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.core.private_.JobExtras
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationServicesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun serviceSchedulesTheJobWhoseScanStoresAFix() {
        InLoco.givePrivacyConsent(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildService(LocationService::class.java).create()
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        assertEquals(LocationJobService::class.java.name, scheduler.allPendingJobs.single().service.className)

        assertTrue(Robolectric.buildService(LocationJobService::class.java).create().get()
            .onStartJob(jobParameters(PersistableBundle())))
        assertEquals(LocationIntents.ACTION_WIFI_SCAN, shadowOf(app).nextStartedService.action)
        val gpsScan = shadowOf(app).nextStartedService
        Robolectric.buildService(ScanService::class.java, gpsScan).create().startCommand(0, 1)

        shadowOf(app.getSystemService(LocationManager::class.java)!!).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = -8.05; longitude = -34.9; time = 1L })
        val fix = shadowOf(app).nextStartedService
        assertEquals(LocationIntents.ACTION_LOCATION, fix.action)
        Robolectric.buildService(LocationService::class.java, fix).create().startCommand(0, 2)
        val stored = app.getSharedPreferences("com.nornera.android.location.LastLocation", Context.MODE_PRIVATE)
        assertEquals("-8.05", stored.getString("latitude", null))
    }

    @Test
    fun withoutConsentTheReceiverJobStartsNoScan() {
        val extras = PersistableBundle().apply { putString(JobExtras.KEY_ACTION, LocationIntents.ACTION_JOB) }
        val job = Robolectric.buildService(LocationReceiverJobService::class.java).create().get()
        assertFalse(job.onStartJob(jobParameters(extras)))
        assertNull(shadowOf(app).nextStartedService)
        InLoco.givePrivacyConsent(app, true)
        job.onStartJob(jobParameters(extras))
        assertEquals(LocationIntents.ACTION_WIFI_SCAN, shadowOf(app).nextStartedService.action)
    }

    companion object {
        fun jobParameters(extras: PersistableBundle): JobParameters {
            // JobParameters has no public constructor: fill the hidden one, the extras in its PersistableBundle.
            val ctor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
            val args = ctor.parameterTypes.map {
                when (it) {
                    PersistableBundle::class.java -> extras
                    Int::class.javaPrimitiveType -> 0
                    Boolean::class.javaPrimitiveType -> false
                    else -> null
                }
            }
            ctor.isAccessible = true
            return ctor.newInstance(*args.toTypedArray()) as JobParameters
        }
    }
}
