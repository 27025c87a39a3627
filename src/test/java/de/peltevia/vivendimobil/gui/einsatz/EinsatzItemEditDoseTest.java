package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.classes.EinsatzItem;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.EinsatzItemsFragment;

/**
 * A medication of Albers' first visit whose dose is 0.29 (stored as 29 hundredths), opened from the visit's
 * services and left unchanged, keeps its dose when the screen saves on leaving.
 */
public class EinsatzItemEditDoseTest extends EinsatzTestBase {
    @Override
    protected String adjustSeed(String seed) {
        // Albers' first visit gets her prescribed Ibuprofen (prescription line 8101, the first one stored)
        return seed.replace("\"Position\": 1, \"Leistungen\": [] }", "\"Position\": 1, \"Leistungen\": ["
                + " { \"Id\": 90011, \"iLeistung\": 9101, \"EinsatzLeistungTypId\": 3, \"RefPlanungId\": 1,"
                + " \"Anzahl\": 29, \"SollDauer\": 0, \"IstDauer\": 0, \"Status\": 0, \"Position\": 1 } ] }");
    }

    @Test
    public void anUnchangedDoseIsSavedAsItWas() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 0);
        EinsatzItemsFragment items = details.fragmentAdapter.getFragmentAs(details.tabItems, EinsatzItemsFragment.class);
        AbsListView view = items.getListView();
        shadowOf((ListView) view).populateItems();
        int row = 0;
        while (((EinsatzItem) view.getItemAtPosition(row)).Anzahl != 29) row++;
        view.performItemClick(view.getChildAt(row), row, view.getItemIdAtPosition(row));
        EinsatzItemEdit edit = openStarted(details, EinsatzItemEdit.class);
        assertEquals(0.29, edit.dosierungPicker.getValue(), 0.0001);
        edit.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        EinsatzItem stored = (EinsatzItem) AppServices.einsatzItemRepository.dao.findById(edit.item.externalId);
        assertEquals(29, stored.Anzahl);
    }
}
