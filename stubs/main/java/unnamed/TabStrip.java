/*
 * Part of the sliding tab strip stand-in (see SlidingTabLayout): the row that holds one view per
 * tab, in page order.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

public class TabStrip extends LinearLayout {
    public TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setDividerColor(int color) {
        setDividerDrawable(new ColorDrawable(color));
    }
}
