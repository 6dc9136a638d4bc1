package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * A simple model loader for loading data for {@link byte[]} objects.
 */
public class ByteArrayLoader implements ModelLoader {

  /**
   * Factory for loading {@link InputStream}s from byte arrays.
   */
  public static class ByteArrayLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {

    @Override public ModelLoader<byte[], InputStream> build(Context context,
        MultiModelFactory multiFactory) {
      // Each build returns a new loader; teardown has nothing to release.
      return new ByteArrayLoader();
    }

    @Override public void teardown() {
      // Do nothing.
    }
  }

  public final String prefix;

  public ByteArrayLoader() {
    // Uses an empty prefix.
    this("");
  }

  @Deprecated
  public ByteArrayLoader(String prefix) {
    this.prefix = prefix;
  }

  /**
   * Width and height are ignored; only the bytes and prefix reach ByteArrayFetcher.
   */
  public LoadData<InputStream> createLoadData(byte[] model, int width,
                                              int height) {
    return new ByteArrayFetcher(model, prefix);
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height) {
    // The model must be a byte[]; anything else throws ClassCastException.
    return createLoadData((byte[]) model, width, height);
  }
}
