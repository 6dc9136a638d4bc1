/*
 * Unhooks the end icon's click and long-click listeners from the text field layout when this
 * clear-icon delegate is torn down.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public class ClearEndIconDelegate extends EndIconDelegate {

  public ClearEndIconDelegate(
      @NonNull TextInputLayout textInputLayout) {
    super(textInputLayout);
  }

  @Override
  public void tearDown() {
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconOnLongClickListener(null);
  }
}
