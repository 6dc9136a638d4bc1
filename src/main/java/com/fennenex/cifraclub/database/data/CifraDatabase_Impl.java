/*
 * Defines a twelve-table SQLite schema for a Room database and opens it through a RoomOpenHelper.
 * The helper's delegate creates the tables, drops them on a destructive migration, turns on
 * foreign keys at each open, and checks the stored schema table by table against the expected one.
 * createOpenHelper passes that delegate to the open-helper factory taken from the
 * DatabaseConfiguration. createInvalidationTracker registers the same twelve table names so that
 * observers hear about writes. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums the file, and each DAO getter builds its implementation lazily, once per
 * instance, with double-checked locking on this.
 */
package com.fennenex.cifraclub.database.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.ListDao;
import unnamed.SongChordDao;
import unnamed.SyncLogDao;
import unnamed.ListDao_Impl;
import unnamed.SongChordDao_Impl;
import unnamed.SyncLogDaoImpl;
import unnamed.SongDao2;
import unnamed.LyricDao;
import unnamed.SongDao2_Impl;
import unnamed.SyncLogInProgressDaoImpl;
import unnamed.ArtistDao2;
import unnamed.ArtistDao2_Impl;
import unnamed.PlaylistDao;
import unnamed.PlaylistDao_Impl;
import unnamed.SongFromListDao;
import unnamed.SongFromListDaoImpl;
import unnamed.AlbumDao;
import unnamed.AlbumDao_Impl;
import unnamed.FavoriteDao;
import unnamed.HistoryDao;
import unnamed.SongDao4;
import unnamed.FavoriteDao_Impl;
import unnamed.SongVersionDao2;
import unnamed.SyncListInProgressDaoImpl;
import unnamed.ListDaoImpl;
import unnamed.SongVersionDao2_Impl;

/**
 * Schema version 11. The CREATE statements, the validation TableInfo objects, the invalidation
 * table list, the DELETE list in clearAllTables and the DROP list all name the same twelve tables.
 * A table that is added, renamed or reshaped must therefore change in every one of those places,
 * or validation or change tracking will go out of step.
 */
public final class CifraDatabase_Impl extends CifraDatabase {
  /**
   * Each volatile field below caches one DAO and stays null until its getter first runs. Volatile
   * lets a thread that reads a non-null value outside the lock also see a fully built object,
   * which is what makes the unlocked fast path in the getters sound.
   */
  public volatile ListDao listDao;

  public volatile ArtistDao2 artistDao;

  public volatile SongChordDao songChordDao;

  public volatile HistoryDao historyDao;

  public volatile SongDao2 songDao2;

  public volatile SongFromListDao songFromListDao;

  public volatile SongVersionDao2 songVersionDao;

  public volatile AlbumDao albumDao;

  /**
   * This field is typed SongDao4, but getSongDao fills it with a SyncListInProgressDaoImpl.
   */
  public volatile SongDao4 songDao4;

  /**
   * This field is typed SyncLogDao and is returned by getListDao, not by getSyncLogDao.
   */
  public volatile SyncLogDao syncLogDao;

  /**
   * This field is typed LyricDao and is filled by getLyricDao with a SyncLogInProgressDaoImpl.
   */
  public volatile LyricDao lyricDao;

  public volatile PlaylistDao playlistDao;

