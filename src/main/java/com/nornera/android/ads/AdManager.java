/*
 * Drives loading and automatic reloading of a single ad view. loadAd validates the state, pauses
 * any pending refresh, and either enqueues a network request through requestAd or, if the last
 * request finished recently, defers to the refresher. A successful response passes its ad to
 * loadFrom, which reuses or rebuilds an AdViewManager. Its onAdReady callback records the ad and
 * view, starts viewability tracking, marks the state loaded and asks for the next refresh.
 * mLoadState gates both new requests and refresh scheduling, and RefreshController keeps at most
 * one pending RefreshTask, which viewability changes pause and resume.
 */
package com.nornera.android.ads;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.ads.core.AdRefreshInfo;
import com.nornera.android.ads.core.AdRequestManager;
import com.nornera.android.ads.core.AdRequestTask;
import com.nornera.android.ads.core.AdViewManager;
import com.nornera.android.ads.core.LogLevel;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.AdLoadRequest;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.ads.private_.AdRequestValidator;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.ViewabilityTracker;
import com.nornera.android.core.profile.UserProfile;
import com.nornera.android.ads.util.AdLoadTimer;
import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.TaskExecutor;
import com.nornera.android.core.private_.TaskScheduler;
import com.nornera.android.core.util.RefreshTask;
import com.nornera.android.core.util.RefreshTimer;
import com.nornera.android.core.util.Validator;
import com.nornera.android.core.util.VisibilityChecker;

import java.util.concurrent.atomic.AtomicBoolean;

@ApiAccess
public class AdManager
{
    public static final String TAG                    = LogTags.tagFor(AdManager.class);
    /**
     * Refresh intervals are in milliseconds; an interval of exactly 0 turns auto refresh off, as
     * isRefreshEnabled compares against it.
     */
    public static final int    REFRESH_DISABLED       = 0;
    public static final int    REFRESH_INTERVAL_DEFAULT = 30 * 1000;

    /**
     * Load states held in mLoadState; DEFAULT is the loaded state that isLoaded tests for.
     */
    public static final int UNLOADED     = 0;
    public static final int LOADING      = 1;
    public static final int DEFAULT      = 2;
    public static final int ON_AD_ERROR  = 3;
    public static final int DESTROYED    = 4;
    @VisibleForTesting(otherwise = VisibleForTesting.NONE) public long mRequestStartedTimestamp;
    /**
     * Set from SystemClock.elapsedRealtime when a request ends, in onAdReady or onError; loadAd
     * compares it with the refresh interval to decide whether a new network request is due yet.
     */
    @VisibleForTesting public long mRequestCompletedTimestamp;
    public int                mLoadState;
    /**
     * Current refresh interval in ms; starts at 30000, is set to 0 by destroy and
     * setRefreshEnabled(false), and can be replaced by the interval in a server response.
     */
    public long               mRefreshInterval;
    public ViewabilityTracker mViewabilityTracker;
    @VisibleForTesting
    public AdRequest          mAdRequest;
    public AdViewManagerBuilder mAdViewManagerBuilder;
    public AdViewManager        mAdViewManager;
    /**
     * Reset to false for each new ad and set only by the viewability tracker callback;
     * shouldRefresh refuses to schedule while it is false.
     */
    public boolean              mIsAdViewable;
    public AdType               mRequestedType;
    public RefreshController    mAdRefresher;
    public               AdManagerListener mAdManagerListener;
    public BaseAd       mCurrentAd;
    public Logger           errorNotifier;
    public AdRequestManager adRequestManager;
    public AdLoadTimer      adLoadTimer;
    public String     mAdUnitId;
    public View mAdView;

