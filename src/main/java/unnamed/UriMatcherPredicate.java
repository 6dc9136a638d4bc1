/*
 * Adapts a UriMatcher to an androidx Predicate: test casts its argument to Uri and returns
 * UriMatcherCompat.a's result for the stored matcher.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate {

  public final UriMatcher matcher;

  public UriMatcherPredicate(UriMatcher matcher) {
    this.matcher = matcher;
  }

  @Override
  public final boolean test(Object uri) {
    return UriMatcherCompat.a(matcher, (Uri) uri);
  }
}
