package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/** Provides an {@link OkHttpClient} built from the context and the signed auth. */
public final class ConfigProvider implements Provider2 {

  /**
   * The client built by the network module passes a not-null check before being returned.
   */
  public static OkHttpClient provideConfig(Context context, SignedAuth signedAuth) {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.createHttpClient(context, signedAuth));
  }
}
