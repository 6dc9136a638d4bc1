/*
 * Supplies the ArtistFavoriteApi that RetrofitModule builds from a Retrofit instance, rejecting a
 * null result through Preconditions.
 */
package unnamed;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Provider2 {

    public static ArtistFavoriteApi provideApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideArtistFavoriteApi(retrofit));
    }
}
