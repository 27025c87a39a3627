package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * On-call duty: at "Beginn" the user picks another task ("other", the tour list ChooseList type 5)
 * and chooses the on-call tour; the dashboard's "Rufbereitschaft" entry ends it
 * (endRufbereitschaft) and the finished duty is posted as work time.
 */
public class RufbereitschaftTest extends DienstTestBase {

    @Test
    public void theOnCallDutyChosenAsOtherTaskEndsAndIsPosted() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        pressDashboardEntry(dashboard, R.id.mainfrm_action_beginn);
        ChooseAufgabe choose = openStarted(dashboard, ChooseAufgabe.class);
        Intent chooseIntent = lastStarted;

        choose.onViewClicked(R.id.choose_aufgabe_other);
        ChooseList tours = openStarted(choose, ChooseList.class);
        AbsListView view = tours.getItemListView();
        int position = -1;
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i) instanceof Tour && ((Tour) view.getItemAtPosition(i)).externalId == 12) position = i;
        }
        assertTrue("the on-call tour is offered", position >= 0);
        view.performItemClick(null, position, view.getItemIdAtPosition(position));
        handBack(choose, lastStarted, tours);
        assertEquals("the new duty heads the list", 12, ((Dienst) choose.getItemListView().getItemAtPosition(0)).iAufgabe);

        choose.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(dashboard, chooseIntent, choose);
        Dienst onCall = AppServices.hashFilter.getTypedValue("CurrentRuF", Dienst.class);
        assertNotNull("on-call duty running", onCall);
        assertEquals(12, onCall.iAufgabe);

        pressDashboardEntry(dashboard, R.id.mainfrm_action_rufbereitschaft);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("on-call duty ended", AppServices.hashFilter.getSerializableValue("CurrentRuF"));

        assertNull(ExportQueueTestBase.post(SyncType.Arbeitszeit).error);
        JsonArray posted = backend.getPosted("Arbeitszeit");
        assertEquals(posted.toString(), 1, posted.size());
        JsonObject workTime = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(12, workTime.get("iAufgabe").getAsInt());
        assertEquals(EinsatzStatus.DURCHGEFUEHRT.Id, workTime.get("Status").getAsInt());
    }
}
