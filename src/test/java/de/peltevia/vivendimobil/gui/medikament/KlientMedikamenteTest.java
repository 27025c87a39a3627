package de.peltevia.vivendimobil.gui.medikament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.util.List;

/**
 * A client's medication plan lists the prescription of the master sync; its toolbar holds the report, none of a row's
 * actions (the row's menu offers them) nor the add button's. An as-needed medication shows its dose and its 24-hour
 * maximum, a daily one its quantity. The row's menu opens an action on its line, which the action's screen shows.
 */
public class KlientMedikamenteTest extends KlientMedikamenteTestBase {
    @Test
    public void theSyncedPrescriptionIsListed() throws Exception {
        syncAndLogIn();
        KlientMedikamente plan = openMedikamente(101);
        List<MedikamentVerordnung> shown = shownVerordnungen(plan);
        assertEquals(1, shown.size());
        assertEquals(Integer.valueOf(8101), shown.get(0).getExtId());

        // Albers' Ibuprofen as needed: one piece (Stück, the line's unit) a dose, at most three in 24 hours
        String ibuprofen = texts(row(plan.getListView(), 1));
        assertTrue(ibuprofen, ibuprofen.contains("Menge:       1.0 Stück\nMaximal/24h: 3.0 Stück (MAX)\n"));
        // begun on 1 December and not ended: its period is marked neither future nor stopped
        assertFalse(ibuprofen, ibuprofen.contains("Zukunft") || ibuprofen.contains("Abgesetzt"));

        Menu menu = plan.getActionToolbar().getMenu();
        assertNotNull("the report", menu.findItem(R.id.medikament_list_report));
        for (int rowOrAdd : new int[] {R.id.medikamente_liste_context_menu_bearbeiten, R.id.medikamente_liste_context_menu_bestellung,
                R.id.medikamente_liste_context_menu_bestellung_delete, R.id.medikamente_liste_context_menu_pausieren,
                R.id.medikamente_liste_context_menu_fortsetzen, R.id.medikamente_liste_context_menu_beenden,
                R.id.medikamente_liste_context_menu_change_dosierung, R.id.medikamente_liste_context_menu_autidem,
                R.id.medikamente_liste_context_menu_mediVerordScan_delete, R.id.medikamente_add_scan, R.id.medikamente_add_manuell}) {
            assertNull("no row or add action in the toolbar", menu.findItem(rowOrAdd));
        }

        // the row's menu: "Pausieren" opens the action on Albers' Ibuprofen, which it shows, and its button reads so
        MedikamentAktionEdit pause = rowMenu(plan, 1, R.id.medikamente_liste_context_menu_pausieren, MedikamentAktionEdit.class);
        String medication = texts(sized(pause.medikamentBezeichnungView));
        assertTrue(medication, medication.startsWith("Ibuprofen"));
        assertEquals("Pausieren|", texts(sized(pause.findViewById(R.id.bottombar_button_right))));

        // "Dosierung ändern": the as-needed line's dose plan, opened by a tap on its field, shows no add button once
        // laid out; daily, the add button shows above the bottom bar
        MedikamentEdit edit = rowMenu(plan, 1, R.id.medikamente_liste_context_menu_change_dosierung, MedikamentEdit.class);
        unnamed.MedikamentZeitplanFragment zeitplan = (unnamed.MedikamentZeitplanFragment)
                edit.pagerAdapter.getFragmentAs(edit.tabIdDosierung, unnamed.MedikamentZeitplanFragment.class);
        pressTab(zeitplan);
        sized(zeitplan.dosageRemarkView.editText).performClick();
        MedikamentEditDosierplan dosierplan = startedForResult(shadowOf(edit).getNextStartedActivityForResult(), MedikamentEditDosierplan.class);
        assertEquals("Nach Bedarf", sized(dosierplan.periodeSpinner.editText).getText().toString());
        assertFalse("no add button as needed", dosierplan.findViewById(R.id.buttonAdd).isShown());
        choose(dosierplan, dosierplan.periodeSpinner, "Täglich");
        android.view.View dial = sized(dosierplan.findViewById(R.id.buttonAdd));
        int[] dialAt = new int[2], barAt = new int[2];
        dial.getLocationInWindow(dialAt);
        dosierplan.findViewById(R.id.bottom_bar).getLocationInWindow(barAt);
        assertTrue("the add button above the bar", dialAt[1] + dial.getHeight() <= barAt[1]);

        // Claasen's daily Metformin: one tablet at 08:00 (the quantity read in hundredths)
        String metformin = texts(row(openMedikamente(103).getListView(), 1));
        assertTrue(metformin, metformin.startsWith("* Metformin|") && metformin.contains("; 1 um 08:00 Uhr|1 Stück Täglich|"));
    }
}
