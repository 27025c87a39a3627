package de.peltevia.vivendimobil.gui.ernaehrung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.CareDocTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * An article of the nutrition protocol: on ErnaehrungEdit (the card "Ernährung"'s "add") the
 * article list's add opens ErnaehrungEditArtikelEdit; the article "Apfelsaft" of the synced
 * catalogue (seed 6404) is chosen on ChooseErnaehrung and taken over; the protocol is saved, listed
 * and posted with its visit (POST Einsatz with the article).
 */
public class ErnaehrungEditArtikelEditTest extends CareDocTestBase {
    @Test
    public void aChosenArticleIsRecordedListedAndPosted() throws Exception {
        masterSyncAndLogin();
        KlientErnaehrung list = openFromClientDashboard(101, R.id.klient_stammdaten_ernaehrung, KlientErnaehrung.class);
        pressAdd(list);
        ErnaehrungEdit edit = startedForResult(list, ErnaehrungEdit.class);

        pressAdd(edit.artikelFragment);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        ErnaehrungEditArtikelEdit artikel = startedForResult(opened, ErnaehrungEditArtikelEdit.class);
        artikel.articleSpinner.editText.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(artikel).getNextStartedActivityForResult();
        ChooseErnaehrung choose = startedForResult(chooser, ChooseErnaehrung.class);
        AbsListView articles = choose.getItemListView();
        int position = -1;
        for (int i = 0; i < articles.getCount(); i++) {
            if (String.valueOf(articles.getItemAtPosition(i)).contains("Apfelsaft")) position = i;
        }
        assertTrue("Apfelsaft offered", position >= 0);
        articles.performItemClick(null, position, articles.getItemIdAtPosition(position));
        handBack(artikel, chooser.intent, choose);
        assertEquals("200", artikel.fluidPicker.getText());
        artikel.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, opened.intent, artikel);
        assertEquals(1, edit.protokoll.Artikel.size());

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen closed", edit.isFinishing());
        returnTo(list, edit);
        assertEquals(1, shownRows(list.listAdapter).size());

        ExportQueueTestBase.RecordingListener listener = ExportQueueTestBase.post(SyncType.Einsatz);
        assertNull(listener.error);
        JsonObject value = postedValue("Einsatz");
        JsonObject protokoll = value.getAsJsonArray("Leistungen").get(0).getAsJsonObject().getAsJsonArray("Zusaetze").get(0).getAsJsonObject()
                .getAsJsonObject("ErnaehrungProtokoll");
        JsonObject posted = protokoll.getAsJsonArray("Artikel").get(0).getAsJsonObject();
        assertEquals(6404, posted.get("ArtikelId").getAsInt());
        assertEquals(200, posted.get("MengeFluessig").getAsInt());
    }
}
