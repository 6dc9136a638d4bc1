/*
 * Callback interface that receives a non-null key and a possibly null Bundle as a result.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BundleCallback {
    void onResult(@NonNull String key, @Nullable Bundle bundle);
}