    /**
     * Callback handed to AdViewManager.loadAd in loadFrom; it is where a successfully rendered ad
     * moves the manager into the loaded state.
     */
    public AdViewManager.Listener mAdViewManagerInterface = new AdViewManager.Listener()
    {
        @Override
        public void onAdReady( BaseAd ad, View adView )
        {
            mRequestCompletedTimestamp = SystemClock.elapsedRealtime();
            // When a different ad replaces the current one, the old ad's tracking is stopped so
            // its viewability callbacks no longer change this manager's state.
            if ( mCurrentAd != null && mCurrentAd != ad )
            {
                mViewabilityTracker.stopTracking( mCurrentAd );
            }
            // Viewability restarts unknown for the new view; unless the tracker reports viewable
            // during startTracking, the refresh() call below schedules nothing, and the timer
            // starts later through resumeRefresh when onViewabilityChanged(true) arrives.
            mIsAdViewable = false;
            mAdView = adView;
            mCurrentAd = ad;
            mViewabilityTracker.startTracking( ad, adView, new ViewabilityTracker.Listener()
            {
                @Override
                public void onRegistered()
                {
                    AdManager.this.onVisualizationRegistered();
                }

                @Override
                public void onViewabilityChanged( boolean viewable )
                {
                    // Viewability changes are the main trigger for pausing and resuming the
                    // refresh timer through onVisibilityChanged.
                    mIsAdViewable = viewable;
                    onVisibilityChanged( mAdView, mIsAdViewable );
                }
            } );

            // Must be set before refresh(), because shouldRefresh only schedules in the loaded or
            // error state.
            mLoadState = DEFAULT;
            adLoadTimer.stop( ad, true );
            DevLogger.i( "Ad view is ready" );
            // Copies the manager's interval, which a server response may have changed, into the
            // controller so a later resumeRefresh waits the new interval.
            mAdRefresher.syncRefreshInterval();
            mAdRefresher.refresh();

            if ( mAdManagerListener != null )
            {
                mAdManagerListener.onAdViewReady( AdManager.this );
            }
        }

        @Override
        public boolean shouldTrack( BaseAd ad )
        {
            return mViewabilityTracker.isTracking( ad );
        }

        @Override
        public void onLeaveApplication()
        {
            if ( mAdManagerListener != null )
            {
                mAdManagerListener.onAdLeftApplication( AdManager.this );
            }
        }
    };

    /**
     * A null viewability tracker is replaced by a new default one; the manager starts UNLOADED
     * with the 30000 ms default interval.
     */
    public AdManager( AdViewManagerBuilder adViewManagerBuilder, AdType adType, ViewabilityTracker viewabilityTracker, AdManagerListener listener )
    {
        mViewabilityTracker = ( viewabilityTracker != null ) ? viewabilityTracker : new ViewabilityTracker();
        mIsAdViewable = false;
        mRefreshInterval = REFRESH_INTERVAL_DEFAULT;

        mAdManagerListener = listener;
        mRequestedType = adType;
        mAdViewManagerBuilder = adViewManagerBuilder;

        errorNotifier = AdsServices.errorNotifier();
        adRequestManager = AdsServices.adRequestManager();
        adLoadTimer = new AdLoadTimer();

        // Created after the error notifier, which the refresher keeps a reference to
        mAdRefresher = new RefreshController( this );

        mLoadState = UNLOADED;
    }

    private long getRefreshInterval()
    {
        return mRefreshInterval;
    }

    private void setRefreshInterval( long refreshInterval )
    {
        mRefreshInterval = refreshInterval;
    }

    /**
     * Schedules the automatic reload of the ad view while it is viewable.
     */
    public static class RefreshController
    {
        public AdManager adManager;
        public RefreshTask task;
        /**
         * Delay that resumeRefresh uses; pauseRefresh shrinks it to the time still left, and
         * refreshAfter and syncRefreshInterval overwrite it.
         */
        public long refreshInterval;
        /**
         * elapsedRealtime when the pending task was scheduled; pauseRefresh uses it to work out
         * how much of the interval has passed.
         */
        public long scheduledAt;
        public Logger errorNotifier;
        public VisibilityChecker visibilityChecker;
        /**
         * True while a refresh task is scheduled and not yet run; the compare-and-set calls keep
         * at most one task pending.
         */
        public AtomicBoolean refreshInProgress = new AtomicBoolean( false );

        public RefreshController( AdManager adManager )
        {
            refreshInterval = adManager.getRefreshInterval();
            this.adManager = adManager;
            this.errorNotifier = adManager.errorNotifier;
            this.visibilityChecker = AdsServices.visibilityChecker();
        }

        public void syncRefreshInterval()
        {
            refreshInterval = adManager.getRefreshInterval();
        }

