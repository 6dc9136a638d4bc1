/*
 * Room database at schema version 11 that declares twelve entity tables and hands out DAOs through
 * abstract members whose implementations Room generates. Dates pass through DateConverter for
 * every table. A single process-wide instance lives in the companion object, and it must be
 * assigned through the database setter before anything reads it. A shared timestamp pattern is
 * also available for formatting text.
 */
package com.fennenex.cifraclub.database.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AlbumDao
import unnamed.Artist2
import unnamed.ArtistDao2
import unnamed.DateConverter
import unnamed.DeletedListEntity
import unnamed.FavoriteDao
import unnamed.HistoryDao
import unnamed.HistoryEntity
import unnamed.ListDao
import unnamed.ListEntity
import unnamed.LyricDao
import unnamed.PlaylistDao
import unnamed.PlaylistEntity
import unnamed.SongChordDao
import unnamed.SongDao2
import unnamed.SongDao4
import unnamed.SongEntity2
import unnamed.SongEntity
import unnamed.SongFromList2
import unnamed.SongFromListDao
import unnamed.SongVersionDao2
import unnamed.SongVersionEntity
import unnamed.SyncListEntity
import unnamed.SyncLogDao
import unnamed.SyncLog2
import unnamed.SyncPullCifraEntity

/**
 * Room compares this entity list and version with the stored schema when it opens the database, so
 * any column change needs a new version number.
 */
@Database(
    entities = arrayOf(
        PlaylistEntity::class,
        Artist2::class,
        HistoryEntity::class,
        SongEntity::class,
        ListEntity::class,
        SongVersionEntity::class,
        SongFromList2::class,
        SyncLog2::class,
        SyncPullCifraEntity::class,
        DeletedListEntity::class,
        SyncListEntity::class,
        SongEntity2::class
    ),
    exportSchema = true,
    version = 11
)
/**
 * Registered at database level, so every entity and DAO here can use the types DateConverter maps.
 */
@TypeConverters(value = [DateConverter::class])
abstract class CifraDatabase : RoomDatabase() {

    /**
     * Each DAO is chosen by its declared type, not by the member name, and Room's generated
     * subclass supplies the body.
     */
    abstract val userDao: ListDao
    abstract val favoriteDao: FavoriteDao
    abstract val historyDao: HistoryDao
    abstract fun getDeletedListDao(): SongChordDao
    abstract val syncListDao: SongDao2
    abstract val syncLogDao: SongFromListDao
    abstract val artistDao: ArtistDao2
    abstract val songVersionDao: SongVersionDao2
    abstract val albumDao: AlbumDao
    abstract val songDao: SongDao4
    abstract val listDao: SyncLogDao

    abstract val lyricDao: LyricDao

    abstract val playlistDao : PlaylistDao


    /**
     * Goes straight to the SQLite open helper, skipping the DAOs, and the first call can open the
     * database file.
     */
    val readableDatabase: SupportSQLiteDatabase
        get() = openHelper.readableDatabase


    companion object {

        /**
         * Reading this before the setter runs throws UninitializedPropertyAccessException.
         */
        private lateinit var INSTANCE: CifraDatabase

        var database: CifraDatabase
            /**
             * JvmStatic lets Java callers use CifraDatabase.getDatabase() without naming
             * Companion.
             */
            @JvmStatic get() = INSTANCE
            set(cifraDatabase) {
                this.INSTANCE = cifraDatabase
            }

        /**
         * Each call builds a new formatter, because SimpleDateFormat keeps mutable state and is
         * not safe to share across threads.
         */
        fun createDateFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        }
    }


}
