package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AbsListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatz;
import de.peltevia.vivendimobil.data.classes.EinsatzZusatzTyp;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunddaten;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppServices;
import unnamed.EinsatzAddonsFragment;
import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A wound's measurement record and its photo: Albers' visit 9001 carries the wound add-on of her measurement
 * 9601 (its RefId, as the add-on keeps it once recorded); opened from the day's visit list, the visit's add-on
 * opens WunddatenEdit (EinsatzAddonsFragment, request 1005); with wound photos switched on in the device's
 * configuration (the seed's option 93) the photo grid's add tile opens WundFotoShow, a picture picked from the gallery
 * is kept for the measurement (a depth typed before it stays), the changed length is applied, listed in the wound's
 * data and posted with the photo (POST Wunddaten). With the wound then deleted in the client's wound list, the
 * visit's add-on still opens the measurement, and it applies.
 */
public class WunddatenEditTest extends EinsatzTestBase {
    @Test
    public void aMeasurementWithAPhotoIsSavedListedAndPosted() throws Exception {
        syncAndLogin();
        startDuty();
        EinsatzListe liste = openEinsatzListe();
        int wunddatenId = AppServices.wunddatenDao.getLocalId(9601);
        EinsatzZusatz zusatz = new EinsatzZusatz(EinsatzZusatzTyp.Wunddaten.typeId, null, wunddatenId, null, "");
        zusatz.EinsatzId = ((Einsatz) liste.getItemListView().getItemAtPosition(0)).externalId;
        DaoHolderMain.einsatzItemZusatzDao.save(zusatz);
        EinsatzDetails details = openRow(liste, 0);
        AbsListView addons = details.fragmentAdapter.getFragmentAs(details.tabZusatz, EinsatzAddonsFragment.class).getListView();
        assertEquals("the visit's add-on", 1, addons.getCount());
        addons.performItemClick(null, 0, addons.getItemIdAtPosition(0));
        ShadowActivity.IntentForResult fromVisit = shadowOf(details).getNextStartedActivityForResult();
        WunddatenEdit edit = startedForResult(fromVisit, WunddatenEdit.class);
        unnamed.WunddatenEditFragment fragment = (unnamed.WunddatenEditFragment)
                edit.getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
        assertEquals("3", fragment.laengePicker.getText());

        // a depth typed, not yet applied; the photo grid's add tile opens the photo screen; a gallery picture is taken over
        sized(fragment.tiefePicker).setText("1");
        assertEquals("only the add tile", 1, fragment.fotoAdapter.getCount());
        android.widget.GridView grid = fragment.rootView.findViewById(R.id.wunddaten_edit_gridview);
        tapRow(grid, 0);
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        WundFotoShow foto = startedForResult(opened, WundFotoShow.class);
        File png = Files.createTempFile("wunde", ".png").toFile();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        pressAdd(foto);
        pressAddItem(foto, R.id.wundfoto_add_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(foto).getNextStartedActivityForResult();
        shadowOf(foto).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
        foto.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, opened.intent, foto);
        assertEquals("the photo and the add tile", 2, fragment.fotoAdapter.getCount());
        assertEquals("the typed depth stays", "1", fragment.tiefePicker.getText());
        WundFoto kept = (WundFoto) fragment.fotoAdapter.getItem(0);
        assertEquals(Integer.valueOf(wunddatenId), kept.WunddatenId);

        fragment.laengePicker.setText("3,5");
        // the fields scroll below the photo grid, down to the description
        sized(fragment.beschreibungView);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("applied", edit.isFinishing());
        handBack(details, fromVisit.intent, edit);

        WunddatenListe data = WoundsTestBase.openWoundData(WoundsTestBase.openClientWounds(101), 0);
        assertEquals("3,5", WoundsTestBase.shownRows(data.getListView(), Wunddaten.class).get(0).Laenge);

        assertNull(ExportQueueTestBase.post(SyncType.Wunddaten).error);
        JsonArray posted = backend.getPosted("Wunddaten");
        assertTrue("posted: " + posted, posted.toString().contains("\"Laenge\":\"3,5\"") && posted.toString().contains("9601"));
        JsonObject value = posted.get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals("the new photo goes with it", 1, value.getAsJsonArray("WundFotos").size());
        assertTrue("with its picture", !value.getAsJsonArray("WundFotos").get(0).getAsJsonObject().get("BildEncodedAsString").getAsString().isEmpty());

        // the wound deleted in the client's wound list: the visit's add-on still opens its measurement, which applies
        WoundsTestBase.deleteRow(WoundsTestBase.openClientWounds(101), 0);
        addons.performItemClick(null, 0, addons.getItemIdAtPosition(0));
        WunddatenEdit orphan = startedForResult(shadowOf(details).getNextStartedActivityForResult(), WunddatenEdit.class);
        orphan.onButtonPressed(Activity.RESULT_OK);
        assertTrue("applied", orphan.isFinishing());
    }
}
