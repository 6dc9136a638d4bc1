/*
 * On API 26 and above, converts each started job's parameters with JobExtras and passes them to
 * the shared LocationReceiverHandler, then reports the job as finished at once.
 */
package com.nornera.android.location;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.JobExtras;

@RequiresApi(api = Build.VERSION_CODES.O)
@ApiAccess
public class LocationReceiverJobService extends JobService
{
	public LocationReceiverHandler receiverHandler;

	@Override
	public boolean onStartJob(JobParameters jobParameters) {
		// Fetches the handler on the first start and keeps any instance that was already assigned.
		if(receiverHandler == null)receiverHandler =LocationReceiverHandler.getInstance();
		receiverHandler.handle(this, JobExtras.fromJobParameters(jobParameters));
		return false;
	}

	@Override
	public boolean onStopJob(JobParameters jobParameters) {
		return false;
	}
}
