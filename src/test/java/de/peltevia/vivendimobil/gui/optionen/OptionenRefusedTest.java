package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExportDataDao;
import unnamed.PflegeConfigHelper;

/**
 * The training mode is refused while data waits to be sent (the login's protocol is still queued):
 * the options say so and stay open, and nothing is stored.
 */
public class OptionenRefusedTest extends KlientTestBase {

    @Test
    public void theTrainingModeIsRefusedWithUnsentData() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        assertTrue("data waits to be sent", ExportDataDao.hasAnyRecords());
        pressDashboardEntry(dashboard, R.id.mainfrm_action_options);
        Optionen optionen = openStarted(dashboard, Optionen.class);

        optionen.generalFragment.trainingModeSwitch.setChecked(true);
        optionen.findViewById(R.id.bottombar_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(optionen.getString(R.string.toast_options_schulungsmodus_failed), ShadowToast.getTextOfLatestToast());
        assertFalse("the options stay open", optionen.isFinishing());
        assertFalse("the training mode stays off", PflegeConfigHelper.isSchulungsmodus());
    }
}
