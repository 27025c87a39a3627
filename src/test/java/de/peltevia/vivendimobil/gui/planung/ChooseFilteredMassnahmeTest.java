package de.peltevia.vivendimobil.gui.planung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.PeriodItem;
import unnamed.SyncType;

/**
 * A new measure in Albers' plan (menu "new measure" of the card "Maßnahmenplan"): her topic
 * "Mobilität" (plan element 6674 of configuration element 6670, whose tag detail 6672 names tag 6673)
 * chosen, saving without a measure is refused (the required fields' dialog names it), the measure
 * field opens ChooseFilteredMassnahme, which offers only the measures of that tag
 * (6101 "Lagerung im Bett", 6102 "Gruppengymnastik"); "Lagerung im Bett" chosen, the edit screen saves
 * the measure with it, the plan lists it and the post sync sends it (POST Easyplan); after the next sync
 * the plan still lists it.
 */
public class ChooseFilteredMassnahmeTest extends CareDocTestBase {
    @Test
    public void aMeasureOfTheTopicsTagIsChosenSavedAndPosted() throws Exception {
        masterSyncAndLogin();
        PlanungMassnahmeList list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        pressAdd(list);
        pressAddItem(list, R.id.planung_massnahme_neu_einzel);
        PlanungMassnahmeEdit edit = startedForResult(list, PlanungMassnahmeEdit.class);
        edit.initFragments();

        PlanungMassnahmeEditMassnahme massnahme = edit.massnahmeFragment;
        // the measure's topic: "Mobilität" from the topic chooser
        massnahme.themenfeldSpinner.editText.performClick();
        ShadowActivity.IntentForResult topics = shadowOf(edit).getNextStartedActivityForResult();
        ChooseList topicList = startedForResult(topics, ChooseList.class);
        int topicRow = -1;
        for (int i = 0; i < topicList.getItemListView().getCount(); i++) {
            if (String.valueOf(topicList.getItemListView().getItemAtPosition(i)).contains("Mobilität")) topicRow = i;
        }
        assertTrue("the topic is offered", topicRow >= 0);
        topicList.getItemListView().performItemClick(null, topicRow, topicList.getItemListView().getItemIdAtPosition(topicRow));
        shadowOf(Looper.getMainLooper()).idle();
        handBack(edit, topics.intent, topicList);
        // saved without a measure: refused, the dialog of the required fields names the measure, the editor stays
        sized(edit.findViewById(R.id.bottombar_button_right)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.activity_edit_muss_felder, "Maßnahme"),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString().trim());
        assertFalse(edit.isFinishing());
        sized(refused.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();

        massnahme.massnahmeSpinner.editText.performClick();
        ShadowActivity.IntentForResult filtered = shadowOf(edit).getNextStartedActivityForResult();
        ChooseFilteredMassnahme choose = startedForResult(filtered, ChooseFilteredMassnahme.class);
        List<String> offered = new ArrayList<>();
        int row = -1;
        for (int i = 0; i < choose.getListView().getCount(); i++) {
            Standard standard = (Standard) choose.getListView().getItemAtPosition(i);
            offered.add(standard.getBezeichnung());
            if (standard.externalId == 6101) row = i;
        }
        assertEquals("the tag's measures only", "[Gruppengymnastik, Lagerung im Bett]", offered.toString());
        choose.getListView().performItemClick(choose.getListView().getChildAt(row), row, choose.getListView().getItemIdAtPosition(row));
        choose.onClickBottomButtonRight(null);
        handBack(edit, filtered.intent, choose);
        assertEquals("Lagerung im Bett", massnahme.massnahmeSpinner.getSelectedData());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        returnTo(list, edit);
        List<Integer> listed = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType == 1) listed.add(AppServices.massnahmeCache.loadMassnahme(item.specialId).getStandardId());
        }
        assertTrue("the new measure is listed: " + listed, listed.contains(6101));

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Easyplan);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("Easyplan");
        assertTrue(posted.toString(), posted.toString().contains("6101"));

        // the next sync loads the plan the server keeps: the new measure is still listed
        syncAgain();
        list = openFromClientDashboard(101, R.id.klient_stammdaten_massnahmenplan, PlanungMassnahmeList.class);
        listed.clear();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            PeriodItem item = (PeriodItem) list.adapter.getItem(i);
            if (item.entryType == 1) listed.add(AppServices.massnahmeCache.loadMassnahme(item.specialId).getStandardId());
        }
        assertTrue("the new measure is listed after the sync: " + listed, listed.contains(6101));
    }
}
