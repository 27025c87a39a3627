package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A client's photo: KlientEdit's picture of Brandt, who has none, opens ImageCropActivity with its
 * speed dial open; a picture its gallery item picks is shown, cropped and saved; KlientEdit takes its key, the client keeps it, the photo is
 * stored for the client and the post sync sends it (POST Klientfoto).
 */
public class ImageCropActivityTest extends KlientTestBase {

    @Test
    public void aPickedPictureIsCroppedStoredAndPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Brandt");
        dashboard.onViewClicked(R.id.klient_context_menu_bearbeiten);
        KlientEdit edit = openStarted(dashboard, KlientEdit.class);
        assertTrue("the photo can be changed", edit.fotoButton.isEnabled());
        edit.fotoButton.button.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        ImageCropActivity crop = startedForResult(opened, ImageCropActivity.class);

        File png = Files.createTempFile("klient", ".png").toFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pressAddItem(crop, R.id.wundfoto_add_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(crop).getNextStartedActivityForResult();
        shadowOf(crop).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the picture is shown", crop.photoView.getDrawable());
        crop.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, opened.intent, crop);
        String hash = (String) edit.fotoButton.getTag(R.id.klient_foto_hash);
        assertNotNull("KlientEdit took the photo's key", hash);

        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the edit screen closed", edit.isFinishing());
        assertEquals(hash, edit.klient.PictureHashKey);
        KlientFoto stored = DaoHolderFoto.klientFoto.findByHashKey(hash);
        assertEquals(102, stored.KlientExternId.intValue());
        Bitmap cropped = BitmapFactory.decodeByteArray(stored.Picture, 0, stored.Picture.length);
        assertEquals("the crop area is kept", crop.cropOverlay.getImageBounds().width(), cropped.getWidth());
        assertEquals(cropped.getWidth(), cropped.getHeight());

        assertNull(ExportQueueTestBase.post(SyncType.Klientfoto).error);
        JsonObject posted = backend.getPosted("Klientfoto").get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(102, posted.get("KlientId").getAsInt());
        assertEquals(hash, posted.get("HashKey").getAsString());
    }
}
