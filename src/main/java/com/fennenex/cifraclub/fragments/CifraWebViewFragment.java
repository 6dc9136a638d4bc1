/*
 * Fragment whose whole view is a zoomable WebView created in onCreateView, forwarding page
 * completion and load errors to an optional PageListener. hasError is reset at each page start and
 * set on error, so a finished page is reported only when it loaded without error. isViewActive
 * tracks whether the view exists, and getWebView returns null outside that window. The WebView
 * itself is destroyed in onDestroy, or when the view is created again.
 */
package com.fennenex.cifraclub.Fragments;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressWarnings("deprecation")
public class CifraWebViewFragment extends Fragment {

    public String url = null;
    private WebView webView;
    public CifraWebViewFragment.PageListener listener;
    public boolean isViewActive;

    boolean hasError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A WebView left from an earlier view creation is destroyed before a new one replaces it.
        if (this.webView != null) this.webView.destroy();

        this.webView = new WebView(getActivity());
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                hasError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(CifraWebViewFragment.this.listener != null && !hasError) CifraWebViewFragment.this.listener.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Setting the flag here suppresses the onPageFinished report for the same load.
                hasError = true;
                if(CifraWebViewFragment.this.listener != null) CifraWebViewFragment.this.listener.onPageError();
            }
        });
        isViewActive = true;
        return this.webView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // WebView onPause and onResume exist only from API 11, hence the version checks here
            // and in onResume.
            this.webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            this.webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The WebView outlives the destroyed view until onDestroy, but getWebView stops returning
        // it from here on.
        isViewActive = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (this.webView != null) {
            ViewGroup parent = (ViewGroup) this.webView.getParent();
            // Detached from its parent first so the destroyed WebView is not left in a view
            // hierarchy.
            if (parent != null) parent.removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    /**
     * @return WebView if the fragment's view is active
     */
    public final WebView getWebView() {
        if (isViewActive) return this.webView;
        return null;
    }

    public interface PageListener {

        /**
         * Called when the page finishes loading without errors.
         */
        public void onPageFinished();

        /**
         * Called when the loading of a resource produces a error.
         */
        public void onPageError();
    }
}