        /**
         * Uses the manager's current interval, not the controller's leftover one, so it restarts a
         * full cycle.
         */
        public boolean refresh()
        {
            AdManager adManager = this.adManager;
            return adManager != null && refreshAfter( adManager.getRefreshInterval() );
        }

        /**
         * The interval is stored only when a task was actually scheduled, so a refused call leaves
         * any earlier paused remainder intact.
         */
        public boolean refreshAfter( long interval )
        {
            boolean refreshScheduled = scheduleRefresh( interval );
            if ( refreshScheduled )
            {
                refreshInterval = interval;
                DevLogger.i( "Ad view refresh was started. Will refresh in " + interval + "ms." );
            }
            return refreshScheduled;
        }

        /**
         * Schedules with the remaining interval left by the last pause; returns false if refresh
         * is not allowed now or a task is already pending.
         */
        public boolean resumeRefresh()
        {
            boolean refreshResumed = scheduleRefresh( refreshInterval );

            if ( refreshResumed )
            {
                DevLogger.i( "Ad view refresh was resumed. Will refresh in " + refreshInterval + "ms." );
            }
            return refreshResumed;
        }

        private boolean scheduleRefresh( long interval )
        {
            // The refresh conditions are checked before the flag is flipped, so a refused refresh
            // never marks a task as pending; if one is already pending this returns false without
            // rescheduling.
            if ( shouldRefresh( adManager ) && refreshInProgress.compareAndSet( false, true ) )
            {
                task = new RefreshTask()
                {
                    @Override
                    public void execute()
                    {
                        // Cleared before loadAd so that loadAd's own pauseRefresh finds nothing
                        // pending and does not cancel this running task, and so a later refresh()
                        // can schedule the next one.
                        refreshInProgress.set( false );
                        try
                        {
                            // Rechecked at fire time, since viewability or screen visibility may
                            // have changed during the delay.
                            if ( isViewable( adManager ) )
                            {
                                // Reloads with the last stored request, so its ad unit id and user
                                // profile carry over.
                                adManager.loadAd(
                                        adManager.getAdView().getContext(), adManager.mAdRequest
                                );
                            }
                            else
                            {
                                DevLogger.i( "Ad view refresh was canceled. Ad view is not visible." );
                            }
                        }
                        catch ( Throwable throwable )
                        {
                            // Failures inside the refresh are reported rather than thrown, so the
                            // scheduler thread is not affected.
                            errorNotifier.notifyError( TAG, throwable, LogLevel.INSTANCE );
                        }
                        // loadAd may already have scheduled a newer task, for example through an
                        // error path calling refresh(); only this task's own reference is cleared
                        // so the newer one stays cancellable.
                        if ( task == this )
                        {
                            task = null;
                        }
                    }
                };
                TaskScheduler
                        .builder()
                        .executor( TaskExecutor.defaultExecutor() )
                        .task( task )
                        .delay( interval )
                        .owner( LogLevel.INSTANCE )
                        .schedule();
                scheduledAt = SystemClock.elapsedRealtime();
                return true;
            }
            return false;
        }

        public boolean pauseRefresh()
        {
            boolean refreshPaused = cancelPendingTask();
            if ( refreshPaused )
            {
                // Despite its name, this is the time elapsed since scheduling. Example: with a
                // 30000 ms interval paused 12000 ms after scheduling, refreshInterval becomes
                // 18000, and resume waits 18000 ms. An overdue task clamps to 0.
                long timeLeft = SystemClock.elapsedRealtime() - scheduledAt;
                refreshInterval = Math.max( 0, refreshInterval - timeLeft );
                DevLogger.i( "Ad view refresh was paused " + refreshInterval + "ms before refreshing." );
            }
            return refreshPaused;
        }

        private boolean cancelPendingTask()
        {
            // Succeeds only if a task is pending; pausing with nothing scheduled returns false and
            // leaves refreshInterval unchanged.
            if ( refreshInProgress.compareAndSet( true, false ) )
            {
                if ( task != null )
                {
                    task.cancel();
                    task = null;
                }
                return true;
            }
            return false;
        }

