/*
 * Shows a song picker as an overlay for the artist and song named in the launching intent, with
 * the content hidden until the presenter reports back through onSongsLoaded. That callback builds
 * the tabbed pager, wires the selection and close listeners, sets accessibility labels, slides the
 * content in and opens the local-songs tab when songs were found. Picking an item from any source
 * logs it, passes it to SongSelector and animates out with RESULT_OK. Back or a tap on the overlay
 * closes with -2 when playback was running before, otherwise with RESULT_OK.
 */
package com.fennenex.cifraclub.Activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.example.android.common.view.SlidingTabLayout;
import com.fennenex.cifraclub.Backend.API.SoundCloud.GsonObjs.ScTrackResult;
import com.fennenex.cifraclub.R;
import com.fennenex.cifraclub.activities.BaseActivity;

import java.util.List;

import kotlin.Unit;

import unnamed.Analytics;
import unnamed.LocalSong;
import unnamed.ListenPagerAdapter;
import unnamed.ListenPresenter;
import unnamed.LocalSongSelectionListener;
import unnamed.ScTrackSelectionListener;
import unnamed.SongSelector;
import unnamed.TabStrip;
import unnamed.YoutubeVideo;
import unnamed.YtSelectionListener;

public class ListenActivity extends BaseActivity
		implements ListenPresenter.View, ScTrackSelectionListener, YtSelectionListener, LocalSongSelectionListener {

	/**
	 * Read once from the intent and used only to choose the result code when the user closes
	 * without picking anything.
	 */
	private boolean wasPlaying;
	private boolean isTablet;
	private String artistName;
	private String songName;
	private ViewPager viewPager;
	private SlidingTabLayout tabLayout;
	private ListenPagerAdapter pagerAdapter;
	private View overlayView;
	private View contentView;
	private ListenPresenter presenter;
	/**
	 * Reference to this activity, used as the Context for loading animations inside the anonymous
	 * listeners and the Runnable.
	 */
	private ListenActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		activity = this;

		super.onCreate(null);

		// Turns off the default enter transition, because the screen animates itself in once the
		// songs have loaded.
		overridePendingTransition(0, 0);
		setContentView(R.layout.listen);
		isTablet = getResources().getBoolean(R.bool.isTablet);

		// retrieve artist, song and playback state from the intent
		artistName = getIntent().getStringExtra("artistName");
		songName = getIntent().getStringExtra("songName");
		wasPlaying = getIntent().getBooleanExtra("wasPlaying", false);

		// find overlay and content views; content stays hidden until songs are loaded
		overlayView = findViewById(R.id.overlay_clickable);
		contentView = findViewById(R.id.listenContent);
		// Stays invisible until onSongsLoaded, whose animate-in block runs only while the view is
		// not VISIBLE.
		contentView.setVisibility(View.INVISIBLE);

		presenter = new ListenPresenter();
		// The view must be set before loadSongs, because the presenter delivers its result through
		// onSongsLoaded on this view.
		presenter.view = this;
		presenter.loadSongs(this, artistName, songName);
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish() so that no default exit transition is added to the
		// activity's own slide-out.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		closeWithResult();
	}

	/**
	 * Both animations last 300 ms, and the result is set and finish() called only when the
	 * slide-out ends. If either view is null, nothing runs and the activity stays open.
	 */
	private void animateOutAndFinish(final int resultCode) {
		if (contentView != null && overlayView != null) {
			// fade out overlay
			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
			animation.setDuration(300);
			overlayView.startAnimation(animation);

			// slide out contentView
			animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
			animation.setDuration(300);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation arg0) {
					setResult(resultCode);
					finish();
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationStart(Animation arg0) {
				}
			});
			contentView.startAnimation(animation);
		}
	}

	private void closeWithResult() {
		// For example, wasPlaying true gives -2, a code distinct from both RESULT_OK and
		// RESULT_CANCELED. wasPlaying false gives RESULT_OK.
		animateOutAndFinish(wasPlaying ? -2 : RESULT_OK);
	}

	/* Local song selected callback */
	@Override
	public final void onLocalSongSelected(LocalSong song) {
		// The three selection callbacks follow the same order: log the source, select the item,
		// then animate out with RESULT_OK whatever wasPlaying holds.
		Analytics.logListenItemClick(Analytics.ListenSource.LIBRARY);
		SongSelector.select(song);
		animateOutAndFinish(RESULT_OK);
	}

	/* SoundCloud track selected callback */
	@Override
	public final void onSoundCloudTrackSelected(ScTrackResult trackResult) {
		Analytics.logListenItemClick(Analytics.ListenSource.SOUNDCLOUD);
		SongSelector.select(trackResult);
		animateOutAndFinish(RESULT_OK);
	}

	/* Youtube result selected callback */
	@Override
	public final void onYouTubeResultSelected(YoutubeVideo selectedSong) {
		Analytics.logListenItemClick(Analytics.ListenSource.YOUTUBE);
		SongSelector.select(selectedSong);
		animateOutAndFinish(RESULT_OK);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reloads the margins from dimension resources so they follow the new configuration, such
		// as a rotation, and keeps the current bottom margin. The step is skipped while finishing.
		if (!isFinishing()) {
			Resources resources = getResources();
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();

			layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.listen_margin_horizontal),
					resources.getDimensionPixelSize(R.dimen.listen_margin_top),
					resources.getDimensionPixelSize(R.dimen.listen_margin_horizontal), layoutParams.bottomMargin);
		}
	}

	@Override
	public final void onSongsLoaded(final List<LocalSong> songs) {
		// The UI work is posted with runOnUiThread, so it runs on the main thread whichever thread
		// the presenter calls from.
		if (!isFinishing())
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// prepare view
					tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
					tabLayout.setIndicatorThickness(4);
					viewPager = (ViewPager) findViewById(R.id.viewpager);
					// The pages (videos, device songs) load their own lists and titles.
					pagerAdapter = new ListenPagerAdapter(getSupportFragmentManager(), artistName, songName);
					// The adapter takes functions that return Kotlin Unit, so each lambda forwards
					// to the matching callback and returns Unit.INSTANCE.
					pagerAdapter.setLocalSongsListener(song -> { onLocalSongSelected(song); return Unit.INSTANCE; });
					pagerAdapter.setYoutubeListener(video -> { onYouTubeResultSelected(video); return Unit.INSTANCE; });

					tabLayout.setOnPageChangeListener(pagerAdapter);
					viewPager.setAdapter(pagerAdapter);

					tabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.orange_2));
					tabLayout.setDividerColors(getResources().getColor(R.color.invisible));
					tabLayout.setBottomBorderColor(getResources().getColor(R.color.gray_1));
					tabLayout.setTextColor(getResources().getColor(R.color.black));
					// These tab layout ids are set before setViewPager, which creates the tab
					// views from them.
					tabLayout.mTabViewLayoutId = R.layout.listen_custom_tab;
					tabLayout.mTabViewTextViewId = R.id.text;
					tabLayout.setViewPager(viewPager);

					// Set click callbacks
					overlayView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							closeWithResult();
						}
					});

					// This empty listener makes the content view consume taps, so taps inside it
					// do not reach the overlay's close handler.
					contentView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

					// The strip's children are read by index in the same order as tabTypes, giving
					// each tab a spoken description. A tab type not listed in the switch gets
					// none.
					TabStrip tabStrip = (TabStrip) tabLayout.getChildAt(0);
					final int[] tabTypes = pagerAdapter.tabTypes;
					for (int i = 0; i < tabTypes.length; i++) {
						switch (tabTypes[i]) {
						case ListenPagerAdapter.TabType.YOUTUBE:
							tabStrip.getChildAt(i).setContentDescription(
									getResources().getString(R.string.ac_listen_tab_youtube));
							break;
						case ListenPagerAdapter.TabType.SOUNDCLOUD:
							tabStrip.getChildAt(i).setContentDescription(
									getResources().getString(R.string.ac_listen_tab_soundcloud));
							break;
						case ListenPagerAdapter.TabType.MY_MP3:
							tabStrip.getChildAt(i).setContentDescription(
									getResources().getString(R.string.ac_listen_tab_my_mp3));
							break;
						default:
						}
					}

					// animate in
					if (contentView != null && overlayView != null && contentView.getVisibility() != View.VISIBLE) {
						// fade in overlay
						Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
						animation.setDuration(300);
						overlayView.startAnimation(animation);
						contentView.setVisibility(View.VISIBLE);

						// slide in contentView
						animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
						animation.setDuration(300);
						contentView.startAnimation(animation);
					}

					// choose right page
					if (songs != null && songs.size() > 0) // if my list isn't empty
						viewPager.setCurrentItem(ListenPagerAdapter.TabType.MY_MP3 - 1);
				}
			});
	}
}
