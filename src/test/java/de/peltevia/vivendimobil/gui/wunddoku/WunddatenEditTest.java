package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonArray;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppServices;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A wound's measurement record and its photo: Albers' wound data list shows the measurement 9601;
 * WunddatenEdit opens it as a visit's wound add-on opens it (the wound's and the measurement's
 * local ids); with wound photos switched on in the device's configuration (option 6600) the photo grid's add tile opens
 * WundFotoShow, a picture picked from the gallery is kept for the measurement, the changed length
 * is applied, listed in the wound's data and posted with the photo (POST Wunddaten).
 */
public class WunddatenEditTest extends WoundsTestBase {
    @Test
    public void aMeasurementWithAPhotoIsSavedListedAndPosted() throws Exception {
        // the device's configuration switches wound photos on (option 93, Num1 52)
        restartBackend(seed -> seed.getAsJsonObject("get").getAsJsonObject("deviceconfig").getAsJsonArray("Configs")
                .add(com.google.gson.JsonParser.parseString(
                        "{ \"Id\": 6600, \"OptionType\": 93, \"Aktiv\": 1, \"Num1\": 52, \"Num2\": 0, \"Str1\": \"\" }")));
        masterSyncAndLogin();
        KlientWunden list = openClientWounds(101);
        WunddatenListe data = openWoundData(list, 0);
        Wunddaten shown = shownRows(data.getListView(), Wunddaten.class).get(0);
        assertEquals("3", shown.Laenge);

        Intent intent = new Intent(data, WunddatenEdit.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("IN_PARAM_READONLY", false)
                .putExtra("IN_PARAM_WUNDE_INDEX", shown.WundeId)
                .putExtra("IN_PARAM_WUNDDATEN_INDEX", shown.externalId);
        WunddatenEdit edit = Robolectric.buildActivity(WunddatenEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.WunddatenEditFragment fragment = (unnamed.WunddatenEditFragment)
                edit.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        assertEquals("3", fragment.laengePicker.getText());

        // the photo grid's add tile opens the photo screen; a gallery picture is taken over
        assertEquals("only the add tile", 1, fragment.fotoAdapter.getCount());
        android.widget.GridView grid = fragment.rootView.findViewById(R.id.wunddaten_edit_gridview);
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        WundFotoShow foto = startedForResult(opened, WundFotoShow.class);
        File png = Files.createTempFile("wunde", ".png").toFile();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        foto.onActionSelected(R.id.wundfoto_add_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(foto).getNextStartedActivityForResult();
        shadowOf(foto).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
        foto.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, opened.intent, foto);
        assertEquals("the photo and the add tile", 2, fragment.fotoAdapter.getCount());
        WundFoto kept = (WundFoto) fragment.fotoAdapter.getItem(0);
        assertEquals(shown.externalId, kept.WunddatenId);

        fragment.laengePicker.setText("3,5");
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("applied", edit.isFinishing());

        data.restoreListState();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3,5", shownRows(data.getListView(), Wunddaten.class).get(0).Laenge);

        assertNull(ExportQueueTestBase.post(SyncType.Wunddaten).error);
        JsonArray posted = backend.getPosted("Wunddaten");
        assertTrue("posted: " + posted, posted.toString().contains("\"Laenge\":\"3,5\"") && posted.toString().contains("9601"));
        com.google.gson.JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("the new photo goes with it", 1, value.getAsJsonArray("WundFotos").size());
        assertTrue("with its picture", !value.getAsJsonArray("WundFotos").get(0).getAsJsonObject().get("BildEncodedAsString").getAsString().isEmpty());
    }
}
