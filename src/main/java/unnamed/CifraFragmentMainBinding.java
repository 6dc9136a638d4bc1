/*
 * View binding for the main song screen's RelativeLayout. It holds the action bar, banner, overlay
 * image, YouTube player, stack view and the fullscreen player container with its parent. inflate
 * builds the layout detached and optionally attaches it, then bind resolves each child by resource
 * ID in a fixed order and throws NullPointerException naming the first one not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.cifraFragment.component.CifraActionBar;
import com.fennenex.cifraclub.customViews.StackView;
import com.fennenex.cifraclub.customViews.YoutubePlayerView;
import com.fennenex.cifraclubads.presentation.BannerView;

public final class CifraFragmentMainBinding implements ViewBinding {
    @NonNull
    public final StackView stackView;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CifraActionBar actionBar;
    @NonNull
    public final BannerView bannerView;
    /**
     * Always the same RelativeLayout object as rootView, because bind passes the root view for
     * both.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Bound from R.id.youtube_player_view_fullscreen.
     */
    @NonNull
    public final FrameLayout fullscreenContainer;
    /**
     * Bound from R.id.youtube_player_view_fullscreen_parent, distinct from fullscreenContainer.
     */
    @NonNull
    public final LinearLayout fullscreenParent;
    @NonNull
    public final ImageView overlayImage;
    /**
     * Bound from R.id.cifra_fragment_youtube_container.
     */
    @NonNull
    public final YoutubePlayerView youtubePlayerView;

    /**
     * Parameter order differs from field order. Callers must pass the root first, then the action
     * bar, banner, content layout, overlay, player, stack view, fullscreen frame and fullscreen
     * parent.
     */
    public CifraFragmentMainBinding(@NonNull RelativeLayout relativeLayout, @NonNull CifraActionBar cifraActionBar, @NonNull BannerView bannerView, @NonNull RelativeLayout contentLayout, @NonNull ImageView imageView, @NonNull YoutubePlayerView youtubePlayerView, @NonNull StackView stackView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.actionBar = cifraActionBar;
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.overlayImage = imageView;
        this.youtubePlayerView = youtubePlayerView;
        this.stackView = stackView;
        this.fullscreenContainer = frameLayout;
        this.fullscreenParent = linearLayout;
    }

    @NonNull
    public static CifraFragmentMainBinding bind(@NonNull View view) {
        // id is set before each lookup, so on failure the exception names the first missing ID in
        // this order.
        int id = R.id.cifra_action_bar;
        CifraActionBar cifraActionBar = (CifraActionBar) ViewBindings.findChildViewById(view, id);
        if (cifraActionBar != null) {
            id = R.id.cifra_banner_320_50;
            BannerView bannerView = (BannerView) ViewBindings.findChildViewById(view, id);
            if (bannerView != null) {
                // The cast happens only after the action bar and banner are found, so a root of
                // the wrong type throws ClassCastException rather than the missing-view error.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                id = R.id.cifra_fragment_overlay;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.cifra_fragment_youtube_container;
                    YoutubePlayerView youtubePlayerView = (YoutubePlayerView) ViewBindings.findChildViewById(view, id);
                    if (youtubePlayerView != null) {
                        id = R.id.stack_view;
                        StackView stackView = (StackView) ViewBindings.findChildViewById(view, id);
                        if (stackView != null) {
                            id = R.id.youtube_player_view_fullscreen;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.youtube_player_view_fullscreen_parent;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    // Reached only when all seven children are found. The root is
                                    // passed twice, as rootView and as contentLayout.
                                    return new CifraFragmentMainBinding(relativeLayout, cifraActionBar, bannerView, relativeLayout, imageView, youtubePlayerView, stackView, frameLayout, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the action bar and banner are found but the overlay is not, id still holds
        // R.id.cifra_fragment_overlay and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CifraFragmentMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and never attaches. The caller must add the root to a view
        // group.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that was passed to bind.
        return this.rootView;
    }

    /**
     * Inflates detached, binds, and attaches only when attachToParent is true. viewGroup must then be non-null.
     */
    @NonNull
    public static CifraFragmentMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.cifra_fragment_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
