/*
 * Stepper page for wound photos. A three-column grid shows the photos of the LeistungsDatum in the
 * activity-wide WoundPhotoViewModel, a speed dial offers camera and gallery, and a child screen
 * edits or deletes one photo. The three result launchers are registered in the constructor, since
 * AndroidX allows registration only before the fragment is created; each one sends its result to
 * an ActivityResultHandler tagged 0, 1 or 2. Photos are added, removed or edited in place on the
 * LeistungsDatum. Each change is then published by setting the same object again on woundLiveData,
 * which reaches the observer attached in onCreateView.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WundFotoStepFragment extends AbstractStepperPage {
    /**
     * Created anew in every onCreateView, then shut down and set to null in onDestroyView, so it
     * exists only while the view does.
     */
    public ExecutorService ioExecutor;
    public WundFotoAdapter photoAdapter;
    public RecyclerView photoRecyclerView;
    /**
     * Scoped to the activity, so the same instance and its LeistungsDatum are shared with other
     * users of that activity's ViewModelProvider and outlive this view.
     */
    public WoundPhotoViewModel viewModel;

    public final ActivityResultLauncher pickGalleryLauncher;

    public final ActivityResultLauncher takePictureLauncher;

    public final ActivityResultLauncher cameraPermissionLauncher;

    public WundFotoStepFragment() {
        // Camera results are written to the Uri passed at launch, which is the temp wound image
        // file chosen in onActionSelected.
        this.takePictureLauncher = this.registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultHandler(this, 0));
        this.pickGalleryLauncher = this.registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ActivityResultHandler(this, 1));
        this.cameraPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 2));
    }

    /**
     * Index des Fotos in der WundFoto-Liste (Referenz-Gleichheit), -1 falls nicht gefunden.
     */
    public static int indexOfFoto(List list, WundFoto foto) {
        // Because the test is ==, a WundFoto that is equal by content but a different object is
        // not found.
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i) == foto) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Übernimmt die Wundmaße aus den Intent-Extras; Länge und Breite nur, wenn deren Eingabe aktiviert ist.
     * Wurde ein Wert übernommen, wird {@code measurementChanges} erhöht.
     */
    public static void readWoundSizeExtras(LeistungsDatum leistungsDatum, Intent data) {
        boolean changed = false;
        // A missing extra leaves the earlier value untouched; the 0.0 default is never used
        // because hasExtra is checked first.
        if (data.hasExtra("IN_OUT_PARAM_WUND_SIZE")) {
            double wundSize = data.getDoubleExtra("IN_OUT_PARAM_WUND_SIZE", 0.0);
            // Formatting uses the default locale with at most two fraction digits and no grouping,
            // and the result is stored as text: 12345.678 becomes 12345.68 in an English locale
            // and 12345,68 in a German one.
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setGroupingUsed(false);
            leistungsDatum.woundSize = numberFormat.format(wundSize);
            changed = true;
        }
        if (AppContext.woundOptionsModule.options.isWidthAndLengthEntryEnabled()) {
            if (data.hasExtra("IN_OUT_PARAM_WUND_LAENGE")) {
                double wundLaenge = data.getDoubleExtra("IN_OUT_PARAM_WUND_LAENGE", 0.0);
                NumberFormat numberFormat2 = NumberFormat.getNumberInstance();
                numberFormat2.setMaximumFractionDigits(2);
                numberFormat2.setGroupingUsed(false);
                leistungsDatum.woundLength = numberFormat2.format(wundLaenge);
                changed = true;
            }
            if (data.hasExtra("IN_OUT_PARAM_WUND_BREITE")) {
                double wundBreite = data.getDoubleExtra("IN_OUT_PARAM_WUND_BREITE", 0.0);
                NumberFormat numberFormat3 = NumberFormat.getNumberInstance();
                numberFormat3.setMaximumFractionDigits(2);
                numberFormat3.setGroupingUsed(false);
                leistungsDatum.woundWidth = numberFormat3.format(wundBreite);
                changed = true;
            }
        }
        // The counter rises by one per call, not per field, so size, length and width arriving
        // together count once.
        if (changed) {
            ++leistungsDatum.measurementChanges;
        }
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code return before the try, so they neither clear
        // currentPhoto nor delete the temporary record.
        if (requestCode != 2101) {
            return;
        }
        WundFoto foto = viewModel.currentPhoto;
        // currentPhoto is cleared before the outcome is checked, so it is null afterwards whether
        // the child screen was confirmed, cancelled or failed.
        viewModel.currentPhoto = null;
        try {
            if (resultCode == Activity.RESULT_OK && foto != null) {
                LeistungsDatum ld = viewModel.woundLiveData.getValue();
                // If the photo left the list while the child screen was open, idx is -1 and the
                // result is dropped.
                int idx = ld != null ? indexOfFoto(ld.photos, foto) : -1;
                if (idx >= 0) {
                    boolean deleted = data.getBooleanExtra("OUT_PARAM_FOTO_DELETED", false);
                    if (deleted) {
                        removeFoto(foto);
                    } else {
                        // das bearbeitete Foto liegt temporär unter der Id -9999
                        WundFoto em = DaoHolderFoto.wundFoto.findById(-9999);
                        // The picture is copied only when the temporary record has picture bytes
                        // and a checksum that is missing or differs from the photo's. An edit that
                        // kept the same image therefore does not mark the photo modified.
                        if (em != null && em.Picture != null && (em.BildPruefSumme == null || !em.BildPruefSumme.equals(foto.BildPruefSumme))) {
                            foto.Picture = em.Picture;
                            foto.BildPruefSumme = em.BildPruefSumme;
                            foto.setModified();
                        }
                        readWoundSizeExtras(ld, data);
                        viewModel.woundLiveData.setValue(viewModel.woundLiveData.getValue());
                    }
                }
            }
        } finally {
            // Runs on every path past the request-code check, including cancel, not found and
            // exceptions, so the temporary record is removed each time.
            DaoHolderFoto.wundFoto.deleteById(-9999);
        }
    }

    public final void removeFoto(WundFoto foto) {
        LeistungsDatum leistungsDatum = viewModel.woundLiveData.getValue();
        if (leistungsDatum != null && foto != null) {
            // Read before removal; photos from wound analysis skip the limit check afterwards.
            boolean fromWundanalyse = foto.isFromWoundAnalysis;

            int index = indexOfFoto(leistungsDatum.photos, foto);
            // A photo not in the list, a null foto or a null LeistungsDatum leaves everything
            // unchanged, with no LiveData update.
            if (index >= 0) {
                leistungsDatum.photos.remove(index);
                // Only photos with an externalId are kept in deletedPhotos, with ModFlag 3; a
                // photo without one is simply dropped from the list.
                if (foto.externalId != null) {
                    foto.ModFlag = 3;
                    leistungsDatum.deletedPhotos.add(foto);
                }
                viewModel.woundLiveData.setValue(viewModel.woundLiveData.getValue());
                if (!fromWundanalyse) {
                    checkImageLimit(leistungsDatum);
                }
            }
        }
    }

    public final void checkImageLimit(LeistungsDatum leistungsDatum) {
        int countPix = 0;
        if (leistungsDatum.photos != null) {
            for (WundFoto d : leistungsDatum.photos) {
                // Null entries and photos from wound analysis are not counted.
                if (d != null && !d.isFromWoundAnalysis) {
                    ++countPix;
                }
            }
        }
        // Warns only when the count exceeds four: five own photos show the toast, four do not; the
        // extra photos stay in the list.
        if (countPix > 4) {
            BaseActivity activity = (BaseActivity) getActivity();
            Toast.makeText(activity, getString(R.string.wund_ki_max_images, Integer.valueOf(4)), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.wund_stepper_foto_step, container, false);

        this.ioExecutor = Executors.newSingleThreadExecutor();
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(WoundPhotoViewModel.class);

        this.photoRecyclerView = this.rootView.findViewById(R.id.wund_stepper_foto_grid);
        this.photoRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        this.photoRecyclerView.setHasFixedSize(false);
        this.photoAdapter = new WundFotoAdapter(this);
        this.photoRecyclerView.setAdapter(this.photoAdapter);

        this.attachSpeedDial((ViewGroup) this.rootView, false);

        // Passes the same condition that supportsSpeedDial returns: not read-only and the wound
        // pictures module flag set.
        this.updateVisibility((!readOnly && AppContext.woundPicturesModule.isFlagSet()), null, null);
        View overlay = ((ViewGroup) this.rootView).findViewById(R.id.overlay);
        if (overlay != null) {
            overlay.setBackgroundColor(ContextCompat.getColor(Global.appContext, R.color.colorKiLoadingScrim));
        }

        // Bound to the view's lifecycle owner, so the observer is removed with the view and each
        // setValue in this class reaches only the current view.
        this.viewModel.woundLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.ioExecutor.shutdownNow();
        this.ioExecutor = null;
    }

    @Override
    public final void onSpeedDialDetached() {
        this.resetActionItems(true);
    }

    public final void addPickedImages(List uris) {
        LeistungsDatum ld = this.viewModel.woundLiveData.getValue();
        if (ld != null) {
            boolean changed = false;
            for (Uri uri : (List<Uri>) uris) {
                InputStream inputStream = null;
                try {
                    // A null Uri means the image is read from the temp wound image path, the file
                    // the camera action writes to; that file is deleted in finally whether or not
                    // decoding succeeded.
                    inputStream = (uri == null) ? new FileInputStream(AppHelpers.getTempWoundImagePath()) : this.requireContext().getContentResolver().openInputStream(uri);
                    AppContext.woundPicturesModule.getClass();
                    // The stored bytes are the decoded and rotated image, and the checksum below
                    // is taken of those bytes, not of the source file.
                    byte[] processedBytes = AppFileUtils.decodeAndRotateImage(inputStream);
                    WundFoto foto = new WundFoto();
                    foto.Picture = processedBytes;
                    foto.BildPruefSumme = AppFileUtils.md5Hex(processedBytes);
                    foto.Hdz = AppServices.serviceLocator.getHandzeichen();
                    foto.Systemzeit = MyDateTime.getCurrentDateTime();
                    // New photos get ModFlag 2, while removeFoto gives deleted ones 3.
                    foto.ModFlag = 2;
                    foto.isFromWoundAnalysis = false;
                    foto.setModified();
                    ld.photos.add(foto);
                    changed = true;
                } catch (Exception e) {
                    BaseActivity activity = (BaseActivity) this.getActivity();
                    AlertDialog.Builder errorDialog = new AlertDialog.Builder(activity);
                    errorDialog.setTitle(R.string.image_crop_error);
                    errorDialog.setMessage(e.getMessage());
                    errorDialog.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));
                    errorDialog.create().show();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (uri == null) {
                        AppFileUtils.deleteFile(this.requireContext(), AppHelpers.getTempWoundImagePath());
                    }
                }
            }
            // LiveData is set once after the loop, and only when at least one image was added; an
            // empty or all-failing list changes nothing.
            if (changed) {
                this.viewModel.woundLiveData.setValue(this.viewModel.woundLiveData.getValue());
                this.checkImageLimit(ld);
            }
        }
    }

    @Override
    public final boolean supportsSpeedDial() {
        return !readOnly && AppContext.woundPicturesModule.isFlagSet();
    }

    @Override
    public final int getFabIconRes() {
        return R.drawable.vc_camera;
    }

    @Override
    public final boolean onActionSelected(int actionId) {
        if (actionId == R.id.wundfoto_add_camera) {
            // Without camera permission only the permission request is launched; no picture is
            // taken in this call.
            if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                File photo = new File(AppHelpers.getTempWoundImagePath());
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(requireContext(), "de.peltevia.vivendimobil5", photo);
                this.takePictureLauncher.launch(uri);
            } else {
                this.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
            return true;
        } else if (actionId == R.id.wundfoto_add_gallery) {
            this.pickGalleryLauncher.launch("image/*");
            return true;
        }
        return false;
    }

    @Override
    public final String getTitle() {
        // Returns an empty string when there are no arguments or the key is missing;
        // getOptionalHint below behaves the same for its key.
        return (this.getArguments() != null) ? this.getArguments().getString("IN_PARAM_STEP_NAME", "") : "";
    }

    @Override
    public final String getOptionalHint() {
        return (this.getArguments() != null) ? this.getArguments().getString("IN_PARAM_STEP_OPTIONAL", "") : "";
    }

    @Override
    public final String getErrorMessage() {
        // Always empty: this page defines no error text.
        return "";
    }

    @Override
    public final void onItemsCleared(SpeedDialView fab) {
        // Adds camera, then gallery, each time the speed dial's items are cleared; their ids are
        // the two handled in onActionSelected.
        addLabelledActionFromRes(fab, R.id.wundfoto_add_camera, R.string.wundfoto_take_picture, R.id.icon_floating_action_kamera);
        addLabelledActionFromRes(fab, R.id.wundfoto_add_gallery, R.string.wundfoto_edit_choose_pic, R.id.icon_floating_action_picture_gallery);
    }
}
