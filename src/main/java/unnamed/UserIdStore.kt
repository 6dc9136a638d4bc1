/*
 * Caches a user id read once from the default shared preferences under a fixed key. The first read
 * of id fills userId under the write lock and sets loaded, and so does prefetchUserId, which runs
 * loading on AppExecutors.executor(). Later reads take only the read lock. The id stays null when
 * nothing is stored.
 */
package unnamed

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

internal object UserIdStore {
    private val TAG: String = UserIdStore::class.java.simpleName

    @Volatile
    private var loaded: Boolean = false
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    private var userId: String? = null

    val id: String?
        @JvmStatic
        get() {
            if (!loaded) {
                loadUserId()
            }

            lock.readLock().withLock {
                return userId
            }
        }

    @JvmStatic
    fun prefetchUserId() {
        if (loaded) {
            return
        }

        AppExecutors.executor().execute { loadUserIdTask() }
    }

    @JvmStatic
    fun loadUserIdTask() {
        loadUserId()
    }

    fun loadUserId() {
        if (loaded) {
            return
        }

        lock.writeLock().withLock {
            // This second check inside the lock lets a thread that waited while another finished
            // loading return without reading preferences again.
            if (loaded) {
                return
            }

            val pref = PreferenceManager.getDefaultSharedPreferences(
                AppContext.getApplicationContext()
            )

            userId = pref.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
            // loaded is set after userId, so a reader that sees loaded as true through the
            // volatile field also sees the stored id.
            loaded = true
        }
    }
}
