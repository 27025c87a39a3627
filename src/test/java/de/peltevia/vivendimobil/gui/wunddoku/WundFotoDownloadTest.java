package de.peltevia.vivendimobil.gui.wunddoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.Wunde;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;

import unnamed.WundFotoSyncHandler;
import unnamed.WunddatenEditFragment;

/**
 * A wound photo of Albers' measurement 9601 comes with the client's wound data as its info row
 * (no picture); with wound photos switched on in the device's configuration (the seed's option 93, Num1 53)
 * the measurement's photo grid lists it and offers to load it: a tap fetches it (GET wundfoto with
 * its WundFotoIds), the sync gives the photo's row its picture, and the grid shows the photo; the
 * client's wound list then shows it on the wound's row.
 */
public class WundFotoDownloadTest extends WoundsTestBase {
    @Test
    public void aPhotosPictureIsLoadedIntoTheMeasurementsGrid() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        String pruefSumme = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(png)));
        String info = "\"Id\": 6801, \"WunddatenId\": 9601, \"Hdz\": \"DE\", \"Systemzeit\": \"2026-12-12T09:05:00\", "
                + "\"BildPruefSumme\": \"" + pruefSumme + "\"";
        restartBackend(seed -> {
            JsonObject get = seed.getAsJsonObject("get");
            get.getAsJsonObject("wunde").add("Wundfotos", JsonParser.parseString("[{ " + info + " }]"));
            get.add("wundfoto", JsonParser.parseString("[{ " + info + ", \"WD_FOTO_BILD\": { \"Bild\": \""
                    + Base64.getEncoder().encodeToString(png) + "\" } }]"));
        });
        masterSyncAndLogin();
        WunddatenEditFragment fragment = openMeasurement(openWoundData(openClientWounds(101), 0));

        // the synced photo is listed without its picture; its tile's text loads it
        assertEquals("the photo and the add tile", 2, fragment.fotoAdapter.getCount());
        assertNull("no picture yet", ((WundFoto) fragment.fotoAdapter.getItem(0)).WundFotoId);
        GridView grid = fragment.rootView.findViewById(R.id.wunddaten_edit_gridview);
        fragment.fotoAdapter.getView(0, null, grid).findViewById(R.id.text2).performClick();
        runUntil("the picture arrived", () -> ((WundFoto) fragment.fotoAdapter.getItem(0)).WundFotoId != null);

        WundFoto loaded = (WundFoto) fragment.fotoAdapter.getItem(0);
        WundFotoSyncHandler.loadPicture(loaded);
        assertArrayEquals("the photo database holds its picture", png, loaded.Picture);

        // the client's wound list shows the loaded photo on the wound's row
        KlientWunden list = openClientWounds(101);
        int position = positionOf(list, shownRows(list.getListView(), Wunde.class).get(0));
        View row = list.getListView().getAdapter().getView(position, null, list.getListView());
        idle();
        assertTrue("the photo is shown", ((ImageView) row.findViewById(R.id.icon1)).getDrawable() instanceof BitmapDrawable);
    }
}
