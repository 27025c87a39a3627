package de.peltevia.vivendimobil.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Changing the task: half an hour after the duty start, the dashboard's "Aufgabe wechseln" (the
 * tour's open visits confirmed) opens ChooseAufgabe in mode 2; the chosen task starts a new work
 * time and the finished one is posted (POST Arbeitszeit).
 */
public class AufgabeWechselnTest extends DienstTestBase {

    @Test
    public void theChangedTaskEndsTheRunningWorkTimeAndStartsANewOne() throws Exception {
        syncAndLogin();
        MainFrmDashboard dashboard = dashboard();
        beginDuty(dashboard);
        Dienst first = AppServices.hashFilter.getCurrentAz();
        first.AbDatum.addMinutes(-30);

        pressDashboardEntry(dashboard, R.id.mainfrm_action_change_dienst);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the open visits are named", warning != null && warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ChooseAufgabe choose = openStarted(dashboard, ChooseAufgabe.class);
        assertEquals(2, choose.mode);
        assertNull("the running work time ended", AppServices.hashFilter.getCurrentAz());
        choose.getItemListView().performItemClick(null, 0, choose.getItemListView().getItemIdAtPosition(0));
        choose.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        handBack(dashboard, lastStarted, choose);
        assertNotNull("a new work time runs", AppServices.hashFilter.getCurrentAz());

        assertNull(ExportQueueTestBase.post(SyncType.Arbeitszeit).error);
        JsonArray posted = backend.getPosted("Arbeitszeit");
        assertEquals(posted.toString(), 1, posted.size());
        JsonObject workTime = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(11, workTime.get("iAufgabe").getAsInt());
        assertEquals(3, workTime.get("Status").getAsInt());
    }
}
