/*
 * Supplies the Retrofit instance that NetworkModule creates from an OkHttpClient, throwing if it
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider2 {
    public static Retrofit provideRetrofit(OkHttpClient apiConfig) {
        return Preconditions.checkNotNull(NetworkModule.INSTANCE.createRetrofit(apiConfig));
    }
}
