package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppServices;

/**
 * Approvals: the synced approval of Albers (GET bewilligung with the sessions module) is listed on
 * the client dashboard's card "Bewilligung"; a tap opens it read-only in BewilligungEdit.
 */
public class KlientBewilligungenTest extends EinsatzTestBase {
    @Test
    public void theClientsApprovalIsListedAndOpens() throws Exception {
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        dashboard.onViewClicked(R.id.klient_stammdaten_bewilligung);
        KlientBewilligungen liste = openStarted(dashboard, KlientBewilligungen.class);
        assertEquals(1, liste.getListView().getCount());
        Bewilligung listed = (Bewilligung) liste.getListView().getItemAtPosition(0);
        assertEquals("AZ-2026-17", listed.Aktenzeichen);

        liste.getListView().performItemClick(null, 0, liste.getListView().getItemIdAtPosition(0));
        BewilligungEdit edit = openStarted(liste, BewilligungEdit.class);
        assertEquals("Albers", edit.klient.Name);
        Bewilligung shown = (Bewilligung) AppServices.hashFilter.getTypedValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
        assertEquals("Entlastungsbetrag", shown.Kommentar);
    }
}
