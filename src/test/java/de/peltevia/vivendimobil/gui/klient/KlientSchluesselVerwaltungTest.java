package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import unnamed.SyncType;

/**
 * Key management: the card "Schlüsselverwaltung" lists the synced key, its add opens the edit
 * screen, the key saved there is listed and the post sync sends it to POST KlientSchluessel.
 */
public class KlientSchluesselVerwaltungTest extends KlientAkteTestBase {

    @Test
    public void aKeyAddedFromTheCardIsListedAndPosted() throws Exception {
        KlientDashboard dashboard = albersDashboard();
        KlientSchluesselVerwaltung list = openCard(dashboard, R.id.klient_stammdaten_schluesselverwaltung, KlientSchluesselVerwaltung.class);
        assertEquals("the synced key", 1, list.schluesselAdapter.getCount());

        pressAdd(list);
        KlientSchluesselEdit edit = openStarted(list, KlientSchluesselEdit.class);
        edit.nummerPicker.setText("7");
        edit.kennzeichenPicker.setText("rot");
        edit.onButtonPressed(Activity.RESULT_OK);
        handBack(list, lastStarted, edit);
        assertEquals("both keys listed", 2, list.schluesselAdapter.getCount());

        JsonObject value = postAndGetFirst(list, SyncType.KlientSchluessel, "KlientSchluessel");
        assertEquals(101, value.get("iPflegebed").getAsInt());
        assertEquals(341, value.get("iSchluesselArt").getAsInt());
        assertEquals("7", value.get("Nummer").getAsString());
        assertEquals("rot", value.get("Kennzeichen").getAsString());
    }
}
