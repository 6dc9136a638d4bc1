/*
 * Listener for the video-lesson version dialog that opens with a video lesson. Confirming resets
 * the tone to its original value and reloads the sheet. Cancelling sets versionConfirmed, which
 * stops showVideoLessonDialog from asking again.
 */
package com.fennenex.cifraclub.Activities;

import unnamed.VideoLessonVersionDialog;

final class SongActivity$16 implements VideoLessonVersionDialog.VersionDialogListener {
    final SongActivity activity;

    SongActivity$16(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The tone item is reset before changeTone runs, because changeTone reads the dropdown
        // tone. The sheet is then loaded back in the tone the lesson uses.
        this.activity.songConfig.toneItem.reset();
        this.activity.configAdapter.notifyDataSetChanged();
        this.activity.changeTone();
    }

    @Override
    public final void onCancel() {
        // showVideoLessonDialog returns early once this flag is set.
        this.activity.versionConfirmed = true;
    }
}