        private boolean isViewable( @Nullable AdManager adManager )
        {
            // Fire-time check: needs a view and a visible screen, and either a viewable ad or a
            // failed load, so an error state can still retry.
            return adManager != null
                   && adManager.mAdView != null
                   && visibilityChecker.isVisible()
                   && ( adManager.mIsAdViewable || adManager.mLoadState == ON_AD_ERROR );
        }

        private boolean shouldRefresh( @Nullable AdManager adManager )
        {
            // Schedule-time check: always needs a viewable ad and refresh enabled, and the loaded
            // or error state, so nothing is scheduled while UNLOADED, LOADING or DESTROYED.
            return adManager != null
                   && adManager.mAdView != null
                   && adManager.isRefreshEnabled()
                   && adManager.mIsAdViewable
                   && ( adManager.isLoaded() || adManager.mLoadState == ON_AD_ERROR );
        }
    }

    /**
     * Permanently destroys the {@link AdManager}. Releasing all the resources held by it.
     * <p>
     * If this method is invoked, no new operations can be done and any ad request will be
     * invalid.
     */
    public void destroy()
    {
        // With an unsupported SDK version every public operation here returns immediately and
        // leaves the state untouched.
        if ( !Validator.isValidSDKVersion() )
        {
            return;
        }
        // DESTROYED is set first so that mustRequestNewAd rejects any later loadAd, including one
        // fired by a refresh already running.
        mLoadState = DESTROYED;
        mAdRefresher.pauseRefresh();
        mViewabilityTracker.stopAll();
        if ( mAdViewManager != null )
        {
            mAdViewManager.destroy();
            mAdViewManager = null;
        }
        // An interval of 0 also makes isRefreshEnabled false, so shouldRefresh blocks any future
        // scheduling.
        setRefreshInterval( 0 );
        if ( mAdView != null )
        {
            mAdView.setVisibility( View.GONE );
        }
    }

    /**
     * Returns the View that renders the current ad
     *
     * @return the View that renders the current ad
     */
    public View getAdView()
    {
        return mAdView;
    }

    public final AdType getType()
    {
        return mRequestedType;
    }

    /**
     * Checks if the ad view is in the Loaded state.
     * @return true if it is in the loaded state, false otherwise.
     */
    public final boolean isLoaded()
    {
        return mLoadState == DEFAULT;
    }

    /**
     * Checks if the auto refresh of is enabled or not.
     *
     * @return true if enabled and false if disabled.
     */
    public boolean isRefreshEnabled()
    {
        return mRefreshInterval != REFRESH_DISABLED;
    }

    /**
     * Requests a new ad.
     * Once the ad is loaded successfully and the view is ready, the {@link AdManagerListener#onAdViewReady(AdManager)} event is triggered.
     */
    public final void loadAd( @NonNull final Context context )
    {
        final AdRequest adRequest;
        // A request carrying the saved user profile is built only when LogLevel reports a valid
        // state; otherwise null is passed on.
        if ( LogLevel.INSTANCE.isValid() )
        {
            adRequest = new AdRequest();
            adRequest.setUserProfile( UserProfile.getSavedProfile( context ) );
        }
        else
        {
            adRequest = null;
        }
        loadAd( context, adRequest );
    }


    private void requestAd( @NonNull final Context context, final AdLoadRequest adLoadRequest )
    {
        // Marks the manager as LOADING before enqueueing, so further loadAd calls are ignored
        // until onAdReady or onError moves the state on.
        mLoadState = LOADING;

        AdRequestTask<AdResponse> adRequestTask = new AdRequestTask<AdResponse>( context, adLoadRequest, new AdResponseParser() )
        {
            @Override
            public void onSuccess( AdResponse adResponse )
            {
                BaseAd ad = adResponse.getAd();
                AdRefreshInfo adRefreshInfo = adResponse.getRefreshInfo();
                // Server refresh info overrides the local interval, for example replacing 30000
                // with 60000; onAdReady later syncs it into the refresher.
                if ( adRefreshInfo != null )
                {
                    applyRefreshInfo( adRefreshInfo );
                }
                // A response without an ad is reported as no fill, which allows a retry.
                if ( ad != null )
                {
                    loadAdFrom( ad );
                }
                else
                {
                    onError( AdError.NO_FILL );
                }
            }

            @Override
            public void onError( AdError error )
            {
                // An error counts as a completed request for throttling, sets the error state so
                // shouldRefresh allows a retry, tells the listener, then tries to schedule that
                // retry.
                mRequestCompletedTimestamp = SystemClock.elapsedRealtime();
                mLoadState = ON_AD_ERROR;
                notifyAdError( error );
                mAdRefresher.refresh();
            }

            private void applyRefreshInfo( AdRefreshInfo refreshInfo )
            {
                setRefreshInterval( refreshInfo.getRefreshInterval() );
            }

            private void loadAdFrom( BaseAd ad )
            {
                loadFrom( ad );
            }
        };
        // The task runs asynchronously; its onSuccess or onError callback completes this load.
        adRequestManager.enqueue( adRequestTask );
    }

