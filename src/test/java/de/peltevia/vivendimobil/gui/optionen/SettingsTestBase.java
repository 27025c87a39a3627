package de.peltevia.vivendimobil.gui.optionen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil5.R;

import org.robolectric.Robolectric;

/**
 * The settings' steps: the app info as the dashboard's "Info" action opens it, and the screens its
 * buttons open (release notes, database upload, SQL scripts).
 */
public abstract class SettingsTestBase extends KlientTestBase {

    /** The app info of a synced device with demo logged in. */
    protected AppInfo openAppInfo() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        dashboard.onViewClicked(R.id.mainfrm_action_info);
        AppInfo info = Robolectric.buildActivity(AppInfo.class, nextStarted(dashboard, AppInfo.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    /** Taps the app info's button and starts the screen of cls that it opens. */
    protected static <T extends Activity> T openFrom(AppInfo info, int buttonId, Class<T> cls) {
        ((LabelButton) info.findViewById(buttonId)).button.performClick();
        Intent intent = nextStarted(info, cls);
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
