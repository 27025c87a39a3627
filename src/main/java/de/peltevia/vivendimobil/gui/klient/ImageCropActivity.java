/*
 * Lets the user put a client photo into a scratch row with externalId -9999 in
 * DaoHolderFoto.klientFoto, show it in a zoomable PhotoView under a crop overlay, and on confirm
 * store the visible crop as the client's photo. onCreate clears the scratch row on a fresh start
 * and, when a photo hash is passed in, loads the persistent record into editedFoto and copies the
 * stored picture into the scratch row. initContent creates an empty scratch row if none exists.
 * Camera and gallery results arrive through two launchers; loadPictureFromUri and
 * saveStreamAsPicture write the picture into the scratch row and set the modified flag. onConfirm
 * crops, compresses and saves editedFoto, or marks it deleted, and it deletes the scratch row on
 * every path.
 */
package de.peltevia.vivendimobil.gui.klient;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.cropoverlay.CropOverlayView;
import io.togoto.imagezoomcrop.cropoverlay.edge.Edge;
import io.togoto.imagezoomcrop.cropoverlay.utils.ImageViewUtil;
import io.togoto.imagezoomcrop.photoview.PhotoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.DialogClickListener;
import unnamed.AppFileUtils;
import unnamed.ImageCropBitmapTask;
import unnamed.ImageCropResultCallback;
import unnamed.RunnableDialogClickListener;

public class ImageCropActivity extends BaseActivity
{

