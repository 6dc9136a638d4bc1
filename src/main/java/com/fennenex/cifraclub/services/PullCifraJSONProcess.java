/*
 * Brings the chord-sheet JSON of each SongVersion listed in PendingPullCifraStore up to the tone,
 * capo and tuning the pending entry asks for. run starts a pass, or only flags a rerun while one
 * is marked running. refillQueue moves store entries not yet seen into pendingCifras, and
 * processPendingCifras fetches them one at a time with a wait of up to 30 seconds for each. New
 * threads handle the results: they save directly or call updateVersionTone for a second,
 * transposed fetch. Whichever worker finds both lists empty calls refillQueue again, and the pass
 * ends with the callbacks.
 */
package com.fennenex.cifraclub.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fennenex.cifraclub.database.domain.models.old.SongVersion;
import com.fennenex.cifraclub.database.domain.models.old.SyncPullCifra;
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity;
import com.vimeo.stag.generated.Stag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ApiErrorType;
import unnamed.ChordTransposer;
import unnamed.CifraUrlHelper;
import unnamed.InstrumentType;
import unnamed.Logger3;
import unnamed.PendingPullCifraStore;
import unnamed.SongVersionDao;
import unnamed.TransposeTask;
import kotlin.Unit;

public class PullCifraJSONProcess implements Runnable {
    public interface Callback2 {
        void onComplete();
    }

    /**
     * Set only by finalize; once it is true, refillQueue stops calling callbacks.
     */
    public boolean cancelled = false;
    /**
     * Ids queued during this pass, so refillQueue queues each store entry only once until a rerun
     * clears the list.
     */
    public ArrayList<Long> processedIds;
    // The loop thread and the fetch and transpose workers share these two.
    public List<SyncPullCifra> pendingCifras;
    public List<SyncPullCifra> inProgressCifras;
    public Gson gson;

    /**
     * Static, so shared by every instance; run starts a pass only while it is false, and
     * refillQueue clears it when a pass ends.
     */
    public static boolean isRunning;
    /**
     * Set by run during an active pass; when the queue drains, refillQueue clears it and
     * processedIds and then scans the store again.
     */
    public static boolean pendingRerun;
    /**
     * Static completion listeners; addCallback keeps out null and duplicates.
     */
    public static ArrayList<Callback2> callbacks = new ArrayList<>();

    public static String tuningStandard = "E A D G B E";
    public static String tuningEbFlat = "Eb Ab Db Gb Bb Eb";
    public static String tuningD = "D G C F A D";
    public static String tuningDb = "Db Gb B E Ab Db";
    public static String tuningC = "C F Bb Eb G C";

    /**
     * Each tuning is one semitone below the previous, so standard is 0, Eb 1, D 2, Db 3 and C 4.
     * An index difference therefore counts semitones, which both the saved tune index and the
     * delta in updateVersionTone depend on.
     */
    public String[] tunings;

    public PullCifraJSONProcess() {
        this.tunings = new String[]{
                tuningStandard,
                tuningEbFlat,
                tuningD,
                tuningDb,
                tuningC
        };

        this.processedIds = new ArrayList<>();
        this.pendingCifras = Collections.synchronizedList(new ArrayList<>());
        this.inProgressCifras = Collections.synchronizedList(new ArrayList<>());
        // Stag's factory supplies the type adapters Gson uses to write the entities to JSON.
        this.gson = new GsonBuilder().registerTypeAdapterFactory(new Stag.Factory()).create();

        // Every new instance resets the static run and rerun flags.
        isRunning = false;
        pendingRerun = false;
    }

