package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.gui.Fragments.PersonDetailFragment;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * Colleagues' live state: the dashboard's "Live-Status" fetches the devices' state of the day
 * (GET devicestatus) and lists the colleague on tour; a tap shows the colleague's person details.
 */
public class DeviceStateListeTest extends DienstTestBase {

    @Test
    public void theColleagueOnTourIsListedAndShowsHisDetails() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_livestate);
        DeviceStateListe states = openStarted(dashboard, DeviceStateListe.class);
        runUntil("the live state fetched", () -> states.getListView().getCount() == 1);
        DeviceState colleague = (DeviceState) states.getListView().getItemAtPosition(0);
        assertEquals(Integer.valueOf(2), colleague.MitarbeiterId);

        tapRow(states.getListView(), 0);
        PersonDetails details = openStarted(states, PersonDetails.class);
        shadowOf(Looper.getMainLooper()).idle();
        PersonDetailFragment shown = (PersonDetailFragment) details.getSupportFragmentManager()
                .findFragmentById(R.id.item_detail_container);
        assertEquals("Pflege", shown.person.Name);
    }
}
