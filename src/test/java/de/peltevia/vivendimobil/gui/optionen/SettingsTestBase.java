package de.peltevia.vivendimobil.gui.optionen;

import android.app.Activity;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil5.R;


/**
 * The settings' steps: the app info as the dashboard's "Info" action opens it, and the screens its
 * buttons open (release notes, database upload, SQL scripts).
 */
public abstract class SettingsTestBase extends KlientTestBase {

    /** The app info of a synced device with demo logged in. */
    protected AppInfo openAppInfo() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_info);
        AppInfo info = openStarted(dashboard, AppInfo.class);
        return info;
    }

    /** Taps the app info's button and starts the screen of cls that it opens. */
    protected static <T extends Activity> T openFrom(AppInfo info, int buttonId, Class<T> cls) throws InterruptedException {
        sized(((LabelButton) info.findViewById(buttonId)).button).performClick();
        return openStarted(info, cls);
    }
}