    public static void addCallback(Callback2 callback) {
        if (callback != null) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

/// @cond
    @Override
    public void finalize() throws Throwable {
        // On finalization the instance marks itself cancelled, calls each registered callback and
        // empties the shared list.
        super.finalize();
        cancelled = true;
        if (callbacks.size() > 0) {
            for (Callback2 callback : PullCifraJSONProcess.callbacks) {
                callback.onComplete();
            }
        }
        PullCifraJSONProcess.callbacks.clear();
    }
/// @endcond

    public final int tuningIndex(String tuning) {
        // Unlike findTuningIndex, a null or unknown tuning maps to 0, the standard tuning, so the
        // result is always a valid index: "D G C F A D" gives 2 and "DADGAD" gives 0.
        if (tuning != null) {
            for (int i = 0; i < tunings.length; i++) {
                if (tuning.equals(tunings[i]))
                    return i;
            }
            return 0;
        }
        return 0;
    }

    public final boolean hasConfigChange(SyncPullCifra pullCifra, CifraApiV2Entity cifraEntity) {
        // A non-empty modified tone takes precedence over the original. The result is true when
        // that tone differs from the tone the entry wants, so modified "G" against wanted "A"
        // counts as a change.
        boolean hasModifiedTone = cifraEntity.getModifiedTone() != null && !cifraEntity.getModifiedTone().isEmpty();
        try
        {
            if (hasModifiedTone) {
                return !cifraEntity.getModifiedTone().equals(pullCifra.getTone());
            } else {
                return !cifraEntity.getOriginalTone().equals(pullCifra.getTone());
            }
        } catch (Exception e) {
            Logger3.getInstance().log("Exception " + e);
            Logger3.getInstance().log("Modified Tone " + cifraEntity.getModifiedTone());
            Logger3.getInstance().log("Original Tone " + cifraEntity.getOriginalTone());
            Logger3.getInstance().log("PullCifra Tone " + pullCifra.getTone());
            Logger3.getInstance().log(gson.toJson(cifraEntity));
            Logger3.getInstance().logException(new Exception("HasConfigChange exception"));
        }

        return true;
    }

    /**
     * Returns -1 for an unknown tuning, which lets updateVersionTone skip the tuning delta. A null
     * tuning would throw here, so that caller checks for null first.
     */
    public final int findTuningIndex(String tuning) {
        for (int i = 0; i < tunings.length; i++) {
            if (tuning.equals(tunings[i]))
                return i;
        }
        return -1;
    }

    /**
     * Runs on its own thread for each fetch result. On an error the entry is dropped from the
     * store. When the song version is missing, the entry only leaves the in-progress list and
     * stays in the store. For a cifra instrument whose tone differs, saving is left to
     * updateVersionTone; any other result is saved with the entry's capo and tuning.
     */
    private Unit handleFetchedCifra(ApiErrorType errorType, SyncPullCifra cifra, CifraApiV2Entity cifraApiV2Entity, CountDownLatch latch) {
        if (errorType == null) {
            SongVersionDao songVersionDao = SongVersionDao.INSTANCE;
            SongVersion songVersion = songVersionDao.getById(cifra.getIdSongVersion());
            if (songVersion != null) {
                InstrumentType instrumentType = InstrumentType.Companion.fromApiType(songVersion.getInstrumentType());
                if (instrumentType.isCifraInstrument() && hasConfigChange(cifra, cifraApiV2Entity)) {
                    updateVersionTone(cifra, cifraApiV2Entity, songVersion);
                } else {
                    // The server's capo and tuning are kept as the originals before the entry's
                    // own values replace them. For example, a fetched capo of 0 and an entry capo
                    // of 2 save originalCapo 0 and capo 2.
                    cifraApiV2Entity.setOriginalCapo(cifraApiV2Entity.getCapo());
                    cifraApiV2Entity.setOriginalTune(tuningIndex(cifraApiV2Entity.getTune()));
                    cifraApiV2Entity.setCapo(cifra.getCapo());
                    cifraApiV2Entity.setTune(cifra.getTuning());
                    cifraApiV2Entity.setInstrumentType(instrumentType);
                    songVersion.setJsonCifra(gson.toJson(cifraApiV2Entity));

                    songVersionDao.save(songVersion);

                    // The entry leaves the store only after a successful save.
                    PendingPullCifraStore.INSTANCE.removeById(cifra.getId());
                    inProgressCifras.remove(cifra);
                }
            } else {
                inProgressCifras.remove(cifra);
            }
        } else {
            PendingPullCifraStore.INSTANCE.removeById(cifra.getId());
            inProgressCifras.remove(cifra);
        }

        // The latch is released on every path, so processPendingCifras stops waiting and moves to
        // the next entry.
        latch.countDown();

        // On the updateVersionTone path the entry is still in progress here, so this rescan is
        // left to that method's transposition callback.
        if (pendingCifras.isEmpty() && inProgressCifras.isEmpty()) {
            refillQueue();
        }

        return Unit.INSTANCE;
    }

    public final void processPendingCifras() {
        // Iterates a copy because pendingCifras changes inside the loop. An entry is in progress
        // before it leaves pendingCifras, so a worker never sees both empty while it moves.
        ArrayList<SyncPullCifra> aux = new ArrayList<>(pendingCifras);
        // An entry that times out is never skipped by the loop; it stays in progress while the
        // loop goes on.
        for (SyncPullCifra cifra : aux) {

            inProgressCifras.add(cifra);
            pendingCifras.remove(cifra);

            CountDownLatch latch = new CountDownLatch(1);

            // The result is handled on a new thread rather than inside the callback.
            CifraUrlHelper.INSTANCE.fetchSongInPoolByUrl(cifra.getUrl(), (cifraApiV2Entity, errorType) -> {

                new Thread(() -> handleFetchedCifra(errorType, cifra, cifraApiV2Entity, latch)).start();

                return Unit.INSTANCE;
            });

            try {
                // The wait is capped at 30 seconds; after a timeout or an interrupt, which is only
                // printed, the loop fetches the next entry anyway.
                latch.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works out the tone the server sheet sounds in under the entry's tuning and capo, then
     * requests a copy transposed by the semitones still needed to reach the entry's tone. Without
     * an original tone, the entity's sheet fields are cleared but nothing is saved, and the entry
     * only leaves the in-progress list.
     */
    public final void updateVersionTone(SyncPullCifra pullCifra, CifraApiV2Entity cifraApiV2Entity, SongVersion version) {
        String originalTone = cifraApiV2Entity.getOriginalTone();
        if (version == null || originalTone == null) {
            if (originalTone == null) {
                cifraApiV2Entity.setStringCifra(null);
                cifraApiV2Entity.setVersions(null);
                cifraApiV2Entity.setChords(null);
            }
            inProgressCifras.remove(pullCifra);
            return;
        }

        // The server tuning's index minus the entry's: an entry in standard (0) with a server
        // sheet in D (2) gives 2. The value stays 0 when either tuning is null, when both are
        // equal or when one is unknown.
        int deltaTuning = 0;
        if (pullCifra.getTuning() != null && cifraApiV2Entity.getTune() != null) {
            if (!pullCifra.getTuning().equals(cifraApiV2Entity.getTune())) {
                int firstIndex = findTuningIndex(pullCifra.getTuning());
                int secondIndex = findTuningIndex(cifraApiV2Entity.getTune());

                if (firstIndex >= 0 && secondIndex >= 0) {
                    deltaTuning = secondIndex - firstIndex;
                }
            }
        }

        // An entry capo of 3 against a server capo of 1 gives 2, so with the tuning example above
        // the original tone is shifted by 4.
        int deltaCapo = pullCifra.getCapo() - cifraApiV2Entity.getCapo();

        ChordTransposer chordTransposer = ChordTransposer.INSTANCE;
        String transposedTone = chordTransposer.transposeNote(
                cifraApiV2Entity.getOriginalTone(),
                deltaTuning + deltaCapo
        );

        cifraApiV2Entity.setModifiedTone(transposedTone);

        // Stays 0 when the entry has no tone, so the fetch is asked for a difference of 0.
        int semitoneDifference = 0;
        if (pullCifra.getTone() != null && !pullCifra.getTone().isEmpty()) {
            if (cifraApiV2Entity.getModifiedTone() != null) {
                // The distance from the computed tone to the wanted tone; it is passed to the
                // fetch together with the entry's capo and tuning index.
                semitoneDifference = chordTransposer.getSemitoneDistance(
                        cifraApiV2Entity.getModifiedTone(),
                        pullCifra.getTone()
                );
            }
        }

        CifraUrlHelper.INSTANCE.fetchSongInPool(
                pullCifra.getUrl(),
                semitoneDifference,
                pullCifra.getCapo(),
                tuningIndex(pullCifra.getTuning()),
                new TransposeTask.TransposeListener() {
                    private Unit handleResult(
                            CifraApiV2Entity transposeEntity,
                            ApiErrorType errorType,
                            CifraApiV2Entity originalEntity,
                            SyncPullCifra originalPullCifra,
                            SongVersion originalVersion
                    ) {
                        // On success the entity keeps its server shape, capo and tuning as
                        // originals, takes the entry's tone and capo, and takes the sheet content,
                        // versions, tuning and shape from the transposed result. Only then is it
                        // saved and the entry removed from the store.
                        if (transposeEntity != null && errorType == null) {
                            originalEntity.setOriginalShape(originalEntity.getShape());
                            originalEntity.setOriginalCapo(originalEntity.getCapo());
                            originalEntity.setOriginalTune(tuningIndex(originalEntity.getTune()));
                            originalEntity.setModifiedTone(originalPullCifra.getTone());
                            originalEntity.setCapo(originalPullCifra.getCapo());

                            originalEntity.setVersions(transposeEntity.getVersions());
                            originalEntity.setVersion(transposeEntity.getVersion());

                            // An instrument type already set on the entity is kept.
                            if (originalEntity.getInstrumentType() == null) {
                                originalEntity.setInstrumentType(transposeEntity.getInstrumentType());
                            }

                            originalEntity.setChords(transposeEntity.getChords());
                            originalEntity.setStringCifra(transposeEntity.getStringCifra());
                            originalEntity.setErroTabs(transposeEntity.getErroTabs());
                            originalEntity.setTune(transposeEntity.getTune());
                            originalEntity.setShape(transposeEntity.getShape());

                            originalVersion.setJsonCifra(gson.toJson(originalEntity));
                            SongVersionDao.INSTANCE.save(originalVersion);

                            PendingPullCifraStore.INSTANCE.removeById(originalPullCifra.getId());
                            inProgressCifras.remove(originalPullCifra);
                        } else {
                            // A failed transposition leaves the entry in the store and only takes
                            // it off the in-progress list.
                            inProgressCifras.remove(originalPullCifra);
                        }

                        // This is the same rescan check as in handleFetchedCifra; it is needed
                        // here because that method left this entry in progress.
                        if (pendingCifras.isEmpty() && inProgressCifras.isEmpty()) {
                            refillQueue();
                        }

                        return Unit.INSTANCE;
                    }

                    @Override
                    public void onSongTransposeLoaded(CifraApiV2Entity transposeEntity, ApiErrorType errorType) {
                        // The outer method's arguments are captured for the handler, which runs on
                        // a new thread.
                        new Thread(() -> handleResult(transposeEntity, errorType, cifraApiV2Entity, pullCifra, version)).start();
                    }
                }
        );
    }

    public final void refillQueue() {
        for (SyncPullCifra pullCifra : PendingPullCifraStore.INSTANCE.getAll()) {
            // An entry left in the store, for example one whose version was missing, is queued
            // only once per pass.
            if (!processedIds.contains(pullCifra.getId())) {
                pendingCifras.add(pullCifra);
                processedIds.add(pullCifra.getId());
            }
        }

        if (pendingCifras.size() == 0) {
            // A rerun requested during the pass clears processedIds, so every stored entry is
            // queued again, including entries left in the store earlier.
            if (pendingRerun) {
                PullCifraJSONProcess.pendingRerun = false;
                processedIds.clear();
                refillQueue();
            } else if (inProgressCifras.size() == 0) {
                // The pass ends only when both lists are empty and no rerun is pending.
                CifraUrlHelper.INSTANCE.shutdownExecutor();
                isRunning = false;
                if (callbacks.size() > 0 && !cancelled) {
                    for (Callback2 callback : callbacks) {
                        // cancelled is checked again on each step, so setting it while this loop
                        // runs stops any further notifications.
                        if (cancelled)
                            break;

                        callback.onComplete();
                    }
                }
            }
        } else {
            // New entries were queued, so this thread processes them one fetch at a time.
            processPendingCifras();
        }
    }

    @Override
    public void run() {
        if (!isRunning) {
            isRunning = true;
            refillQueue();
        } else {
            // While a pass is running, a second run only flags a rerun, which refillQueue handles
            // once the queue drains.
            pendingRerun = true;
        }
    }
}
