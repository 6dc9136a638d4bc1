/*
 * Turns a finished list of Bundles into strings and completes the pending task with them.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class BundleListLoader extends ServiceCallback<List<String>> {
    public final InstallServiceClient parent;

    public BundleListLoader(InstallServiceClient client, TaskSource taskSource) {
        super(client, taskSource);
        parent = client;
    }

    @Override
    public final void onLoadFinished(List<Bundle> bundles) {
        // The base handling runs before the conversion, so the result is set last.
        super.onLoadFinished(bundles);
        List<String> result = InstallServiceClient.toStringList(parent, bundles);
        taskSource.trySetResult(result);
    }
}
