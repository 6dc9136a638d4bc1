/*
 * Full-screen player for one YouTube video whose id comes from the launching intent. onCreate logs
 * the screen, inflates the web-view player, registers this activity as its listener and loads the
 * video. The listener callbacks close the activity when the video finishes or when the player is
 * closed, dismissed or its close button is tapped; other events are ignored. The player is
 * released in onDestroy.
 */
package com.fennenex.cifraclub.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import com.fennenex.cifraclub.R;
import com.fennenex.youtubewebview.views.YouTubeWebView;

import unnamed.Analytics;
import unnamed.HttpErrorType;
import unnamed.Logger3;
import unnamed.VideoOverlayState;
import unnamed.YouTubeListener;

public class YouTubeVideoActivity extends BaseActivity implements YouTubeListener {

    public YouTubeWebView playerView;

    /**
     * Returns an empty string when the intent has no extras, and the exception is logged. If
     * extras exist but lack videoId, getString returns null.
     */
    public final String getVideoId() {
        String videoId = "";
        try {
            videoId = this.getIntent().getExtras().getString("videoId");
        } catch (Exception e) {
            Logger3.getLogger("YouTubeVideoActivity").error("Erro no parametro %s", e.getMessage());
        }
        return videoId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.logScreen(this, "Youtube_Fullscreen");

        setContentView(R.layout.fragment_youtube_webview);
        playerView = findViewById(R.id.youtube_player_view);

        // Listen to the player's events
        playerView.setListener(this);

        // Load video from id
        playerView.loadVideo(getVideoId(), true);
        playerView.configureWebView(true, false, true);
    }

    @Override
    public void onDestroy() {
        playerView.release();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Home closes the screen, but the item is still passed on to the base class.
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onResume(){
        // The fullscreen flag is added on every resume, before the superclass call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onResume();
    }

    @Override
    public void onStop(){
        playerView.refreshLayoutForSize();
        super.onStop();
    }

    /**
     * Youtube callback listener implementation
     */
    @Override
    public void onPlaying() {
    }
    @Override
    public void onPaused() {
    }
    @Override
    public void onSeek(float seconds) {
    }
    @Override
    public void onPlayerReady() {
    }
    @Override
    public void onFullscreenClicked() {
    }
    @Override
    public void onFinished() {
        finish();
    }
    @Override
    public void onClosed() {
        finish();
    }
    @Override
    public void onProgress(float seconds) {
    }
    @Override
    public void onError(HttpErrorType error) {
        new StringBuilder().append("onError: ").append(error);
    }
    @Override
    public void onCloseClicked() {
        finish();
    }
    @Override
    public void onDismissed() {
        finish();
    }
    /**
     * The video ending does not close the screen; only onFinished and the close or dismiss
     * callbacks do.
     */
    @Override
    public void onVideoEnded() {
    }
    @Override
    public void onStateChanged(VideoOverlayState oldState, VideoOverlayState newState) {
    }
}
