package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.schmerzprotokoll.ChooseKoerperstellen;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A wound's master data changed: the wound data list of Albers' open wound shows the wound on
 * WundEdit ("Wunde anzeigen"); where it was acquired (seed 6401) and its body location on
 * ChooseKoerperstellen (seed 6402) are chosen, it is marked chronic and saved; the client's wounds
 * show it chronic and the post sync sends it (POST KlientWunde).
 */
public class WundEditTest extends WoundsTestBase {
    @Test
    public void aWoundIsMarkedChronicAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        WunddatenListe data = openWoundData(list, 0);
        int woundId = data.currentWunde.externalId;
        assertTrue(data.handleMenuItem(R.id.wunddaten_liste_menu_show_wunde));
        ShadowActivity.IntentForResult opened = shadowOf(data).getNextStartedActivityForResult();
        WundEdit edit = startedForResult(opened, WundEdit.class);
        // where it was acquired, from its pick list (seed 6401)
        edit.erworbenSpinner.editText.performClick();
        ChooseList erworben = openStarted(edit, ChooseList.class);
        AbsListView view = erworben.getItemListView();
        view.performItemClick(null, 0, view.getItemIdAtPosition(0));
        handBack(edit, lastStarted, erworben);
        // its body location, from ChooseKoerperstellen (seed 6402)
        edit.onViewClicked(R.id.wund_edit_contianer_koerper);
        ShadowActivity.IntentForResult chooser = shadowOf(edit).getNextStartedActivityForResult();
        ChooseKoerperstellen koerperstellen = startedForResult(chooser, ChooseKoerperstellen.class);
        AbsListView places = koerperstellen.getListView();
        int position = -1;
        for (int i = 0; i < places.getCount(); i++) {
            if (String.valueOf(places.getItemAtPosition(i)).equals("Ferse links")) position = i;
        }
        assertTrue("Ferse links offered", position >= 0);
        shadowOf((android.widget.ListView) places).populateItems();
        places.performItemClick(places.getChildAt(position - places.getFirstVisiblePosition()), position, places.getItemIdAtPosition(position));
        koerperstellen.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, chooser.intent, koerperstellen);
        edit.chronischCheckBox.setChecked(true);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("saved: " + ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        handBack(data, opened.intent, edit);

        boolean chronic = false;
        list.restoreListState();
        for (Wunde w : shownRows(list.getListView(), Wunde.class)) {
            chronic |= w.externalId == woundId && w.Chronisch;
        }
        assertTrue("the wound is shown chronic", chronic);

        assertNull(ExportQueueTestBase.post(SyncType.KlientWunde).error);
        JsonArray posted = backend.getPosted("KlientWunde");
        assertTrue("posted: " + posted, posted.toString().contains("\"Chronisch\":true") && posted.toString().contains("\"Erworben\":6401") && posted.toString().contains("6402"));
    }
}
