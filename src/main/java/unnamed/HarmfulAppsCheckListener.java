/*
 * Handles the result of a SafetyNet harmful-apps check. A failed task changes nothing, and an
 * empty list sets GlobalFlags.logLevel to 2. A non-empty list sets it to 3, logs a user action for
 * each reported package and adds each package name to GlobalFlags.pendingItems.
 */
package unnamed;

import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class HarmfulAppsCheckListener implements OnCompleteListener {
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            List<HarmfulAppsData> harmfulAppsList = ((SafetyNetApi.HarmfulAppsResponse) task.getResult()).getHarmfulAppsList();
            if (!harmfulAppsList.isEmpty()) {
                GlobalFlags.logLevel = 3;
                for (HarmfulAppsData harmfulAppsData : harmfulAppsList) {
                    AppHelpers.logUserAction("Security: Gefährliche App gefunden Name: " + harmfulAppsData.apkPackageName);
                    GlobalFlags.pendingItems.add(harmfulAppsData.apkPackageName);
                }
            } else {
                GlobalFlags.logLevel = 2;
            }
        }
    }
}