    /**
     * Loads the ad provided in the current {@link AdViewManager}
     *
     * @param baseAd the ad to be loaded in the current {@link AdViewManager}
     */
    public void loadFrom( BaseAd baseAd )
    {
        try
        {
            AdViewManager adViewManager;
            // Three cases: no manager yet builds one; a manager that supports the ad's content
            // type is reused; otherwise the old one is destroyed and a new one is built.
            if ( mAdViewManager == null )
            {
                adViewManager = mAdViewManagerBuilder
                        .withAd( baseAd )
                        .build();
            }
            else if ( mAdViewManager.supportsContentType( baseAd.getAdContentType() ) )
            {
                adViewManager = mAdViewManager;
            }
            else
            {
                mAdViewManager.destroy();
                adViewManager = mAdViewManagerBuilder
                        .withAd( baseAd )
                        .build();
            }
            adViewManager.loadAd( baseAd, mAdViewManagerInterface );
            // Stored only after loadAd returns without throwing.
            mAdViewManager = adViewManager;
        }
        catch ( Throwable error )
        {
            // This path does not stop adLoadTimer, unlike notifyAdError; a pending load ends in the
            // error state.
            if ( mLoadState == LOADING )
            {
                mLoadState = ON_AD_ERROR;
            }
            errorNotifier.notifyError( TAG, error, LogLevel.INSTANCE );
            if ( mAdManagerListener != null )
            {
                mAdManagerListener.onAdError( this, AdError.INTERNAL_ERROR );
            }
        }
    }

    /**
     * Notifies the current ad view manager that the visualization of the ad was registered.
     */
    public void onVisualizationRegistered()
    {
        // Forwarded only when a view manager exists; before the first ad is rendered this does
        // nothing.
        if ( mAdViewManager != null)
        {
            mAdViewManager.onVisualizationRegistered();
        }
    }

    /**
     * Pauses the auto-refresh of the {@link AdManager}.
     */
    public void pause()
    {
        if ( !Validator.isValidSDKVersion() )
        {
            return;
        }
        mAdRefresher.pauseRefresh();
    }

    /**
     * Resumes the auto-refresh of the {@link AdManager}.
     */
    public void resume()
    {
        if ( !Validator.isValidSDKVersion() )
        {
            return;
        }
        mAdRefresher.resumeRefresh();
    }

    /**
     * Sets the {@link AdManagerListener} listener on a given {@link AdManager}.
     *
     * @param adManagerListener the adManagerListener interface to set as the callback of this Ad
     */
    public void setAdManagerListener( AdManagerListener adManagerListener )
    {
        mAdManagerListener = adManagerListener;
    }

    /**
     * Sets the ad unit id for this Ad.
     */
    public void setAdUnitId( String adUnitId )
    {
        mAdUnitId = adUnitId;
    }

    /**
     * Enables or disables the auto refresh of the {@link AdManager}.
     *
     * @param enabled wether the auto refresh should be enabled
     */
    public void setRefreshEnabled( boolean enabled )
    {
        // Only changes mRefreshInterval; a task already pending is not cancelled, but the next
        // scheduling decision uses the new value.
        if ( enabled )
        {
            setRefreshInterval( REFRESH_INTERVAL_DEFAULT );
        }
        else
        {
            setRefreshInterval( REFRESH_DISABLED );
        }
    }

    public final void setType( AdType adType )
    {
        mRequestedType = adType;
    }

