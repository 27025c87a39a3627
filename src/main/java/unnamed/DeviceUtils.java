/*
 * Static helpers for the device environment: an identifier string, an emulator check based on
 * build properties, and a Google Play services check that shows a dialog when services are not
 * ready. The methods share no state and can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import de.peltevia.vivendimobil5.R;

import java.util.UUID;

public abstract class DeviceUtils {

    /**
     * A null context returns an empty string at once. Otherwise API 29 and above use ANDROID_ID,
     * and older levels try the telephony id with ANDROID_ID as fallback; if every source is empty,
     * a fresh random UUID is used, so two calls can return different values. Dashes are stripped,
     * so a UUID becomes 32 hex characters.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (context == null)
            return deviceId;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                final TelephonyManager mTelephony = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                // The telephony id can throw SecurityException without the phone state permission;
                // swallowing it lets the ANDROID_ID fallback still run.
                try {
                    deviceId = mTelephony.getDeviceId();
                } catch (SecurityException ignored) {
                }
                if (TextUtils.isEmpty(deviceId)) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    deviceId = androidId;
                }
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(deviceId))
            deviceId = UUID.randomUUID().toString();
        return deviceId.replace("-", "");
    }

    /**
     * Both parts must hold: the model contains sdk or emulator, and the product contains sdk; a
     * model containing emulator with a product lacking sdk gives false.
     */
    public static boolean isEmulator() {
        return (Build.MODEL.toLowerCase().contains("sdk")
                || Build.MODEL.toLowerCase().contains("emulator"))
                && Build.PRODUCT.toLowerCase().contains("sdk");
    }

    /**
     * Returns true only on SUCCESS. When an update is required, it shows a non-cancelable dialog
     * whose update button wraps a GooglePlayResolver for the activity and result code and whose
     * ignore button runs the given runnable. Other user-resolvable errors show the platform error
     * dialog with request code 9000. Every other case returns false, so any follow-up has to come
     * from the dialog callbacks.
     */
    public static boolean checkPlayServices(Activity activity, Runnable methodIwant) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle(R.string.dialog_google_play_services_title);
                dialogBuilder.setMessage(R.string.dialog_google_play_services_msg);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(R.string.dialog_button_update, new RunnableDialogClickListener(new GooglePlayResolver(activity, result), 0));
                dialogBuilder.setNeutralButton(R.string.dialog_button_ignore, new RunnableDialogClickListener(methodIwant, 1));
                dialogBuilder.create().show();
                return false;
            } else if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result, 9000).show();
            }
            return false;
        } else
            return true;
    }


}
