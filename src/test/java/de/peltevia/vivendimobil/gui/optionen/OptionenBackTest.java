package de.peltevia.vivendimobil.gui.optionen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The options as the dashboard's "Optionen" action opens them, turned (drawn anew, the tab bar
 * given its saved state) and left by back: they close to the dashboard and are not drawn again.
 */
public class OptionenBackTest extends KlientTestBase {

    @Test
    public void theOptionsTurnAndBackClosesThem() throws Exception {
        MainFrmDashboard dashboard = syncedDashboardLoggedIn();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_options);
        Optionen optionen = openStarted(dashboard, Optionen.class);
        optionen.recreate(); // as on a rotation
        idle();
        optionen = (Optionen) Global.activityTracker.getCurrentActivity();

        optionen.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue("the options close", optionen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(optionen).getResultCode());
        assertSame("the options are not drawn anew", optionen, Global.activityTracker.getCurrentActivity());
        handBack(dashboard, lastStarted, optionen);
        assertFalse("the dashboard stays", dashboard.isFinishing());
    }
}
