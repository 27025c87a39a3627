/*
 * Lets the user attach a wound photo from the camera or gallery, trace the wound on it to get
 * area, length and width, and hand the photo and measurements back to the caller. While editing,
 * the picture lives in a temporary working record with externalId -9999 in the photo DAO. onCreate
 * clears or seeds that record, initContent loads or creates it, savePictureFromStream updates it,
 * and onConfirm copies its picture into the saved result record and then deletes it. Measuring is
 * a state machine on the measure view's DrawTool mode (None, then Measure, then Polygon, then
 * None), driven by onMeasureAssisstent; the banner, options menu and speed dial all read that
 * mode.
 */
package de.peltevia.vivendimobil.gui.wunddoku;

import android.graphics.Point;
import android.Manifest;
import unnamed.AppServices;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.base.controls.FotoMeasureView;
import de.peltevia.vivendimobil.gui.base.controls.MyBanner;
import de.peltevia.vivendimobil5.R;

import io.togoto.imagezoomcrop.photoview.PhotoViewAttacher;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.BackPressedCallback;
import unnamed.DialogClickListener;
import unnamed.DrawTool;
import unnamed.AppFileUtils;
import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;
import unnamed.MenuItemClickListener;
import unnamed.MiscHelpers;
import unnamed.PathUtils2;
import unnamed.PhotoLoadTask;
import unnamed.PhotoShowResultCallback;
import unnamed.PointSetBounds;
import unnamed.RunnableDialogClickListener;
import unnamed.SizeOption;
import unnamed.WoundEditPolicy;
import unnamed.WundFotoMenuListener;
import unnamed.WundFotoModeClickListener;
import unnamed.ConsumeTouchListener;
import unnamed.BaseActivity;

public class WundFotoShow extends BaseActivity {
	/** Whether the data record is cached; this screen turns it off. */
	public boolean cacheDataRecord = true;

	/**
	 * Fallback for the wound-data id extra; onConfirm treats a resulting 0 as having no target and
	 * saves nothing.
	 */
	public static final int DEFAULT_VALUE = 0;

	/**
	 * Working copy of the picture, kept in the DAO under the temporary id -9999 so it survives
	 * activity recreation.
	 */
	public WundFoto photo = null;
	/**
	 * Record actually saved on confirm: loaded by IN_PARAM_FOTO_ID when that id is positive,
	 * otherwise created in onConfirm with ModFlag 2.
	 */
	public WundFoto resultPhoto = null;
	public ImageView photoView;
	public ProgressBar progressBar = null;

	/**
	 * All three values stay null until the polygon step finishes; null values are neither written
	 * to the saved state nor put into the result intent.
	 */
	public BigDecimal wundSize = null;			// calculated Size of the wound
	public BigDecimal wundBreite = null;		// Breite der Wunde -> calculated width of the wound
	public BigDecimal wundLaenge = null;		// Laenge der Wunde -> Length of the wound

	public PhotoViewAttacher photoAttacher;
	public MyBanner measureBanner;
	public MenuItem scaleMenuItem = null;
	public FotoMeasureView measureView;

	/**
	 * Registered as a field initializer so registration happens before the activity starts, as
	 * registerForActivityResult requires.
	 */
	public final ActivityResultLauncher<String> pickImageLauncher = registerForActivityResult(
			new ActivityResultContracts.GetContent(), new PhotoShowResultCallback(this, 0));

	/**
	 * The camera writes into the FileProvider Uri built in onPermissionsReady; loadPictureFromUri
	 * with a null uri reads that same temp path.
	 */
	public final ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(
			new ActivityResultContracts.TakePicture(), new PhotoShowResultCallback(this, 1));

	@Override
	public final boolean isPinCheckEnabled() {
		return false;
	}

	@Override
	public final int getFabIconRes() {
		return R.drawable.vc_pencil_floating_button;
	}

	@Override
	public final float getRotationAngle() {
		return 0;
	}

	@Override
	public final boolean supportsSpeedDial() {
		// The edit FAB hides while measuring, so picture actions cannot change the image under an
		// active tracing.
		return !readOnly && AppContext.woundPicturesModule.canEdit() && !isMeasuring();
	}

