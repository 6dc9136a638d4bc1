/*
 * Builds the Room database with the caller's older migrations plus three fixed ones. It also
 * stores the built instance in a static field on the database class before returning it.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.fennenex.cifraclub.database.data.CifraDatabase

object DatabaseProvider {

    /*======================================*/
    /* PUBLIC                               */
    /*======================================*/

    fun createDatabase(context: Context, oldMigrations: Array<Migration>): CifraDatabase {
        val builder = Room.databaseBuilder(context, CifraDatabase::class.java, "cifraclub.sqlite")
        // The caller's migrations come first, followed by 8→9, 9→10 and 10→11.
        val migrations = oldMigrations + listOf(
                Migration8To9,
                Migration9To10,
                Migration10To11)
        val db = builder.addMigrations(*migrations).build()
        // Every call replaces the stored instance, so the most recently built database wins.
        CifraDatabase.database = db
        return db
    }
}
