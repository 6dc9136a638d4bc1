/*
 * Counts how often each genre appears among song entries and tracks the genre with the highest
 * count. The shared instance starts countGenres from its constructor. countGenres loads a default
 * song list, makes it the entry list and tallies its genres. addEntity then adds unseen entries
 * and updates the counts and the top genre. Both hold the instance lock while touching this state.
 */
package unnamed;

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity;
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GenreTracker {

    public HashMap<String, Integer> genreCounts = new HashMap<>();

    /**
     * Sentinel meaning no genre has passed the threshold yet; both counting paths compare against
     * this exact text.
     */
    public String mostAccessedGenre = "No GenreApiV2Entity";

    public static GenreTracker instance;

    public ArrayList<CifraApiV2Entity> entities;

    public GenreTracker() {
        new BackgroundTask().doInBackground(() -> countGenres()).execute();
    }

    public static GenreTracker getInstance() {
        if (instance == null) {
            instance = new GenreTracker();
        }
        return instance;
    }

    public synchronized void addEntity(CifraApiV2Entity entity) {

        if (entity == null) {
            return;
        }

        // Until countGenres has assigned the list, entries are dropped rather than queued.
        if (entities == null) {
            return;
        }

        if (entities.size() > 0) {
            for (CifraApiV2Entity scannedEntity : entities) {
                // Duplicates are matched on artist URL plus song URL, so a repeat leaves the
                // counts unchanged.
                if (scannedEntity.getArtistUrl().equals(entity.getArtistUrl())
                        &&
                        scannedEntity.getSongUrl().equals(entity.getSongUrl())
                        ) {
                    return;
                }
            }
        }

        entities.add(entity);

        // Entries without a song, artist or genre are still stored but are not counted.
        if (entity.getSong() != null
                &&
                entity.getSong().getArtist() != null
                &&
                entity.getSong().getArtist().getGenre() != null) {

            String genreName = entity.getSong().getArtist().getGenre().getName();

            int genreCount = 0;

            if (genreCounts.containsKey(genreName)) {
                genreCount = genreCounts.get(genreName);
            }

            genreCounts.put(
                    genreName,
                    genreCount + 1
            );

            // With no top genre yet the bar is 9, so a genre needs 10 to win. After that it must
            // beat the current leader, e.g. 12 against 11, and a tie keeps the leader.
            if ((genreCount + 1) > Integer.valueOf((mostAccessedGenre.equals("No GenreApiV2Entity")) ? 9 : genreCounts.get(mostAccessedGenre))) {
                mostAccessedGenre = genreName;

                new StringBuilder().append("Update most accessed: ").append(mostAccessedGenre);
            }
        }
    }

    private NoResult countGenres() {

        CifraApiV2DefaultListFactory defaultListFactory = new CifraApiV2DefaultListFactory();

        // The load runs before taking the lock, so addEntity calls are not held up by it.
        SongListApiV2Entity songListApiV2Entity = defaultListFactory.loadSongList();

        synchronized (this) {

        // An empty list is set first, so addEntity still works when no song list arrives.
        entities = new ArrayList<>();

        if (songListApiV2Entity != null) {

            entities = songListApiV2Entity.getCifras();

            for (CifraApiV2Entity entity : entities) {

                if (entity.getSong() != null
                        &&
                        entity.getSong().getArtist() != null
                        &&
                        entity.getSong().getArtist().getGenre() != null) {

                    String genreName = entity.getSong().getArtist().getGenre().getName();

                    int genreCount = 0;

                    if (genreCounts.containsKey(genreName)) {
                        genreCount = genreCounts.get(genreName);
                    }

                    genreCounts.put(
                            genreName,
                            genreCount + 1
                    );
                }
            }

            // Starting at 9 means only counts of 10 or more replace the sentinel; among tied
            // genres the first one iterated wins.
            Integer max = 9;

            for (Map.Entry<String, Integer> entry : genreCounts.entrySet()) {

                new StringBuilder().append("Key: ").append(entry.getKey()).append(", Value: ")
                        .append(entry.getValue().toString());

                if (entry.getValue() > max) {

                    mostAccessedGenre = entry.getKey();

                    max = entry.getValue();
                }
            }

            new StringBuilder().append("Most accessed: ").append(mostAccessedGenre);
        }
        }

        return NoResult.INSTANCE;
    }
}