	@Override
	public final boolean onConfirm() {
		Intent data = new Intent();

		/*
		 * Allow further processing in parent view
		 */
		resultCode = Activity.RESULT_OK;
		// Draft mode only returns the measurements and never writes a record or deletes the
		// temporary one, so the draft picture stays available.
		if (getIntent().getBooleanExtra("IN_PARAM_DRAFT_MODE", false)) {
			if (modified) {
				putMeasureExtras(data);
			} else {
				resultCode = Activity.RESULT_CANCELED;
			}
			setActivityResult(resultCode, data);
			return true;
		}

		// An unmodified screen, or one without a working photo, cancels without saving.
		if (photo != null && modified) {
			if (resultPhoto == null) {
				resultPhoto = new WundFoto();
				resultPhoto.ModFlag = 2;
			}
			resultPhoto.WunddatenId = getIntent().getIntExtra("IN_PARAM_WUNDDATEN_ID", DEFAULT_VALUE);
			resultPhoto.Hdz = AppServices.hashFilter.getHandzeichen();
			resultPhoto.Systemzeit = MyDateTime.getCurrentDateTime();
			resultPhoto.BildPruefSumme = photo.BildPruefSumme;
			resultPhoto.Picture = photo.Picture;
			resultPhoto.setModified();
			// Checked only after the fields are filled; returning false here skips logging,
			// saving, deleting the temp record and setting a result.
			if (resultPhoto.WunddatenId == 0) {
				return false;
			}
			AppHelpers.logUserAction("Wunddaten-Foto");

			putMeasureExtras(data);
			AppServices.positionFilter.saveRecord(resultPhoto, false);
		} else {
			resultCode = Activity.RESULT_CANCELED;
		}

		// Reached on both save and cancel in regular mode, discarding the working copy once it is
		// no longer needed.
		DaoHolderFoto.wundFoto.deleteById(-9999);

		setActivityResult(resultCode, data);
		return true;
	}

	@Override
	public final void onSpeedDialDetached() {
		resetActionItems(true);
	}

	/**
	 * After a recreation, in draft mode or when an existing photo was copied in onCreate, the temp
	 * record already exists and is shown; otherwise an empty one is inserted so the later update
	 * in savePictureFromStream has a row to change.
	 */
	@Override
	public final void initContent() {
		// -9999 is the id of the temporary working record
		photo = DaoHolderFoto.wundFoto.findById(-9999);
		if (photo != null) {
			refreshPhotoView();
		} else {
			progressBar.setVisibility(View.GONE);
			photo = new WundFoto();
			photo.externalId = -9999;
			photo.ModFlag = 2;

			DaoHolderFoto.wundFoto.insert(photo);
			resetActionItems(true);
		}

		super.initContent();
	}

	/**
	 * The picture is decoded asynchronously by PhotoLoadTask, which also gets the progress bar;
	 * without a picture the view is cleared and hidden but keeps its layout space.
	 */
	public final void refreshPhotoView() {
		if (photoView == null)
			return;

		if (photo != null && photo.Picture != null) {
			new PhotoLoadTask(photoView, false, photoAttacher, progressBar, this).execute(photo);
		} else {
			photoView.setImageURI(null);
			photoView.setVisibility(View.INVISIBLE);
		}

		updateBannerText();
	}

	/**
	 * Camera and gallery are always offered; measuring only once a picture exists, and delete only
	 * when the wound pictures module allows it for this photo.
	 */
	@Override
	public final void onItemsCleared(SpeedDialView fab) {
		addLabelledActionFromRes(fab, R.id.wundfoto_add_camera, R.string.wundfoto_take_picture,
		  R.id.icon_floating_action_kamera);
		addLabelledActionFromRes(fab, R.id.wundfoto_add_gallery, R.string.wundfoto_edit_choose_pic,
		  R.id.icon_floating_action_picture_gallery);
		if (photo != null && photo.Picture != null) {
			addLabelledActionFromRes(fab, R.id.wundfoto_einmessen, R.string.wundfoto_edit_einmessen,
			  R.id.icon_floating_action_picture_einmessen);
		}
		if (AppContext.woundPicturesModule.canDelete(photo)) {
			addLabelledActionFromRes(fab, R.id.wundfoto_delete, R.string.wundfoto_edit_delete_pic,
			  R.id.icon_floating_action_delete);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		/*
		 * Suppress caching data-record
		 */
		cacheDataRecord = false;
		titleResId = R.string.edit_entry;
		super.onCreate(savedInstanceState);

		getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 6));

