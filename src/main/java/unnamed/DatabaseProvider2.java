/*
 * Supplies the ListDao that DatabaseModule builds from a CifraDatabase, throwing
 * NullPointerException if the module returns null.
 */
package unnamed;

import com.fennenex.cifraclub.database.data.CifraDatabase;
import dagger.internal.Preconditions;

public final class DatabaseProvider2 implements Provider2 {
    public static ListDao provideDatabase(CifraDatabase cifraDatabase) {
        return Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideListDao(cifraDatabase));
    }
}
