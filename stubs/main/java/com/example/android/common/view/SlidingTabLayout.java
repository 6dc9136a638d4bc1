/*
 * Stand-in for the sliding tab strip widget of the platform's sample code (not served by any
 * registry): a row of tabs, one per page of a ViewPager, titled by the adapter; a tap selects the
 * page and the selected tab is drawn in the indicator colour. Only the members the app calls.
 */
package com.example.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.TabStrip;

public class SlidingTabLayout extends HorizontalScrollView {
    public int mTabViewLayoutId;
    public int mTabViewTextViewId;
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int[] indicatorColors = {0xFF000000};
    private int textColor = 0xFF000000;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setIndicatorThickness(int thickness) {
        tabStrip.setPadding(0, 0, 0, thickness);
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
    }

    public void setDividerColors(int... colors) {
        tabStrip.setDividerColor(colors[0]);
    }

    public void setBottomBorderColor(int color) {
        tabStrip.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = mTabViewLayoutId != 0 ? LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, tabStrip, false) : new TextView(getContext());
            TextView title = mTabViewTextViewId != 0 ? (TextView) tab.findViewById(mTabViewTextViewId) : (TextView) tab;
            title.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new TabStrip.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
                if (pageListener != null) pageListener.onPageSelected(position);
            }
        });
        showSelected(pager.getCurrentItem());
    }

    private void showSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            TextView title = mTabViewTextViewId != 0 ? (TextView) tab.findViewById(mTabViewTextViewId) : (TextView) tab;
            tab.setSelected(i == position);
            title.setTextColor(i == position ? indicatorColors[0] : textColor);
        }
    }
}
