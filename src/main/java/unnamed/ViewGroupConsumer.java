/*
 * Callback that takes any number of ViewGroups as a varargs array, which may be empty.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewGroupConsumer {
  void accept(ViewGroup... viewGroups);
}
