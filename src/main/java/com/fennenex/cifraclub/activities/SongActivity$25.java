/*
 * Opens the YouTube player for the video lesson shown on the banner when the banner is tapped.
 */
package com.fennenex.cifraclub.Activities;

import android.view.View;

import com.fennenex.cifraclub.CustomViews.CifraVideoLessonBanner;

import unnamed.Analytics;

final class SongActivity$25 implements View.OnClickListener {
    final SongActivity activity;

    SongActivity$25(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Analytics.trackVideoLesson(SongActivity.instance, "banner");
        // The clicked view must be the video lesson banner. This listener is attached only in
        // onCifraLoaded, after the banner has been given the song's lesson.
        SongActivity.openVideoLessonFor(this.activity, ((CifraVideoLessonBanner)v).getVideoLesson().getIdYouTube());
    }
}
