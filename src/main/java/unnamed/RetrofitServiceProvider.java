package unnamed;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

/** Provides a {@link VideoSearchApi} built from an {@link OkHttpClient.Builder} and a converter factory. */
public final class RetrofitServiceProvider implements Provider2 {

  /**
   * Passes the builder and converter factory on and puts the result through a not-null check.
   */
  public static VideoSearchApi provideService(OkHttpClient.Builder builder,
      Converter.Factory converterFactory) {
    return Preconditions.checkNotNull(YoutubeApiProvider.INSTANCE
        .createApi(builder, converterFactory));
  }
}
