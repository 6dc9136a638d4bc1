/*
 * Serves MoPub banner requests through TappxAds, using the app key found in the server extras. If
 * the key is missing or the SDK level is too low, loading fails at once with
 * ADAPTER_CONFIGURATION_ERROR. Otherwise AdViewListener turns ad events into MoPub callbacks: a
 * load passes the view on, any failure reports NETWORK_NO_FILL and an open counts as a click.
 * onInvalidate detaches and destroys the view.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.mopub.common.util.Views;

import java.util.Map;

import unnamed.TappxAds;

public class TappxBanner extends CustomEventBanner {
	private PublisherAdView mTappxAdView;
	private CustomEventBannerListener mBannerListener;

	/**
	 * Key in the server extras whose value is passed to TappxAds as the app key.
	 */
	public static final String TAPPX_KEY = "app_key";

	public TappxBanner() {
	}

	@Override
	protected void loadBanner(final Context context, final CustomEventBannerListener customEventBannerListener,
			final Map<String, Object> localExtras, final Map<String, String> serverExtras) {
		mBannerListener = customEventBannerListener;

		if (extrasAreValid(serverExtras)) {
			mTappxAdView = TappxAds.createAdView(context, serverExtras.get(TAPPX_KEY), new AdViewListener());

		} else {
			mBannerListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
		}
	}

	@Override
	protected void onInvalidate() {
		// The view is detached first, then its listener is cleared before destroy so that no
		// callbacks arrive afterwards.
		Views.removeFromParent(mTappxAdView);
		if (mTappxAdView != null) {
			mTappxAdView.setAdListener(null);
			mTappxAdView.destroy();
		}
	}

	private boolean extrasAreValid(final Map<String, String> serverExtras) {
		// Both conditions must hold: the key is present and the device runs an SDK newer than
		// GINGERBREAD_MR1.
		return serverExtras.containsKey(TAPPX_KEY) && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
	}

	class AdViewListener extends AdListener {
		private AdViewListener() {
		}

		@Override
		public void onAdClosed() {
		}

		/**
		 * Every error code is reported to MoPub as NETWORK_NO_FILL.
		 */
		@Override
		public void onAdFailedToLoad(int errorCode) {
			// message is built but not used
			String response = "Tappx Banner ad failed to load. Error Code: " + String.valueOf(errorCode);

			if (mBannerListener != null)
				mBannerListener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
		}

		@Override
		public void onAdLeftApplication() {
		}

		@Override
		public void onAdLoaded() {
			if (mBannerListener != null)
				mBannerListener.onBannerLoaded(mTappxAdView);
		}

		/**
		 * An opened ad is reported to MoPub as a banner click.
		 */
		@Override
		public void onAdOpened() {
			if (mBannerListener != null)
				mBannerListener.onBannerClicked();
		}

	}

}
