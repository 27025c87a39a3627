package de.peltevia.vivendimobil.gui.einsatz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.gui.ChooseBedarf;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.crm.CRMKontakteEdit;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * An as-needed medication given: Albers' measures (KlientMassnahmeListe) open ChooseBedarf for
 * as-needed medication, which lists the released painkiller; the choice creates a visit with the
 * medication and opens it (EinsatzDetails); the visit, carried out, is posted with it (POST Einsatz).
 * The as-needed measure that asks for an entry in the care report gives its visit a report add-on,
 * which opens (the device has the CRM module) as a CRM contact.
 */
public class ChooseBedarfTest extends EinsatzTestBase {
    /** Albers' as-needed painkiller released (StateRelease 1) with its intake plan of up to one tablet a day. */
    @Override
    protected String adjustSeed(String seed) {
        return seed.replace("\"AngabeBedarf\": \"1|3|2\", \"State\": 0,",
                "\"AngabeBedarf\": \"1|3|2\", \"State\": 0, \"StateRelease\": 1,")
                .replace("\"Einnahmeplaene\": [", "\"Einnahmeplaene\": [{ \"Id\": 6101, \"MediVerordnungId\": 8101, \"Days\": 127, \"Periods\": 0,"
                        + " \"Quantity\": 100, \"Time\": \"2026-12-01T00:00:00\" },");
    }

    @Test
    public void anAsNeededMedicationIsGivenAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        KlientMassnahmeListe.start(dashboard);
        KlientMassnahmeListe liste = openStarted(dashboard, KlientMassnahmeListe.class);
        pressAdd(liste);
        pressAddItem(liste, R.id.menu_add_bedarf_medikation);
        ChooseBedarf choose = openStarted(liste, ChooseBedarf.class);
        Intent chooseIntent = lastStarted;
        AbsListView view = choose.getListView();
        assertEquals("the as-needed painkiller", 1, view.getCount());
        view.performItemClick(view.getChildAt(0), 0, view.getItemIdAtPosition(0));
        press(choose, R.id.bottombar_button_right);
        assertTrue(choose.isFinishing());
        handBack(liste, chooseIntent, choose);

        EinsatzDetails details = openStarted(liste, EinsatzDetails.class);
        Einsatz visit = details.getEinsatz();
        assertEquals("the medication", 1, visit.getItems().size());
        details.bottomRightButton.performClick();   // start
        shadowOf(Looper.getMainLooper()).idle();
        details.bottomRightButton.performClick();   // end: the deviation add-on is still open
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(visit.externalId).Status);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject item = postedValue("Einsatz")
                .getAsJsonArray("Leistungen").get(0).getAsJsonObject();
        assertEquals(9101, item.get("iLeistung").getAsInt());
        assertEquals(8101, item.get("RefPlanungId").getAsInt());

        // the as-needed measure that asks for a care report entry (seed 6270's Flag 0x20): its visit's report
        // add-on opens, on this device with the CRM module (option 170), as a CRM contact (addReportZusatz)
        pressAdd(liste);
        pressAddItem(liste, R.id.menu_add_bedarf_massnahme);
        choose = openStarted(liste, ChooseBedarf.class);
        chooseIntent = lastStarted;
        view = choose.getListView();
        int measure = -1;
        for (int i = 0; i < view.getCount(); i++) {
            if (texts(row(view, i)).contains("Blutzucker messen")) measure = i;
        }
        assertTrue("Blutzucker messen is offered", measure >= 0);
        view.performItemClick(row(view, measure), measure, view.getItemIdAtPosition(measure));
        press(choose, R.id.bottombar_button_right);
        handBack(liste, chooseIntent, choose);
        details = openStarted(liste, EinsatzDetails.class);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            press(details, R.id.bottombar_button_right);   // started, its add-ons open
        }
        AbsListView addons = details.fragmentAdapter.getFragmentAs(details.tabZusatz, unnamed.EinsatzAddonsFragment.class).getListView();
        assertEquals("the report add-on", 1, addons.getCount());
        addons.performItemClick(null, 0, addons.getItemIdAtPosition(0));
        startedForResult(shadowOf(details).getNextStartedActivityForResult(), CRMKontakteEdit.class);
    }
}
