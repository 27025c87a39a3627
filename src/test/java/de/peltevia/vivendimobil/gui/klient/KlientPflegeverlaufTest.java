package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * Care level history: the card "Pflegeverlauf" lists the synced care status; a tap on it opens
 * the entry read-only with its status, care grade and comment.
 */
public class KlientPflegeverlaufTest extends KlientAkteTestBase {

    @Test
    public void theSyncedCareStatusIsListedAndOpensReadOnly() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientPflegeverlauf list = openCard(dashboard, R.id.klient_stammdaten_pflegeverlauf, KlientPflegeverlauf.class);
        assertEquals("the synced care status", 1, list.listAdapter.getCount());
        Pflegestatus status = (Pflegestatus) list.listAdapter.getItem(0);
        assertEquals(351, status.Pflegestufe);

        AbsListView view = list.getListView();
        view.performItemClick(view.getChildAt(0), 0, view.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        KlientPflegeverlaufEdit edit = openStarted(list, KlientPflegeverlaufEdit.class);
        assertTrue("opened read-only", edit.readOnly);
        assertEquals("Ambulant versorgt", edit.statusSpinner.getSelectedData());
        assertEquals("Pflegegrad 3", edit.gradeSpinner.getSelectedData());
        assertEquals("Höherstufung nach Begutachtung", edit.bemerkungView.getText());
    }
}
