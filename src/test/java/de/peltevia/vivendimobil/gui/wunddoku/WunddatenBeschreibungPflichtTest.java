package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MultiChoiceValue;
import unnamed.ParcelableDbObject;
import unnamed.WunddatenEditFragment;

/**
 * A required single-choice description group ("Exsudat" 12304, required for the wound's type 1, with
 * a tooltip): WunddatenBeschreibung shows its tooltip, refuses to apply while nothing is chosen in it,
 * and takes the element chosen in its list (12305) back into the measurement.
 */
public class WunddatenBeschreibungPflichtTest extends WoundsTestBase {
    @Test
    public void aRequiredGroupIsChosenBeforeTheDescriptionApplies() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("stammdaten").getAsJsonArray("GlobalInitsWd")
                .addAll(JsonParser.parseString("[{ \"Id\": 12304, \"ServerId\": 12304, \"iStringZahl\": 203, \"InitCont\": \"Exsudat\", "
                        + "\"Reihenfolge\": 2, \"Deaktiviert\": 0, \"Details\": [{ \"DetailId\": 5, \"Num1\": 1 }, "
                        + "{ \"DetailId\": 4, \"Str1\": \"Menge der Wundflüssigkeit\" }] }, { \"Id\": 12305, \"ServerId\": 12305, "
                        + "\"iStringZahl\": 204, \"InitCont\": \"wenig\", \"InitCont2\": \"12304\", \"Reihenfolge\": 1, \"Deaktiviert\": 0 }]")
                        .getAsJsonArray()));
        masterSyncAndLogin();
        WunddatenEditFragment fragment = openMeasurement(openWoundData(openClientWounds(101), 0));
        WunddatenBeschreibung beschreibung = openDescription(fragment);
        MultiChoiceValue exsudat = beschreibung.itemList.get(1);
        assertEquals(Integer.valueOf(12304), exsudat.externalId);

        beschreibung.findViewById(R.id.wunddaten_beschreibung_container).findViewWithTag(12304).performClick();
        TextView tooltip = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Menge der Wundflüssigkeit", tooltip.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        beschreibung.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("refused while Exsudat is empty", beschreibung.isFinishing());
        assertTrue(dialogMessage(), dialogMessage().contains("Exsudat"));

        exsudat.spinner.editText.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(beschreibung).getNextStartedActivityForResult();
        ChooseList choose = startedForResult(chooser, ChooseList.class);
        AbsListView list = choose.getItemListView();
        assertEquals("the blank row and wenig", 2, list.getCount());
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        shadowOf(Looper.getMainLooper()).idle();
        handBack(beschreibung, chooser.intent, choose);
        beschreibung.onButtonPressed(Activity.RESULT_OK);
        handBack(fragment.getActivity(), beschreibung.getIntent(), beschreibung);
        ParcelableDbObject chosen = (ParcelableDbObject) fragment.beschreibungView.getCheckedItems().get(0);
        assertEquals(12305, chosen.externalId.intValue());
        assertEquals(12304, chosen.linkedId.intValue());
    }
}