  public volatile FavoriteDao favoriteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls this delegate's hooks while SQLite opens the file. The argument 11 is
    // the schema version. The two strings after the delegate are hashes that RoomOpenHelper
    // compares with the one stored in room_master_table to decide whether the on-disk schema
    // matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs for a newly created file and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS makes each statement a no-op when the table or index is already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // list has no foreign keys of its own. song_from_list points at it, so deleting a list row
        // removes that list's song_from_list rows once foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `list_order` INTEGER NOT NULL, `created_at` TEXT, `master_time_stamp` INTEGER, `id_list_cifraclub` INTEGER, `is_public` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `img` TEXT, `img_color` INTEGER, `last_modified` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `songChords` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chords` TEXT NOT NULL, `song_version` INTEGER NOT NULL, `intrument` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_cifraclub` INTEGER, `id_letras` INTEGER, `current_version` INTEGER, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `id_artist` INTEGER NOT NULL, `last_access` TEXT, FOREIGN KEY(`id_artist`) REFERENCES `artist`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column so that cascades and lookups by artist avoid a full scan
        // of song. Validation expects this exact index name, marked non-unique.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_id_artist` ON `song` (`id_artist`)");
        // Each row references both a list and a song and is deleted when either parent goes.
        // id_song_version is a plain NOT NULL integer with no foreign key, so nothing removes rows
        // when a version disappears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_from_list` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_api` INTEGER, `url` TEXT, `id_song` INTEGER NOT NULL, `id_list` INTEGER NOT NULL, `id_song_version` INTEGER NOT NULL, `order_list` INTEGER NOT NULL, `uuid` TEXT, FOREIGN KEY(`id_list`) REFERENCES `list`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`id_song`) REFERENCES `song`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_from_list_id_list` ON `song_from_list` (`id_list`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_from_list_id_song` ON `song_from_list` (`id_song`)");
        // Versions belong to a song by id_song with a cascading delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_version` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `id_api` INTEGER, `id_song` INTEGER NOT NULL, `save_status` INTEGER NOT NULL, `instrument` INTEGER, `last_modified` TEXT, `created_at` TEXT, `json` TEXT, FOREIGN KEY(`id_song`) REFERENCES `song`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_song_version_id_song` ON `song_version` (`id_song`)");
        // sync_list_in_progress repeats these columns and adds syncId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idlistAPI` TEXT, `idListDb` TEXT, `type` TEXT, `timestamp` INTEGER)");
        // sync_log_in_progress has exactly this column set, so a column change here must be copied
        // there, in both CREATE and validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_log` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `idlist` TEXT, `songId` TEXT, `operation` TEXT, `timestamp` TEXT, `cifraId` TEXT, `type` TEXT, `listType` TEXT, `public` TEXT, `songFromListId` TEXT, `name` TEXT, `tone` TEXT, `capo` INTEGER, `tuning` TEXT, `uuid` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_pull_cifra` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_song_version` INTEGER, `url` TEXT, `tone` TEXT, `capo` INTEGER, `tuning` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_deleted` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_list_cifraclub` INTEGER, `timestamp` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_list_in_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idlistAPI` TEXT, `idListDb` TEXT, `type` TEXT, `timestamp` INTEGER, `syncId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sync_log_in_progress` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `idlist` TEXT, `songId` TEXT, `operation` TEXT, `timestamp` TEXT, `cifraId` TEXT, `type` TEXT, `listType` TEXT, `public` TEXT, `songFromListId` TEXT, `name` TEXT, `tone` TEXT, `capo` INTEGER, `tuning` TEXT, `uuid` TEXT)");
        // Room's bookkeeping table. It is not in the drop, clear or tracker lists, so it survives
        // clearAllTables and destructive migrations recreate it here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row holding the identity hash that later
        // opens compare against.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5008b4f55fcbec9bb2fd9e59ca9ca4ca')");
      }

      // Used for destructive migration. RoomOpenHelper then calls createAllTables to rebuild the
      // schema from scratch.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `list`");
        _db.execSQL("DROP TABLE IF EXISTS `artist`");
        _db.execSQL("DROP TABLE IF EXISTS `songChords`");
        _db.execSQL("DROP TABLE IF EXISTS `song`");
        _db.execSQL("DROP TABLE IF EXISTS `song_from_list`");
        _db.execSQL("DROP TABLE IF EXISTS `song_version`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_list`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_log`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_pull_cifra`");
        _db.execSQL("DROP TABLE IF EXISTS `list_deleted`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_list_in_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `sync_log_in_progress`");
        // mCallbacks may be null when no database callbacks were registered. Each callback hears
        // onDestructiveMigration only after all twelve tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist by this point, so callbacks registered for onCreate can seed data
      // into them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored first so that the invalidation tracker and the callbacks run against
        // this connection.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection. Without this line none
        // of the ON DELETE CASCADE rules above would fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the user callbacks run, so writes made
        // inside those callbacks are also reported.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS sync triggers before migration steps alter tables. Room recreates what it
      // needs afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read, and
      // stops at the first table that differs. The message names that table, the entity class it
      // belongs to, and the Expected and Found descriptions. Only when all twelve match does it
      // return success.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, type, not-null flag, primary-key position, default value
        // and origin. For example, _id is INTEGER, not null and key position 1, while name is
        // TEXT, nullable and position 0 (not part of the key). These flags must agree with the
        // CREATE statement for the table.
        final HashMap<String, TableInfo.Column> _columnsList = new HashMap<String, TableInfo.Column>(8);
        _columnsList.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type and list_order are NOT NULL in the CREATE statement, so their flag is true here. A
        // mismatch on either would fail validation for the whole database.
        _columnsList.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("list_order", new TableInfo.Column("list_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("master_time_stamp", new TableInfo.Column("master_time_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("id_list_cifraclub", new TableInfo.Column("id_list_cifraclub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsList.put("is_public", new TableInfo.Column("is_public", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // list declares no foreign keys or indices, so the expected sets are empty. An extra index
        // created on the device would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoList = new TableInfo("list", _columnsList, _foreignKeysList, _indicesList);
        // Reads the columns, foreign keys and indices that SQLite actually reports for the table,
        // so that equals can compare them field by field.
        final TableInfo _existingList = TableInfo.read(_db, "list");
        // On a mismatch, the Expected and Found text lets a maintainer see which column, key or
        // index differs.
        if (! _infoList.equals(_existingList)) {
          return new RoomOpenHelper.ValidationResult(false, "list(com.fennenex.cifraclub.database.data.entities.ListSongEntity).\n"
                  + " Expected:\n" + _infoList + "\n"
                  + " Found:\n" + _existingList);
        }
        // artist requires name and url (flag true). img, img_color and last_modified may be null.
        final HashMap<String, TableInfo.Column> _columnsArtist = new HashMap<String, TableInfo.Column>(6);
        _columnsArtist.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("img_color", new TableInfo.Column("img_color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArtist.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArtist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArtist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArtist = new TableInfo("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
        final TableInfo _existingArtist = TableInfo.read(_db, "artist");
        if (! _infoArtist.equals(_existingArtist)) {
          return new RoomOpenHelper.ValidationResult(false, "artist(com.fennenex.cifraclub.database.data.entities.ArtistEntity).\n"
                  + " Expected:\n" + _infoArtist + "\n"
                  + " Found:\n" + _existingArtist);
        }
        // The instrument column here is spelled intrument. It must stay spelled the same way here
        // and in CREATE, because columns are matched by exact name.
        final HashMap<String, TableInfo.Column> _columnsSongChords = new HashMap<String, TableInfo.Column>(4);
        _columnsSongChords.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongChords.put("chords", new TableInfo.Column("chords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongChords.put("song_version", new TableInfo.Column("song_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongChords.put("intrument", new TableInfo.Column("intrument", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongChords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongChords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongChords = new TableInfo("songChords", _columnsSongChords, _foreignKeysSongChords, _indicesSongChords);
        final TableInfo _existingSongChords = TableInfo.read(_db, "songChords");
        if (! _infoSongChords.equals(_existingSongChords)) {
          return new RoomOpenHelper.ValidationResult(false, "songChords(com.fennenex.cifraclub.database.data.entities.SongChordsEntity).\n"
                  + " Expected:\n" + _infoSongChords + "\n"
                  + " Found:\n" + _existingSongChords);
        }
        // Only name, url and id_artist are NOT NULL. The external ids, current_version and
        // last_access may be null.
        final HashMap<String, TableInfo.Column> _columnsSong = new HashMap<String, TableInfo.Column>(8);
        _columnsSong.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("id_cifraclub", new TableInfo.Column("id_cifraclub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("id_letras", new TableInfo.Column("id_letras", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("current_version", new TableInfo.Column("current_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("id_artist", new TableInfo.Column("id_artist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSong.put("last_access", new TableInfo.Column("last_access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSong = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are target table, on-delete action, on-update action, local
        // columns and target columns. Here they mirror ON DELETE CASCADE ON UPDATE NO ACTION from
        // id_artist to artist._id.
        _foreignKeysSong.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION",Arrays.asList("id_artist"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesSong = new HashSet<TableInfo.Index>(1);
        // The Index arguments are name, unique flag and columns. false matches the plain CREATE
        // INDEX above.
        _indicesSong.add(new TableInfo.Index("index_song_id_artist", false, Arrays.asList("id_artist")));
        final TableInfo _infoSong = new TableInfo("song", _columnsSong, _foreignKeysSong, _indicesSong);
        final TableInfo _existingSong = TableInfo.read(_db, "song");
        if (! _infoSong.equals(_existingSong)) {
          return new RoomOpenHelper.ValidationResult(false, "song(com.fennenex.cifraclub.database.data.entities.SongEntity).\n"
                  + " Expected:\n" + _infoSong + "\n"
                  + " Found:\n" + _existingSong);
        }
        // Of the eight columns, id_song, id_list, id_song_version and order_list are required.
        // id_api, url and uuid are nullable.
        final HashMap<String, TableInfo.Column> _columnsSongFromList = new HashMap<String, TableInfo.Column>(8);
        _columnsSongFromList.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("id_api", new TableInfo.Column("id_api", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("id_song", new TableInfo.Column("id_song", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("id_list", new TableInfo.Column("id_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("id_song_version", new TableInfo.Column("id_song_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("order_list", new TableInfo.Column("order_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongFromList.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two expected foreign keys, one to list and one to song, both with cascading delete. The
        // set is unordered, so the order of the add calls does not matter.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongFromList = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSongFromList.add(new TableInfo.ForeignKey("list", "CASCADE", "NO ACTION",Arrays.asList("id_list"), Arrays.asList("_id")));
        _foreignKeysSongFromList.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION",Arrays.asList("id_song"), Arrays.asList("_id")));
        // Both foreign-key columns carry their own non-unique index, matching the two CREATE INDEX
        // statements.
        final HashSet<TableInfo.Index> _indicesSongFromList = new HashSet<TableInfo.Index>(2);
        _indicesSongFromList.add(new TableInfo.Index("index_song_from_list_id_list", false, Arrays.asList("id_list")));
        _indicesSongFromList.add(new TableInfo.Index("index_song_from_list_id_song", false, Arrays.asList("id_song")));
        final TableInfo _infoSongFromList = new TableInfo("song_from_list", _columnsSongFromList, _foreignKeysSongFromList, _indicesSongFromList);
        final TableInfo _existingSongFromList = TableInfo.read(_db, "song_from_list");
        if (! _infoSongFromList.equals(_existingSongFromList)) {
          return new RoomOpenHelper.ValidationResult(false, "song_from_list(com.fennenex.cifraclub.database.data.entities.SongFromListEntity).\n"
                  + " Expected:\n" + _infoSongFromList + "\n"
                  + " Found:\n" + _existingSongFromList);
        }
        // save_status and id_song are the only required columns besides the key. json holds free
        // text with no structure checked here.
        final HashMap<String, TableInfo.Column> _columnsSongVersion = new HashMap<String, TableInfo.Column>(9);
        _columnsSongVersion.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("id_api", new TableInfo.Column("id_api", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("id_song", new TableInfo.Column("id_song", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("save_status", new TableInfo.Column("save_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("instrument", new TableInfo.Column("instrument", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongVersion.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongVersion = new HashSet<TableInfo.ForeignKey>(1);
        // Matches the cascade from song to song_version, so removing a song removes its versions.
        _foreignKeysSongVersion.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION",Arrays.asList("id_song"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesSongVersion = new HashSet<TableInfo.Index>(1);
        _indicesSongVersion.add(new TableInfo.Index("index_song_version_id_song", false, Arrays.asList("id_song")));
        final TableInfo _infoSongVersion = new TableInfo("song_version", _columnsSongVersion, _foreignKeysSongVersion, _indicesSongVersion);
        final TableInfo _existingSongVersion = TableInfo.read(_db, "song_version");
        if (! _infoSongVersion.equals(_existingSongVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "song_version(com.fennenex.cifraclub.database.data.entities.SongVersionEntity).\n"
                  + " Expected:\n" + _infoSongVersion + "\n"
                  + " Found:\n" + _existingSongVersion);
        }
        // sync_list uses id rather than _id as its key column name.
        final HashMap<String, TableInfo.Column> _columnsSyncList = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncList.put("idlistAPI", new TableInfo.Column("idlistAPI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncList.put("idListDb", new TableInfo.Column("idListDb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncList.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncList = new TableInfo("sync_list", _columnsSyncList, _foreignKeysSyncList, _indicesSyncList);
        final TableInfo _existingSyncList = TableInfo.read(_db, "sync_list");
        if (! _infoSyncList.equals(_existingSyncList)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_list(com.fennenex.cifraclub.database.data.entities.SyncListEntity).\n"
                  + " Expected:\n" + _infoSyncList + "\n"
                  + " Found:\n" + _existingSyncList);
        }
        // Capacity 16 matches the 16 columns listed. capo is the only INTEGER column besides the
        // key, and every other column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSyncLog = new HashMap<String, TableInfo.Column>(16);
        _columnsSyncLog.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("idlist", new TableInfo.Column("idlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("songId", new TableInfo.Column("songId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is TEXT here, while in sync_list and list_deleted it is INTEGER. Each table
        // must keep its own type for validation to pass.
        _columnsSyncLog.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("cifraId", new TableInfo.Column("cifraId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("listType", new TableInfo.Column("listType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("public", new TableInfo.Column("public", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("songFromListId", new TableInfo.Column("songFromListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("tone", new TableInfo.Column("tone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("capo", new TableInfo.Column("capo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("tuning", new TableInfo.Column("tuning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLog.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncLog = new TableInfo("sync_log", _columnsSyncLog, _foreignKeysSyncLog, _indicesSyncLog);
        final TableInfo _existingSyncLog = TableInfo.read(_db, "sync_log");
        if (! _infoSyncLog.equals(_existingSyncLog)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_log(com.fennenex.cifraclub.database.data.entities.SyncLogEntity).\n"
                  + " Expected:\n" + _infoSyncLog + "\n"
                  + " Found:\n" + _existingSyncLog);
        }
        // sync_pull_cifra stores id_song_version as a nullable integer with no foreign key, so its
        // rows are not removed when versions are deleted.
        final HashMap<String, TableInfo.Column> _columnsSyncPullCifra = new HashMap<String, TableInfo.Column>(6);
        _columnsSyncPullCifra.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncPullCifra.put("id_song_version", new TableInfo.Column("id_song_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncPullCifra.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncPullCifra.put("tone", new TableInfo.Column("tone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncPullCifra.put("capo", new TableInfo.Column("capo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncPullCifra.put("tuning", new TableInfo.Column("tuning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncPullCifra = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncPullCifra = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncPullCifra = new TableInfo("sync_pull_cifra", _columnsSyncPullCifra, _foreignKeysSyncPullCifra, _indicesSyncPullCifra);
        final TableInfo _existingSyncPullCifra = TableInfo.read(_db, "sync_pull_cifra");
        if (! _infoSyncPullCifra.equals(_existingSyncPullCifra)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_pull_cifra(com.fennenex.cifraclub.database.data.entities.SyncPullCifraEntity).\n"
                  + " Expected:\n" + _infoSyncPullCifra + "\n"
                  + " Found:\n" + _existingSyncPullCifra);
        }
        // list_deleted keeps id_list_cifraclub and an INTEGER timestamp, with no link to the list
        // table.
        final HashMap<String, TableInfo.Column> _columnsListDeleted = new HashMap<String, TableInfo.Column>(3);
        _columnsListDeleted.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListDeleted.put("id_list_cifraclub", new TableInfo.Column("id_list_cifraclub", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListDeleted.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListDeleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListDeleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListDeleted = new TableInfo("list_deleted", _columnsListDeleted, _foreignKeysListDeleted, _indicesListDeleted);
        final TableInfo _existingListDeleted = TableInfo.read(_db, "list_deleted");
        if (! _infoListDeleted.equals(_existingListDeleted)) {
          return new RoomOpenHelper.ValidationResult(false, "list_deleted(com.fennenex.cifraclub.database.data.entities.DeletedListEntity).\n"
                  + " Expected:\n" + _infoListDeleted + "\n"
                  + " Found:\n" + _existingListDeleted);
        }
        // The same five columns as sync_list plus syncId, all nullable except the key.
        final HashMap<String, TableInfo.Column> _columnsSyncListInProgress = new HashMap<String, TableInfo.Column>(6);
        _columnsSyncListInProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncListInProgress.put("idlistAPI", new TableInfo.Column("idlistAPI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncListInProgress.put("idListDb", new TableInfo.Column("idListDb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncListInProgress.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncListInProgress.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncListInProgress.put("syncId", new TableInfo.Column("syncId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncListInProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncListInProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncListInProgress = new TableInfo("sync_list_in_progress", _columnsSyncListInProgress, _foreignKeysSyncListInProgress, _indicesSyncListInProgress);
        final TableInfo _existingSyncListInProgress = TableInfo.read(_db, "sync_list_in_progress");
        if (! _infoSyncListInProgress.equals(_existingSyncListInProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_list_in_progress(com.fennenex.cifraclub.database.data.entities.SyncListInProgressEntity).\n"
                  + " Expected:\n" + _infoSyncListInProgress + "\n"
                  + " Found:\n" + _existingSyncListInProgress);
        }
        // The same 16 columns and flags as sync_log. Keep the two blocks identical, just as their
        // CREATE statements are.
        final HashMap<String, TableInfo.Column> _columnsSyncLogInProgress = new HashMap<String, TableInfo.Column>(16);
        _columnsSyncLogInProgress.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("idlist", new TableInfo.Column("idlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("songId", new TableInfo.Column("songId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("cifraId", new TableInfo.Column("cifraId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("listType", new TableInfo.Column("listType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("public", new TableInfo.Column("public", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("songFromListId", new TableInfo.Column("songFromListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("tone", new TableInfo.Column("tone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("capo", new TableInfo.Column("capo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("tuning", new TableInfo.Column("tuning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLogInProgress.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLogInProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLogInProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncLogInProgress = new TableInfo("sync_log_in_progress", _columnsSyncLogInProgress, _foreignKeysSyncLogInProgress, _indicesSyncLogInProgress);
        final TableInfo _existingSyncLogInProgress = TableInfo.read(_db, "sync_log_in_progress");
        if (! _infoSyncLogInProgress.equals(_existingSyncLogInProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_log_in_progress(com.fennenex.cifraclub.database.data.entities.SyncLogInProgressEntity).\n"
                  + " Expected:\n" + _infoSyncLogInProgress + "\n"
                  + " Found:\n" + _existingSyncLogInProgress);
        }
        // Reached only after all twelve tables matched. RoomOpenHelper then proceeds with the
        // open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5008b4f55fcbec9bb2fd9e59ca9ca4ca", "5eba55f8546f2f5c5a147de7144fa464");
    // Wraps the context, the database file name and the RoomOpenHelper callback into the
    // configuration that the SQLite open-helper factory expects.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the DatabaseConfiguration, so the concrete SQLite implementation is
    // chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables and no views are mapped, so the tracker watches only the twelve plain tables
   * named below. A table left off this list would not notify observers when it changes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "list","artist","songChords","song","song_from_list","song_version","sync_list","sync_log","sync_pull_cifra","list_deleted","sync_list_in_progress","sync_log_in_progress");
  }

  /**
   * Empties every table but keeps the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    // Opens a writable handle up front. The finally block uses the same handle for the checkpoint
    // and the vacuum.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All twelve deletes commit or roll back together.
      super.beginTransaction();
      // Postpones foreign-key checks to commit time, so the DELETE order does not matter. For
      // example, song can be cleared before song_from_list without a mid-transaction violation.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `list`");
      _db.execSQL("DELETE FROM `artist`");
      _db.execSQL("DELETE FROM `songChords`");
      _db.execSQL("DELETE FROM `song`");
      _db.execSQL("DELETE FROM `song_from_list`");
      _db.execSQL("DELETE FROM `song_version`");
      _db.execSQL("DELETE FROM `sync_list`");
      _db.execSQL("DELETE FROM `sync_log`");
      _db.execSQL("DELETE FROM `sync_pull_cifra`");
      _db.execSQL("DELETE FROM `list_deleted`");
      _db.execSQL("DELETE FROM `sync_list_in_progress`");
      _db.execSQL("DELETE FROM `sync_log_in_progress`");
      // Without this call, endTransaction rolls back and the tables keep their rows. The
      // checkpoint and vacuum still run in that case.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or threw, so the transaction is always closed.
      super.endTransaction();
      // Forces a full WAL checkpoint so that the deleted pages are written back to the main file
      // before vacuuming. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already in an outer
      // transaction, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns a ListDao. Like every getter below, it reads the volatile field without locking on the
   * fast path, then checks it again under synchronized(this), so only one ListDao_Impl is ever
   * built per database instance.
   */
  @Override
  public ListDao getUserDao() {
    if (listDao != null) {
      return listDao;
    } else {
      synchronized(this) {
        if(listDao == null) {
          listDao = new ListDao_Impl(this);
        }
        return listDao;
      }
    }
  }

  /**
   * The same lazy pattern, building one ArtistDao2_Impl on first use.
   */
  @Override
  public ArtistDao2 getArtistDao() {
    if (artistDao != null) {
      return artistDao;
    } else {
      synchronized(this) {
        if(artistDao == null) {
          artistDao = new ArtistDao2_Impl(this);
        }
        return artistDao;
      }
    }
  }

  /**
   * Named for deleted lists, but it returns a SongChordDao backed by SongChordDao_Impl.
   */
  @Override
  public SongChordDao getDeletedListDao() {
    if (songChordDao != null) {
      return songChordDao;
    } else {
      synchronized(this) {
        if(songChordDao == null) {
          songChordDao = new SongChordDao_Impl(this);
        }
        return songChordDao;
      }
    }
  }

  /**
   * Caches a ListDaoImpl, typed as HistoryDao, in historyDao.
   */
  @Override
  public HistoryDao getHistoryDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new ListDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  /**
   * Named for sync lists, but it returns a SongDao2 backed by SongDao2_Impl.
   */
  @Override
  public SongDao2 getSyncListDao() {
    if (songDao2 != null) {
      return songDao2;
    } else {
      synchronized(this) {
        if(songDao2 == null) {
          songDao2 = new SongDao2_Impl(this);
        }
        return songDao2;
      }
    }
  }

  /**
   * Returns a SongFromListDao (a SongFromListDaoImpl), not the sync-log DAO. That one is returned
   * by getListDao.
   */
  @Override
  public SongFromListDao getSyncLogDao() {
    if (songFromListDao != null) {
      return songFromListDao;
    } else {
      synchronized(this) {
        if(songFromListDao == null) {
          songFromListDao = new SongFromListDaoImpl(this);
        }
        return songFromListDao;
      }
    }
  }

  /**
   * Builds SongVersionDao2_Impl once and reuses it for every later call.
   */
  @Override
  public SongVersionDao2 getSongVersionDao() {
    if (songVersionDao != null) {
      return songVersionDao;
    } else {
      synchronized(this) {
        if(songVersionDao == null) {
          songVersionDao = new SongVersionDao2_Impl(this);
        }
        return songVersionDao;
      }
    }
  }

  /**
   * Lazily creates the AlbumDao_Impl that every later call shares.
   */
  @Override
  public AlbumDao getAlbumDao() {
    if (albumDao != null) {
      return albumDao;
    } else {
      synchronized(this) {
        if(albumDao == null) {
          albumDao = new AlbumDao_Impl(this);
        }
        return albumDao;
      }
    }
  }

  /**
   * Returns a SongDao4 whose implementation is SyncListInProgressDaoImpl.
   */
  @Override
  public SongDao4 getSongDao() {
    if (songDao4 != null) {
      return songDao4;
    } else {
      synchronized(this) {
        if(songDao4 == null) {
          songDao4 = new SyncListInProgressDaoImpl(this);
        }
        return songDao4;
      }
    }
  }

  /**
   * Returns the SyncLogDao, built as SyncLogDaoImpl, despite the getter's name.
   */
  @Override
  public SyncLogDao getListDao() {
    if (syncLogDao != null) {
      return syncLogDao;
    } else {
      synchronized(this) {
        if(syncLogDao == null) {
          syncLogDao = new SyncLogDaoImpl(this);
        }
        return syncLogDao;
      }
    }
  }

  /**
   * Returns a LyricDao implemented by SyncLogInProgressDaoImpl.
   */
  @Override
  public LyricDao getLyricDao() {
    if (lyricDao != null) {
      return lyricDao;
    } else {
      synchronized(this) {
        if(lyricDao == null) {
          lyricDao = new SyncLogInProgressDaoImpl(this);
        }
        return lyricDao;
      }
    }
  }

  /**
   * Builds PlaylistDao_Impl once under the lock and returns the cached instance after that.
   */
  @Override
  public PlaylistDao getPlaylistDao() {
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new PlaylistDao_Impl(this);
        }
        return playlistDao;
      }
    }
  }

  /**
   * The last lazy getter. Two threads racing here still get the same FavoriteDao_Impl, because the
   * null check is repeated inside the lock.
   */
  @Override
  public FavoriteDao getFavoriteDao() {
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new FavoriteDao_Impl(this);
        }
        return favoriteDao;
      }
    }
  }
}
