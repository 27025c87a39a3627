package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;

/**
 * Online client search: the client list's search opens it, a search without a criterion is refused
 * with its message, a name search (GET suche) lists the server's hits (no "nothing found" shown), a
 * client not on the device is downloaded by the ad-hoc sync and the client list shows it afterwards.
 */
public class KlientSearchOnlineTest extends KlientAkteTestBase {

    @Test
    public void aClientFoundOnlineIsDownloadedAndListed() throws Exception {
        ChooseKlient list = openClientList(syncedDashboardLoggedIn());
        assertNull("Dietrich is not on the device", AppServices.contactFilter.getLocalId(104));

        list.handleMenuItem(R.id.search_button);
        KlientSearchOnline search = openStarted(list, KlientSearchOnline.class);
        // nothing typed: the search asks for a criterion
        sized(search.findViewById(R.id.search_button)).performClick();
        assertTrue(search.errorMessageView.isShown());
        assertEquals("Bitte geben Sie mindestens ein Suchkriterium ein.", search.errorMessageView.getText().toString());
        // a part of a name that the server's clients Albers and Dietrich both hold
        search.namePicker.setText("e");
        search.findViewById(R.id.search_button).performClick();
        runUntil("the search answered", () -> search.searchResponse != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("both hits listed", 2, search.items.size());
        row(search.getListView(), 1);
        assertFalse("no \"nothing found\"", search.findViewById(R.id.empty_text).isShown());

        // Albers' check box (its tag is the hit's id): already on the device, nothing to download
        search.toggleItem(101);
        assertFalse("no download for a client on the device", search.bottomRightButton.isEnabled());
        search.toggleItem(104);
        assertTrue("download offered", search.bottomRightButton.isEnabled());

        sized(search.bottomRightButton).performClick();
        runUntil("the client is downloaded", () -> AppServices.contactFilter.getLocalId(104) != null);
        search.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, search);
        assertTrue("Dietrich is listed", positionOf(list, "Dietrich") >= 0);
    }
}
