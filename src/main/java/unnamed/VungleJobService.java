/*
 * Job task that schedules a serialized request and later runs it through the API client.
 * createJobInfo stores the request in the job extras under "request", and onRunJob reads it back
 * from that same key.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collection;

public class VungleJobService implements JobTask {
    public static final String TAG = "he1";
    public final com.vungle.warren.b vungleApi;
    public final RequestStorage requestStorage;

    public VungleJobService(@NonNull com.vungle.warren.b vungleApiClient,
                            @NonNull RequestStorage requestStorage) {

        vungleApi = vungleApiClient;
        this.requestStorage = requestStorage;
    }

    public static JobInfo createJobInfo(@NonNull Request request) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("request", request);
        // The tag embeds the request's toString, so requests whose text is equal share a tag.
        String jobTag = TAG + " " + request;
        return new JobInfo(jobTag)
                .setUpdateCurrent(true)
                .setExtras(bundle)
                .setPriority(4);

    }

    @Override
    public int onRunJob(Bundle data, JobCallback callback) {
        Request request = (Request) data.getSerializable("request");
        Collection<String> pending = requestStorage.getPendingRequestIds();

        // The request goes to W only when it is present and its id is still among the storage's
        // pending ids; otherwise 1 is returned without calling it.
        if (request != null && pending.contains(request.getId())) {
            vungleApi.W(request);
            return 0;
        } else {
            return 1;
        }
    }
}
