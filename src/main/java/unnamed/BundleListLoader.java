package unnamed;

import android.os.Bundle;

import java.util.List;

public final class BundleListLoader extends ServiceCallback<List<String>> {
    public final InstallServiceClient parent;

    public BundleListLoader(InstallServiceClient arg, TaskSource arg2) {
        super(arg, arg2);
        parent = arg;
    }

    @Override
    public final void onLoadFinished(List<Bundle> arg) {
        // The superclass handling runs before the bundles are converted and handed to the task
        // source.
        super.onLoadFinished(arg);
        List<String> bundleListLoader = InstallServiceClient.toStringList(parent, arg);
        taskSource.trySetResult(bundleListLoader);
    }
}
