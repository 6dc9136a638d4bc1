/*
 * Custom view for audio song recognition, with three visual states. Listening shows four
 * fast-spinning circles and the monthly uses left; paused shows four slow counter-rotating
 * circles; a result fades in a title, a subtitle and a picture with a bounce. The constructor
 * inflates the layout and builds every animator. bindController must be called before the center
 * text is tapped or any show method runs, and proChecker must be set from outside before
 * showListening or showResult, since both dereference it. Uses left are
 * controller.getMaxPerMonth() minus a count kept in default shared preferences.
 */
package com.fennenex.cifraclub.customViews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.fennenex.cifraclub.R;

import java.util.ArrayList;

import unnamed.AcrCloudManager;
import unnamed.InterstitialLauncher;
import unnamed.AnalyticsEvent;
import unnamed.BaseCustomView;
import unnamed.SubscriptionManager;

public class ACRCloudSearchView extends BaseCustomView {

    /**
     * Views that showListening fades in together and fadeOut fades out; it is filled once in
     * initViews.
     */
    public ArrayList<View> animatedViews;

    public FrameLayout listeningCircles;
    public FrameLayout pausedCircles;

    public TextView resultTitle;
    public TextView resultSubtitle;
    public TextView remainingTimes;
    public TextView sponsorText;
    public Button tryAgainButton;
    public Button patrocineButton;
    public ImageView artistPicture;
    public CardView limitReminderCard;
    public TextView cardRemainingTimes;
    public TextView centerText;

    /**
     * Not assigned anywhere in this class; outside code has to set it before showListening or
     * showResult.
     */
    public SubscriptionManager proChecker;
    /**
     * Set by bindController; the click handlers, hideResults and the show methods all use it.
     */
    public AcrCloudManager controller;
    public SharedPreferences preferences;

    /**
     * Four infinite rotations each; showListening starts the listening set and cancels the paused
     * set, and showPaused does the reverse.
     */
    public ArrayList<ObjectAnimator> listeningAnimators, pausedAnimators;

    public int greenColor, redColor;

    public ACRCloudSearchView( final Context context, @Nullable final AttributeSet attrs ) {
        super( context, attrs );
        initViews( context );
    }

    /**
     * Static accessor that ClickDelayTimer uses to re-enable the center text.
     */
    public static TextView getCenterText( final ACRCloudSearchView view ) {
        return view.centerText;
    }

    /**
     * Only builds the animator and adds it to the list; it does not start it. With a single target
     * value the animation runs from the view's current rotation by a full turn, and it restarts
     * forever with linear timing. For example, duration 1000 gives one turn per second.
     */
    public final void createRotationAnimator( final ImageView imageView, final boolean clockwise, final long duration, final ArrayList<ObjectAnimator> list ) {
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat( imageView, "rotation", clockwise ? 360f : -360f );
        rotationAnimator.setDuration( duration );
        rotationAnimator.setInterpolator( new LinearInterpolator() );
        rotationAnimator.setRepeatMode( ValueAnimator.RESTART );
        rotationAnimator.setRepeatCount( ObjectAnimator.INFINITE );
        list.add( rotationAnimator );
    }

    /**
     * Alpha is forced to 0 first so each view fades from invisible to opaque over 300 ms whatever
     * its previous alpha; all views start together.
     */
    public final void fadeIn( final ArrayList<View> views ) {
        for ( View view : views ) {
            view.setAlpha( 0f );
            ObjectAnimator viewFadeIn = ObjectAnimator.ofFloat( view, "alpha", 1f );
            viewFadeIn.setDuration( 300 );
            viewFadeIn.start();
        }
    }

    /**
     * Animates from each view's current alpha to 0 and leaves visibility unchanged.
     */
    public void fadeOut() {
        for ( View view : animatedViews ) {
            ObjectAnimator viewFadeOut = ObjectAnimator.ofFloat( view, "alpha", 0f );
            viewFadeOut.setDuration( 300 );
            viewFadeOut.start();
        }
    }

