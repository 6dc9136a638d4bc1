/*
 * Static helper that turns a SongFromListDao into a CifraCountSource through the shared factory
 * and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentFactory implements Provider2 {
  public static CifraCountSource convert(SongFromListDao songFromTopListDao) {
    return Preconditions.checkNotNull(CifraCountSourceFactory.INSTANCE.create(songFromTopListDao));
  }
}
