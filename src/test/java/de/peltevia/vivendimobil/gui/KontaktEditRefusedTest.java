package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A contact without a name: the contact edit screen opened from the card "Kontakte" refuses to
 * save it, names the field and keeps the screen open; nothing is added to the list.
 */
public class KontaktEditRefusedTest extends KlientTestBase {

    @Test
    public void aContactWithoutANameIsRefused() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kontakte);
        KlientKontakte list = openStarted(dashboard, KlientKontakte.class);
        pressAdd(list);
        pressAddItem(list, R.id.menu_item_add);
        KontaktEdit edit = openStarted(list, KontaktEdit.class);

        edit.vornamePicker.setText("Greta");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("the edit screen stays open", edit.isFinishing());
        assertEquals(edit.getString(R.string.activity_edit_muss_felder, "Name\n"), dialogMessage());
        assertEquals(2, list.contactAdapter.getCount());
    }
}
