package unnamed

import androidx.room.RoomDatabase

/** Generated-code stand-in for [AlbumDao], written by hand. */
class AlbumDao_Impl(db: RoomDatabase) : DaoSupport(db), AlbumDao