    /**
     * Registered in a field initializer because an activity must register result launchers before
     * it is started; the second argument, 0 here and 1 for the camera, tells
     * ImageCropResultCallback which source delivered the result.
     */
    public final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ImageCropResultCallback(this, 0));
    /**
     * TakePicture writes the photo into the content Uri passed to launch, which onPermissionsReady
     * builds from the temp image path.
     */
    public final ActivityResultLauncher takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImageCropResultCallback(this, 1));
    /**
     * Working copy with externalId -9999; its Picture is what the PhotoView shows and what
     * onConfirm crops.
     */
    public KlientFoto klientFoto = null;
    /**
     * Persistent photo record found by hash in onCreate; stays null for a client without a photo
     * until onConfirm creates it.
     */
    public KlientFoto editedFoto = null;
    public PhotoView photoView;
    public CropOverlayView cropOverlay;

    @Override
    public final String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.CAMERA,
        };
    }

    @Override
    public final void initContent()
    {
        // A scratch row already exists when onCreate copied an existing photo, or when the
        // activity was recreated, because onCreate clears the row only when savedInstance is null.
        klientFoto = DaoHolderFoto.klientFoto.findById(-9999);
        if (klientFoto == null) {
            // Without a row, an empty one with ModFlag 2 is stored and the speed dial is opened,
            // so the user chooses a picture source right away.
            klientFoto = new KlientFoto();
            klientFoto.externalId = -9999;
            klientFoto.ModFlag = 2;
            DaoHolderFoto.klientFoto.insert(klientFoto);

            ((SpeedDialView) findViewById(getSpeedDialId())).open();
        } else {
            refreshPhotoView();
        }

        super.initContent();
    }

    public final void saveStreamAsPicture(InputStream inputStream)
    {
        try {
            // The hash is recomputed from the new bytes so it always matches the stored picture.
            klientFoto.Picture = AppFileUtils.decodeAndRotateImage(inputStream);
            klientFoto.HashKey = AppFileUtils.md5Hex(klientFoto.Picture);
            DaoHolderFoto.klientFoto.update(klientFoto);

            // onConfirm crops and saves only when this modified flag is set.
            setModified(true);
        } catch (Exception ex) {
            // On a decode or database error only a dialog is shown; the finally block still runs.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.image_crop_error);
            builder.setMessage(ex.getMessage());
            builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));
            builder.create().show();
        } finally {
            // Zwischenspeicherpfad loeschen
            String tempImagePath = AppHelpers.getTempWoundImagePath();
            // The temp file is deleted after both camera and gallery loads and after failures, and
            // the view is then refreshed with whatever Picture the scratch row now holds.
            AppFileUtils.deleteFile(getBaseContext(), tempImagePath);

            // PhotoView aktualisieren
            refreshPhotoView();
        }
    }

    // Wenn KameraIntent, wird null uebergeben. In dem Fall oeffnen wir den File-Handler mit einem gespeicherten Tempdatei-Namen.
    public final void loadPictureFromUri(Uri selectedImage)
    {
        // The stream is opened here and closed in this method's finally block, after
        // saveStreamAsPicture has read it.
        InputStream inputStream = null;
        try {
            if (selectedImage == null) {
                // Camera case: the same temp path that onPermissionsReady gave the camera through
                // FileProvider.
                inputStream = new FileInputStream(AppHelpers.getTempWoundImagePath());
            } else {
                inputStream = getContentResolver().openInputStream(selectedImage);
            }
            saveStreamAsPicture(inputStream);
        } catch (Exception ex) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.image_crop_error);
            builder.setMessage(ex.getMessage());
            builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));
            builder.create().show();
        } finally {
            // Errors while closing are ignored, so they cannot replace an error dialog already
            // shown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public final void refreshPhotoView()
    {
        // photoView is assigned in onCreate; before that there is nothing to update.
        if (photoView == null) {
            return;
        }
        // No picture: clear the image and hide the view.
        if ((klientFoto == null) || (klientFoto.Picture == null)) {
            photoView.setImageURI(null);
            photoView.setVisibility(View.INVISIBLE);
        } else {
            // The picture bytes are turned into the displayed bitmap by ImageCropBitmapTask rather
            // than inline here.
            new ImageCropBitmapTask(photoView, this).execute(klientFoto);
        }
    }

    @Override
    public final void onPermissionsReady(String[] permissions)
    {
        super.onPermissionsReady(permissions);

        // CAMERA is the only permission getRequiredPermissions asks for; once it is granted, the
        // camera is launched with a FileProvider Uri for the temp image file.
        for (String permission : permissions) {
            if (Manifest.permission.CAMERA.equals(permission)) {
                Uri picUri = FileProvider.getUriForFile(this, "de.peltevia.vivendimobil5", new File(AppHelpers.getTempWoundImagePath()));
                takePictureLauncher.launch(picUri);
            }
        }
    }


// ------------------------------------------------------------------------
// OnClickListeners
// ------------------------------------------------------------------------


    @Override
    public final boolean isPinCheckEnabled()
    {
        return false;
    }

    @Override
    public final boolean supportsSpeedDial()
    {
        // The speed dial, and with it camera, gallery and delete, is offered only when the screen
        // is editable.
        return !readOnly;
    }

    @Override
    public final boolean onConfirm()
    {
        Intent resultIntent = new Intent();

        // Unchanged input saves nothing, but the scratch row is still deleted and a result is
        // still set below.
        if (klientFoto == null || !modified) {

            // Keine Aenderung: nichts speichern

        } else {

            // Das CropOverlayView ausschneiden
            resultCode = RESULT_OK;
            // A Picture present means crop and save; a null Picture, after the user has chosen
            // delete, means mark the stored record as deleted.
            if (klientFoto != null && klientFoto.Picture != null) {

                // Bitmap erzeugen
                Bitmap bitmap = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                photoView.draw(canvas);

                // Das ImageView malt das Bild zentriert, so dass es ggf. mehr als eine horizontale und/oder vertikale Kante hat.
                // Wir muessen also berechnen wo wir sind.
                Rect displayedBitmapRect = ImageViewUtil.getBitmapRectCenterInside(bitmap, photoView);

                // Skalierung zwischen dem tatsaechlichen Bild und dem, was gemalt wurde ermitteln.
                float radioWidth = ((float) bitmap.getWidth() / (float) displayedBitmapRect.width());
                float radioHeight = ((float) bitmap.getHeight() / (float) displayedBitmapRect.height());

                // Das Bild zuschneiden
                Bitmap subsetBitmap = Bitmap.createBitmap(
                        bitmap,
                        (int) ((Edge.LEFT.getCoordinate() - displayedBitmapRect.left) * radioWidth),
                        (int) ((Edge.TOP.getCoordinate() - displayedBitmapRect.top) * radioHeight),
                        (int) ((Edge.getWidth()) * radioWidth),
                        (int) ((Edge.getHeight()) * radioHeight));

                // Bild speichern
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 90.
                subsetBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                // A client without a stored photo gets a new record with ModFlag 2, the same flag
                // used for the new scratch row.
                if (editedFoto == null) {
                    editedFoto = new KlientFoto();
                    editedFoto.ModFlag = 2;
                }
                // The client id is set only when the caller passed one; otherwise an existing
                // record keeps its own.
                if (getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
                    editedFoto.KlientExternId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
                }
                editedFoto.Systemzeit = MyDateTime.getCurrentDateTime();
                editedFoto.Picture = baos.toByteArray();
                editedFoto.HashKey = AppFileUtils.md5Hex(editedFoto.Picture);
                // Hdz is taken from AppServices.hashFilter.getHandzeichen().
                editedFoto.Hdz = AppServices.hashFilter.getHandzeichen();
                editedFoto.Systemzeit = new MyDateTime(MyDateTime.getCurrentDateTime());
                editedFoto.setModified();

            } else {

                // Der Benutzer hat auf Delete geklickt
                if (editedFoto != null) {
                    // Delete marks the record with ModFlag 3 and clears picture and hash; without
                    // an existing record there is nothing to delete.
                    editedFoto.ModFlag = 3;
                    editedFoto.HashKey = "";
                    editedFoto.Picture = null;
                    editedFoto.Hdz = AppServices.hashFilter.getHandzeichen();
                    editedFoto.Systemzeit = new MyDateTime(MyDateTime.getCurrentDateTime());
                }
            }

            // Crop and delete both save the record and return its hash, which is an empty string
            // after a delete.
            if (editedFoto != null) {

                AppHelpers.logUserAction("Klient-Foto");

                // Hashkey in der Intent mitgeben
                resultIntent.putExtra("OUT_PARAM_KLIENT_PICTURE_HASH", editedFoto.HashKey);

                AppServices.klientFotos.saveRecord(editedFoto, true);
            }
        }

        // Die Tabelle zum Schluss noch leeren
        DaoHolderFoto.klientFoto.deleteById(-9999);

        // Intent senden
        setActivityResult(resultCode, resultIntent);
        return true;
    }

    @Override
    public final boolean onActionSelected(int actionId)
    {
        // The camera is launched only after permissions are granted, in onPermissionsReady.
        if (actionId == R.id.wundfoto_add_camera) {

            requestRequiredPermissions();
            return true;

        } else if (actionId == R.id.wundfoto_add_gallery) {

            // GetContent opens a picker limited to image MIME types.
            pickImageLauncher.launch("image/*");
            return true;

        } else if (actionId == R.id.wundfoto_delete) {

            // The %1$s placeholder is replaced with the literal count "1" because only one picture
            // can be deleted.
            String message = getString(R.string.liste_delete_msg).replace("%1$s", "1");
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.delete_entry)
                    .setMessage(message)
                    .setPositiveButton(R.string.yes, new DialogClickListener(this, 4)
                    )
                    .setNegativeButton(R.string.no, null);
            AlertDialog alert = dialog.create();
            alert.show();
            return true;
        }
        // Returning false leaves any other action id unhandled.
        return false;
    }

    /**
     * Legt die Eintraege des Speed-Dials an.
     */
    @Override
    public final void onItemsCleared(SpeedDialView speedDialView)
    {
        addLabelledActionFromRes(speedDialView, R.id.wundfoto_add_camera, R.string.wundfoto_take_picture, R.id.icon_floating_action_kamera);
        addLabelledActionFromRes(speedDialView, R.id.wundfoto_add_gallery, R.string.wundfoto_edit_choose_pic, R.id.icon_floating_action_picture_gallery);
        addLabelledActionFromRes(speedDialView, R.id.wundfoto_delete, R.string.wundfoto_edit_delete_pic, R.id.icon_floating_action_delete);
    }

    @Override
    public final int getFabIconRes()
    {
        return R.drawable.vc_pencil_floating_button;
    }

    @Override
    public final void onSpeedDialDetached()
    {
        ((SpeedDialView) findViewById(getSpeedDialId())).open();
    }

    @Override
    public final void onCreate(final Bundle savedInstance)
    {
        titleResId = R.string.edit_entry;
        super.onCreate(savedInstance);

        setContentLayout(R.layout.image_crop);

        setTitleOnly(getString(R.string.klient_edit_picture_header));

        photoView = findViewById(R.id.iv_photo);
        cropOverlay = findViewById(R.id.crop_overlay);

        // Die Tabelle hier leeren, Daten ggf. wiederherstellen
        if (savedInstance == null) {
            // Only a fresh start clears the scratch row; after recreation the row keeps the user's
            // unsaved picture and initContent shows it again.
            DaoHolderFoto.klientFoto.deleteById(-9999);
        }

        // Laufendes Foto fuellen
        String hashKey = getIntent().getStringExtra("IN_PARAM_KLIENT_PICTURE_HASH");
        if (!TextUtils.isEmpty(hashKey)) {
            editedFoto = AppServices.klientFotos.findFotoByHash(hashKey);
            // The stored photo is copied into the scratch row only on a fresh start, relabelled
            // with externalId -9999 so initContent's findById(-9999) finds it.
            if (editedFoto != null && savedInstance == null) {
                klientFoto = DaoHolderFoto.klientFoto.findByHashKey(hashKey);
                if (klientFoto != null) {
                    klientFoto.externalId = -9999;
                    DaoHolderFoto.klientFoto.insert(klientFoto);
                }
            }
        }

        // Listeners
        photoView.setImageBoundsListener(new CallbackHandler(this, 23));
    }

    public static final int DEFAULT_VALUE = 0;
}