		setContentLayout(R.layout.wund_foto_show);
		// measureBanner is still unassigned here, but isMeasuring returns false while measureView
		// is null, so only the title branch runs and the banner is not touched.
		updateBannerText();

		measureBanner = findViewById(R.id.bannerMeasure);
		measureBanner.setLines(3);

		progressBar = findViewById(R.id.progress);
		photoView = findViewById(R.id.wund_foto);

		photoAttacher = new PhotoViewAttacher(photoView);
		measureView = findViewById(R.id.wund_foto_drawing);
		measureView.setOnTouchListener(new ConsumeTouchListener());
		// Starts outside measuring mode by setting the view to DrawTool.None and hiding it.
		setMeasureVisible(false);

		// Values were saved with toPlainString, so rebuilding them from strings restores them
		// exactly.
		if (savedInstanceState != null) {
			String size = savedInstanceState.getString("STATE_WUND_SIZE");
			wundSize = (size != null) ? new BigDecimal(size) : null;
			String laenge = savedInstanceState.getString("STATE_WUND_LAENGE");
			wundLaenge = (laenge != null) ? new BigDecimal(laenge) : null;
			String wundrbreite = savedInstanceState.getString("STATE_WUND_BREITE");
			wundBreite = (wundrbreite != null) ? new BigDecimal(wundrbreite) : null;
		}

		// Only on a fresh start: regular mode drops any leftover working record, while draft mode
		// keeps it so the earlier draft picture is resumed.
		if (savedInstanceState == null) {
			/*
			 * New Photo object only in 'regular' mode
			 */
			if (!getIntent().getBooleanExtra("IN_PARAM_DRAFT_MODE", false)) {
				/*
				 * In case of a cancelled draft
				 * Some of the following code will create a record in the DB immediately
				 */
				DaoHolderFoto.wundFoto.deleteById(-9999);
			}
		}

		/*
		 * We are editing data, which already has an ID
		 * So get the ID for the editing record
		 */
		int wundFotoId = getIntent().getIntExtra("IN_PARAM_FOTO_ID", 0);
		// The stored photo is copied into the temp slot only on first start; after a recreation
		// the temp record already holds the current edits and is left alone.
		if (wundFotoId > 0) {
			resultPhoto = (WundFoto) AppServices.positionFilter.dao.findById(wundFotoId);

			if (resultPhoto != null && resultPhoto.WundFotoId != null && savedInstanceState == null) {
				photo = DaoHolderFoto.wundFoto.findById(resultPhoto.WundFotoId);
				if (photo != null) {
					photo.externalId = -9999;
					DaoHolderFoto.wundFoto.insert(photo);
				}
			}
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.share_menu, menu);
		String title = getString(R.string.wundfoto_share_subject);
		MenuItemClickListener mil = new MenuItemClickListener(2, this, title);

		MenuItem messenger = menu.findItem(R.id.share_item_messenger);
		messenger.setOnMenuItemClickListener(mil);

		super.onCreateOptionsMenu(menu);

		// Delete and mark items appear in every measuring step, but the scale submenu only in the
		// Measure step.
		if (isMeasuring()) {
			if (measureView != null && measureView.getMode() == DrawTool.Measure) {
				scaleMenuItem = menu.addSubMenu(1, 0, 0, getString(R.string.wund_foto_skala)).getItem();
				scaleMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				if (scaleMenuItem != null && measureView != null) {
					Menu sub = scaleMenuItem.getSubMenu();
					// Item ids 0 for 5 cm and 1 for 10 cm match updateScaleMenu, where 1 selects
					// 10 cm and any other value 5 cm.
					MenuItem submenuItem = sub.add(0, 0, 0, "5 cm");
					submenuItem.setOnMenuItemClickListener(new WundFotoMenuListener(this, 2));
					submenuItem.setCheckable(true);

					submenuItem = sub.add(0, 1, 1, "10 cm");
					submenuItem.setOnMenuItemClickListener(new WundFotoMenuListener(this, 3));
					submenuItem.setCheckable(true);

					// Re-applies the current scale so its entry is checked and the submenu title
					// shows its label after each menu rebuild.
					updateScaleMenu(measureView.getScaleMode().code);
				}
			}

			MenuItem loeschen = menu.add(getString(R.string.delete));
			loeschen.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
			loeschen.setOnMenuItemClickListener(new WundFotoMenuListener(this, 0));
			MenuItem einMessen = menu.add(getString(R.string.wundfoto_edit_makieren));
			einMessen.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT | MenuItem.SHOW_AS_ACTION_ALWAYS);
			einMessen.setOnMenuItemClickListener(new WundFotoMenuListener(this, 1));

