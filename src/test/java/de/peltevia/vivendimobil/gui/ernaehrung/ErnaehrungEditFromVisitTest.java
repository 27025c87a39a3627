package de.peltevia.vivendimobil.gui.ernaehrung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AbsListView;

import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.EinsatzAddonsFragment;

/**
 * A nutrition add-on planned on Brandt's visit 9002 (no entry recorded for it yet), opened from the started
 * visit's add-ons tab: ErnaehrungEdit starts a new entry for Brandt, and a drink of 250 ml recorded there is
 * saved as a done entry.
 */
public class ErnaehrungEditFromVisitTest extends EinsatzTestBase {
    @Test
    public void aPlannedNutritionAddOnOpensANewEntry() throws Exception {
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("einsatz").getAsJsonArray("Einsaetze").get(1)
                .getAsJsonObject().getAsJsonArray("Leistungen").get(0).getAsJsonObject().getAsJsonArray("Zusaetze")
                .add(JsonParser.parseString("{\"Id\": 90029, \"Typ\": 8}")));
        syncAndLogin();
        startDuty();
        EinsatzDetails details = openRow(openEinsatzListe(), 1);
        for (int i = 0; i < 2 && details.getEinsatz().Status != EinsatzStatus.BEGONNEN.Id; i++) {
            press(details, R.id.bottombar_button_right);
        }
        EinsatzAddonsFragment addonsTab = details.fragmentAdapter.getFragmentAs(details.tabZusatz, EinsatzAddonsFragment.class);
        pressTab(addonsTab);
        AbsListView addons = addonsTab.getListView();
        int nutrition = -1;
        for (int i = 0; i < addons.getCount(); i++) {
            if (((EinsatzZusatz) addons.getItemAtPosition(i)).Typ == EinsatzZusatzTyp.Ernaehrung.typeId) nutrition = i;
        }
        assertTrue("the nutrition add-on is listed", nutrition >= 0);
        tapRow(addons, nutrition);
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        ErnaehrungEdit edit = startedForResult(opened, ErnaehrungEdit.class);

        pressTab(edit.artikelFragment);
        sized(edit.artikelFragment.artikel_nw_fluessigkeit.editText).setText("250");
        press(edit, R.id.bottombar_button_right);
        assertTrue("the screen closed", edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Einsatz saved = AppServices.kostentraegerFilter.findByExtId(shadowOf(edit).getResultIntent().getIntExtra("OUT_PARAM_ID", 0));
        assertEquals("the entry is Brandt's", details.getEinsatz().KlientId, saved.KlientId);
        assertTrue("saved as done", saved.isDurchgefuehrt());
    }
}
