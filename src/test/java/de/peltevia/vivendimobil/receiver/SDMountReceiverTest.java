package de.peltevia.vivendimobil.receiver;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import de.peltevia.vivendimobil.push.BackgroundTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The storage card: the manifest's SDMountReceiver tells of each mounted card (MOUNT), of a card taken out only
 * the first time (UNMOUNT, then Global.unmountNotified keeps it quiet).
 */
public class SDMountReceiverTest extends BackgroundTestBase {

    @Test
    public void anUnmountIsToldOnce() {
        Context context = ApplicationProvider.getApplicationContext();
        send(context, Intent.ACTION_MEDIA_UNMOUNTED);
        assertEquals("UNMOUNT", ShadowToast.getTextOfLatestToast());
        send(context, Intent.ACTION_MEDIA_MOUNTED);
        assertEquals("MOUNT", ShadowToast.getTextOfLatestToast());

        send(context, Intent.ACTION_MEDIA_UNMOUNTED);
        assertEquals("the second unmount is not told", 2, ShadowToast.shownToastCount());
    }

    /**
     * The system's broadcast for the card (its file: address). Robolectric registers a manifest receiver with its
     * filter's actions only, without the data scheme the filter names, so the broadcast goes to the receiver by name.
     */
    private static void send(Context context, String action) {
        context.sendBroadcast(new Intent(action, Uri.parse("file:///storage/sdcard1"))
                .setComponent(new ComponentName(context, SDMountReceiver.class)));
        idle();
    }
}