			if (measureView != null) {
				// Hands the mark item to the measure view.
				measureView.setMenuItem(einMessen);
			}
		}

		return true;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only non-null values are stored; a missing key restores as null in onCreate.
		if (wundSize != null) {
			outState.putString("STATE_WUND_SIZE", wundSize.toPlainString());
		}
		if (wundLaenge != null) {
			outState.putString("STATE_WUND_LAENGE", wundLaenge.toPlainString());
		}
		if (wundBreite != null) {
			outState.putString("STATE_WUND_BREITE", wundBreite.toPlainString());
		}
	}

	@Override
	public final String[] getRequiredPermissions() {
		return new String[]{Manifest.permission.CAMERA};
	}

	@Override
	public final boolean onActionSelected(int actionId) {
		if (actionId == R.id.wundfoto_add_camera) {
			// The camera opens only after the permission result arrives in onPermissionsReady.
			requestRequiredPermissions();
			return true;
		} else if (actionId == R.id.wundfoto_add_gallery) {
			pickImageLauncher.launch("image/*");
			return true;
		} else if (actionId == R.id.wundfoto_delete) {
			if (photo != null && photo.Picture != null) {
				String confirmDeleteText = getString(R.string.liste_delete_msg);
				// A literal replace of the placeholder rather than String.format, giving a count
				// of one entry.
				confirmDeleteText = confirmDeleteText.replace("%1$s", "1");

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.delete_entry).setMessage(confirmDeleteText).setPositiveButton(R.string.yes,
				                                                                                        new DialogClickListener(
						                                                                                        this,
						                                                                                        11)
				).setNegativeButton(R.string.no, null);
				AlertDialog alert = builder.create();
				alert.show();
			}
			return true;
		} else if (actionId == R.id.wundfoto_einmessen) {
			// Enters the Measure step; the banner then shows the first instruction.
			setMeasureVisible(true);
			updateBannerText();
			return true;
		}

		// Unknown action ids are reported as not handled.
		return false;
	}

	@Override
	public final void onPermissionsReady(String[] permissions) {
		super.onPermissionsReady(permissions);
		/*
		 * If this permission is present, then take a photo...
		 */
		for (String permission : permissions) {
			// Launches the camera for every CAMERA entry in the array; the authority string must
			// match the FileProvider declared for the app.
			if (Manifest.permission.CAMERA.equals(permission)) {
				Uri output = FileProvider.getUriForFile(this, "de.peltevia.vivendimobil5",
				                                        new File(AppHelpers.getTempWoundImagePath()));
				takePictureLauncher.launch(output);
			}
		}
	}

	/**
	 * A null uri means the camera result, read from the temp file; any other uri is opened through
	 * the content resolver. Open or decode errors show their message in a dialog, and the stream
	 * is closed in every case, with close errors ignored.
	 */
	public final void loadPictureFromUri(Uri uri) {
		InputStream inputStream = null;
		try {
			inputStream = uri == null ?
					new FileInputStream(AppHelpers.getTempWoundImagePath()) :
					getContentResolver().openInputStream(uri);
			savePictureFromStream(inputStream);
		} catch (Exception e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.image_crop_error);
			builder.setMessage(e.getMessage());
			PathUtils2.showConfirmDialog(null, builder, R.string.ok);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * Decodes and rotates the image, stores it with its MD5 checksum in the working record and
	 * marks the screen modified. The finally block deletes the temp camera file and refreshes the
	 * view even when decoding fails or a gallery image was used.
	 */
	public final void savePictureFromStream(InputStream inputStream) {
		try {
			photo.Picture = AppFileUtils.decodeAndRotateImage(inputStream);
			photo.BildPruefSumme = AppFileUtils.md5Hex(photo.Picture);
			DaoHolderFoto.wundFoto.update(photo);
			setModified(true);
			resetActionItems(false);
		} catch (Exception e) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.image_crop_error);
			builder.setMessage(e.getMessage());
			builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, DEFAULT_VALUE));

			AlertDialog alert = builder.create();
			alert.show();
		} finally {
			String fileName = AppHelpers.getTempWoundImagePath();
			AppFileUtils.deleteFile(getBaseContext(), fileName);
			refreshPhotoView();
		}
	}

	/**
	 * Advances one measuring step per call: None to Measure, Measure to Polygon once a reference
	 * area and exactly two points on each axis exist, and Polygon to None after computing the
	 * results.
	 */
	public void onMeasureAssisstent(View v) {
		if (measureView.getMode() == DrawTool.None) {
			/*
			 * First step - activate measuring mode
			 */
			measureView.setMode(DrawTool.Measure);
			measureView.reset();
		} else if (measureView.getMode() == DrawTool.Measure) {
			if (measureView.measuredArea() == 0) {
				String requestMsg = getString(R.string.warning_wundfoto_edit_measure);
				showToast(Toast.LENGTH_LONG, requestMsg);
				return;
			} else if (measureView.verticalPoints.size() != 2 || measureView.horizontalPoints.size() != 2) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setTitle(R.string.wundfoto_edit_title_einmessen);
				builder.setMessage(R.string.wundfoto_two_axis_warning);
				builder.setPositiveButton(R.string.daldaro_assist_continue, new WundFotoModeClickListener(this, 0));
				builder.setNegativeButton(R.string.cancel, new WundFotoModeClickListener(this, 1));

				AlertDialog alert = builder.create();
				alert.show();
			} else {
				measureView.setMode(DrawTool.Polygon);
				measureView.reset();
			}
		} else if (measureView.getMode() == DrawTool.Polygon) {
			measureView.setMode(DrawTool.None);

			PointSetBounds markedField = measureView.getMarkedField();
			int area = 0;
			// imax starts at the last index so the first pair is (last, first) and the outline
			// closes; with 3 points the pairs are (2,0), (0,1), (1,2).
			int imax = markedField.pointCount - 1;
			for (int i = 0; i < markedField.pointCount; i++) {
				area = MiscHelpers.computeIndex(markedField.yValues[imax], markedField.yValues[i],
				                                markedField.xValues[imax] + markedField.xValues[i], area);
				imax = i;
			}

			// Integer division truncates, so an accumulated 7 becomes 3.
			wundSize = measureView.scaledValue(area / 2, measureView.measuredArea(), true);
			// Length compares the outline's horizontal extent with the distance between the two
			// horizontal reference points, or 0 if there are not exactly two; for example, points
			// at x 100 and 300 give a reference of 200.
			wundLaenge = measureView.scaledValue(markedField.computeBounds().maxX - markedField.computeBounds().minX,
			                                     (measureView.horizontalPoints.size() == 2) ? (Math.abs(
					                                     ((Point) measureView.horizontalPoints.get(0)).x
							                                     - ((Point) measureView.horizontalPoints.get(1)).x)) : 0, false);
			// Width does the same on the vertical axis using the y values of the vertical points.
			wundBreite = measureView.scaledValue(markedField.computeBounds().maxY - markedField.computeBounds().minY,
			                                     (measureView.verticalPoints.size() == 2) ? (Math.abs(
					                                     ((Point) measureView.verticalPoints.get(0)).y
							                                     - ((Point) measureView.verticalPoints.get(1)).y)) : 0, false);
			WoundEditPolicy options = AppContext.woundOptionsModule;
			// For unit 2 the area is scaled by the square of the length factor: 1.5 becomes 150
			// and a length of 2.3 becomes 23.
			if (options.options.getUnit() == 2) {
				wundSize = wundSize.multiply(new BigDecimal(100d));
				wundLaenge = wundLaenge.multiply(new BigDecimal(10d));
				wundBreite = wundBreite.multiply(new BigDecimal(10d));
			}
			// Formatted with the default locale's number format, followed by the area unit label
			// for the chosen unit.
			showToast(Toast.LENGTH_LONG, NumberFormat.getNumberInstance().format(wundSize) + WoundEditPolicy.areaUnitLabel(options.options
			                                                                                               .getUnit(), true)
			);

			// Leaves measuring mode; setModified lets onConfirm save the results.
			measureView.reset();
			setMeasureVisible(false);

			AppHelpers.logUserAction("Wunddaten-Foto-Eingemessen");

			setModified(true);
		}
		// Runs for every path except the early return when no reference area was measured.
		updateBannerText();
	}

	/**
	 * Unchecks the current scale's item, sets the new scale (1 gives 10 cm, anything else 5 cm),
	 * checks the item with the given id and shows the new label; for example, scale 0 selects
	 * Size5cm and checks "5 cm".
	 */
	public final void updateScaleMenu(int scale) {
		if (scaleMenuItem != null && measureView != null) {
			Menu m = scaleMenuItem.getSubMenu();
			MenuItem it = m.findItem(measureView.getScaleMode().code);
			if (it != null) {
				it.setChecked(false);
			}
			measureView.setScaleMode((scale == 1) ? SizeOption.Size10cm : SizeOption.Size5cm);
			it = m.findItem(scale);
			if (it != null) {
				it.setChecked(true);
			}
			scaleMenuItem.setTitle(measureView.getScaleMode().label);
		}
	}

	public final void setMeasureVisible(boolean state) {
		if (state) {
			measureBanner.setVisibility(View.VISIBLE);
			measureView.setVisibility(View.VISIBLE);
			measureView.setMode(DrawTool.Measure);
			measureView.reset();
		} else {
			measureBanner.setVisibility(View.INVISIBLE);
			measureView.setMode(DrawTool.None);
			measureView.reset();
			measureView.setVisibility(View.GONE);
		}

		// Rebuilds the options menu so its measuring items match the new mode.
		invalidateOptionsMenu();
	}

	/**
	 * helper function:
	 * Checks if the measuring mode is active
	 *
	 * @return TRUE measuring mode is active, FALSE otherwise
	 */
	public final boolean isMeasuring() {
		return measureView != null && measureView.getMode() != DrawTool.None;
	}

	/**
	 * Builds the text which shall be shown inside the banner
	 */
	public final void updateBannerText() {
		// Measure mode shows the first instruction and Polygon or Hand the second; any other mode
		// leaves the banner empty. The title shows the measuring heading only in landscape or on
		// tablets.
		if (isMeasuring()) {
			SpannableStringBuilder text = new IconTextBuilder(this);

			if (measureView != null) {
				if (measureView.getMode() == DrawTool.Measure) {
					text.append(getString(R.string.wundfoto_edit_title_einmessen_step1));
				} else if (measureView.getMode() == DrawTool.Polygon || measureView.getMode() == DrawTool.Hand) {
					text.append(getString(R.string.wundfoto_edit_title_einmessen_step2));
				}
			}

			measureBanner.setTextWithLineLimit(measureBanner.getLines(), SpannableString.valueOf(text), false);
			if (isLandscape() || isTablet()) {
				setTitleAndSubtitleText(getString(R.string.wundfoto_edit_title_einmessen), null);
			} else {
				setTitleAndSubtitleText("", null);
			}
		} else {
			if (resultPhoto != null) {
				setTitleAndSubtitleText(getString(R.string.wund_foto), resultPhoto.toString());
			} else {
				setTitleOnly(getString(R.string.wund_foto));
			}
		}
	}

	/**
	 * Converts to double for the intent, so precision beyond a double is lost; null values are
	 * left out.
	 */
	public final void putMeasureExtras(Intent data) {
		if (wundSize != null) {
			data.putExtra("IN_OUT_PARAM_WUND_SIZE", wundSize.doubleValue());
		}
		if (wundLaenge != null) {
			data.putExtra("IN_OUT_PARAM_WUND_LAENGE", wundLaenge.doubleValue());
		}
		if (wundBreite != null) {
			data.putExtra("IN_OUT_PARAM_WUND_BREITE", wundBreite.doubleValue());
		}
	}
}
