package de.peltevia.vivendimobil.gui.sitzung;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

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
 * the client dashboard's card "Bewilligung" under its file number; a tap opens it read-only in
 * BewilligungEdit, whose tabs show its state, period and budget. The shipped seed holds the
 * approvals' option (168), demo's right (243) and the approval states (catalogue NG 720).
 */
public class KlientBewilligungenTest extends EinsatzTestBase {
    @Test
    public void theClientsApprovalIsListedAndOpens() throws Exception {
        syncAndLogin();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        KlientTestBase.pressCard(dashboard, R.id.klient_stammdaten_bewilligung);
        KlientBewilligungen liste = openStarted(dashboard, KlientBewilligungen.class);
        assertEquals(1, liste.getListView().getCount());
        Bewilligung listed = (Bewilligung) liste.getListView().getItemAtPosition(0);
        assertEquals("AZ-2026-17", listed.Aktenzeichen);
        shadowOf((ListView) liste.getListView()).populateItems();
        assertEquals("Aktenzeichen AZ-2026-17", ((TextView) liste.getListView().getChildAt(0).findViewById(R.id.text1)).getText().toString());

        liste.getListView().performItemClick(null, 0, liste.getListView().getItemIdAtPosition(0));
        BewilligungEdit edit = openStarted(liste, BewilligungEdit.class);
        assertEquals("Albers", edit.klient.Name);
        Bewilligung shown = (Bewilligung) AppServices.hashFilter.getTypedValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
        assertEquals("Entlastungsbetrag", shown.Kommentar);
        // the approval's tab shows its state and period, the budget's tab its budget
        BewilligungEditKostentraeger kostentraeger = (BewilligungEditKostentraeger) edit.tab1Fragment.getChildFragmentManager().findFragmentById(R.id.bewilligung_edit_kostentraeger);
        assertEquals("Bewilligt", kostentraeger.statusSpinner.getText());
        BewilligungEditZeitraum zeitraum = (BewilligungEditZeitraum) edit.tab1Fragment.getChildFragmentManager().findFragmentById(R.id.bewilligung_edit_zeitraum);
        assertEquals("01.01.2026", zeitraum.abDatumPicker.getText());
        BewilligungEditBudget budget = (BewilligungEditBudget) edit.tab2Fragment.getChildFragmentManager().findFragmentById(R.id.bewilligung_edit_budget);
        assertEquals(String.format("%,.2f", 1200.0), budget.gesamtPicker.getText());
    }
}
