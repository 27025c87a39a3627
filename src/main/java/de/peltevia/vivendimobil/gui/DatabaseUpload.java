/*
 * Lets the user choose any of six local databases and upload them to a server URL typed in or
 * filled from a scan result, showing progress and offering cancel. onCreate binds the views,
 * labels each checkbox with its file's current size and checks all boxes on a fresh start. Tapping
 * the right bottom button either validates the URL, builds a path list and starts a
 * DatabaseUploadTask, or cancels the running task, depending on the button's current text.
 * onResumeList sets that text from the visibility of the scroll view, so both methods rely on the
 * same two string resources. The server text survives recreation through the saved instance state.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.CatalogDatabase;
import unnamed.DatabaseUploadTask;
import unnamed.DateiablageDatabaseHelper;
import unnamed.FilterDefaults;
import unnamed.LoggingDbHelper;
import unnamed.TextFormatUtils;
import unnamed.UiActionRunnable;
import unnamed.UserSettingsDatabase;
import unnamed.VivendiFotoDatabase;
import unnamed.VivendimobilDatabase;

public class DatabaseUpload extends BaseActivity
{

	public LabelTextPicker serverPicker;
	public MyCheckBox mainDbCheckBox;
	public MyCheckBox catalogDbCheckBox;
	public MyCheckBox photoDbCheckBox;
	public MyCheckBox dataStorageDbCheckBox;
	public MyCheckBox loggingDbCheckBox;
	public MyCheckBox userSettingDbCheckBox;
	public TextView mainDbTextView;
	public TextView catalogDbTextView;
	public TextView photoDbTextView;
	public TextView dataStorageDbTextView;
	public TextView loggingDbTextView;
	public TextView userSettingDbTextView;
	public ScrollView scrollView;
	public RelativeLayout progressLayout;
	public ProgressBar progressBar;
	public TextView percentTextView;
	public TextView countTextView;

	/**
	 * Kept so the cancel branch can stop the task and close its upload stream; it is null until
	 * the first upload starts.
	 */
	public DatabaseUploadTask uploadTask;

	@Override
	public final void onResumeList()
	{
		// The label follows the screen mode: while the selection scroll view is shown the button
		// offers upload, and once it is hidden (progress visible) it offers cancel.
		TextView rightBottomTextView = (TextView) findViewById(R.id.bottombar_button_right);
		if (scrollView.getVisibility() == View.VISIBLE)
		{
			rightBottomTextView.setText(R.string.database_uploadbtn);
		}
		else
		{
			rightBottomTextView.setText(R.string.cancel);
		}
		super.onResumeList();
	}

	@Override
	public final DialogWhenLargeMode getDialogMode()
	{
		// Makes this screen open as a dialog rather than full-screen where the base class applies
		// this mode.
		return DialogWhenLargeMode.Dialog;
	}

	/**
	 * The error flag only picks the title; the dialog cannot be dismissed by tapping outside or
	 * back, only by the OK button, whose null listener just closes it.
	 */
	public final void showMessageDialog(String message, boolean error)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setCancelable(false);
		if (error)
		{
			alertDialogBuilder.setTitle(R.string.upload_error_title);
		}
		else
		{
			alertDialogBuilder.setTitle(R.string.upload_successful);
		}
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setNeutralButton(R.string.ok, null);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public final void handleActivityResult(int requestCode, int responseCode, Intent data)
	{
		//Gescanntes Ergebnis übernehmen. Nur OK, nicht bei cancel.
		if ((responseCode == Activity.RESULT_OK) && (requestCode == 9001))
		{
			// The scanned text replaces whatever was typed in the server field.
			String barcodeString = data.getStringExtra("OUT_PARAM_SCAN");
			serverPicker.setText(barcodeString);
		}
		// Forwarded for every result, including cancelled scans and other request codes.
		onActivityResult(requestCode, responseCode, data);

	}

	@Override
	public void onClickBottomButtonRight(View v)
	{
		TextView rightBottomTextView = (TextView) findViewById(R.id.bottombar_button_right);
		// The mode is taken from the button's text rather than a flag, so this comparison must use
		// the same resource that onResumeList sets.
		if (TextUtils.equals(rightBottomTextView.getText(), getString(R.string.database_uploadbtn)))
		{
			if (TextUtils.isEmpty(serverPicker.getText()))
			{
				// An empty URL marks the field itself instead of opening a dialog, and nothing is
				// started.
				serverPicker.setErrorText(getString(R.string.upload_url_empty));
				return;
			}

			// Any text that does not contain this fixed prefix somewhere is refused with an error
			// dialog.
			if (!serverPicker.getText().contains("https://storage-account.example/"))
			{
				showMessageDialog(getString(R.string.upload_wrong_url), true);
				return;
			}

			//Check expired date
			UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
			// UrlQuerySanitizer only keeps registered parameters by default; allowing unregistered
			// ones is needed so the "se" value can be read.
			sanitizer.setAllowUnregisteredParamaters(true);
			sanitizer.parseUrl(serverPicker.getText());
			String param = sanitizer.getValue("se");
			MyDateTime expiredData = new MyDateTime(param);
			// If the date read from "se" is at or after the current time, the URL is refused and
			// no upload starts.
			if (expiredData.afterEqual(MyDateTime.getCurrentDateTime()))
			{
				showMessageDialog(getString(R.string.upload_url_not_valid), true);
				return;
			}

			// Layout of the list passed to the task: index 0 is the URL, the following entries are
			// database file paths in the fixed order of the checks below, e.g. URL plus main and
			// photo gives three entries.
			List<String> sourcePaths = new ArrayList<>();
			//Die Server URL steht als erstes in der Liste
			sourcePaths.add(serverPicker.getText());

			if (mainDbCheckBox.getChecked())
			{
				sourcePaths.add(VivendimobilDatabase.getInstance().getDatabase().getPath());
			}
			if (catalogDbCheckBox.getChecked())
			{
				sourcePaths.add(CatalogDatabase.getInstance().getDatabase().getPath());
			}
			if (photoDbCheckBox.getChecked())
			{
				sourcePaths.add(VivendiFotoDatabase.getInstance().getDatabase().getPath());
			}
			if (dataStorageDbCheckBox.getChecked())
			{
				sourcePaths.add(DateiablageDatabaseHelper.getInstance().getDatabase().getPath());
			}
			if (loggingDbCheckBox.getChecked())
			{
				sourcePaths.add(LoggingDbHelper.getInstance().getDatabase().getPath());
			}
			if (userSettingDbCheckBox.getChecked())
			{
				sourcePaths.add(UserSettingsDatabase.getInstance().getDatabase().getPath());
			}
			//Wenn keine Datei ausgewählt wurde. Hier minimum die URL.
			if (sourcePaths.size() < 2)
			{
				// A size below 2 means only the URL is present, i.e. no checkbox was ticked.
				showMessageDialog(getString(R.string.database_upload_no_db_choosed), true);
				return;
			}
			// Swapping the views also switches the button label to cancel, because onResumeList
			// below reads this visibility.
			scrollView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);

			uploadTask = new DatabaseUploadTask(DatabaseUpload.this, progressBar, percentTextView, countTextView);
			uploadTask.execute(sourcePaths);

			//damit das Gerät während des Uploads nicht rotiert
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			onResumeList();
		}
		else
		{
			// Reached only after an upload was started, since only then does the button show
			// cancel; closing the stream after cancel(true) stops a transfer that may be blocked
			// writing.
			uploadTask.cancel(true);
			try
			{
				uploadTask.uploadStream.close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			// Orientation to restore: user-controlled on large screens with auto orientation,
			// otherwise portrait; this value and the Orientation setting type go to the user
			// settings, and their result is applied.
			int orient = (isLargeScreen() && autoOrientation) ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			setRequestedOrientation(AppServices.userSettings.getIntSetting(orient, UserSetting.UserSettingType.Orientation));

		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registers the app's back handling with id 0 for this screen.
		getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 0));
		onAttachedLayout(R.layout.database_upload);

		setTitleOnly(getString(R.string.database_upload));
		setBottomButtons(-1, R.string.database_uploadbtn);
		// Both card containers start in the same state, false, before the views inside them are
		// bound.
		setContainerState(R.id.database_upload_card_zugangsdaten, false);
		setContainerState(R.id.database_upload_card_server, false);
		serverPicker = (LabelTextPicker) findViewById(R.id.database_edit_server);
		// The end icon of the server field runs action 6 of this activity.
		serverPicker.setEndIconAction(R.id.icon_barcode, new UiActionRunnable(this, 6));
		mainDbCheckBox = (MyCheckBox) findViewById(R.id.choose_main_db);
		catalogDbCheckBox = (MyCheckBox) findViewById(R.id.choose_catalog_db);
		photoDbCheckBox = (MyCheckBox) findViewById(R.id.choose_foto_db);
		dataStorageDbCheckBox = (MyCheckBox) findViewById(R.id.choose_dateiablage_db);
		loggingDbCheckBox = (MyCheckBox) findViewById(R.id.choose_logs_db);
		userSettingDbCheckBox = (MyCheckBox) findViewById(R.id.choose_usersetting_db);
		mainDbTextView = (TextView) findViewById(R.id.main_db_text_view);
		// Each label shows the database name plus its file size read once here, so the sizes
		// reflect the files as they were when the screen was created.
		File mainDBFile = new File(VivendimobilDatabase.getInstance().getDatabase().getPath());
		String formattedMainDbTextView = getString (R.string.main_db) + " (" + TextFormatUtils.formatFileSize(mainDBFile.length()) + ")";
		mainDbTextView.setText(formattedMainDbTextView);

		catalogDbTextView = (TextView) findViewById(R.id.catalog_db_text_view);
		File catalogDBFile = new File(CatalogDatabase.getInstance().getDatabase().getPath());
		String formattedCatalogDbTextView = getString (R.string.catalog_db) + " (" + TextFormatUtils.formatFileSize(catalogDBFile.length()) + ")";
		catalogDbTextView.setText(formattedCatalogDbTextView);

		photoDbTextView = (TextView) findViewById(R.id.photo_db_text_view);
		File photoDBFile = new File(VivendiFotoDatabase.getInstance().getDatabase().getPath());
		String formattedPhotoDbTextView = getString (R.string.photo_db) + " (" + TextFormatUtils.formatFileSize(photoDBFile.length()) + ")";
		photoDbTextView.setText(formattedPhotoDbTextView);

		dataStorageDbTextView = (TextView) findViewById(R.id.datastorage_db_text_view);
		File dataStorageDBFile = new File(DateiablageDatabaseHelper.getInstance().getDatabase().getPath());
		String formattedDataStorageDbTextView = getString (R.string.datastorage_db) + " (" + TextFormatUtils.formatFileSize(dataStorageDBFile.length()) + ")";
		dataStorageDbTextView.setText(formattedDataStorageDbTextView);

		loggingDbTextView = (TextView) findViewById(R.id.logging_db_text_view);
		File loggingDBFile = new File(LoggingDbHelper.getInstance().getDatabase().getPath());
		String formattedLoggingDbTextView = getString (R.string.logging_db) + " (" + TextFormatUtils.formatFileSize(loggingDBFile.length()) + ")";
		loggingDbTextView.setText(formattedLoggingDbTextView);

		userSettingDbTextView = (TextView) findViewById(R.id.usersetting_db_text_view);
		File usersettingDBFile = new File(UserSettingsDatabase.getInstance().getDatabase().getPath());
		String formattedUsersettingDbTextView = getString (R.string.usersetting_db) + " (" + TextFormatUtils.formatFileSize(usersettingDBFile.length()) + ")";
		userSettingDbTextView.setText(formattedUsersettingDbTextView);

		scrollView = (ScrollView) findViewById(R.id.db_upload_scroll_view);
		progressLayout = (RelativeLayout)  findViewById(R.id.upload_progress_view_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar_percent);
		percentTextView = (TextView) findViewById(R.id.upload_db_data_percent);
		countTextView = (TextView) findViewById(R.id.data_upload_count);

		// On a fresh start every database is preselected; after recreation the boxes are not
		// forced back to checked.
		if (savedInstanceState == null)
		{
			mainDbCheckBox.updateChecked(true,true);
			catalogDbCheckBox.updateChecked(true,true);
			photoDbCheckBox.updateChecked(true,true);
			dataStorageDbCheckBox.updateChecked(true,true);
			loggingDbCheckBox.updateChecked(true,true);
			userSettingDbCheckBox.updateChecked(true,true);
		}

		serverPicker.setPlaceholder(getString(R.string.upload_url_placeholder));
	}


	@Override
	public final void onRestoreInstanceState(Bundle savedInstanceState)
	{
		//Nutzereingabe wiederherstellen, z.B. bei einem Rotationswechsel
		serverPicker.setText(savedInstanceState.getString("IN_DATABASEUPLOAD_SERVER"));
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		//Nutzereingabe sichern, z.B. für einen Rotationswechsel
		outState.putString("IN_DATABASEUPLOAD_SERVER", serverPicker.getText());
		super.onSaveInstanceState(outState);
	}
}
