package unnamed;

import retrofit2.Retrofit;

public final class RetrofitProvider2 implements Provider2
{
	/**
	 * Static entry point; the module's Retrofit passes through NullChecks.checkNotNull before
	 * returning.
	 */
	public static Retrofit provideRetrofit(ApiConfig apiConfig) {
		return NullChecks.checkNotNull(ClientModule.INSTANCE.provideRetrofit(apiConfig));
	}
}
