/*
 * A ClickableSpan whose empty updateDrawState leaves the paint untouched, so no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NonUnderlineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {}
}
