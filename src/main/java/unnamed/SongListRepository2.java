/*
 * Maps song lists, their song entries and stored song versions between the local rows (SongList,
 * SongFromList, SongVersion, Song, Artist) and the API entity classes, and runs the saves and
 * deletes that keep those rows consistent while queueing SyncManager calls. Reads turn entry rows
 * into CifraApiV2Entity objects through toApiEntity, which prefers the JSON stored on a
 * SongVersion and then overlays the entry's list fields. Writes go through saveSong, which stores
 * artist, song, version and entry in that order, and through deleteSongFromListAndVerifyParents,
 * which removes version and entry and then the song and artist once nothing references them.
 * Mutating methods lock on SongListRepository2.class and several readers lock on
 * SyncManager.class; list builders hold the first lock and then take the second through
 * getListSongEntities.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennenex.cifraclub.database.domain.models.old.Artist;
import com.fennenex.cifraclub.database.domain.models.old.Song;
import com.fennenex.cifraclub.database.domain.models.old.SongFromList;
import com.fennenex.cifraclub.database.domain.models.old.SongList;
import com.fennenex.cifraclub.database.domain.models.old.SongVersion;
import com.fennenex.cifraclub.database.domain.models.old.SyncLog;
import com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.SongApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity;
import com.vimeo.stag.generated.Stag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class SongListRepository2 {

    /**
     * Returns the local id of the first list of the given type; when none exists, the id comes
     * from the list that DefaultListFactory builds for that type, so callers always get an id
     * rather than null.
     */
    public static long findListId(ListType listType) {
        long listId;
        DefaultListFactory defaultListFactory = new DefaultListFactory();
        SongList list = SongListRepository.INSTANCE.getFirstListByType(listType.getIdLocal());
        if (list == null) {
            list = defaultListFactory.createDefaultList(listType);
        }
        listId = list.getId();
        return listId;
    }
    /**
     * getByApiId chooses how the entry's idSongVersion is interpreted: as the version's API id
     * (true) or as its local row id (false). Returns null when the version is missing, or when it
     * has no JSON and its song or artist row is missing.
     */
    public static CifraApiV2Entity toApiEntity(SongFromList songFromList, boolean getByApiId) {
        CifraApiV2Entity entity = null;
        Gson gson = createGson();
        SongVersion songVersion;
        if(getByApiId) {
            songVersion = SongVersionDao.INSTANCE.getByApiId(songFromList.getIdSongVersion());
        } else {
            songVersion = SongVersionDao.INSTANCE.getById(songFromList.getIdSongVersion());
        }
        String json;
        if (songVersion != null) {
            json = songVersion.getJsonCifra();
            // Without stored JSON, a minimal entity is built from the song and artist rows; the
            // song id set on it is the external song id, not the local row id.
            if (json == null) {
                Song song = SongDao3.INSTANCE.getById(songVersion.getIdSong());
                if (song != null) {
                    Artist artist = ArtistDao3.INSTANCE.getById(song.getIdArtist());
                    if (artist != null) {
                        entity = new CifraApiV2Entity(song.getName(), song.getUrl());
                        entity.getSong().setArtist(toArtistEntity(artist));
                        entity.getSong().setId(Long.toString(song.getIdCifraClub()));
                    }
                }
            } else {
                entity = gson.fromJson(json, CifraApiV2Entity.class);
            }
            // The entry's list fields and the version's API id are overlaid only when the version
            // has an API id. Otherwise the entity is returned as parsed or built, without order,
            // entry id or list id.
            if (entity != null && songVersion.getIdApi() != null) {
                entity.setOrder(songFromList.getOrder());
                entity.setIdSongFromList(songFromList.getId());
                entity.setUrl(songFromList.getUrl());
                // Keeps the raw stored JSON on the entity; in the minimal-entity case this is
                // null.
                entity.setJson(json);
                entity.setSongListId(songFromList.getIdList());
                entity.setId(String.valueOf(songVersion.getIdApi()));
                entity.setInstrumentType(InstrumentType.Companion.fromApiType(songVersion.getInstrumentType()));
                entity.setIdAPI(songFromList.getIdAPI());
            }
        }
        return entity;
    }
    /**
     * Looks up the entry by its local row id and resolves its version by local id, returning null
     * when the entry does not exist.
     */
    public static CifraApiV2Entity getApiEntityById(Long id) {
        SongFromListDao2 dao = SongFromListDao2.INSTANCE;
        SongFromList songFromList = dao.getById(id);
        if(songFromList != null) {
            return toApiEntity(songFromList, false);
        }
        return null;
    }
    /**
     * maxQuantity caps the number of entries examined, not the number returned. With maxQuantity 3
     * and the second entry yielding null, only two entities come back. Entities with a null id are
     * also dropped, and a null maxQuantity means no cap.
     */
    public static ArrayList<CifraApiV2Entity> toApiEntities(List<SongFromList> songFromListList, boolean getByApiId, Integer maxQuantity) {
        ArrayList<CifraApiV2Entity> ret = new ArrayList<>();
        int quantity = 0;
        for (SongFromList songFromList : songFromListList) {
            if (maxQuantity != null && quantity >= maxQuantity) {
                break;
            }
            quantity++;

            CifraApiV2Entity entity = toApiEntity(songFromList, getByApiId);
            if (entity != null && entity.getId() != null) {
                ret.add(entity);
            }
        }
        return ret;
    }
    /**
     * Every Gson used here comes from this method so that Stag's generated type adapters handle
     * the entity classes. Reading and writing with the same configuration keeps stored SongVersion
     * JSON readable by toApiEntity and buildSongVersion.
     */
    @NonNull
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new Stag.Factory())
                .create();
    }
    public final String logTag = SongListRepository2.class.getSimpleName();
    /**
     * The artist's local id is passed as the API id; this matches toArtist, which stores the API
     * artist id as the local id.
     */
    public static ArtistApiV2Entity toArtistEntity(Artist artist) {
        return new ArtistApiV2Entity(Long.toString(artist.getId()), artist.getName(), artist.getUrl());
    }
    /**
     * Always resolves versions by API id and applies limit as the examine cap of toApiEntities,
     * keeping the order getByListId returns.
     */
    public ArrayList<CifraApiV2Entity> getListSongsApi(Long idList, Integer limit) {
        synchronized (SyncManager.class) {
            return toApiEntities(SongFromListDao2.INSTANCE.getByListId(idList), true, limit);
        }
    }
    /**
     * Entries of a MOST_RECENT list are reversed before conversion, so the entry getByListId
     * returns last comes first. Because saveSong gives a re-opened recent entry the highest order,
     * this is where the most recently opened song would surface first if getByListId sorts by
     * order.
     */
    public ArrayList<CifraApiV2Entity> getListSongEntities (Long listId, boolean getByApiId, Integer maxQuantity) {
        synchronized (SyncManager.class) {
            SongList list = SongListRepository.INSTANCE.getListById(listId);
            ArrayList<SongFromList> songsFromList = SongFromListDao2.INSTANCE.getByListId(listId);
            if (list != null && list.getListType().equals(ListType.MOST_RECENT.getIdLocal())) {
                Collections.reverse(songsFromList);
            }
            return toApiEntities(songsFromList, getByApiId, maxQuantity);
        }
    }

    /**
     * limit bounds the rows the DAO fetches, while maxQuantity separately caps how many of them
     * are converted.
     */
    public ArrayList<CifraApiV2Entity> getSongsPage(Long listId, Integer limit, Integer maxQuantity) {
        synchronized (SyncManager.class) {
            return toApiEntities(SongFromListDao2.INSTANCE.getByListIdWithLimit(listId, limit), true, maxQuantity);
        }
    }

    /**
     * Stores or updates one song entry in a list and returns the entry id when getFromByApiId is
     * true, otherwise the saved version id; -1 means the target list does not exist. The work is
     * done on a clone, so the caller's entity only changes by having its uuid set. updateServer
     * controls whether SyncManager is told about a new or re-ordered entry; noDeepCheck skips the
     * search for an existing entry, so a new entry row is always created.
     */
    public synchronized long saveSong(CifraApiV2Entity cifraApiV2Entity, Long listId, Boolean updateServer, Long addedAPIId, boolean noDeepCheck, boolean getFromByApiId, @Nullable String itemUuid) {
        synchronized (SongListRepository2.class) {
            SongFromList songsFromLists = null;
            Gson gson = createGson();
            // A missing uuid is generated once and written to the caller's entity before cloning,
            // so both the caller and the clone carry the same value.
            if (itemUuid == null) {
                itemUuid = UUID.randomUUID().toString();
                cifraApiV2Entity.setUuid(itemUuid);
            }
            CifraApiV2Entity clonedCifraFull = CifraApiV2Entity.clone(cifraApiV2Entity);
            if (listId != null) {
                // An entry id that belongs to another list must not be reused in the target list,
                // so it is cleared whenever the list changes.
                if (clonedCifraFull.getSongListId() == null || !clonedCifraFull.getSongListId().equals(listId)) {
                    clonedCifraFull.setIdSongFromList(null);
                }
                clonedCifraFull.setSongListId(listId);
            }
            SongList list = SongListRepository.INSTANCE.getListById(clonedCifraFull.getSongListId());
            if (list != null) {
                // Entries in the two recent lists are never looked up by entry id; they are found
                // by list and song further down instead.
                if (list.getListType().equals(ListType.MOST_RECENT.getIdLocal()) || list.getListType().equals(ListType.SEARCH_RECENT.getIdLocal())) {
                    clonedCifraFull.setIdSongFromList(null);
                }
                Artist artist = toArtist(clonedCifraFull);
                // The artist is saved before the song because toSong copies the artist's id, which
                // is the API artist id parsed as a long.
                ArtistDao3.INSTANCE.save(artist);
                Song song = toSong(clonedCifraFull, artist);
                SongDao3 songDao3 = SongDao3.INSTANCE;
                // Songs are matched by external id. A found row with a non-zero external id has
                // its local id reused so the save updates it; otherwise the save's returned id is
                // adopted unless it is -1. Long.parseLong throws NumberFormatException if the API
                // song id is not numeric.
                Song oldSong = songDao3.getByIdCifraClub(Long.parseLong(clonedCifraFull.getSong().getId()));
                if (oldSong != null && oldSong.getIdCifraClub() != 0L) {
                    song.setId(oldSong.getId());
                    songDao3.save(song);
                } else {
                    long idSaved = songDao3.save(song);
                    if (idSaved != -1L) {
                        song.setId(idSaved);
                    }
                }
                clonedCifraFull.setIdSong(song.getId());

                SongFromListDao2 songFromListDao2 = SongFromListDao2.INSTANCE;
                // Picks the existing entry in priority order: by entry id; else by API id for
                // lists other than the two recent ones, taking the first row returned; else by
                // list and song for the two recent lists.
                if (noDeepCheck == false) {
                    if (clonedCifraFull.getIdSongFromList() != null) {
                        songsFromLists = songFromListDao2.getById(clonedCifraFull.getIdSongFromList());
                    } else if (clonedCifraFull.getIdAPI() != null && !list.getListType().equals(ListType.MOST_RECENT.getIdLocal()) && !list.getListType().equals(ListType.SEARCH_RECENT.getIdLocal())) {
                        ArrayList<SongFromList> songFromLists = songFromListDao2.getByApiId(clonedCifraFull.getIdAPI());
                        if (!songFromLists.isEmpty()) {
                            songsFromLists = songFromLists.get(0);
                        }
                    } else if (list.getListType().equals(ListType.MOST_RECENT.getIdLocal()) || list.getListType().equals(ListType.SEARCH_RECENT.getIdLocal())) {
                        ArrayList<SongFromList> songFromLists = songFromListDao2.getByListIdAndSongId(clonedCifraFull.getSongListId(), song.getId());
                        if (!songFromLists.isEmpty()) {
                            songsFromLists = songFromLists.get(0);
                        }
                    }
                }

                // An existing entry only imposes its uuid when it has one; its uuid then replaces
                // the generated or passed uuid on both the caller's entity and the clone.
                boolean existSongFromList = songsFromLists != null && songsFromLists.uuid != null;

                if (noDeepCheck == false && existSongFromList) {
                    itemUuid = songsFromLists.uuid;
                    cifraApiV2Entity.setUuid(itemUuid);
                    clonedCifraFull.setUuid(itemUuid);
                }

                // An existing entry without an API id gets addedAPIId when given; a null API id is
                // set to -1 and an existing -1 is left as is.
                if (songsFromLists != null && (songsFromLists.getIdAPI() == null || songsFromLists.getIdAPI().equals(-1L))) {
                    if (addedAPIId != null) {
                        songsFromLists.setIdAPI(addedAPIId);
                    } else if (songsFromLists.getIdAPI() == null) {
                        songsFromLists.setIdAPI(-1L);
                    }
                }

                // buildSongVersion may reuse the existing entry's version id, in which case the
                // save below updates that version instead of adding one.
                SongVersion songVersion = buildSongVersion(gson, clonedCifraFull, list, song, songsFromLists);

                Long idSongVersionSaved = SongVersionDao.INSTANCE.save(songVersion);
                // When the version save returns -1 no entry is created or updated, but the method
                // still returns an id according to getFromByApiId.
                if (idSongVersionSaved != -1L) {
                    if (songsFromLists == null) {
                        SongFromList songFromList = new SongFromList();
                        songFromList.setIdSong(song.getId());
                        songFromList.setIdSongVersion(idSongVersionSaved);
                        songFromList.setIdList(clonedCifraFull.getSongListId());
                        songFromList.setUrl(clonedCifraFull.getUrl());
                        songFromList.setUuid(itemUuid);

                        // Without an explicit order the entry goes after the last row of
                        // getByListIdOrdered. For example, a last order of 4 gives 5, and an empty
                        // list gives 0.
                        if (clonedCifraFull.getOrder() == null) {
                            ArrayList<SongFromList> resultList = songFromListDao2.getByListIdOrdered(clonedCifraFull.getSongListId());
                            int order;
                            if (!resultList.isEmpty()) {
                                SongFromList lastSongFromList = resultList.get(resultList.size() - 1);
                                order = lastSongFromList.getOrder() + 1;
                            } else {
                                order = 0;
                            }
                            songFromList.setOrder(order);
                        } else {
                            songFromList.setOrder(clonedCifraFull.getOrder());
                        }

                        if (addedAPIId == null) {
                            songFromList.setIdAPI(null);
                        } else {
                            songFromList.setIdAPI(addedAPIId);
                        }
                        long songFromListIdSaved = songFromListDao2.save(songFromList);
                        if (songFromListIdSaved != -1L) {
                            clonedCifraFull.setSongListId(list.getId());
                            clonedCifraFull.setIdSongFromList(songFromListIdSaved);
                            // Lists with no external id (null or 0) sync by type: FAVORITE,
                            // MOST_RECENT and COMMON each have a call, and any other type,
                            // SEARCH_RECENT included, syncs nothing. Lists that have an external
                            // id always use syncAddSong.
                            if (updateServer) {
                                if (list.getIdCifraClub() == null || list.getIdCifraClub() == 0L) {
                                    if(list.getListTypeEnum().equals(ListType.FAVORITE)) {
                                        SyncManager.syncAddFavorite(clonedCifraFull);
                                    } else if(list.getListTypeEnum().equals(ListType.MOST_RECENT)) {
                                        SyncManager.syncAddRecent(clonedCifraFull);
                                    } else if(list.getListTypeEnum().equals(ListType.COMMON)) {
                                        SyncManager.syncAddSong(clonedCifraFull);
                                    }
                                } else {
                                    SyncManager.syncAddSong(clonedCifraFull);
                                }
                            }
                        }
                    } else if (list.getListType().equals(ListType.MOST_RECENT.getIdLocal()) || list.getListType().equals(ListType.SEARCH_RECENT.getIdLocal())) {
                        songsFromLists.setUuid(itemUuid);
                        if (clonedCifraFull.getOrder() == null || updateServer) {
                            ArrayList<SongFromList> resultList = songFromListDao2.getByListId(clonedCifraFull.getSongListId());
                            SongFromList lastSongFromList = null;
                            if (!resultList.isEmpty()) {
                                lastSongFromList = resultList.get(resultList.size() - 1);
                            }
                            if (lastSongFromList != null) {
                                songsFromLists.setOrder(lastSongFromList.getOrder() + 1);
                                songFromListDao2.save(songsFromLists);
                                // Only MOST_RECENT re-orderings are reported to the server;
                                // SEARCH_RECENT ones stay local.
                                if (updateServer) {
                                    if (list.getListTypeEnum().equals(ListType.MOST_RECENT)) {
                                        clonedCifraFull.setSongListId(list.getId());
                                        clonedCifraFull.setIdSongFromList(songsFromLists.getId());
                                        SyncManager.syncAddRecent(clonedCifraFull);
                                    }
                                }
                            }
                        } else {
                            songsFromLists.setOrder(clonedCifraFull.getOrder());
                            songFromListDao2.save(songsFromLists);
                        }
                    } else {
                        songsFromLists.setUuid(itemUuid);
                        songsFromLists.setIdSongVersion(idSongVersionSaved);
                        songFromListDao2.save(songsFromLists);
                        clonedCifraFull.setIdSongFromList(songsFromLists.getId());
                    }
                }

                // The entry id comes from the clone and is set only on the paths where an entry
                // was found or saved; the version id is the raw save result.
                if (getFromByApiId) {
                    return clonedCifraFull.getIdSongFromList();
                } else {
                    return idSongVersionSaved;
                }

            } else {
                return -1L;
            }
        }
    }
    /**
     * Inserts or updates a list row from the API entity and returns its local id. An existing row
     * is found first by local id, then by external id; when it is found this way its id and stored
     * external id win over the entity's. masterTimeStamp is applied only when positive.
     */
    public long saveSongList(SongListApiV2Entity songListApiV2Entity, Boolean upateSyncManager, long masterTimeStamp) {
        synchronized (SongListRepository2.class) {
            SongList newList = new SongList();
            newList.setListType(songListApiV2Entity.getListType());
            newList.setName(songListApiV2Entity.getName());
            if (masterTimeStamp > 0) {
                newList.setMasterTimeStamp(masterTimeStamp);
            }

            SongList beforeList = null;
            if (songListApiV2Entity.getId() != null) {
                newList.setId(songListApiV2Entity.getId());
                beforeList = SongListRepository.INSTANCE.getListById(songListApiV2Entity.getId());

            }
            if (beforeList == null) {
                if (songListApiV2Entity.getIdCifraClub() != null) {
                    beforeList = SongListRepository.INSTANCE.getListByCifraClubId(songListApiV2Entity.getIdCifraClub());
                    if (beforeList != null) {
                        newList.setId(beforeList.getId());
                    }
                }
            }
            // An existing row's external id and public flag are carried over so that a rename
            // coming from the app does not detach the list from its remote copy.
            if (beforeList != null && beforeList.getIdCifraClub() != null) {
                newList.setIdCifraClub(beforeList.getIdCifraClub());
                newList.setPublic(beforeList.getPublic());
            } else if (songListApiV2Entity.getIdCifraClub() != null) {
                newList.setIdCifraClub(songListApiV2Entity.getIdCifraClub());
            }
            // List types are compared here with == on getIdLocal(), while other methods use
            // equals. Both agree only when the values are primitives or share one cached boxed
            // instance.
            if (songListApiV2Entity.getListType() == ListType.FAVORITE.getIdLocal()) {
                newList.setOrder(ListType.FAVORITE.getOrder());
            } else if (songListApiV2Entity.getListType() == ListType.MOST_RECENT.getIdLocal()) {
                newList.setOrder(ListType.MOST_RECENT.getOrder());
            } else if (beforeList == null) {
                SongList lastList = null;
                ArrayList<SongList> lists = SongListRepository.INSTANCE.getAllLists();
                if (!lists.isEmpty()) {
                    lastList = lists.get(lists.size() - 1);
                }
                if (lastList != null && lastList.getOrder() >= ListType.COMMON.getOrder()) {
                    newList.setOrder(lastList.getOrder() + 1);
                } else {
                    newList.setOrder(ListType.COMMON.getOrder());
                }
            } else {
                newList.setOrder(beforeList.getOrder());
            }

            newList.setId(SongListRepository.INSTANCE.saveList(newList));

            // Only common lists are synced: ones without an external id are created remotely, the
            // rest are updated.
            if (upateSyncManager && newList.getId() != null && newList.isCommonList()) {
                if (newList.getIdCifraClub() == null) {
                    SyncManager.syncCreateCommonList(newList);
                } else {
                    SyncManager.syncUpdateList(newList);
                }
            }

            return newList.getId();
        }
    }

    /**
     * Saves the song into the SEARCH_RECENT list with a server update requested and trims the list
     * back to ten entries. After a save that makes 11 entries, the first entry getByListId returns
     * is deleted. It returns 1L whether or not a list exists or the save succeeded.
     */
    public long addToSearchRecent(CifraApiV2Entity cifraApiV2Entity) {
        SongList list = SongListRepository.INSTANCE.getFirstListByType(ListType.SEARCH_RECENT.getIdLocal());
        if (list != null) {
            if (saveSong(cifraApiV2Entity, list.getId(), true, null, false, false, null) != -1L) {
                Integer entitiesCount = getSongCount(list.getId());
                if (entitiesCount > 10) {
                    deleteFirstSong(list.getId());
                }
            }
        }
        return 1L;
    }
    public boolean hasList(ListType listType) {
        return SongListRepository.INSTANCE.getFirstListByType(listType.getIdLocal()) != null;
    }
    /**
     * The timestamp only moves forward: a null or smaller stored value is replaced, and an equal
     * or larger one is left unsaved.
     */
    public void updateMasterTimeStamp(Integer idListType, long masterTimeStamp) {
        SongList list = SongListRepository.INSTANCE.getFirstListByType(idListType);
        if (list != null) {
            if (list.getMasterTimeStamp() == null || list.getMasterTimeStamp() < masterTimeStamp) {
                list.setMasterTimeStamp(masterTimeStamp);
                SongListRepository.INSTANCE.saveList(list);
            }
        }
    }
    /**
     * Despite the name, nothing is deleted locally. If any sync log for this list records a
     * SORT_SONGS operation, the first such log is passed to syncSortSongs and the method stops;
     * otherwise the list, if present, is sent to syncSortList.
     */
    public void deleteList(Long id) {
        synchronized (SongListRepository2.class) {
            ArrayList<SyncLog> syncLogs = SyncLogRepository.INSTANCE.getByIdList(String.valueOf(id));
            for (SyncLog syncLog : syncLogs) {
                if (Objects.equals(syncLog.getOperation(), SyncOperation2.SORT_SONGS.name())) {
                    SyncManager.syncSortSongs(syncLog);
                    return;
                }
            }
            SongList list = SongListRepository.INSTANCE.getListById(id);
            if (list != null) {
                SyncManager.syncSortList(list);
            }
        }
    }
    public Integer getSongCount(Long id) {
        return SongFromListDao2.INSTANCE.countInList(id);
    }
    /**
     * When a SEARCH_RECENT list exists, all its entries are deleted with server updates requested
     * and true is returned. deleteSongFromListAndVerifyParents has no sync case for SEARCH_RECENT,
     * so no remote call results; false means no such list exists.
     */
    public boolean hasSearchRecent() {
        SongList list = SongListRepository.INSTANCE.getFirstListByType(ListType.SEARCH_RECENT.getIdLocal());
        if (list != null) {
            return deleteAllSongsFromList(list.getId(), true);
        }
        return false;
    }

    /**
     * getByListId is queried twice, once to check emptiness and once to read the first row, so the
     * element removed is the first of the second query.
     */
    public void deleteFirstSong(Long id) {
        synchronized (SongListRepository2.class) {
            SongFromList songFromList = null;
            SongFromListDao2 instance = SongFromListDao2.INSTANCE;
            if (!instance.getByListId(id).isEmpty()) {
                songFromList = instance.getByListId(id).get(0);
            }
            deleteSongFromListAndVerifyParents(songFromList, true);
        }
    }

    /**
     * Removes the last row getByListId returns, with server sync requested.
     */
    public void deleteLastSong(Long id) {
        synchronized (SongListRepository2.class) {
            SongFromList songFromListToDelete = null;
            SongFromListDao2 instance = SongFromListDao2.INSTANCE;
            if (!instance.getByListId(id).isEmpty()) {
                ArrayList<SongFromList> resultList = instance.getByListId(id);
                songFromListToDelete = resultList.get(resultList.size() - 1);
            }
            deleteSongFromListAndVerifyParents(songFromListToDelete, true);
        }
    }

    /**
     * Looks up the entry by song and list; when none exists, nothing happens.
     */
    public void deleteSongFromList(Long idList, Long idSong) {
        synchronized (SongListRepository2.class) {
            SongFromListDao2 instance = SongFromListDao2.INSTANCE;
            SongFromList songFromList = instance.getBySongAndList(idSong, idList);
            if (songFromList != null) {
                deleteSongFromListAndVerifyParents(songFromList, true);
            }
        }
    }

    /**
     * songFromList must be non-null, since it is dereferenced before any check. Nothing at all is
     * deleted when its version row is missing, the entry included. The version is removed first;
     * the entry is then deleted before the remaining references to its song are counted, so the
     * count excludes it. A song with no entries left is deleted, and its artist too once no songs
     * reference it.
     */
    public final void deleteSongFromListAndVerifyParents(SongFromList songFromList, Boolean updateServer) {
        synchronized (SongListRepository2.class) {
            new StringBuilder().append("deleteSongFromListAndVerifyParents: ").append(songFromList.toString());
            Gson gson = createGson();
            SongVersionDao songVersionDao = SongVersionDao.INSTANCE;
            SongVersion songVersion = songVersionDao.getById(songFromList.getIdSongVersion());
            if (songVersion != null) {
                // Gson returns null for null JSON, in which case an entity is rebuilt from the
                // version's song so the removal can still be synced.
                CifraApiV2Entity entity = gson.fromJson(songVersion.getJsonCifra(), CifraApiV2Entity.class);
                if (entity == null && songVersion.getSong() != null) {
                    entity = new CifraApiV2Entity(songVersion.getId().toString(), songVersion.getName(), songVersion.getSong().getUrl());
                    entity.setSong(new SongApiV2Entity(
                       songVersion.getSong().getId().toString(),
                       songVersion.getName(),
                       songVersion.getSong().getUrl()
                    ));
                }
                songVersionDao.deleteById(songVersion.getId());
                if (entity != null) {
                    SongList list = SongListRepository.INSTANCE.getListById(songFromList.getIdList());
                    if (list != null) {
                        entity.setInstrumentType(InstrumentType.Companion.fromApiType(songVersion.getInstrumentType()));
                        entity.setSongListId(list.getId());
                        entity.setIdSongFromList(songFromList.getId());
                        entity.setId(String.valueOf(songVersion.getIdApi()));
                        // Only the five listed list types produce a remote removal; SEARCH_RECENT
                        // and any other type are removed locally only.
                        if (updateServer) {
                            switch (list.getListTypeEnum()) {
                                case COMMON:
                                    SyncManager.syncRemoveCommon(entity);
                                    break;
                                case FAVORITE:
                                    SyncManager.syncRemoveFavorite(entity);
                                    break;
                                case CAN_PLAY:
                                    SyncManager.syncRemoveCanPlay(entity);
                                    break;
                                case CANT_PLAY:
                                    SyncManager.syncRemoveCantPlay(entity);
                                    break;
                                case MOST_RECENT:
                                    SyncManager.syncRemoveRecent(entity);
                                    break;
                            }
                        }
                    }
                }
                SongFromListDao2 songFromListDao2 = SongFromListDao2.INSTANCE;
                songFromListDao2.deleteById(songFromList.getId());

                long songInLists = songFromListDao2.countBySongId(songFromList.getIdSong());

                if (songInLists == 0) {
                    SongDao3 songDao3 = SongDao3.INSTANCE;
                    Song song = songDao3.getById(songFromList.getIdSong());
                    if (song != null) {
                        songDao3.deleteById(song.getId());

                        long songsByArtist = songDao3.countByArtistId(song.getIdArtist());

                        if (songsByArtist == 0) {
                            ArtistDao3.INSTANCE.deleteById(song.getIdArtist());
                        }
                    }
                }
            }
        }
    }
    /**
     * Clears the entries without server updates, then deletes the list row; it returns true
     * whether or not anything existed.
     */
    public boolean deleteSongList(SongList songList) {
        synchronized (SongListRepository2.class) {
            boolean deleted = false;
            deleteAllSongsFromList(songList.getId(), false);
            SongListRepository repository = SongListRepository.INSTANCE;
            repository.deleteList(songList.getId());
            deleted = true;
            return deleted;
        }
    }
    /**
     * The list row is loaded after its entries are cleared but before it is deleted, so
     * syncDeleteList still receives the full row. The per-entry removals are not synced; only the
     * list deletion is, and only when hasInternet is true.
     */
    public boolean deleteListById(Long idList, Boolean hasInternet) {
        synchronized (SongListRepository2.class) {
            boolean deleted = false;
            deleteAllSongsFromList(idList, false);
            SongListRepository repository = SongListRepository.INSTANCE;
            SongList list = repository.getListById(idList);
            if (list != null) {
                if (hasInternet) {
                    SyncManager.syncDeleteList(list);
                }
                repository.deleteList(list.getId());
            }
            deleted = true;
            return deleted;
        }
    }
    /**
     * Finds the entry by entry id when given; otherwise by the entity's list id and the local song
     * matched by external id. It returns true even when nothing was found or deleted.
     */
    public boolean deleteSongEntity(CifraApiV2Entity cifraApiV2Entity, Boolean deleteAtApi) {
        synchronized (SongListRepository2.class) {
            boolean deleted  = false;
            SongDao3 songDao3 = SongDao3.INSTANCE;
            Song song = songDao3.getByIdCifraClub(Long.parseLong(cifraApiV2Entity.getSong().getId()));
            SongFromList songFromList = null;
            SongFromListDao2 songFromListDao2 = SongFromListDao2.INSTANCE;
            if (cifraApiV2Entity.getIdSongFromList() != null) {
                songFromList = songFromListDao2.getById(cifraApiV2Entity.getIdSongFromList());
            } else if (song != null) {
                ArrayList<SongFromList> resultList = songFromListDao2.getByListIdAndSongId(cifraApiV2Entity.getSongListId(), song.getId());
                if (!resultList.isEmpty()) {
                    songFromList = resultList.get(0);
                }
            }
            if (songFromList != null) {
                deleteSongFromListAndVerifyParents(songFromList, deleteAtApi);
            }
            deleted = true;
            return deleted;
        }
    }
    /**
     * Iterates over a snapshot taken before any deletion, so removing rows inside the loop does
     * not affect which entries are visited. It always returns true.
     */
    public boolean deleteAllSongsFromList(Long id, Boolean deleteAtApi) {
        synchronized (SongListRepository2.class) {
            boolean deleted = false;
            SongFromListDao2 songFromListDao2 = SongFromListDao2.INSTANCE;
            ArrayList<SongFromList> songsFromList = songFromListDao2.getByListId(id);
            for (SongFromList songFromList : songsFromList) {
                deleteSongFromListAndVerifyParents(songFromList, deleteAtApi);
            }
            deleted = true;
            return deleted;
        }
    }
    /**
     * Builds one entity per COMMON list, each with at most maxQuantity songs examined and the full
     * entry count, so numOfSongs can exceed the songs included. This holds
     * SongListRepository2.class and then takes SyncManager.class inside getListSongEntities.
     */
    public ArrayList<SongListApiV2Entity> getCommonLists(Integer maxQuantity) {
        ArrayList<SongListApiV2Entity> ret = new ArrayList<>();
        synchronized (SongListRepository2.class) {
            ArrayList<SongList> lists = SongListRepository.INSTANCE.getAllLists();
            for (SongList list : lists) {
                if (list.getListType().equals(ListType.COMMON.getIdLocal())) {
                    ret.add(
                            toListEntity(
                                    list,
                                    getListSongEntities(list.getId(), true, maxQuantity),
                                    SongFromListDao2.INSTANCE.countInList(list.getId())
                            )
                    );
                }
            }
            return ret;
        }
    }
    /**
     * Every list type except SEARCH_RECENT is included, each with all its songs resolved by API id
     * and its full entry count.
     */
    public ArrayList<SongListApiV2Entity> getAllLists() {
        synchronized (SongListRepository2.class) {
            ArrayList<SongListApiV2Entity> lists = new ArrayList<>();
            ArrayList<SongList> songLists = SongListRepository.INSTANCE.getAllLists();
            for (SongList songList : songLists) {
                if (!songList.getListType().equals(ListType.SEARCH_RECENT.getIdLocal())) {
                    lists.add(
                            toListEntity(
                                    songList,
                                    getListSongEntities(songList.getId(), true, null),
                                    SongFromListDao2.INSTANCE.countInList(songList.getId())
                            )
                    );
                }
            }
            return lists;
        }
    }
    /**
     * Returns the list without songs or count; a missing list is replaced by the one
     * DefaultListFactory builds for the type.
     */
    public SongListApiV2Entity getListEntity(ListType listType) {
        synchronized (SongListRepository2.class) {
            SongList dbList = SongListRepository.INSTANCE.getFirstListByType(listType.getIdLocal());
            if (dbList != null) {
                return toListEntity(dbList, null, null);
            } else {
                DefaultListFactory factory = new DefaultListFactory();
                SongList defaultList = factory.createDefaultList(listType);
                return toListEntity(defaultList, null, null);
            }
        }
    }

    public ArrayList<CifraApiV2Entity> getSearchRecentSongs() {
        return getListSongEntities(findListId(ListType.SEARCH_RECENT), true, null);
    }


    /**
     * Finds the entry the same way deleteSongEntity does, except that the entry id is used only
     * when the song row exists. It returns the version's stored JSON, or logs an exception and
     * returns null when the song, entry or version is missing.
     */
    public String getJsonFromCifra(CifraApiV2Entity cifraApiV2Entity) {
        synchronized (SongListRepository2.class) {
            SongDao3 songDao3 = SongDao3.INSTANCE;
            Song song = songDao3.getByIdCifraClub(Long.parseLong(cifraApiV2Entity.getSong().getId()));
            SongFromList songFromList = null;
            if (song != null) {
                if (cifraApiV2Entity.getIdSongFromList() != null) {
                    SongFromListDao2 songFromListDao2 = SongFromListDao2.INSTANCE;
                    songFromList = songFromListDao2.getById(cifraApiV2Entity.getIdSongFromList());
                } else {
                    ArrayList<SongFromList> resultList = SongFromListDao2.INSTANCE.getByListIdAndSongId(cifraApiV2Entity.getSongListId(), song.getId());
                    if (!resultList.isEmpty()) {
                        songFromList = resultList.get(0);
                    }
                }
            }
            if (songFromList != null) {
                SongVersionDao songVersionDao = SongVersionDao.INSTANCE;

                SongVersion songVersion = songVersionDao.getById(songFromList.getIdSongVersion());
                if (songVersion != null) {
                    return songVersion.getJsonCifra();
                }
            }
            Logger3.getInstance().logException(new Exception("MigratedDBFacade - GetJsonFromCifra songVersion not loaded"));
            return null;
        }
    }
    /**
     * Returns null when no MOST_RECENT list exists; otherwise the songs are reversed by
     * getListSongEntities.
     */
    public SongListApiV2Entity getMostRecentList() {
        synchronized (SongListRepository2.class) {
            SongList list = SongListRepository.INSTANCE.getFirstListByType(ListType.MOST_RECENT.getIdLocal());
            SongListApiV2Entity most_recent = null;
            if (list != null) {
                most_recent = toListEntity(list, getListSongEntities(list.getId(), true, null), SongFromListDao2.INSTANCE.countInList(list.getId()));
            }
            return most_recent;
        }
    }

    /**
     * The API artist id becomes the local artist id; Long.valueOf throws NumberFormatException if
     * it is not numeric.
     */
    @NonNull
    public final Artist toArtist(CifraApiV2Entity cifraApiV2Entity) {
        Artist artist = new Artist();
        artist.setId(Long.valueOf(cifraApiV2Entity.getSong().getArtist().getId()));
        artist.setName(cifraApiV2Entity.getSong().getArtist().getName());
        artist.setUrl(cifraApiV2Entity.getSong().getArtist().getUrl());
        return artist;
    }
    /**
     * Sets lastAccess to the current time on every conversion, so each saveSong refreshes it. The
     * song's local id is left unset for saveSong to fill.
     */
    @NonNull
    public final Song toSong(CifraApiV2Entity cifraApiV2Entity, Artist artist) {
        Song song = new Song();
        song.setIdCifraClub(Long.valueOf(cifraApiV2Entity.getSong().getId()));
        song.setName(cifraApiV2Entity.getSongName());
        song.setIdArtist(artist.getId());
        song.setArtist(artist);
        song.setUrl(cifraApiV2Entity.getSongUrl());
        song.setLastAccess(new Date());
        return song;
    }
    /**
     * entities and quantity are passed through unchanged, so callers may leave both null.
     */
    public final SongListApiV2Entity toListEntity (SongList list, ArrayList<CifraApiV2Entity> entities, Integer quantity) {
        SongListApiV2Entity listApiV2Entity = new SongListApiV2Entity(list.getId(),list.getName(), entities, list.getListType(), list.getIdCifraClub());
        listApiV2Entity.setNumOfSongs(quantity);
        return listApiV2Entity;
    }
    public SongList getSongList(Long songListId) {
        synchronized (SongListRepository2.class) {
            return SongListRepository.INSTANCE.getListById(songListId);
        }
    }

    /**
     * Builds the version row to save for an entry. When the entry's previous version has an API id
     * that differs from the entity's id, or the entity has none, nothing is reused and a separate
     * version results. Otherwise the previous version's id, JSON and creation date are kept so the
     * save updates it. The name is the song name, " - " and the list id, for example "Song - 7".
     */
    @NonNull
    public final SongVersion buildSongVersion(Gson gson, CifraApiV2Entity cifraApiV2Entity, SongList list, Song song, SongFromList songFromList) {
        SongVersion songVersion = new SongVersion();
        if (songFromList != null) {
            SongVersion lastVersion = SongVersionDao.INSTANCE.getById(songFromList.getIdSongVersion());
            if (lastVersion != null) {
                if (lastVersion.getIdApi() != null && (cifraApiV2Entity.getId() == null || !lastVersion.getIdApi().equals(Integer.valueOf(cifraApiV2Entity.getId())))) {
                    if (list.getListType().equals(ListType.MOST_RECENT.getIdLocal())) {
                    } else if (list.getListType().equals(ListType.SEARCH_RECENT.getIdLocal())) {
                    }
                } else {
                    songVersion.setId(songFromList.getIdSongVersion());
                    songVersion.setJsonCifra(lastVersion.getJsonCifra());
                    songVersion.setCreatedAt(lastVersion.getCreatedAt());
                }
            }
        }
        if (cifraApiV2Entity.getId() != null) {
            songVersion.setIdApi(Integer.valueOf(cifraApiV2Entity.getId()));
        }
        songVersion.setInstrumentType(cifraApiV2Entity.getInstrumentType().getApiType());
        songVersion.setSaveStatus(SongVersionDao.SaveStatus.SAVED.ordinal());
        songVersion.setModifiedAt(new Date());
        songVersion.setName(cifraApiV2Entity.getSongName() + " - " + cifraApiV2Entity.getSongListId());
        songVersion.setIdSong(song.getId());
        songVersion.setSong(song);

        // The JSON is chosen in four cases. Kept JSON plus an entity without JSON but with
        // non-empty string cifra: the old JSON, minus its own json field, is nested into the
        // entity and the entity is serialized. No kept JSON and no entity JSON: the entity is
        // serialized. Entity JSON plus string cifra: the nested JSON is dropped before
        // serializing. Otherwise the entity's JSON is stored as is.
        if (songVersion.getJsonCifra() != null && !songVersion.getJsonCifra().isEmpty() && cifraApiV2Entity.getJson() == null) {
            if (cifraApiV2Entity.getStringCifra() != null && !cifraApiV2Entity.getStringCifra().isEmpty()) {
                CifraApiV2Entity cast = gson.fromJson(songVersion.getJsonCifra(), CifraApiV2Entity.class);
                cast.setJson(null);
                // These setJson calls change the entity passed in; saveSong passes its clone, so
                // the caller's entity is not affected.
                cifraApiV2Entity.setJson(gson.toJson(cast));
                songVersion.setJsonCifra(gson.toJson(cifraApiV2Entity));
            }
        } else if (cifraApiV2Entity.getJson() == null) {
            songVersion.setJsonCifra(gson.toJson(cifraApiV2Entity));
        } else if (cifraApiV2Entity.getStringCifra() != null) {
            cifraApiV2Entity.setJson(null);
            songVersion.setJsonCifra(gson.toJson(cifraApiV2Entity));
        } else {
            songVersion.setJsonCifra(cifraApiV2Entity.getJson());
        }

        return songVersion;
    }
}
