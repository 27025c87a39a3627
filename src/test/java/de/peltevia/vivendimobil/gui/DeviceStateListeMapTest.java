package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Colleagues' live state on a tablet: the list has its detail pane, whose tab "map" (DeviceMapFragment)
 * is handed the fetched devices when the user turns to it.
 */
@Config(qualifiers = "xlarge-land")
public class DeviceStateListeMapTest extends DienstTestBase {

    @Test
    public void theMapPageIsHandedTheColleagueOnTour() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_livestate);
        DeviceStateListe states = openStarted(dashboard, DeviceStateListe.class);
        runUntil("the live state fetched", () -> states.getListView().getCount() == 1);
        assertTrue("the detail pane", states.hasDetailContainer());

        states.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("the map page is shown", states.mapFragment.getView());
        assertEquals(1, states.mapFragment.devices.size());
        assertEquals(Integer.valueOf(2), states.mapFragment.devices.get(0).MitarbeiterId);
    }
}
