package com.nornera.android.core.profile

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun profileIsSavedRestoredAndCleared() {
        // The README's example: a caller keeps the user's profile for the SDK.
        val profile = UserProfile(UserProfile.Gender.FEMALE, GregorianCalendar(1990, 2, 15).time, 25, 34)
        assertTrue(profile.save(app))
        assertEquals(profile, UserProfile.getSavedProfile(app))
        assertTrue(profile.isSaved(app))
        assertTrue(UserProfile.clearSavedProfile(app))
        assertNull(UserProfile.getSavedProfile(app))
    }

    @Test
    fun profilesBornTheSameDayAreEqualAndHashAlike() {
        val morning = UserProfile(UserProfile.Gender.MALE, GregorianCalendar(1990, 2, 15, 8, 0).time, 25, 34)
        val evening = UserProfile(UserProfile.Gender.MALE, GregorianCalendar(1990, 2, 15, 20, 0).time, 25, 34)
        assertEquals(morning, evening)
        assertEquals(morning.hashCode(), evening.hashCode())
    }
}
