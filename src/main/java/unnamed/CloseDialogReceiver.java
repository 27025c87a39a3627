package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Registered by the sync screen for ACTION_CLOSE_SYSTEM_DIALOGS (home button, recent apps, a
 * notification pulled down): notes why the system closed its dialogs while the sync runs.
 */
public final class CloseDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Log.i("SyncDataRetrofit", "system dialogs closed: " + intent.getStringExtra("reason"));
        }
    }
}
