package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.MultiChoiceValue;
import unnamed.SyncType;
import unnamed.WunddatenEditFragment;

/**
 * A measurement's description: on WunddatenEdit (Albers' measurement 9601) the description opens
 * WunddatenBeschreibung with the wound data groups (seed 12300 "Wundrand", multiple choice); its
 * check list opens the chooser, "mazeriert" (12302) is checked, taken back into the measurement,
 * saved, listed in the wound's data and posted (POST Wunddaten).
 */
public class WunddatenBeschreibungTest extends WoundsTestBase {
    @Test
    public void aChosenDescriptionIsSavedListedAndPosted() throws Exception {
        masterSyncAndLogin();
        WunddatenListe data = openWoundData(openClientWounds(101), 0);
        WunddatenEditFragment fragment = openMeasurement(data);
        WunddatenEdit edit = (WunddatenEdit) fragment.getActivity();
        WunddatenBeschreibung beschreibung = openDescription(fragment);
        assertEquals(1, beschreibung.itemList.size());
        MultiChoiceValue rand = beschreibung.itemList.get(0);
        rand.checkedItems.editText.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(beschreibung).getNextStartedActivityForResult();
        ChooseCheckList choose = startedForResult(chooser, ChooseCheckList.class);
        AbsListView list = choose.getListView();
        assertEquals("gerötet and mazeriert offered", 2, list.getCount());
        shadowOf((android.widget.ListView) list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        choose.onButtonPressed(Activity.RESULT_OK);
        handBack(beschreibung, chooser.intent, choose);
        beschreibung.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, beschreibung.getIntent(), beschreibung);
        assertEquals(1, fragment.beschreibungView.getCheckedItems().size());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("applied", edit.isFinishing());
        data.restoreListState();
        shadowOf(Looper.getMainLooper()).idle();
        Wunddaten listed = AppServices.wunddatenRepository.loadWunddatenWithDetails(
                shownRows(data.getListView(), Wunddaten.class).get(0).externalId);
        assertEquals("the listed measurement holds it", 12302, listed.Beschreibung.get(0).iValue);

        assertNull(ExportQueueTestBase.post(SyncType.Wunddaten).error);
        JsonObject value = postedValue("Wunddaten");
        JsonObject posted = value.getAsJsonArray("Beschreibung").get(0).getAsJsonObject();
        assertEquals("posted: " + value, 12300, posted.get("GruppeId").getAsInt());
        assertEquals(12302, posted.get("iValue").getAsInt());
    }
}
