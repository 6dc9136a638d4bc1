/*
 * A WebChromeClient that shows a page's custom view in a separate container, hides the normal
 * content and switches the container to fullscreen system UI. When the page hides the view, it
 * restores both views and the saved flags. isFullscreen marks that the previous flags are saved.
 * This means they are saved only once per show and restored only once per hide.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

public class FullscreenChromeClient extends WebChromeClient {
    public View customView;
    public LinearLayout.LayoutParams layoutParams;
    public ViewGroup fullscreenContainer;
    public int systemUiVisibility;
    public ViewGroup contentView;
    public boolean isFullscreen;

    public FullscreenChromeClient(ViewGroup fullscreenContainer, ViewGroup contentView) {
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        isFullscreen = false;
        this.fullscreenContainer = fullscreenContainer;
        this.contentView = contentView;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        contentView.setVisibility(View.VISIBLE);
        fullscreenContainer.removeView(customView);
        customView = null;
        // The saved flags are put back only if a show saved them.
        if (isFullscreen){
            fullscreenContainer.setSystemUiVisibility(systemUiVisibility);
            isFullscreen = false;
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        customView = view;
        // The custom view fills the container through MATCH_PARENT params in both directions.
        customView.setLayoutParams(layoutParams);
        fullscreenContainer.addView(customView);
        contentView.setVisibility(View.GONE);

        // Guards against a second show without a hide, which would otherwise save the fullscreen
        // flag in place of the original flags.
        if (!isFullscreen) {
            systemUiVisibility = fullscreenContainer.getSystemUiVisibility();
            fullscreenContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            isFullscreen = true;
        }
    }
}
