/*
 * A TextView that cuts its text to a line limit and appends "..." itself, telling listeners when
 * that state flips. Outside text changes save the full string in originalText and set
 * needsEllipsize, as does setMaxLines. The next onDraw calls ellipsize, which measures candidates
 * with buildLayout at the current width. It writes the result back with updatingText set, so
 * onTextChanged keeps originalText intact.
 */
package com.fennenex.utillibrary.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EllipsizingTextView extends TextView {
  public interface EllipsizeListener {
    void onEllipsizeChanged(boolean ellipsized);
  }

  public boolean ellipsized;
  public boolean needsEllipsize;
  public boolean updatingText;
  public String originalText;

  public final List<EllipsizeListener> listeners = new ArrayList<EllipsizeListener>();

  public int maxLines = -1;
  /**
   * Kept so buildLayout measures with the same spacing the view draws with.
   */
  public float lineSpacingMultiplier = getLineSpacingMultiplier();
  public float lineSpacingExtra = getLineSpacingExtra();

  public EllipsizingTextView(Context context) {
    super(context);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLines });
    // The limit defaults to 2 when the attribute is absent; the one-argument constructor leaves
    // maxLines at -1, meaning no trimming.
    setMaxLines(a.getInt(0, 2));
    a.recycle();
  }

  public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLines });
    setMaxLines(a.getInt(0, 2));
    a.recycle();
  }

  @Override
  public int getMaxLines () {
    return maxLines;
  }

  public final void ellipsize() {
    int maxLines = getMaxLines();
    String workingText = originalText;
    boolean ellipsized = false;
    Layout layout;

    // A limit of -1 skips measuring entirely.
    if (maxLines != -1 && (layout = buildLayout(workingText)).getLineCount() > maxLines) {
      String trimmedText = originalText.substring(0, layout.getLineEnd(maxLines - 1));
      // Takes up to 10 characters past the end of the last allowed line, giving the loop room to
      // back off to a word boundary.
      workingText = originalText.substring(0, Math.min(originalText.length(), trimmedText.length() + 10)).trim();

      while (buildLayout(workingText + "...").getLineCount() > maxLines) {
        int lastSpace = workingText.lastIndexOf(' ');
        // Cuts at a space only if it lies within the last 10 characters; for example, "hello
        // world" cuts to "hello". Otherwise four characters are dropped per pass.
        if (lastSpace != -1 && lastSpace >= workingText.length() - 10) {
          workingText = workingText.substring(0, lastSpace);
        } else {
          workingText = workingText.substring(0, workingText.length() - 3 - 1);
        }
      }

      workingText = workingText + "...";
      ellipsized = true;
    }

    if (!workingText.equals(getText())) {
      updatingText = true;
      // The finally clause clears the flag even if setText throws, so later edits still update
      // originalText.
      try {
        setText(workingText);
      } finally {
        updatingText = false;
      }
    }

    needsEllipsize = false;
    // Listeners hear only transitions, not every pass.
    if (ellipsized != this.ellipsized) {
      this.ellipsized = ellipsized;
      for (EllipsizeListener listener : listeners) {
        listener.onEllipsizeChanged(ellipsized);
      }
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (needsEllipsize) {
      // Clears platform ellipsizing through super, since this class's own override ignores every
      // call.
      super.setEllipsize(null);
      ellipsize();
    }
    super.onDraw(canvas);
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    if (!updatingText) {
      originalText = text.toString();
      needsEllipsize = true;
    }
  }

  @Override
  public void setEllipsize(TextUtils.TruncateAt ellipsize) {
    // Ellipsize settings are not respected
  }

  @Override
  public void setLineSpacing(float add, float mult) {
    this.lineSpacingExtra = add;
    this.lineSpacingMultiplier = mult;
    super.setLineSpacing(add, mult);
  }

  @Override
  public void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    this.maxLines = maxLines;
    needsEllipsize = true;
  }

  public final Layout buildLayout(String workingText) {
    // Measures within the content width, excluding horizontal padding.
    return new StaticLayout(workingText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
      lineSpacingExtra, false);
  }
}
