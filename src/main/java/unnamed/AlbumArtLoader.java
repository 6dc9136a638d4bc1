/*
 * Looks up the album art file path for an album id in the media store and hands the path plus an
 * availability status to a callback. loadAlbumArt picks the thread: with shouldResultBeOnUi it
 * queries on a new thread and queryAlbumArt posts the result back through the activity's UI
 * thread; otherwise the query and the callback run synchronously on the caller's thread.
 * queryAlbumArtInBackground only forwards its arguments to queryAlbumArt.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

public class AlbumArtLoader {

    public static final int[] DEFAULT_SIZES = new int[]{47, 47};
    public static int[] lastSizes = new int[]{0, 0};
    public static final String[] PROJECTION = new String[]{MediaStore.Audio.AlbumColumns.ALBUM_ART};

    public interface AlbumArtCallback {
        void onResult(String albumArtPath, AlbumArtStatus albumArtStatus);
    }

    public enum AlbumArtStatus {
        AVAILABLE,
        NOT_AVAILABLE
    }

    public static void loadAlbumArt(final Activity currentActivity,
                                    final ContentResolver contentResolver,
                                    final boolean shouldResultBeOnUi,
                                    final String albumId,
                                    final AlbumArtCallback albumArtCallback) {

        try {

            if (shouldResultBeOnUi) {
                // The query runs on the new thread, so exceptions thrown during it happen there
                // and are not caught by the surrounding try.
                new Thread(() -> queryAlbumArtInBackground(currentActivity, contentResolver, shouldResultBeOnUi, albumId, albumArtCallback)).start();
            } else {
                // Synchronous path: the callback is invoked on the caller's thread before this
                // method returns.
                queryAlbumArt(currentActivity, contentResolver, shouldResultBeOnUi, albumId, albumArtCallback);
            }

        } catch (Exception ex) {

            // Failures while starting the thread or during the synchronous query land here and are
            // printed, and the callback may then never be invoked.
            ex.printStackTrace();
        }

    }

    public static void queryAlbumArtInBackground(final Activity currentActivity,
                                                 final ContentResolver contentResolver,
                                                 final boolean shouldResultBeOnUi,
                                                 final String albumId,
                                                 final AlbumArtCallback albumArtCallback) {

        queryAlbumArt(currentActivity, contentResolver, shouldResultBeOnUi, albumId, albumArtCallback);

    }

    public static void queryAlbumArt(final Activity currentActivity,
                                     final ContentResolver contentResolver,
                                     final boolean shouldResultBeOnUi,
                                     final String albumId,
                                     final AlbumArtCallback callback) {

        String albumArtPath = null;
        // Stays null when contentResolver is null, so the callback then receives a null path and a
        // null status rather than NOT_AVAILABLE.
        AlbumArtStatus albumArtStatus = null;
        if (contentResolver != null) {

            // Selects the album row by _id and asks only for the album-art column; if no row
            // matches, the path stays null.
            Cursor cursor = contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, PROJECTION, "_id = ?", new String[]{String.valueOf(albumId)}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int albumArtIndex = cursor.getColumnIndex(PROJECTION[0]);
                    // A negative index means the column is absent from the cursor, and the path
                    // then stays null.
                    if (albumArtIndex >= 0) {
                        albumArtPath = cursor.getString(albumArtIndex);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
            // For example, a row whose art column is null gives NOT_AVAILABLE, and so does no row
            // at all.
            albumArtStatus = albumArtPath != null ? AlbumArtStatus.AVAILABLE : AlbumArtStatus.NOT_AVAILABLE;
        }

        if (callback != null) {
            // The result is posted through runOnUiThread only when the activity is non-null and
            // the UI flag is set. With a null activity, the callback runs on the querying thread
            // even when the UI thread was requested.
            if (currentActivity != null && shouldResultBeOnUi) {
                // The values are copied into final locals because the lambda cannot capture the
                // variables that were reassigned above.
                final String path = albumArtPath;
                final AlbumArtStatus status = albumArtStatus;
                currentActivity.runOnUiThread(() -> callback.onResult(path, status));
            } else {
                callback.onResult(albumArtPath, albumArtStatus);
            }
        }

    }
}
