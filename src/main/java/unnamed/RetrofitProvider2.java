/*
 * Delegates Retrofit creation to ClientModule.INSTANCE and null-checks the returned instance.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider2 implements Provider2
{
	public static Retrofit provideRetrofit(OkHttpClient apiConfig) {
		return NullChecks.checkNotNull(ClientModule.INSTANCE.provideRetrofit(apiConfig));
	}
}
