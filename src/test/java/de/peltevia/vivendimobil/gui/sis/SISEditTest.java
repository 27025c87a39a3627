package de.peltevia.vivendimobil.gui.sis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungenEditTest;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * Albers' open SIS (seed 6210, topic 1 filled in) opened from the client dashboard's card "SIS" in
 * its reading view, whose "Nächste" after topic 2 shows the risk page (topic rows and a block);
 * "edit" switches to the edit view, the next page shows topic 2, whose field opens the text editor
 * (its answer handed back as the screen receives it), the last risk page "Sonstiges" shows the pencil,
 * and "save" stores it: the history list shows the SIS changed by DE, and the post sync sends it to
 * POST SISErhebung. The menu's "Evaluieren" (the shipped seed's right 533) evaluates the SIS: the
 * evaluation is stored as the SIS's and posted (POST KlientEvaluierung).
 */
public class SISEditTest extends CareDocTestBase {
    @Test
    public void anEditedTopicIsSavedListedAndPosted() throws Exception {
        masterSyncAndLogin();
        SISEdit edit = openFromClientDashboard(101, R.id.klient_stammdaten_sis, SISEdit.class);
        assertTrue("opens read-only", edit.isReadOnly());
        assertEquals("Orientiert, spricht klar.", edit.sisPagerFragment.themenfeldText.getText().toString());
        // "Nächste" from topic 2 opens the risk page: the topics' rows (in their seed colours) and the first block
        tap(edit.findViewById(R.id.bottombar_button_right));
        tap(edit.findViewById(R.id.bottombar_button_right));
        assertEquals("1. Kognitive und kommunikative Fähigkeiten|2. Mobilität und Beweglichkeit|Dekubitus|",
                texts(sized(edit.findViewById(R.id.sis_edit_themenfeld_container))));
        assertFalse("no pencil beside Dekubitus", edit.findViewById(R.id.sis_edit_risiko_edit_icon).isShown());
        tap(edit.findViewById(R.id.bottombar_button_left));
        tap(edit.findViewById(R.id.bottombar_button_left));

        shadowOf(edit).clickMenuItem(R.id.sis_menu_bearbeiten);
        assertFalse("the edit view", edit.isReadOnly());
        sized(edit.findViewById(R.id.bottombar_button_right)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6202, sized(edit.sisPagerFragment.themenfeldText).getId());

        edit.sisPagerFragment.themenfeldText.bemerkungClickListener.onUpdate(11, -1, "");
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(ChooseHtmlBemerkung.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("Themenfeld 2 - Mobilität und Beweglichkeit", opened.intent.getStringExtra("IN_PARAM_HEADER"));
        Intent answer = new Intent().putExtra("IN_PARAM_TEXT", "Geht mit Rollator sicher.")
                .putExtra("requestCode", opened.intent.getIntExtra("requestCode", 0));
        shadowOf(edit).receiveResult(opened.intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();

        // the risk pages after the topics: their last block, "Sonstiges", has the pencil
        for (int page = 0; page < 6; page++) tap(edit.findViewById(R.id.bottombar_button_right));
        assertEquals("Sonstiges", ((android.widget.TextView) sized(edit.findViewById(R.id.sis_edit_block_header_text))).getText().toString());
        sized(edit.findViewById(R.id.sis_edit_risiko_edit_icon));

        shadowOf(edit).clickMenuItem(R.id.sis_menu_speichern);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back in the reading view", edit.isReadOnly());

        shadowOf(edit).clickMenuItem(R.id.sis_menu_verlauf);
        KlientSIS history = startedForResult(edit, KlientSIS.class);
        assertEquals(1, shownRows(history.adapter).size());
        SIS shown = (SIS) shownRows(history.adapter).get(0);
        assertEquals("DE", shown.getLatestSignature());
        assertEquals(2, AppServices.enumFourteenth.findBySisId(shown.externalId).size());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.SISErhebung);
        assertNull(listener.error);
        JsonArray posted = backend.getPosted("SISErhebung");
        assertTrue("SISErhebung posted", posted.size() > 0);
        JsonObject body = posted.get(0).getAsJsonObject();
        JsonObject value = body.has("Values") ? body.getAsJsonArray("Values").get(0).getAsJsonObject() : body;
        assertTrue(value.toString(), value.toString().contains("Geht mit Rollator sicher."));
        assertEquals(6210, value.get("Id").getAsInt());

        // the menu's "Evaluieren" (demo's right 533) evaluates the SIS: stored and posted
        Menu menu = edit.getActionToolbar().getMenu();
        assertTrue("Evaluieren is offered", menu.findItem(R.id.evaluation_option_menu).isVisible());
        menu.performIdentifierAction(R.id.evaluation_option_menu, 0);
        KlientEvaluierungenEditTest.evaluate(edit, "SIS aktuell");
        assertEquals("SIS aktuell", AppServices.evaluierungRepository.getLatestEvaluierung(edit.klientId, EvaluierungTyp.Sis.Id).EvaluierungsText);
        listener = ExportQueueTestBase.post(SyncType.KlientEvaluierung);
        assertNull(listener.error);
        assertTrue(backend.getPosted("KlientEvaluierung").toString().contains("SIS aktuell"));
    }
}
