package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.FilterDialogFragment;

/**
 * The client list's filter dialog as its filter bar opens it: the care status "Ambulant versorgt"
 * (Albers' current one, seed 352 and her status 701) ticked and applied leaves Albers alone in the list.
 * The group "Eigene Klienten" counts demo's own client (Albers) alone.
 */
public class ChooseKlientFilterTest extends KlientTestBase {

    @Test
    public void aCareStatusPickedInTheFilterDialogFiltersTheList() throws Exception {
        ChooseKlient list = openClientList(syncedDashboardLoggedIn());
        assertEquals(3, list.getListView().getCount());
        sized(list.findViewById(R.id.icon_filter)).performClick();
        idle();
        FilterDialogFragment dialog = (FilterDialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(list.getLocalClassName() + "-filterdialog");
        assertNotNull("the filter dialog opens", dialog);
        assertEquals(list.getString(R.string.filter_view_filtern), dialog.toolbar.getTitle().toString());
        assertNotNull("the own clients' group counts Albers alone", filterRow(dialog, "Eigene Klienten (1)"));

        RecyclerView rows = dialog.filterRecycler;
        int status = -1;
        for (int i = 0; i < dialog.filterAdapter.visibleItems.size(); i++) {
            if (dialog.filterAdapter.visibleItems.get(i).name.equals("Ambulant versorgt")) status = i;
        }
        assertTrue("the care status is offered", status >= 0);
        rows.scrollToPosition(status);
        idle();
        sized(rows.findViewHolderForAdapterPosition(status).itemView).performClick();
        dialog.rootView.findViewById(R.id.bottombar_button_right).performClick();
        idle();

        runUntil("the list is filtered", () -> list.getListView().getCount() == 1);
        assertEquals("Albers", ((Klient) list.getListView().getItemAtPosition(0)).Name);
    }
}
