package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Loads the device's songs for the listen screen off the main thread and hands them to its view. */
public class ListenPresenter {

    public interface View {
        void onSongsLoaded(List<LocalSong> songs);
    }

    public View view;

    public void loadSongs(Context context, String artistName, String songName) {
        final LocalSongsLoader loader = new LocalSongsLoader(context.getApplicationContext());
        new Thread(() -> {
            List<LocalSong> songs;
            try {
                songs = loader.loadLocalSongs(songName == null ? "" : songName, artistName == null ? "" : artistName);
            } catch (SecurityException e) {
                // No access to the device's music: the screen opens on its other pages.
                songs = Collections.emptyList();
            }
            if (view != null) view.onSongsLoaded(songs);
        }).start();
    }
}
