package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/** Provides an {@link ApiConfig} built from the context and the signed auth. */
public final class ConfigProvider implements Provider2 {

  /**
   * The client built by the network module passes a not-null check before being returned.
   */
  public static ApiConfig provideConfig(Context context, SignedAuth signedAuth) {
    return Preconditions.checkNotNull(
        NetworkModule.INSTANCE.createHttpClient(context, signedAuth));
  }
}
