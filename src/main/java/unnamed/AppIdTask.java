/*
 * A Job that is scheduled under the tag lw4 with an appId extra, and that calls its callback once
 * when that extra is present. createRequest builds the JobInfo with the extras bundle,
 * replace-current set and priority 4.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class AppIdTask implements Job {

    public interface Callback2 {
        void onComplete();
    }

    public static final String TAG = "lw4";
    public Callback2 listener;

    public static JobInfo createRequest(String appId) {
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);

        return new JobInfo(TAG)
                .setExtras(bundle)
                .setReplaceCurrent(true)
                .setPriority(4);
    }

    public AppIdTask(@NonNull Callback2 listener) {
        this.listener = listener;
    }

    @Override
    public int execute(Bundle extras, JobRunner helper) {
        String appId = extras.getString("appId", null);
        // Without an appId the callback is skipped and 1 is returned; otherwise the callback runs
        // and 0 is returned.
        if (appId == null) {
            return 1;
        }
        listener.onComplete();
        return 0;
    }
}
