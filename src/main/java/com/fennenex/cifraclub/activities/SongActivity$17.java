/*
 * Listener for the version dialog raised after a configuration change while a lesson video is
 * open. Confirming works the same as in SongActivity$16. Cancelling also keeps the user's modified
 * tone and applies it.
 */
package com.fennenex.cifraclub.Activities;

import unnamed.VideoLessonVersionDialog;

final class SongActivity$17 implements VideoLessonVersionDialog.VersionDialogListener {
    final SongActivity activity;

    SongActivity$17(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.activity.songConfig.toneItem.reset();
        this.activity.configAdapter.notifyDataSetChanged();
        this.activity.changeTone();
    }

    @Override
    public final void onCancel() {
        this.activity.versionConfirmed = true;
        // The dialog appears only when the tone is modified, so on cancel the chosen tone is
        // applied at once. Without this the sheet would keep showing the tone from before.
        if(this.activity.songConfig.isToneModified()) {
            this.activity.changeTone();
        }

    }
}
