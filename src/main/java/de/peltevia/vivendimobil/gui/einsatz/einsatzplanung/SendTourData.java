/*
 * Shows a dialog for picking a date, a tour, a device and a remark, and pushes them to the server
 * as an ad-hoc sync post. onCreate connects the date picker, both spinners and the remark view to
 * this activity. initContent sets today's date and preselects the device assigned to the chosen
 * tour on that day. The choice screens answer through onFlowResult, matched by the spinners' data
 * types 5 and 37 or by request code 1001 for the remark editor. onConfirm sends only when tour,
 * device and date all resolve, but closes with RESULT_OK in every case.
 */
package de.peltevia.vivendimobil.gui.einsatz.einsatzplanung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.DeviceInfo;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.sync.classes.PostPushTourData;
import de.peltevia.vivendimobil.sync.classes.PushTourData;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.PostDataSyncTask;
import unnamed.SegmentListener;
import unnamed.SyncType;

public class SendTourData extends BaseActivity implements SegmentListener {
	/** The screen's date field, looked up when its layout is attached. */
	public LabelDatePicker datePicker;

	public static final int DEFAULT_INT = 0;

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Dialog;
	}

	public LabelSpinner tourSpinner;
	public LabelSpinner deviceSpinner;
	public BemerkungView bemerkungView;

	@Override
	public final void initContent() {
		// The date has to be set first, because selectDeviceForTour reads it to find that day's
		// tour states.
		datePicker.setDate(new MyDateTime(MyDateTime.getCurrentDateTime()));
		selectDeviceForTour();
		super.initContent();
	}

	/**
	 * Walks the device states for the picked day and applies the first one whose tour matches and
	 * whose device info resolves. A matching state with no device info is skipped and the search
	 * goes on. If nothing fits, the device spinner keeps its value.
	 */
	public final void selectDeviceForTour() {
		ArrayList<DeviceState> ds = AppServices.deviceStateFilter
				.getToursForDay(datePicker.getDate());
		int tourId = tourSpinner.getSelectedId();
		for (DeviceState d : ds) {
			if (!d.TourId.equals(tourId)) {
				continue;
			}
			DeviceInfo db = AppServices.deviceInfoFilter.getDeviceInfo(
					d.DeviceId);
			if (db != null) {
				deviceSpinner.setSelectedValue(db.externalId, db.toNameVorname());
				break;
			}
		}
	}

	@Override
	public final void onFlowResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result updates fields and reloads, but onActivityResult at the end is reached
		// for every result.
		if (resultCode == RESULT_OK) {
			if (requestCode == tourSpinner.dataType) {
				// A result without this extra falls back to DEFAULT_INT, 0.
				int id = data.getIntExtra(
						"OUT_SELECTED_ELEMENT_INT", DEFAULT_INT);
				String s = data
						.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				tourSpinner.setSelectedValue(id, s);
				// Changing the tour can change the device that drives it on that day, so the
				// device preselection runs again.
				selectDeviceForTour();
			} else if (requestCode == deviceSpinner.dataType) {
				int id = data.getIntExtra(
						"OUT_SELECTED_ELEMENT_INT", DEFAULT_INT);
				String s = data
						.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				deviceSpinner.setSelectedValue(id, s);
			} else if (requestCode == 1001) {
				String info =
						data.getStringExtra("IN_PARAM_TEXT");
				bemerkungView.setText(info);
			}

			// Runs after any OK result, including one whose request code matched no branch.
			reloadData(true);
		}	
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onUpdate(int type, int maxLength, String text) {
		String header = getString(R.string.send_tour_data_message);
		Intent intent = new Intent(this, ChooseBemerkung.class);
		intent.putExtra("IN_PARAM_TYPE", type);
		intent.putExtra("IN_PARAM_TEXT", text);
		intent.putExtra("IN_PARAM_HEADER", header);
		intent.putExtra("IN_PARAM_READONLY", readOnly);
		intent.putExtra("IN_PARAM_MAX_LENGTH",
				maxLength);

		startActivityWithRequestCode(1001, intent);
	}

	@Override
	public final boolean onConfirm() {
		Intent returnIntent = new Intent();

		Tour tour = (Tour) AppServices.tourListFilter.dao
				.findById(tourSpinner.getSelectedId());
		ObjectDB ut = AppServices.deviceInfoFilter
				.getDeviceInfo(deviceSpinner.getSelectedId());
		MyDateTime myDate = datePicker.getDate();

		// If the tour, the device or the date cannot be resolved, nothing is sent, but the dialog
		// still closes as confirmed.
		if (tour != null && ut != null && myDate != null) {
			PushTourData request = new PushTourData();

			request.Date = new MyDateTime(myDate);
			// The request carries external ids: the device's from getExtId and the tour's from the
			// looked-up record, not the spinner's selected id.
			request.DeviceId = ut.getExtId();
			request.Tour = tour.Bezeichnung;
			request.TourId = tour.externalId;
			request.Message = bemerkungView.getText();


			PostPushTourData p = new PostPushTourData(request);
			PostDataSyncTask s = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST,
					SyncType.PushTourData, p);
			// Starts the post task and does not wait for its outcome before the screen finishes.
			s.resumeWith(null);


		}
		resultCode = RESULT_OK;
		finishWithResult(RESULT_OK, returnIntent);
		return true;
	}

	@Override
	public final void onCreate(Bundle outState) {
		super.onCreate(outState);

		setContentLayout(R.layout.send_tour_data);
		setTitleOnly(getString(R.string.send_tour_data));

		setBottomButtons(R.string.cancel, R.string.send);

		datePicker = (LabelDatePicker) findViewById(R.id.send_tour_data_datum);
		PositiveButtonClickDispatcher dispatcher = new PositiveButtonClickDispatcher(
				this, 20);
		datePicker.datePickerListener = this;
		datePicker.positiveButtonListener = dispatcher;

		tourSpinner = (LabelSpinner) findViewById(R.id.send_tour_data_tour);
		// This data type also serves as the request code matched in onFlowResult.
		tourSpinner.setDataType(5);

		tourSpinner.setOnShowChooseListActivity(this);

		// A caller may preselect a tour by passing IN_PARAM_TOUR_ID; its display name comes from
		// describeRecord.
		if (getIntent().hasExtra("IN_PARAM_TOUR_ID")) {
			int tourId = getIntent().getIntExtra(
					"IN_PARAM_TOUR_ID", DEFAULT_INT);
			String tourName = AppServices.tourListFilter.describeRecord(tourId);
			tourSpinner.setSelectedValue(tourId, tourName);
		}

		deviceSpinner = (LabelSpinner) findViewById(R.id.send_tour_data_device);
		// This data type also serves as the request code matched in onFlowResult.
		deviceSpinner.setDataType(37);

		deviceSpinner.setOnShowChooseListActivity(this);

		bemerkungView = (BemerkungView) findViewById(R.id.send_tour_data_message);

		bemerkungView.setOnShowBemerkungActivity(this);

	}

}
