package de.peltevia.vivendimobil.gui.angebote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A service of a new order (card "Angebot") applied without a planned visit is refused: the
 * service screen stays open and its missing-entries dialog shows the sentence as it is.
 */
public class AuftragEditLeistungEditRefusedTest extends KlientTestBase {
    @Test
    public void aServiceWithoutAVisitIsRefused() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        dashboard.onViewClicked(R.id.klient_stammdaten_angebot);
        KlientAuftraege list = openStarted(dashboard, KlientAuftraege.class);
        pressAdd(list);
        pressAddItem(list, R.id.klient_auftrag_auftrag);
        AuftragEdit edit = openStarted(list, AuftragEdit.class);
        AuftragEditLeistungEdit service = startedForResult(AuftragEditTest.addFirstService(edit), AuftragEditLeistungEdit.class);

        service.findViewById(R.id.bottombar_button_right).performClick();
        idle();

        assertFalse("the service screen stays open", service.isFinishing());
        assertEquals(service.getString(R.string.activity_edit_muss_felder, "Für diesen Auftrag ist kein Einsatz geplant.\n"), dialogMessage());
    }
}
