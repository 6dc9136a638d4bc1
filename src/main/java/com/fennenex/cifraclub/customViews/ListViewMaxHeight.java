/*
 * Caps a ListView's measured height at a pixel size read from its styled attributes, leaving the
 * measure mode unchanged.
 */
package com.fennenex.cifraclub.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.fennenex.cifraclub.R;

public class ListViewMaxHeight extends ListView {
    public final int maxHeight;

    public ListViewMaxHeight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewMaxHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs == null) {
            maxHeight = 0;
        } else {
            TypedArray methodAttribs = getContext().obtainStyledAttributes(attrs, R.styleable.ListViewMaxHeight);
            // An unset attribute gives Integer.MAX_VALUE, which never lowers the height; with no
            // attrs the value is 0, which turns the cap off.
            maxHeight = methodAttribs.getDimensionPixelSize(0, Integer.MAX_VALUE);
            methodAttribs.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // A cap of 300 with a spec size of 800 becomes 300 in the same mode; a spec already at or
        // below 300 passes through unchanged.
        if (maxHeight > 0 && maxHeight < height) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
