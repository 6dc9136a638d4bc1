/*
 * Connects the song web view to the activity's progress bar: once the page has loaded, the bar is
 * hidden, and a failed load also puts up the no-connection error screen.
 */
package com.fennenex.cifraclub.Activities;

import android.view.View;

import com.fennenex.cifraclub.Fragments.CifraWebViewFragment;
import com.fennenex.utillibrary.IO.HttpRequestManager;

final class SongActivity$10 implements CifraWebViewFragment.PageListener {
    /**
     * The activity whose progress bar and error view these callbacks update.
     */
    final SongActivity activity;
    /**
     * The web view fragment that triggers these callbacks; onPageFinished checks that it is still
     * attached.
     */
    final CifraWebViewFragment fragment;

    SongActivity$10(SongActivity activity, CifraWebViewFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished() {
        // The bar is touched only while the static activity instance exists and is not finishing,
        // and the fragment is still added. A page that finishes after the user has left the
        // activity therefore changes nothing.
        if(SongActivity.instance != null && !SongActivity.instance.isFinishing() && this.fragment.isAdded()) {
            this.activity.progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final void onPageError() {
        // On error the retry-enabled error view is shown first, and then the bar is hidden.
        SongActivity.showErrorFor(this.activity, HttpRequestManager.ErrorCode.NO_INTERNET);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
