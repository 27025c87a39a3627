package unnamed;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public abstract class GcmWorkScheduler {

    /** Enqueues a one-time work request that carries the given payload as input data. */
    public static void enqueueOneTimeWork(Context context, Class workClass, String gcmData) {
        // The worker has to read its payload under the same "KEY_GCM_DATA" key.
        WorkRequest request = new OneTimeWorkRequest.Builder(workClass)
                .setInputData(new Data.Builder().putString("KEY_GCM_DATA", gcmData).build())
                .build();
        // This is plain enqueue, not unique work, so two calls schedule two separate runs.
        WorkManager.getInstance(context).enqueue(request);
    }

}
