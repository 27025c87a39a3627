package de.peltevia.vivendimobil.gui.klient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.KlientEdit;
import de.peltevia.vivendimobil.gui.KlientTestBase;
import de.peltevia.vivendimobil5.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExportQueueTestBase;
import unnamed.SyncType;

/**
 * A client's photo deleted: ImageCropActivity shows Albers' synced photo (foto-101-1); its delete
 * action, confirmed, clears the picture; saved, the client keeps no photo key and the post sync
 * sends the photo as deleted (POST Klientfoto, ModFlag 3).
 */
public class ImageCropDeleteTest extends KlientTestBase {

    @Test
    public void aDeletedPhotoLeavesTheClientWithoutOneAndIsPosted() throws Exception {
        KlientDashboard dashboard = openClientDashboard(openClientList(syncedDashboardLoggedIn()), "Albers");
        dashboard.onViewClicked(R.id.klient_context_menu_bearbeiten);
        KlientEdit edit = openStarted(dashboard, KlientEdit.class);
        assertEquals("foto-101-1", edit.fotoButton.getTag(R.id.klient_foto_hash));
        edit.fotoButton.button.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        ImageCropActivity crop = startedForResult(opened, ImageCropActivity.class);
        assertNotNull("the synced photo is shown", crop.klientFoto.Picture);

        pressAdd(crop);
        pressAddItem(crop, R.id.wundfoto_delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the picture is cleared", crop.klientFoto.Picture);
        crop.onButtonPressed(Activity.RESULT_OK);
        handBack(edit, opened.intent, crop);
        edit.onButtonPressed(Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", edit.klient.PictureHashKey);

        assertNull(ExportQueueTestBase.post(SyncType.Klientfoto).error);
        JsonObject posted = backend.getPosted("Klientfoto").get(0).getAsJsonObject().getAsJsonArray("Values").get(0).getAsJsonObject();
        assertEquals(101, posted.get("KlientId").getAsInt());
        assertEquals(3, posted.get("ModFlag").getAsInt());
    }
}
