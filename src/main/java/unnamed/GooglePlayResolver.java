/*
 * Runnable that asks Google Play services for the resolution PendingIntent of an availability
 * error for the stored activity and request code and sends it if one is returned.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayResolver implements Runnable
{

    public final Activity activity;
    public final int requestCode;

    public GooglePlayResolver(Activity activity, int requestCode)
    {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public final void run()
    {
        try
        {
            PendingIntent pendingintent = GoogleApiAvailability.getInstance().getErrorResolutionPendingIntent(activity, requestCode, 0);
            if (pendingintent != null)
                pendingintent.send();
            return;
        }
        catch (android.app.PendingIntent.CanceledException canceledexception)
        {
            return;
        }
    }
}
