/*
 * Plays a randomly chosen video from a string-array resource inside an embedded
 * YouTubeUnderstandFragment, with a close button shown only in portrait. The fragment is created
 * on the first resume and reused after a pause with a freshly picked video. It is released on
 * stop, so the next resume builds it again. Rotating while playing switches the player's
 * fullscreen state, and once the player is ready it loads the fragment's own video id.
 */
package com.fennenex.cifraclubpatrocine.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import java.util.Random;

import unnamed.PatrocineR;
import unnamed.YouTube;
import unnamed.YouTubeUnderstandFragment;

public class BannerPatrocineUnderstand extends BaseActivity implements YouTube.FullscreenListener,
        YouTubeUnderstandFragment.OnPlayerReadyListener {

    public static Boolean isShowing = false;
    /**
     * Static, so the chosen id is visible outside the activity; it is replaced on every resume.
     */
    public static String currentVideoId;

    private BannerPatrocineUnderstand activity;
    private View closeButton;
    private YouTubeUnderstandFragment videoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(PatrocineR.layout.banner_patrocine_understand);

        // checks if it's in landscape or portrait mode
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // keeps close button visible only if in portrait
        closeButton = findViewById(PatrocineR.id.understand_close);
        closeButton.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        String[] videoIds = getResources().getStringArray(PatrocineR.array.patrocine_video_id);
        // Picks uniformly among the array entries, e.g. with 3 ids nextInt(3) yields 0, 1 or 2; an
        // empty array would make nextInt throw.
        currentVideoId = videoIds[new Random().nextInt(videoIds.length)];

        // A paused fragment is reused; otherwise the fragment is built again and placed in youtube_understand_view.
        if (videoFragment != null) {
            videoFragment.paused = false;
            if (videoFragment.player != null) {
                // When the player already exists, the new id is loaded directly; otherwise nothing
                // is loaded here.
                videoFragment.player.loadVideo(currentVideoId);
            }
            return;
        }
        videoFragment = YouTubeUnderstandFragment.newInstance(currentVideoId, activity, activity,
                YouTube.Style.DEFAULT);
        getSupportFragmentManager()
                .a()
                .a(PatrocineR.id.youtube_understand_view, videoFragment, "youtube_understand_view")
                .d();
    }

    @Override
    protected void onPause() {
        if (videoFragment != null) {
            if (videoFragment.player != null) {
                videoFragment.player.pause();
            }
            // Marking the fragment paused makes onConfigurationChanged leave fullscreen alone
            // until the next resume clears the flag.
            videoFragment.paused = true;
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (videoFragment != null) {
            // Released and dropped on stop, so a resume after a stop creates a new fragment
            // instead of reusing this one.
            videoFragment.release();
            videoFragment = null;
        }
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // tries to put video player in fullscreen if in landscape
        if (videoFragment != null) {
            // Skipped while paused or before the player exists; the fragment's fullscreen field
            // mirrors what was set on the player.
            if (videoFragment.player != null && !videoFragment.paused) {
                videoFragment.player.setFullscreen(isLandscape);
                videoFragment.fullscreen = isLandscape;
            }
        }
        // hides or shows the close button if in landscape or portrait mode
        closeButton.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onFullscreenChanged(boolean isFullscreen) { }

    // ================================
    // YouTubeUnderstandFragment.OnPlayerReadyListener
    // ................................
    @Override
    public final void onPlayerReady() {
        // Loads the id stored in the fragment when it was created.
        videoFragment.player.loadVideo(videoFragment.videoId);
    }
}
