/*
 * Shortens its own text to fit a line limit and appends "..." itself instead of using platform
 * ellipsizing. Setting the line limit or the text raises needsEllipsize. The next onDraw rebuilds
 * the shortened text from originalText, measuring each candidate with StaticLayout at the view's
 * content width. It then calls setText with updatingText raised, so that change is not taken as
 * new source text. Registered listeners hear each time the shortened state flips.
 */
package com.fennenex.cifraclub.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/*
TextView that handles its own ellipsizing to support maxLines.
 */
public class EllipsizingTextView extends MyTextView {

    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean ellipsized);
    }

    /**
     * Full text as last given from outside; every shortening pass starts from it, so raising the
     * limit later shows more of the text again.
     */
    public String originalText;
    public boolean ellipsized;
    public boolean needsEllipsize;
    public boolean updatingText;

    public final List<EllipsizeListener> listeners = new ArrayList<>();

    /**
     * -1 means no limit, in which case ellipsizeText leaves the text whole.
     */
    public int maxLines = -1;
    /**
     * Copied from the superclass after its constructor runs and kept in step by setLineSpacing, so
     * buildLayout measures lines with the same spacing the view draws.
     */
    public float lineSpacingMultiplier = getLineSpacingMultiplier();
    public float lineSpacingAdd = getLineSpacingExtra();

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
        // Field initializers run after super(), so the limit is set here, from android:maxLines or
        // 2 when the attribute is absent.
        setMaxLines(a.getInt(0, 2));
        a.recycle();
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    // ===========================================================
    // Ellipsize stuff here
    // ===========================================================

    @Override
    public void setLineSpacing(float add, float mult) {
        lineSpacingAdd = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
        // Marks the text for a new shortening pass on the next draw.
        needsEllipsize = true;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize settings are ignored, we will ellipsize manually
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Handling the ellipsize
        if (needsEllipsize) {    // If needs ellipsize is setted to true by setMaxLines or onTextChanged
            // Sets the ellipsize to null
            super.setEllipsize(null);

            // Ellipsize the text
            ellipsizeText();
        }

        super.onDraw(canvas);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Skipped while ellipsizeText is calling setText; otherwise the shortened text would
        // replace originalText and mark itself dirty again on every draw.
        if (!updatingText) {
            originalText = text.toString();
            needsEllipsize = true;
        }
    }

    public final void ellipsizeText() {
        int maxLines = getMaxLines();
        String workingText = originalText;
        boolean ellipsized = false;

        if (maxLines != -1) {
            Layout layout = buildLayout(workingText);
            if (layout.getLineCount() > maxLines) {
                // Starts from the end of the last allowed line plus 10 characters, capped at the
                // text length; a line end of 80 in a 200-character text keeps 90 characters before
                // trimming.
                workingText = originalText.substring(0, Math.min(originalText.length(),
                        originalText.substring(0, layout.getLineEnd(maxLines - 1)).length() + 10)).trim();

                // Each pass drops the last word when the last space lies within the final 10
                // characters, otherwise cuts to length minus 4; with 50 characters and the last
                // space at index 30, the text becomes 46 characters long.
                while (buildLayout(workingText + "...").getLineCount() > maxLines) {
                    int lastSpace = workingText.lastIndexOf(' ');
                    if (lastSpace == -1 || lastSpace < workingText.length() - 10) {
                        lastSpace = workingText.length() - 3 - 1;
                    }
                    workingText = workingText.substring(0, lastSpace);
                }
                workingText = workingText + "...";
                ellipsized = true;
            }
        }

        // Only differing text is set, and updatingText is reset in finally even if setText throws.
        if (!workingText.equals(getText())) {
            updatingText = true;
            try {
                setText(workingText);
            } finally {
                updatingText = false;
            }
        }

        needsEllipsize = false;

        // Listeners fire only when the state changes, not on every pass.
        if (ellipsized != this.ellipsized) {
            this.ellipsized = ellipsized;
            for (EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(ellipsized);
            }
        }
    }

    /**
     * Width is the view width less horizontal padding, so the result only fits the view once it is
     * laid out, as it is during onDraw.
     */
    public final Layout buildLayout(String text) {
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
    }

}
