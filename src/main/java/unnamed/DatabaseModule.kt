package unnamed

import android.content.Context
import com.fennenex.cifraclub.database.data.CifraDatabase

/** Builds the app's database with the migrations of the older versions, and hands out its DAOs. */
object DatabaseModule {
    fun provideDatabase(context: Context): CifraDatabase =
        DatabaseProvider.createDatabase(context, arrayOf(Migration2To3, Migration5To6, SongDatabaseMigration))

    fun provideListDao(cifraDatabase: CifraDatabase): ListDao = cifraDatabase.userDao
}
