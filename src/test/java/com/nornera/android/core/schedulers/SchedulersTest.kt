package com.nornera.android.core.schedulers

import android.app.AlarmManager
import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.core.private_.TaskExecutor
import com.nornera.android.core.schedulers.alarm.AlarmHelperReceiver
import com.nornera.android.core.schedulers.jobscheduler.JobTriggeredService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun awaitTasks() = TaskExecutor.getDefault().submit {}.get()

    @Test
    fun alarmReceiverArmsTheNextAlarm() {
        AlarmHelperReceiver().onReceive(app, Intent("com.nornera.android.core.AlarmTriggeredEvent"))
        awaitTasks()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertNotNull(alarm)
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm!!.type)
    }

    @Test
    fun jobServiceSchedulesTheNextJob() {
        val service = Robolectric.buildService(JobTriggeredService::class.java).create().get()
        val extras = Bundle().apply {
            putString("com.nornera.android.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION", "test")
        }
        // JobParameters has no public constructor: fill the hidden one, the extras in each Bundle.
        val ctor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        val args = ctor.parameterTypes.map {
            when (it) {
                Bundle::class.java -> extras
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        ctor.isAccessible = true
        service.onStartJob(ctor.newInstance(*args.toTypedArray()) as JobParameters)
        awaitTasks()
        val jobs = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(JobTriggeredService::class.java.name, jobs.single().service.className)
    }
}
