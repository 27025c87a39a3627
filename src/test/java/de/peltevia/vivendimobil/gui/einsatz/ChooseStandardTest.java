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
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A measure for a new visit: Albers' measures (KlientMassnahmeListe, from the client dashboard)
 * add a measure through ChooseStandard, which lists the assignable measures of the catalogue; the
 * choice creates an ad-hoc visit with the measure and opens it (EinsatzDetails); the visit, carried
 * out, is posted with the measure (POST Einsatz).
 */
public class ChooseStandardTest extends EinsatzTestBase {
    @Test
    public void aMeasureIsChosenForANewVisit() throws Exception {
        syncAndLogin();
        startDuty();
        MainFrmDashboard main = Robolectric.buildActivity(MainFrmDashboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KlientDashboard dashboard = KlientTestBase.openClientDashboard(KlientTestBase.openClientList(main), "Albers");
        KlientMassnahmeListe.start(dashboard);
        KlientMassnahmeListe liste = openStarted(dashboard, KlientMassnahmeListe.class);
        pressAdd(liste);
        // Albers' as-needed measure (6270) is offered beside it: the dial opens with both
        pressAddItem(liste, R.id.menu_add_massnahme);
        ChooseStandard choose = openStarted(liste, ChooseStandard.class);
        Intent chooseIntent = lastStarted;
        AbsListView view = choose.getListView();
        int position = -1;
        for (int i = 0; i < view.getCount(); i++) {
            if (((Standard) view.getItemAtPosition(i)).externalId == 6101) position = i;
        }
        assertTrue("the assignable measure is listed", position >= 0);
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        press(choose, R.id.bottombar_button_right);
        assertTrue(choose.isFinishing());
        handBack(liste, chooseIntent, choose);

        EinsatzDetails details = openStarted(liste, EinsatzDetails.class);
        Einsatz visit = details.getEinsatz();
        assertEquals("the measure", 1, visit.getItems().size());
        details.bottomRightButton.performClick();   // start
        shadowOf(Looper.getMainLooper()).idle();
        details.bottomRightButton.performClick();   // end: the deviation add-on is still open
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, AppServices.kostentraegerFilter.findByExtId(visit.externalId).Status);

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        assertEquals(101, value.get("iPatient").getAsInt());
        assertEquals(6101, value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().get("iLeistung").getAsInt());
    }
}
