/*
 * Text view that stores a chord colour and a chord click listener. After every layout it
 * recomputes how many characters fit on one line, using the measured width of a single letter.
 */
package com.fennenex.cifraclub.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fennenex.cifraclub.R;

import unnamed.ChordHelper;

/**
 * Custom view member to show the lyric content for song chords lyric helper
 */
public class OldCifraTextView extends TextView {

    // characters per line according to screen context
    private int charsPerLine = -1;
    private ChordHelper.OnChordClickListener chordClickListener;
    // Color values
    private int chordColor;

    public OldCifraTextView(Context context) {
        super(context);
        initColors();
    }

    public OldCifraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public void setOnChordClickListener(ChordHelper.OnChordClickListener listener) {
        this.chordClickListener = listener;
    }

    private void initColors() {
        this.chordColor = getResources().getColor(R.color.orange_2);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!this.isInEditMode()) {
            // Floors the usable width divided by the width of "a", e.g. 720 px width with 16 px
            // padding on each side and 12 px per character gives floor(688 / 12) = 57; the
            // edit-mode check keeps layout previews from running it.
            charsPerLine = (int) Math.floor((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getPaint().measureText("a"));
            String msg = "setNumOfCharPerLine: " + charsPerLine;
        }
    }
}
