package unnamed;

public final class ComponentFactory implements Provider2 {
  public static CifraCountSource convert(SongFromListDao songFromTopListDao) {
    // The created source passes through a null check before it is returned.
    return Preconditions3.checkNotNull(CifraCountSourceFactory.INSTANCE.create(songFromTopListDao));
  }
}
