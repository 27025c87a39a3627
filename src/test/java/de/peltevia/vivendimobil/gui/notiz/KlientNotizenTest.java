package de.peltevia.vivendimobil.gui.notiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.klient.KlientAkteTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.SyncType;

/**
 * Client notes: the card "Notizen" adds a note through the text editor its add opens; the note
 * lands in the user's task folder, is listed for the client and the post sync sends it to
 * POST Aufgaben.
 */
public class KlientNotizenTest extends KlientAkteTestBase {

    @Test
    public void aNoteAddedFromTheCardIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientNotizen list = openCard(dashboard, R.id.klient_stammdaten_notizen, KlientNotizen.class);
        assertEquals("no note yet", 0, list.notesAdapter.getCount());

        pressAdd(list);
        ChooseBemerkung editor = openStarted(list, ChooseBemerkung.class);
        type(editor, R.id.choose_bemerkung_text, "Rezept für Insulin abholen");
        editor.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, editor);
        assertEquals("the note under its section header", 2, list.notesAdapter.getCount());
        assertEquals("Rezept für Insulin abholen", ((NachrichtAufgabe) list.notesAdapter.getItem(1)).Inhalt);

        JsonObject value = postAndGetFirst(list, SyncType.Aufgaben, "Aufgaben");
        assertEquals("Rezept für Insulin abholen", value.get("Inhalt").getAsString());
    }
}
