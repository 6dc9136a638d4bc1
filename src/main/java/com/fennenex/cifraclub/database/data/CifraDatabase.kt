package com.fennenex.cifraclub.database.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AlbumDao
import unnamed.AlbumEntity
import unnamed.ArtistDao
import unnamed.ArtistEntity
import unnamed.DateConverter
import unnamed.DeletedListEntity
import unnamed.FavoriteDao
import unnamed.HistoryDao
import unnamed.HistoryEntity
import unnamed.ListDao
import unnamed.ListEntity
import unnamed.LyricDao
import unnamed.Playlist
import unnamed.PlaylistDao
import unnamed.PlaylistEntity
import unnamed.SongChordDao
import unnamed.SongDao
import unnamed.SongEntity
import unnamed.SongFromListDao
import unnamed.SongVersionDao
import unnamed.SongVersionEntity
import unnamed.SyncListDao
import unnamed.SyncListEntity
import unnamed.SyncLogDao
import unnamed.SyncLogEntity
import unnamed.SyncPullCifraEntity

/**
 * Adding, removing or changing an entity here changes the schema, so the version must be raised
 * along with a migration. The exported schema records each version.
 */
@Database(
    entities = arrayOf(
        PlaylistEntity::class,
        ArtistEntity::class,
        HistoryEntity::class,
        SongEntity::class,
        ListEntity::class,
        SongVersionEntity::class,
        AlbumEntity::class,
        SyncLogEntity::class,
        SyncPullCifraEntity::class,
        DeletedListEntity::class,
        SyncListEntity::class,
        Playlist::class
    ),
    exportSchema = true,
    version = 11
)
@TypeConverters(value = [DateConverter::class])
abstract class CifraDatabase : RoomDatabase() {

    abstract fun getRecentDao(): ArtistDao
    abstract fun getFavoriteDao(): FavoriteDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getDeletedListDao(): SongChordDao
    abstract fun getSyncListDao(): SyncListDao
    abstract fun getSyncLogDao(): SongFromListDao
    abstract fun getArtistDao(): SongVersionDao
    abstract fun getAlbumDao(): AlbumDao
    abstract fun getSongDao(): SongDao
    abstract fun getListDao(): SyncLogDao

    abstract fun getLyricDao(): LyricDao

    abstract fun getPlaylistDao() : PlaylistDao

    abstract fun getUserDao(): ListDao


    /**
     * Gives raw SQLite access through Room's open helper, for queries that skip the DAOs.
     */
    val readableDatabase: SupportSQLiteDatabase
        get() = openHelper.readableDatabase


    companion object {

        /**
         * Holds the app-wide database, which the caller assigns through the database setter.
         */
        private lateinit var INSTANCE: CifraDatabase

        /**
         * Reading this before anything assigns it throws UninitializedPropertyAccessException,
         * because INSTANCE is lateinit.
         */
        var database: CifraDatabase
            @JvmStatic get() = INSTANCE
            set(cifraDatabase) {
                this.INSTANCE = cifraDatabase
            }

        /**
         * A new formatter per call, because SimpleDateFormat is not thread-safe. HH gives a
         * 24-hour clock.
         */
        fun createDateFormat(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        }
    }


}
