package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permission checks for the permission flow of BaseActivity2.
 */
public final class PermissionUtil {

    public static boolean hasPermissions(Context context, String[] permissions) {
        return getMissingPermissions(context, permissions).length == 0;
    }

    /**
     * The permissions of the list that are not granted, in list order.
     */
    public static String[] getMissingPermissions(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing.toArray(new String[missing.size()]);
    }

    /**
     * True when the system would show a rationale for any of the permissions, that is when the
     * user denied one before without choosing "don't ask again".
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists the denied permissions and offers the app's system settings; their answer comes back
     * to BaseActivity2.onActivityResult under request code 125.
     */
    public static void showDeniedPermissions(Activity activity, String[] permissions) {
        PackageManager pm = activity.getPackageManager();
        StringBuilder message = new StringBuilder();
        for (String permission : permissions) {
            CharSequence label;
            try {
                label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                label = permission;
            }
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append("• ").append(label);
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(pm))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 125);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
