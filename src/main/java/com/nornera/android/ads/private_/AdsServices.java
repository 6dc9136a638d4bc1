package com.nornera.android.ads.private_;

import android.util.Log;

import com.nornera.android.ads.core.AdRequestManager;
import com.nornera.android.ads.core.AdsRequestApi;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.monitoring.SamplingRate;
import com.nornera.android.core.util.VisibilityChecker;
import com.nornera.android.ads.models.BaseAd;
import com.nornera.android.ads.rewarded.Reward;

/** The ads SDK's services, made once. */
public final class AdsServices
{
    private static final AdsRequestApi sAdsRequestApi = new AdsRequestApi();
    private static final RewardTracker sRewardTracker = new RewardTracker();
    private static final Logger sErrorNotifier = new Logger();
    private static final AdRequestManager sAdRequestManager = new AdRequestManager();
    private static final VisibilityChecker sVisibilityChecker = new VisibilityChecker();
    private static final BitmapMemoryCache sBitmapMemoryCache = new BitmapMemoryCache();
    private static final BitmapDownloader sBitmapDownloader = new BitmapDownloader();
    private static final ErrorReporter sErrorReporter = new ErrorReporter();

    private AdsServices()
    {
    }

    public static AdsRequestApi getAdsRequestApi()
    {
        return sAdsRequestApi;
    }

    public static Logger errorNotifier()
    {
        return sErrorNotifier;
    }

    public static AdRequestManager adRequestManager()
    {
        return sAdRequestManager;
    }

    public static VisibilityChecker visibilityChecker()
    {
        return sVisibilityChecker;
    }

    public static BitmapMemoryCache getBitmapMemoryCache()
    {
        return sBitmapMemoryCache;
    }

    public static BitmapDownloader getBitmapDownloader()
    {
        return sBitmapDownloader;
    }

    public static ErrorReporter getErrorReporter()
    {
        return sErrorReporter;
    }

    /** Logs the SDK's errors, with how much of them is kept. */
    public static final class ErrorReporter
    {
        public void report(String tag, Throwable error, SamplingRate rate)
        {
            Log.e(tag, "Error (" + rate + ")", error);
        }
    }

    public static RewardTracker getRewardTracker()
    {
        return sRewardTracker;
    }

    /** Logs each reward a user earns. */
    public static final class RewardTracker
    {
        public void trackReward(BaseAd ad, Reward reward)
        {
            Log.i("NorneRa.Reward", "Ad " + ad.getId() + " rewarded " + reward.getAmount() + " " + reward.getItem());
        }
    }
}
