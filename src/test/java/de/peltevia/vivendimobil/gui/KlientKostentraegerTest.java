package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.ExportQueueTestBase;
import unnamed.SyncHelper;
import unnamed.SyncType;

/**
 * The client's cost carriers: the card "Kostenträger" lists the synced insurer under its kind, a
 * tap opens its details, the changed insurance number is stored and posted to POST KlientInstitutionen.
 */
public class KlientKostentraegerTest extends KlientTestBase {

    @Test
    public void theInsuranceNumberChangedInTheDetailsIsPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        pressCard(dashboard, R.id.klient_stammdaten_kostentraeger);
        KlientKostentraeger list = openStarted(dashboard, KlientKostentraeger.class);
        AbsListView view = list.getListView();
        // the kind's header and the insurer
        assertEquals(2, view.getCount());
        Kostentraeger insurer = (Kostentraeger) view.getItemAtPosition(1);
        assertEquals("AOK Niedersachsen", insurer.Bezeichnung);

        view.performItemClick(view.getChildAt(1), 1, view.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        KostentraegerDetails details = openStarted(list, KostentraegerDetails.class);
        assertEquals("Krankenkasse", details.traegerartPicker.getText());
        assertEquals("A123456789", details.versNrPicker.getText());
        // the insurer's contact person among the client's contacts
        assertEquals(1, details.contactAdapter.getCount());
        assertEquals("Petra", ((de.peltevia.vivendimobil.data.classes.Kontakt) details.contactAdapter.getItem(0)).Vorname);
        // the fields scroll above the contacts' list: both show
        row(details.getListView(), 0);
        sized(details.versNrPicker).setText("A987654321");
        details.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the details closed", details.isFinishing());
        handBack(list, lastStarted, details);
        assertEquals("A987654321", ((Kostentraeger) list.getListView().getItemAtPosition(1)).VersNummer);

        ExportQueueTestBase.RecordingListener listener = new ExportQueueTestBase.RecordingListener();
        SyncHelper.startPartialSync(list, SyncType.KlientInstitutionen, listener);
        runUntil("the post sync ended", () -> listener.done);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("KlientInstitutionen");
        assertEquals(1, posted.size());
        assertTrue(posted.toString(), posted.toString().contains("\"VersNummer\":\"A987654321\""));
    }
}
