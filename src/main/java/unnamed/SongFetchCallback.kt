/*
 * Handles the outcome of fetching one song's cifra for a pending SyncLog, on a background task. On
 * success it copies the cifra id, original tone, capo and tuning into the log, saves it and adds
 * it to the shared result list. A client error deletes the log. Any other error clears the shared
 * songsLoaded flag, so the waiting collectPendingLogs returns null.
 */
package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SyncLog
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class SongFetchCallback(
    private val syncLog: SyncLog,
    private val cifrasWithID: ArrayList<SyncLog>,
    private val songsLoaded: Ref.BooleanRef,
    private val latch: CountDownLatch
) : SongFetchTask.SongListener {

    override fun onResult(entity: CifraApiV2Entity?, error: ApiErrorType?) {
        AsyncTaskRunner().doInBackground {
            when (error) {
                null -> {
                    "End NO ERROR: " + syncLog.idLocal!!
                    entity!!.let {
                        syncLog.cifraId = it.id
                        syncLog.tone = it.originalTone
                        syncLog.capo = it.capo
                        syncLog.tuning = it.tune
                        SyncLogRepository.save(syncLog)
                        cifrasWithID.add(syncLog)
                    }

                }

                ApiErrorType.CLIENT_ERROR -> {
                    "End NOT FOUND: " + syncLog.idLocal!!
                    SyncLogRepository.deleteById(syncLog.idLocal)
                }

                else -> {
                    "End ERROR: " + syncLog.idLocal!!
                    songsLoaded.element = false // sinaliza que o download falhou
                }
            }
            // Counted down after whichever branch ran, so each fetched log releases exactly one of
            // the latch's counts that collectPendingLogs is waiting on.
            latch.countDown()
        }.execute()
    }
}
