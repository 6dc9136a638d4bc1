/*
 * Shows one video lesson as a banner. Each constructor inflates a single child row and keeps it
 * hidden. setVideoLesson later fills in the name, thumbnail, caption badge and view count, or
 * hides the row again. The current lesson is kept so getVideoLesson can return it, and a repeated
 * call with an equal lesson skips the refresh.
 */
package com.fennenex.cifraclub.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.VideoLesson;
import com.fennenex.cifraclub.R;
import com.fennenex.utillibrary.IO.VolleyProvider;

public class CifraVideoLessonBanner extends FrameLayout {

    private TextView nameView;
    private TextView viewsView;
    private NetworkImageView thumbView;
    private TextView captionView;
    private View itemView;

    private VideoLesson videoLesson;

    public CifraVideoLessonBanner(Context context) {
        super(context);
        initViews(context);
    }

    public CifraVideoLessonBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CifraVideoLessonBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public CifraVideoLessonBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    // inflates the layout, initially hidden, and adds it to this view
    private void initViews(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated with attachToRoot false so it can be hidden before addView attaches
        // it below; each findViewById that follows searches this inflated row.
        itemView = layoutInflater.inflate(R.layout.song_videolesson, this, false);
        itemView.setVisibility(View.GONE);
        nameView = (TextView) itemView.findViewById(R.id.videoName);
        viewsView = (TextView) itemView.findViewById(R.id.videoViews);
        captionView = (TextView) itemView.findViewById(R.id.videoClosedCaption);
        thumbView = (NetworkImageView) itemView.findViewById(R.id.videoThumb);
        addView(itemView);
    }

    // sets current this.videoLesson and updates view content if different from video lesson passed
    public void setVideoLesson(VideoLesson video) {
        // Refreshes on null input, when no lesson is held yet, or when the new lesson is not equal
        // by equals; an equal lesson leaves every view untouched.
        if (video == null || (this.videoLesson == null || !video.equals(this.videoLesson))) {
            this.videoLesson = video;

            if (this.videoLesson == null) {
                // hides itemView if video lesson is null
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                nameView.setText(video.getName());
                // The thumbnail is fetched from the lesson's image URL through the shared Volley
                // image loader.
                thumbView.setImageUrl(video.getImage(), VolleyProvider.getImageLoader());

                boolean isClosedCaptionEnabled = getResources().getBoolean(R.bool.useClosedCaption);
                // The caption badge appears only when the lesson has captions and the
                // useClosedCaption resource flag is true; if either is false, the badge is hidden.
                captionView.setVisibility(video.isClosedCaptionAvailable() && isClosedCaptionEnabled ? VISIBLE : GONE);

                // The hit count picks the plural form and also fills the format, e.g. 1 hit
                // selects the singular entry and 250 hits the plural one.
                viewsView.setText(String.format(getResources().getQuantityString(R.plurals.yt_views, video.getHits()), video.getHits()));
                // A separate plural resource gives screen readers their own wording of the same
                // count.
                viewsView.setContentDescription(String.format(getResources().getQuantityString(R.plurals.ac_video_lesson_views, video.getHits()), video.getHits()));
            }
        }
    }

    public VideoLesson getVideoLesson() {
        return this.videoLesson;
    }
}
