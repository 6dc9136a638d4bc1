/*
 * Shows a song that was already in hand, from the launching intent or from saved state. It is
 * passed through onCifraLoaded as if it had just loaded, and its stored scroll speed is restored.
 * Then either a fresh copy is fetched because the stored one has expired, or the song is recorded
 * in history and cache.
 */
package com.fennenex.cifraclub.Activities;

import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.Cifra;
import com.fennenex.utillibrary.IO.HttpRequestManager;

import unnamed.CifraLoader;
import unnamed.SongRecorder;
import unnamed.ExpiredCifraFetcher;

/**
 * Posted by onCreate with a one-second delay, and only when the held cifra already has sheet
 * content.
 */
final class SongActivity$26 implements Runnable {
    final SongActivity activity;

    SongActivity$26(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // saveCifra and toneChanged are both false, so this replay does not save the song and
        // counts as a normal first display.
        this.activity.onCifraLoaded(this.activity.cifra, false, false, HttpRequestManager.ErrorCode.NO_ERROR);
        // A negative stored speed leaves the default speed of both the list and the controls
        // unchanged.
        if(this.activity.cifra.getScrollSpeed() >= 0) {
            this.activity.autoScrollView.setSpeed(this.activity.cifra.getScrollSpeed());
            this.activity.autoScrollControls.setScrollSpeed(this.activity.cifra.getScrollSpeed());
        }

        // An expired song is fetched again. The fetcher uses the song's URL when there is one,
        // otherwise its artist and song URLs, and it receives the result as the callback.
        if(this.activity.cifra.isExpired()) {
            ExpiredCifraFetcher fetcher = new ExpiredCifraFetcher(this.activity.getResources(), this.activity);
            Cifra cifra = this.activity.cifra;
            if(cifra != null) {
                fetcher.cifra = cifra;
                if(fetcher.cifra.getUrl() != null) {
                    CifraLoader.loadByUrl(fetcher.resources, fetcher.cifra.getUrl(), fetcher);
                } else {
                    CifraLoader.loadBySong(fetcher.resources, fetcher.cifra.getArtistUrl(), fetcher.cifra.getSongUrl(), fetcher);
                }
            }
        } else {
            // A song that has not expired is written straight into history and cache. The network
            // is not touched.
            SongRecorder.addToHistory(this.activity, this.activity.cifra);
            SongRecorder.saveToCache(this.activity, this.activity.cifra);
        }

    }
}
