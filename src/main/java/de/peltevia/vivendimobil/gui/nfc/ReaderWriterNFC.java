/*
 * Screen for NFC tags, with a read pane and a write pane. The read pane's client, tag ID and
 * technology fields are disabled, so they only display values. In the write pane the user picks a
 * client through a chooser (request 3425), whose result fills the spinner and the tag ID to write.
 * The write button requires a chosen client and an ID different from the one read, then shows a
 * confirmation dialog and starts a background thread. handleChoice posts status text back onto the
 * UI thread.
 */
package de.peltevia.vivendimobil.gui.nfc;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.DialogButtonClickListener;
import unnamed.FilterDefaults;
import unnamed.MultiActionListener;
import unnamed.TextUpdateTask;
import unnamed.UiActionRunnable;

public class ReaderWriterNFC extends BaseActivity {

	/** the element on the left pane*/
	public LabelSpinner readKlientSpinner;
	public LabelTextPicker readTagIdPicker;
	public LabelTextPicker readTechnologyPicker;

	/** the element on the right pane*/
	public LabelSpinner writeKlientSpinner;
	public LabelTextPicker writeTagIdPicker;
	public LabelButton writeTagButton;
	public AlertDialog writeConfirmDialog;
	public final ClickHandler writeButtonListener = new ClickHandler(this, 23);

	// --------------- activity life cycle -------------------- //

	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.nfc_edit);
		setTitleOnly(getString(R.string.nfc_title));
		// Sets nfcHelper.mHandelNfc for this screen.
		nfcHelper.mHandelNfc = true;

		// left pane: read tag
		LabelHeader readHeader = findViewById(R.id.nfc_read_header);
		readKlientSpinner = findViewById(R.id.nfc_read_klient);
		readTagIdPicker = findViewById(R.id.nfc_read_tag_id);
		readTechnologyPicker = findViewById(R.id.nfc_read_tag_technologie);
		readKlientSpinner.setEnabled(false);
		readTagIdPicker.setEnabled(false);
		readTechnologyPicker.setEnabled(false);

		// right pane: write tag
		LabelHeader writeHeader = findViewById(R.id.nfc_write_header);
		writeKlientSpinner = findViewById(R.id.nfc_write_klient);
		writeTagIdPicker = findViewById(R.id.nfc_write_tag_id);
		writeTagButton = findViewById(R.id.nfc_write_tag_button);
		writeTagButton.setLeftIcon(R.id.icon_nfc);
		writeTagIdPicker.setEnabled(false);
		writeTagButton.setOnClickListener(writeButtonListener);

		setBottomButtons(-1, R.string.ok);
		writeKlientSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 14));
		// The dialog has only a cancel button; the write itself runs in the thread started right
		// after show().
		writeConfirmDialog = new AlertDialog.Builder(this)
			.setTitle(R.string.nfc_write_tag_beschreiben)
			.setMessage(R.string.nfc_write_tag_dialog)
			.setNegativeButton(R.string.cancel, new DialogButtonClickListener(14))
			.create();

		// Both cards start disabled.
		setViewEnabled(R.id.nfc_edit_card_read, false);
		setViewEnabled(R.id.nfc_edit_card_write, false);
	}

	// --------------- listener -------------------- //

	@Override
	public final void onViewClicked (int view) {

		// test for mandatory elements
		if (!writeKlientSpinner.hasSelection()) {
			writeKlientSpinner.setErrorText(getString(R.string.nfc_reader_writer_klient));
		} else {
			switch (view) {
			case R.id.nfc_write_tag_button:
				// Writing is refused when the ID to write equals the ID read from the tag, and the
				// ID field shows an error instead.
				if (!writeTagIdPicker.getText().equals(readTagIdPicker.getText())) {
					// show the dialog and write the tag in the background
					writeConfirmDialog.show();
					// The write runs off the UI thread while the dialog stays open.
					Thread t = new Thread(new UiActionRunnable(this, 25));
					t.start();
				} else {
					writeTagIdPicker.setErrorText(getString(R.string.nfc_reader_writer_error_id));
				}
				break;
			}
		}
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		// The progress indicator is hidden for every result, whether OK or not.
		hideProgress();
		if (resultCode == Activity.RESULT_OK) {
			// client choosen
			if (requestCode == 3425) {
				// A missing extra gives 0, and the spinner is filled only if findByExtId finds a
				// client.
				int selectedKlient = data.getIntExtra("OUT_PARAM_CHOOSED_ID", 0);
				Klient klientToThisName = AppServices.contactFilter.findByExtId(selectedKlient);
				if (klientToThisName != null) {
					writeKlientSpinner.setSelectedValue(selectedKlient, klientToThisName.toNameVorname());
					System.out.println(klientToThisName);
					writeTagIdPicker.setText(String.valueOf(AppServices.contactFilter.toExtIdOrNull(klientToThisName.externalId)));
				}
			}
			setPickerShown(false);
		}
		// Base result handling runs after this screen's own handling.
		onActivityResult(requestCode, resultCode, data);
	}

	// --------------- update status text -------------------- //

	@Override
	public final void handleChoice(int textId, String message) {
		// Can be called from the background write thread, so the text update goes through
		// runOnUiThread.
		runOnUiThread(new TextUpdateTask(this, textId, message, 1));
	}

}
