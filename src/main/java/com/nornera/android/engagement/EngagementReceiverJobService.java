/*
 * Forwards every started job to the shared ReceiverHandler, first converting its JobParameters
 * through JobParametersMapper.
 */
package com.nornera.android.engagement;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.JobParametersMapper;

@ApiAccess
@RequiresApi(Build.VERSION_CODES.O)
public class EngagementReceiverJobService extends JobService
{

    public ReceiverHandler receiverHandler;

    @Override
    public boolean onStartJob(JobParameters params)
    {
        // The handler is fetched lazily, once per service instance.
        if (receiverHandler == null)
        {
            this.receiverHandler = ReceiverHandler.getInstance();
        }
        receiverHandler.handle(this, JobParametersMapper.map(params));
        // False tells the system no work is still running once onStartJob returns, so jobFinished
        // is never needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params)
    {
        return false;
    }
}
