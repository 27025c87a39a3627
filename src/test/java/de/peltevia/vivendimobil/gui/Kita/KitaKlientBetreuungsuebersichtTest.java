package de.peltevia.vivendimobil.gui.Kita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.Wochenbetreuung;
import de.peltevia.vivendimobil.data.classes.WochenbetreuungZusatztag;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * The card "Wochenbetreuung" of Albers' dashboard lists her weekly care and her extra day; the
 * weekly care opens with its validity and its care times, the extra day with its number of days.
 */
public class KitaKlientBetreuungsuebersichtTest extends KitaTestBase {

    @Test
    public void theChildsWeekAndItsCareTimesAreShown() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_wochenbetreuung);
        KitaKlientBetreuungsuebersicht week = openStarted(dashboard, KitaKlientBetreuungsuebersicht.class);
        AbsListView rows = week.getListView();
        assertEquals(2, rows.getCount());
        assertTrue(rows.getItemAtPosition(0) instanceof Wochenbetreuung);
        assertTrue(rows.getItemAtPosition(1) instanceof WochenbetreuungZusatztag);

        tapRow(rows, 0);
        KitaBetreuungszeit careTime = openStarted(week, KitaBetreuungszeit.class);
        assertEquals(1, careTime.betreuungszeitAdapter.getCount());
        assertEquals(1, careTime.listContainer.getChildCount());
        assertEquals(careTime.getString(R.string.kita_verpflegungstage_laut_betreuung), careTime.mealDaysPicker.getText());

        tapRow(rows, 1);
        KitaBetreuungszeitZusatzbuchung extraDay = openStarted(week, KitaBetreuungszeitZusatzbuchung.class);
        assertEquals("1", extraDay.daysPicker.getText());
        assertEquals("Ganztags", extraDay.careTimePicker.getText());
    }
}
