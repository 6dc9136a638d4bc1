/*
 * Records each song list that the user picks in the "add to list" dialog. The ids build up in
 * songListIds until saveRecentSong writes them together.
 */
package com.fennenex.cifraclub.Activities;

import unnamed.SongListDialog;

final class SongActivity$5 implements SongListDialog.OnSongListSelected {
    final SongActivity activity;

    SongActivity$5(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSongListSelected(Integer listId) {
        // Ids are appended with no check for duplicates. saveRecentSong deduplicates only the id
        // that came with the intent.
        this.activity.songListIds.add(listId);
    }
}
