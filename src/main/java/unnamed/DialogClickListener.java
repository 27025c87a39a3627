/*
 * Serves as the click handler for many unrelated dialogs. Here target is the screen or helper the
 * dialog belongs to, and kind picks the action run against it. Kinds 0 to 6 are handled in the
 * outer switch. Kinds 7 and above fall into an inner switch whose default branch, reached for 11
 * or any other unmatched value, deletes a wound photo. The target must have the class its kind
 * casts to, or onClick throws ClassCastException, and only kind 5 reads which.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.view.ActionMode;

import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.FahrtenbuchEdit;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.klient.ImageCropActivity;
import de.peltevia.vivendimobil.gui.klient.neuanlage.KlientNeuanlageStepper;
import de.peltevia.vivendimobil.gui.optionen.AppInfo;
import de.peltevia.vivendimobil.gui.optionen.Optionen;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit;
import de.peltevia.vivendimobil.gui.wunddoku.KlientWunden;
import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Cast to a different class in each branch, so whoever builds the listener decides the pairing
     * of kind and target type.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppInfo parent = (AppInfo) target;
                // Tries the store app's market URI first. If no activity handles that intent, the
                // same details page is opened through its https address instead.
                try {
                    parent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.teamviewer.quicksupport.market")));
                    return;
                } catch (ActivityNotFoundException e) {
                    parent.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.teamviewer.quicksupport.market")));
                    return;
                }
            case 1:
                ChooseKlient chooseKlient = (ChooseKlient) target;
                int defaultState = ChooseKlient.DEFAULT_STATE;
                // Request code 1001 marks this launch when its result returns to the client
                // chooser.
                chooseKlient.startActivityWithRequestCode(1001, new Intent(chooseKlient, KlientNeuanlageStepper.class));
                return;
            case 2:
                ((EinsatzDetails) target).showLeistungenWarning = false;
                ((EinsatzDetails) target).checkMedikamentBeforeSave(false, false);
                return;
            case 3:
                ((FahrtenbuchEdit) target).onButtonPressed(Activity.RESULT_OK);
                return;
            case 4:
                ImageCropActivity imageCropActivity = (ImageCropActivity) target;
                // Does nothing when the screen holds no photo. Otherwise the stored picture and
                // its hash are cleared, the row is updated, and the screen is marked modified and
                // redrawn.
                KlientFoto klientFoto = imageCropActivity.klientFoto;
                if (klientFoto != null) {
                    klientFoto.HashKey = "";
                    klientFoto.Picture = null;
                    DaoHolderFoto.klientFoto.update(klientFoto);
                    imageCropActivity.setModified(true);
                    imageCropActivity.refreshPhotoView();
                    return;
                }
                return;
            case 5:
                ((KlientWunden) target).selectedPosition = which;
                return;
            case 6:
                BaseActivity baseActivity = ((CancelBackCallback) target).activity;
                // The back state is reset before the screen closes (as BackPressCallback does).
                baseActivity.backState = 0;
                baseActivity.onClose();
                return;
            default:
                // Becomes 1 only in the wound photo branch, when the stored photo record has to be
                // flagged.
                int deletePhoto = 0;
                switch (kind) {
                    case 7:
                        ActionModeListActivity actionModeListActivity = (ActionModeListActivity) target;
                        // The selected ids are reported as removed first. If no action mode is
                        // open, that notification is the only effect.
                        actionModeListActivity.notifyIdsRemoved(actionModeListActivity.getSelectedIds());
                        ActionMode actionMode = actionModeListActivity.actionMode;
                        if (actionMode != null) {
                            actionMode.finish();
                            return;
                        }
                        return;
                    case 8:
                        Optionen optionen = (Optionen) target;
                        // Builds an update descriptor whose file name is taken from the download
                        // address and whose destination is a file URI in the folder that
                        // AppHelpers.getUpdateUrl returns.
                        VivendiUpdate vivendiUpdate = new VivendiUpdate();
                        vivendiUpdate.DownloadUrl = "https://downloads.example/surelock.apk";
                        vivendiUpdate.FileName = AppFileUtils.getFileName("https://downloads.example/surelock.apk");
                        vivendiUpdate.DestionationUrl = "file://" + AppHelpers.getUpdateUrl() + vivendiUpdate.FileName;
                        UpdateDownloadHelper.startUpdateDownload(optionen, vivendiUpdate, new TaskHandler(optionen, vivendiUpdate, 9, false));
                        return;
                    case 9:
                        VitalwertEdit vitalwertEdit = (VitalwertEdit) target;
                        int defaultInt = VitalwertEdit.DEFAULT_INT;
                        vitalwertEdit.saveVitalwert(true);
                        return;
                    case 10:
                        ((AlarmDialogFragment) target).getActivity().finish();
                        return;
                    default:
                        WundFotoShow wundFotoShow = (WundFotoShow) target;
                        // The record is flagged only when a photo exists and the screen was not
                        // opened in draft mode. The draft extra counts as false when it is absent.
                        if (wundFotoShow.resultPhoto != null && !wundFotoShow.getIntent().getBooleanExtra("IN_PARAM_DRAFT_MODE", false)) {
                            deletePhoto = 1;
                        }
                        if (deletePhoto != 0) {
                            ObjectDB objectDB = wundFotoShow.resultPhoto;
                            // The photo record is not deleted here. Instead its ModFlag is set to
                            // 3 and the record is saved again through AppServices.positionFilter.
                            objectDB.ModFlag = 3;
                            AppServices.positionFilter.saveRecord(objectDB, true);
                        }
                        // The row with id -9999 is deleted on every path. The screen then finishes
                        // with RESULT_OK and the deletion flag set.
                        DaoHolderFoto.wundFoto.deleteById(-9999);
                        // The result intent carries only the deletion flag. resultCode is also
                        // stored on the screen before setActivityResult and finish run.
                        Intent out = new Intent();
                        out.putExtra("OUT_PARAM_FOTO_DELETED", true);
                        wundFotoShow.resultCode = Activity.RESULT_OK;
                        wundFotoShow.setActivityResult(Activity.RESULT_OK, out);
                        wundFotoShow.finish();
                        return;
                }
        }
    }
}
