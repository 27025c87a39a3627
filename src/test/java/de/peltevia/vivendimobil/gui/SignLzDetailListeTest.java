package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

/**
 * A long-term signature's visits: the card "Unterschriften" of Claasen lists the month's signature
 * the server asks for (seed 6405, GET sign); on SignEdit its service lists a row, whose tap opens
 * SignLzDetailListe with the two visits (seed 6407, 6408) the signature covers.
 */
public class SignLzDetailListeTest extends CareDocTestBase {
    @Test
    public void theVisitsOfALongTermSignatureAreListed() throws Exception {
        masterSyncAndLogin();
        KlientUnterschriften list = openFromClientDashboard(103, R.id.klient_stammdaten_sign, KlientUnterschriften.class);
        AbsListView view = list.getListView();
        runUntil("the client's signatures arrived", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            return KlientUnterschriftenTest.signPosition(view) >= 0;
        });
        int position = KlientUnterschriftenTest.signPosition(view);
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        SignEdit edit = startedForResult(list, SignEdit.class);
        assertEquals("the service row is shown", 1, edit.listContainer.getChildCount());

        edit.listContainer.getChildAt(0).performClick();
        SignLzDetailListe visits = openStarted(edit, SignLzDetailListe.class);
        assertEquals(2, visits.getListView().getCount());
        SignLzDetail first = (SignLzDetail) visits.getListView().getItemAtPosition(0);
        assertEquals(30, first.IstDauer);
        assertTrue(first.Datum.toString(), first.Datum.Day == 3 || first.Datum.Day == 10);
    }
}
