package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportDataDao;
import unnamed.ExportQueueTestBase;
import unnamed.PflegeConfigHelper;
import unnamed.SyncType;

/**
 * The options as the dashboard's "Optionen" action opens them: the general tab shows the user's
 * training-mode switch, and switching it on and pressing "apply" stores it where the app reads it.
 */
public class OptionenTest extends KlientTestBase {

    @Test
    public void theTrainingModeSwitchIsStoredOnApply() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        // the training mode is only switched on with nothing left to send: the login's queue is sent first
        for (SyncType type : SyncType.values()) {
            if (ExportDataDao.hasRecordsOfType(type)) {
                ExportQueueTestBase.post(type);
            }
        }
        assertFalse("nothing left to send", ExportDataDao.hasAnyRecords());
        pressDashboardEntry(dashboard, R.id.mainfrm_action_options);
        Optionen optionen = openStarted(dashboard, Optionen.class);

        assertFalse("the training mode is off", optionen.generalFragment.trainingModeSwitch.getChecked());
        // the switch stands below the page's first fields: it is pressed where the page scrolls to it
        sized(optionen.generalFragment.trainingModeSwitch.switchView).performClick();
        optionen.findViewById(R.id.bottombar_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue("the options close", optionen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(optionen).getResultCode());
        assertTrue("the training mode is stored", PflegeConfigHelper.isSchulungsmodus());
    }
}
