package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding services with none chosen is refused: the visit screen's "ändern" (EinsatzEdit) of a
 * visit that has its service opens ChooseEinsatzItem (no prescription offers more, so the
 * catalogue does not open by itself); "Hinzufügen" with nothing chosen warns and keeps the screen.
 */
public class ChooseEinsatzItemRefusedTest extends EinsatzTestBase {
    @Test
    public void addingWithNoServiceChosenIsRefused() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 1);
        assertTrue(details.handleMenuItem(R.id.einsatz_details_menu_change));
        EinsatzEdit edit = openStarted(details, EinsatzEdit.class);
        pressAdd(edit);
        ChooseEinsatzItem items = openStarted(edit, ChooseEinsatzItem.class);
        assertEquals(0, items.selectedItems.size());
        press(items, R.id.bottombar_button_right);
        assertFalse("the chooser stays open", items.isFinishing());
        assertEquals(items.getString(R.string.warning_no_leistung), ShadowToast.getTextOfLatestToast());
    }
}
