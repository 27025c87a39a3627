package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A cost carrier found online: the card "Kostenträger"'s add button opens the search (its grouped
 * list), whose online search for "Techniker" (GET suche, Type 1: cost carriers, seed 6431) lists the
 * insurer under its kind; chosen, it is stored for Albers and listed on the card.
 */
public class KlientKostentraegerSucheTest extends KlientTestBase {

    @Test
    public void aCostCarrierFoundOnlineIsListed() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kostentraeger);
        KlientKostentraeger list = openStarted(dashboard, KlientKostentraeger.class);

        pressAdd(list);
        SearchChooseCheckList search = openStarted(list, SearchChooseCheckList.class);
        Intent searchIntent = lastStarted;
        assertTrue(search.onQueryTextSubmit("Techniker"));
        ExpandableListView found = (ExpandableListView) search.getListView();
        // the kind's group (expanded, being the only one) and the insurer
        runUntil("the search answered", () -> found.getCount() == 2);
        shadowOf(found).populateItems();
        assertEquals("Techniker Krankenkasse", ((TextView) found.getChildAt(1).findViewById(R.id.text1)).getText().toString());
        found.performItemClick(found.getChildAt(1), 1, found.getItemIdAtPosition(1));
        search.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(list, searchIntent, search);

        boolean listed = false;
        for (int i = 0; i < list.getListView().getCount(); i++) {
            Object row = list.getListView().getItemAtPosition(i);
            listed |= row instanceof Kostentraeger && "Techniker Krankenkasse".equals(((Kostentraeger) row).Bezeichnung);
        }
        assertTrue("the found insurer is listed", listed);
    }
}
