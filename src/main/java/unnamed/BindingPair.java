package unnamed;

import androidx.annotation.NonNull;

/**
 * Simple immutable holder for (key, binder) pairs.
 */
public final class BindingPair {

  public final ListingSpec.Key key;

  public final Binder value;

  public BindingPair(@NonNull ListingSpec.Key key, @NonNull Binder value) {
    this.key = key;
    this.value = value;
  }
}
