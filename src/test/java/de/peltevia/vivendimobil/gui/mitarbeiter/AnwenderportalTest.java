package de.peltevia.vivendimobil.gui.mitarbeiter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;

import de.peltevia.vivendimobil.common.DeviceGlobal;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.MasterSyncTestBase;
import de.peltevia.vivendimobil.shadows.ShadowFirebaseInstallations;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user portal as the dashboard's target on its toolbar (the seed's option 304, held) and the profile's
 * learning forum button open it: the portal token is fetched for the user and the portal's media library
 * opens in the browser with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceGlobal.class, shadows = ShadowFirebaseInstallations.class,
        instrumentedPackages = "com.google.firebase.installations")
public class AnwenderportalTest extends AccountTestBase {

    @Test
    public void theUserPortalOpensWithTheUsersToken() throws Exception {
        logIn("demo", "1234");
        masterSync();

        // the dashboard points its toolbar out as the way to the user portal (the seed's option 304);
        // the target held opens the portal with the user's token
        MainFrmDashboard dashboard = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TapTargetView target = null;
        ViewGroup decor = (ViewGroup) dashboard.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof TapTargetView) target = (TapTargetView) decor.getChildAt(i);
        }
        assertNotNull("the portal's target shows", target);
        int[] at = new int[2];
        View toolbar = dashboard.findViewById(R.id.action_toolbar);
        toolbar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                at[0] + toolbar.getWidth() / 2f, at[1] + toolbar.getHeight() / 2f, 0));
        assertTrue("the target takes the long press", target.performLongClick());
        assertPortalOpened(dashboard);

        MitarbeiterProfil profil = openProfil();

        profil.learningForumButton.button.performClick();
        assertPortalOpened(profil);
    }

    /** The browser was started with the portal's media library and the user's token. */
    private static void assertPortalOpened(android.app.Activity from) throws InterruptedException {
        Intent[] view = new Intent[1];
        MasterSyncTestBase.runUntil("the portal opens", () -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) view[0] = next;
            return view[0] != null;
        });

        assertNotNull(view[0].getData());
        String url = view[0].getData().toString();
        assertTrue(url, url.startsWith("https://services.portal.example/anwenderportal/mediathek?jwt=portal-jwt-1"));
    }
}