    /**
     * Requests a new ad.
     */
    public final void loadAd( @NonNull final Context context, AdRequest adRequest )
    {
        // The timer is started before validation; notifyAdError stops it with a failure if
        // validation rejects the load.
        adLoadTimer.start();
        LogLevel.INSTANCE.init( context );
        // Initialize important components
        errorNotifier = AdsServices.errorNotifier();
        adRequestManager = AdsServices.adRequestManager();

        mRequestStartedTimestamp = SystemClock.elapsedRealtime();

        DevLogger.i(
                "Loading ad view" + ( ( adRequest != null ? ". " + adRequest : "" ) )
        );

        if ( !mustRequestNewAd() )
        {
            return;
        }

        // Cancels a pending refresh so it cannot fire on top of this explicit load.
        mAdRefresher.pauseRefresh();

        mAdRequest = adRequest;

        // The ad unit id set through setAdUnitId fills in a request that lacks one; a null request
        // is passed on unchanged.
        if ( mAdRequest != null && mAdRequest.getAdUnitId() == null )
        {
            adRequest.setAdUnitId( mAdUnitId );
        }

        if ( RefreshTimer.hasElapsed( mRequestCompletedTimestamp, SystemClock.elapsedRealtime(), mRefreshInterval ) )
        {
            final AdLoadRequest adLoadRequest = new AdLoadRequest( getType(), mAdRequest );
            requestAd( context, adLoadRequest );
        }
        else
        {
            // Again elapsed time, not time left. Example: interval 30000 and last completion 10000
            // ms ago gives refreshAfter(20000); if refresh is not allowed now, nothing is
            // scheduled.
            long timeLeft = SystemClock.elapsedRealtime() - mRequestCompletedTimestamp;
            mAdRefresher.refreshAfter( mRefreshInterval - timeLeft );
        }
    }

    private void onVisibilityChanged( View boundView, boolean visible )
    {
        // Ignored in layout-editor previews and with an unsupported SDK version.
        if ( !boundView.isInEditMode() && Validator.isValidSDKVersion() )
        {
            if ( visible )
            {
                mAdRefresher.resumeRefresh();
            }
            else
            {
                mAdRefresher.pauseRefresh();
            }
        }
    }

    /**
     * Checks run in order: SDK version, LogLevel state, destroyed, already loading, then request
     * validation. Only SDK, state and validation failures go through onValidationError; a
     * destroyed manager only notifies, and a load already in progress is silently ignored.
     */
    private boolean mustRequestNewAd()
    {
        if ( !Validator.isValidSDKVersion() )
        {
            onValidationError( "loadAd() failed. Invalid SDK version.", AdError.INVALID_SDK_VERSION );
            return false;
        }
        else if ( !LogLevel.INSTANCE.isValid() )
        {
            String errorMessage
                    = "loadAd() failed. The SDK is in a invalid state. Check the log for the error that caused it";
            onValidationError( errorMessage, AdError.INTERNAL_ERROR );
            return false;
        }
        else if ( mLoadState == DESTROYED )
        {
            DevLogger.w( "loadAd() failed. Ad view already destroyed" );
            notifyAdError( AdError.INVALID_REQUEST );
            return false;
        }
        else if ( mLoadState == LOADING )
        {
            DevLogger.w( "loadAd() was ignored. Ad view is already loading." );
            return false;
        }
        else
        {
            try
            {
                AdRequestValidator.validate( this );
            }
            catch ( AdvertisementException error )
            {
                onValidationError( "loadAd() failed. Invalid request with error: " + error.getReason(), AdError.INVALID_REQUEST );
                return false;
            }
            return true;
        }
    }

    private void onValidationError( String message, AdError error )
    {
        // Setting ON_AD_ERROR lets shouldRefresh schedule a retry through the refresh() call
        // below.
        mLoadState = ON_AD_ERROR;
        DevLogger.w( message );
        notifyAdError( error );
        mAdRefresher.refresh();
    }

    private void notifyAdError( AdError error )
    {
        DevLogger.w( "AdManager error: (" + error + ")" );
        // Stops the load timer as a failure for the current ad, which is null if no ad has been
        // rendered yet.
        adLoadTimer.stop( mCurrentAd, false );
        if ( mAdManagerListener != null )
        {
            mAdManagerListener.onAdError( AdManager.this, error );
        }
    }
}
