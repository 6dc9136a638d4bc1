package unnamed;

import java.util.List;

/** The `sync_list_in_progress` table (generated implementation: SyncListInProgressDaoImpl). */
public interface SongDao4 {
    long insert(SyncListEntity syncListEntity);

    void update(SyncListEntity syncListEntity);

    void deleteAll();

    void deleteById(long idList);

    SyncListEntity findById(long id);

    SyncListEntity findByIdListDb(long idListDb);

    List<SyncListEntity> getAll();
}