    /**
     * Uses this view's window token to close the soft keyboard.
     */
    public final void hideKeyboard( final Context context ) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.hideSoftInputFromWindow( getWindowToken(), 0 );
    }

    public final void initViews( final Context context ) {

        // The layout must be inflated before any findViewById call below, or they all return null.
        inflate( context, R.layout.acr_cloud_view, this );

        // The lists must exist before createRotationAnimator adds to them.
        listeningAnimators = new ArrayList<>();
        pausedAnimators = new ArrayList<>();

        listeningCircles = findViewById( R.id.acr_listening_circles );
        ImageView circle1 = findViewById( R.id.circle_1 );
        ImageView circle2 = findViewById( R.id.circle_2 );
        ImageView circle3 = findViewById( R.id.circle_3 );
        ImageView circle4 = findViewById( R.id.circle_4 );

        pausedCircles = findViewById( R.id.acr_paused_circles );
        ImageView pausedCircle1 = findViewById( R.id.circle_paused_1 );
        ImageView pausedCircle2 = findViewById( R.id.circle_paused_2 );
        ImageView pausedCircle3 = findViewById( R.id.circle_paused_3 );
        ImageView pausedCircle4 = findViewById( R.id.circle_paused_4 );

        // create animations to listening state
        createRotationAnimator( circle1, true, 1000, listeningAnimators );
        // Listening speeds are one turn every 1, 1.333, 2 and 4 seconds, so the circles spin at 1,
        // 0.75, 0.5 and 0.25 turns per second.
        createRotationAnimator( circle2, true, 1333, listeningAnimators );
        createRotationAnimator( circle3, true, 2000, listeningAnimators );
        createRotationAnimator( circle4, true, 4000, listeningAnimators );

        // create animations to paused state
        createRotationAnimator( pausedCircle1, false, 60000, pausedAnimators );
        // Paused circles take 60 seconds per turn and alternate direction.
        createRotationAnimator( pausedCircle2, true, 60000, pausedAnimators );
        createRotationAnimator( pausedCircle3, false, 60000, pausedAnimators );
        createRotationAnimator( pausedCircle4, true, 60000, pausedAnimators );

        centerText = findViewById( R.id.acr_center_text );
        artistPicture = findViewById( R.id.artistPicture );
        resultTitle = findViewById( R.id.acr_result_title );
        resultSubtitle = findViewById( R.id.acr_result_subtitle );
        remainingTimes = findViewById( R.id.acr_remaining_times );
        sponsorText = findViewById( R.id.acr_be_sponsor );
        patrocineButton = findViewById( R.id.patrocine );
        limitReminderCard = findViewById( R.id.acr_limit_reminder_card );
        cardRemainingTimes = findViewById( R.id.acr_card_remaining_times );

        // The monthly use count is read from these preferences under "acrIdentifyLimitCountKey",
        // defaulting to 0.
        preferences = PreferenceManager.getDefaultSharedPreferences( context );

        // The result views and the reminder card are left out because showResult animates them on
        // its own.
        animatedViews = new ArrayList<>();
        animatedViews.add( listeningCircles );
        animatedViews.add( pausedCircles );
        animatedViews.add( centerText );
        animatedViews.add( remainingTimes );
        animatedViews.add( sponsorText );
        animatedViews.add( patrocineButton );

        tryAgainButton = findViewById( R.id.try_again );
        // The listener captures the construction context, which is later passed to
        // startRecognition.
        tryAgainButton.setOnClickListener( view -> onTryAgainClicked( context, view ) );
        // Try again stays hidden until showResult takes its no-result path.
        tryAgainButton.setVisibility( GONE );

        greenColor = ContextCompat.getColor( context, R.color.acr_card_green );
        redColor = ContextCompat.getColor( context, R.color.acr_card_red );
    }

    /**
     * Tapping the center toggles recognition. If the controller's timer is not running it starts
     * listening; otherwise it cancels the search and shows the paused circles. acrCloudManager is
     * the same instance bindController stored in controller.
     */
    private void onCenterClicked( AcrCloudManager acrCloudManager, final Context context, final View view ) {

        // Prevent user from clicking more than one time
        centerText.setClickable( false );
        // A 300 ms one-shot timer; its onFinish makes the center text clickable again.
        new ClickDelayTimer( this, 300, 300 ).start();

        if ( !controller.isTimerRunning() ) {
            acrCloudManager.startRecognition( context );
        } else {
            acrCloudManager.cancelSearch( false );
            pausedCircles.setVisibility( VISIBLE );
        }
    }

    /**
     * The center text is disabled without a timer here; showListening is what makes it clickable
     * again.
     */
    private void onTryAgainClicked( final Context context, final View view ) {

        // Prevent user from clicking more than one time
        centerText.setClickable( false );

        controller.startRecognition( context );
    }

    /**
     * Pauses the controller and stops its timer and search, then disables clicks on this view
     * itself before showing the interstitial. Nothing here turns clicks back on.
     */
    private void onSponsorClicked( final Activity activity, final View view ) {
        controller.setPaused( true );
        controller.cancelTimerOnly();
        controller.cancelSearch( false );

        this.setClickable( false );

        new InterstitialLauncher( activity, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, AnalyticsEvent.ACR_PATROCINE_BUTTON ).show();
    }

    /**
     * Same steps as onSponsorClicked, but run while holding the controller's lock and with
     * cancelSearch(true) instead of false.
     */
    private void onPatrocineClicked( final Activity activity, final View view ) {

        synchronized ( controller.getLock() ) {

            // (The legacy search screen, out of the build, also skipped the tap while it opened a song.)
            {
                controller.setPaused( true );
                controller.cancelTimerOnly();
                controller.cancelSearch( true );

                this.setClickable( false );

                new InterstitialLauncher( activity, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, AnalyticsEvent.ACR_PATROCINE_BUTTON ).show();
            }
        }
    }

    public ImageView getartistPictureView() {
        return artistPicture;
    }

    //---------------
    // PUBLIC VOIDS
    //---------------
    public void bindController( final Context context, final AcrCloudManager acrCloudManager ) {
        this.controller = acrCloudManager;
        centerText.setOnClickListener( view -> onCenterClicked( acrCloudManager, context, view ) );
    }

    /**
     * Hides the result views but leaves the reminder card as it is, then cancels the search with
     * true.
     */
    public void hideResults() {
        artistPicture.setVisibility( GONE );
        tryAgainButton.setVisibility( GONE );
        resultTitle.setVisibility( GONE );
        resultSubtitle.setVisibility( GONE );

        controller.cancelSearch( true );
    }

    public void setACRProListener( Runnable acrProRunnable ) {
    }

    /**
     * The sponsor button leads to onSponsorClicked and the reminder card to onPatrocineClicked,
     * which differ in locking and in the cancelSearch flag.
     */
    public void setAcrPatrocineButtonClickListener( final Activity activity ) {
        patrocineButton.setOnClickListener( view -> onSponsorClicked( activity, view ) );
        limitReminderCard.setOnClickListener( view -> onPatrocineClicked( activity, view ) );
    }

    /**
     * Listeners set on this view go to the artist picture instead, so only picture taps reach
     * them.
     */
    @Override
    public void setOnClickListener( View.OnClickListener listener ) {
        artistPicture.setOnClickListener( listener );
    }

    /**
     * Switches to the listening state. It re-enables the center text, shows the sponsor views only
     * for unregistered users, swaps the circle sets and animators, hides the result views, updates
     * the uses-left text and fades the animated views in.
     */
    public void showListening( final Context context ) {

        hideKeyboard( context );
        centerText.setClickable( true );
        centerText.setText( context.getResources().getString( R.string.acr_listening ) );

        if ( !proChecker.isRegistered() ) {
            remainingTimes.setVisibility( VISIBLE );
            sponsorText.setVisibility( VISIBLE );
            patrocineButton.setVisibility( VISIBLE );
        } else {
            remainingTimes.setVisibility( GONE );
            sponsorText.setVisibility( GONE );
            patrocineButton.setVisibility( GONE );
        }

        setVisibility( VISIBLE );
        listeningCircles.setVisibility( VISIBLE );
        pausedCircles.setVisibility( GONE );
        limitReminderCard.setVisibility( GONE );

        for ( ObjectAnimator animator : listeningAnimators ) {
            animator.start();
        }

        for ( ObjectAnimator animator : pausedAnimators ) {
            animator.cancel();
        }

        artistPicture.setVisibility( GONE );
        resultTitle.setVisibility( GONE );
        resultSubtitle.setVisibility( GONE );
        tryAgainButton.setVisibility( GONE );

        // Example: with a maximum of 10 and a stored count of 7, 3 uses are left and the
        // remaining-times text shows 3. A value of 1, 0 or below shows the last-time text instead.
        int amountOfTimesLeft = controller.getMaxPerMonth() - preferences.getInt( "acrIdentifyLimitCountKey", 0 );

        if ( amountOfTimesLeft > 1 ) {
            remainingTimes.setText( getResources().getString( R.string.acr_remaining_times, amountOfTimesLeft ) );
        } else {
            remainingTimes.setText( getResources().getString( R.string.acr_last_time ) );
        }

        // All six views are set to alpha 0 and faded in, including any hidden with GONE, which
        // stay hidden.
        fadeIn( animatedViews );
    }

    /**
     * Switches to paused without fading, and hides the sponsor views whether or not the user is
     * registered. Center text clickability is left unchanged.
     */
    public void showPaused() {
        for ( ObjectAnimator animator : listeningAnimators ) {
            animator.cancel();
        }

        for ( ObjectAnimator animator : pausedAnimators ) {
            animator.start();
        }

        remainingTimes.setVisibility( GONE );
        sponsorText.setVisibility( GONE );
        patrocineButton.setVisibility( GONE );
        listeningCircles.setVisibility( GONE );
        pausedCircles.setVisibility( VISIBLE );
        centerText.setText( getResources().getString( R.string.acr_paused ) );
    }

    /**
     * Shows the outcome. When controller.isResultShown() is true it shows the fixed no-result
     * texts at no offset plus try again. Otherwise it shows the given texts and the picture,
     * starting them shifted down by the result offset, and for unregistered users it shows the
     * reminder card. Title, subtitle and, for a result, the picture then fade in and slide up.
     */
    public void showResult( final String resultTitle, final String resultSubtitle ) {
        // Prevent user from clicking more than one time
        centerText.setClickable( false );

        float animationTranslationHeight;

        if ( controller.isResultShown() ) {
            animationTranslationHeight = getResources().getDimension( R.dimen.acr_no_result_translation_y );
            this.resultTitle.setText( getResources().getString( R.string.acr_no_result_title ) );
            this.resultSubtitle.setText( getResources().getString( R.string.acr_no_result_subtitle ) );
            this.resultTitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( R.dimen.cc_font_size_18sp ) );
            this.resultSubtitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( R.dimen.cc_font_size_16sp ) );
            this.artistPicture.setTranslationY( 0f );
            this.resultTitle.setTranslationY( 0f );
            this.resultSubtitle.setTranslationY( 0f );
        } else {
            animationTranslationHeight = getResources().getDimension( R.dimen.acr_result_translation_y );
            this.resultTitle.setText( resultTitle );
            this.resultSubtitle.setText( resultSubtitle );
            this.resultTitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( R.dimen.cc_font_size_20sp ) );
            this.resultSubtitle.setTextSize( TypedValue.COMPLEX_UNIT_PX, getResources().getDimension( R.dimen.cc_font_size_18sp ) );
            this.artistPicture.setTranslationY( animationTranslationHeight );
            this.resultTitle.setTranslationY( animationTranslationHeight );
            this.resultSubtitle.setTranslationY( animationTranslationHeight );

            if ( !proChecker.isRegistered() ) {
                int amountOfTimesLeft = controller.getMaxPerMonth() - preferences.getInt( "acrIdentifyLimitCountKey", 0 );

                // Example: with a maximum of 10, a stored count of 4 gives 6 and a green card with
                // the count, while a count of 10 gives 0 and a red card with the sponsor prompt.
                if ( amountOfTimesLeft > 0 ) {
                    cardRemainingTimes.setText( getResources().getString( R.string.acr_remaining_x_times, amountOfTimesLeft ) );
                    limitReminderCard.setCardBackgroundColor( greenColor );
                } else {
                    cardRemainingTimes.setText( getResources().getString( R.string.acr_popup_title_patrocine ) );
                    limitReminderCard.setCardBackgroundColor( redColor );
                }

                // The card is reset to opaque and clickable each time, whatever earlier taps or
                // fades left it as.
                limitReminderCard.setAlpha( 1f );
                limitReminderCard.setVisibility( VISIBLE );
                limitReminderCard.setClickable( true );
            }
        }

        if ( !controller.isResultShown() ) {
            artistPicture.setVisibility( VISIBLE );
        } else {
            tryAgainButton.setVisibility( VISIBLE );
        }

        this.resultTitle.setVisibility( VISIBLE );
        this.resultSubtitle.setVisibility( VISIBLE );

        // Alpha is zeroed up front because the animators only start after their 300 ms delay, and
        // without this the views would appear at full alpha during the delay.
        this.artistPicture.setAlpha( 0f );
        this.resultTitle.setAlpha( 0f );
        this.resultSubtitle.setAlpha( 0f );

        ObjectAnimator artistPictureAlphaAnimator = ObjectAnimator.ofFloat( artistPicture, "alpha", 0f, 1f );
        artistPictureAlphaAnimator.setDuration( 1000 );

        // A single target value means the slide starts from the translation set above. With an
        // offset of 20 px, a result moves from 20 to -20 and a no-result from 0 to -20, and the
        // overshoot of 1.5 passes the target before settling.
        ObjectAnimator artistPictureTranslationAnimator = ObjectAnimator.ofFloat( artistPicture, "translationY", -animationTranslationHeight );
        artistPictureTranslationAnimator.setDuration( 1000 );
        artistPictureTranslationAnimator.setInterpolator( new OvershootInterpolator( 1.5f ) );

        AnimatorSet artistPictureAnimator = new AnimatorSet();
        // after(300) delays the paired fade and slide by 300 ms, so they run together over 1000
        // ms.
        artistPictureAnimator.play( artistPictureAlphaAnimator ).with( artistPictureTranslationAnimator ).after( 300 );

        ObjectAnimator resultTitleAlphaAnimator = ObjectAnimator.ofFloat( this.resultTitle, "alpha", 0f, 1f );
        resultTitleAlphaAnimator.setDuration( 1000 );

        ObjectAnimator resultTitleTranslationAnimator = ObjectAnimator.ofFloat( this.resultTitle, "translationY", -animationTranslationHeight );
        resultTitleTranslationAnimator.setDuration( 1000 );
        resultTitleTranslationAnimator.setInterpolator( new OvershootInterpolator( 1.5f ) );

        AnimatorSet resultTitleAnimator = new AnimatorSet();
        resultTitleAnimator.play( resultTitleAlphaAnimator ).with( resultTitleTranslationAnimator ).after( 300 );

        ObjectAnimator resultSubtitleAlphaAnimator = ObjectAnimator.ofFloat( this.resultSubtitle, "alpha", 0f, 1f );
        resultSubtitleAlphaAnimator.setDuration( 1000 );

        ObjectAnimator resultSubtitleTranslationAnimator = ObjectAnimator.ofFloat( this.resultSubtitle, "translationY", -animationTranslationHeight );
        resultSubtitleTranslationAnimator.setDuration( 1000 );
        resultSubtitleTranslationAnimator.setInterpolator( new OvershootInterpolator( 1.5f ) );

        AnimatorSet resultSubtitleAnimator = new AnimatorSet();
        resultSubtitleAnimator.play( resultSubtitleAlphaAnimator ).with( resultSubtitleTranslationAnimator ).after( 300 );

        // In the no-result case the picture is never animated, so it stays at alpha 0.
        if ( !controller.isResultShown() ) {
            artistPictureAnimator.start();
        }

        resultTitleAnimator.start();
        resultSubtitleAnimator.start();
    }
}
