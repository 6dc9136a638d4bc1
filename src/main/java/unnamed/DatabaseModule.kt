package unnamed

import android.content.Context
import com.fennenex.cifraclub.database.data.CifraDatabase

/** Builds the app's database with the migrations of the older versions, and hands out its DAOs. */
object DatabaseModule {
    fun provideDatabase(context: Context): CifraDatabase =
        DatabaseProvider.createDatabase(context, arrayOf(Migration2To3, Migration5To6, SongDatabaseMigration))

    fun provideListDao(cifraDatabase: CifraDatabase): ListDao = cifraDatabase.userDao

    /** All rows of `list`, the fixed lists included, for the list limit. */
    fun provideListSongDao(cifraDatabase: CifraDatabase): ListSongDao = object : ListSongDao {
        override suspend fun countSongs(): Int = cifraDatabase.historyDao.countAll() ?: 0
    }

    fun provideCifraCountSource(cifraDatabase: CifraDatabase): CifraCountSource = object : CifraCountSource {
        override fun countSongsInList(idList: Long) = cifraDatabase.syncLogDao.countByListLive(idList)
    }
}
