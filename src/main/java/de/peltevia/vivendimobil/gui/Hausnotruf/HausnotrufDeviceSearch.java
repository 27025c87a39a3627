/*
 * Searches alarm devices by inventory number, optionally limited to one device type, and returns
 * the chosen device. A barcode scan or a typed number fills the inventory field; each change
 * reruns restoreListState. That query lists only devices without an open assignment. The right
 * bottom button returns the selected device's id and inventory number.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.CallbackHandler;
import unnamed.FilterDefaults;
import unnamed.HausnotrufDeviceSearchAdapter;
import unnamed.HausnotrufDeviceSearchTask;
import unnamed.SearchableListFragment;
import unnamed.BaseDao;

public class HausnotrufDeviceSearch extends
		SearchableListFragment {

	public static final int DEFAULT_FILTER_ART;

	public HausnotrufDeviceSearchAdapter resultAdapter = null;
	public LabelSpinner artFilter = null;
	public LabelSpinner codeFormat = null;
	public LabelTextPicker inventoryPicker = null;
	/**
	 * A value of 0 adds no type condition to the query, because only values above 0 do.
	 */
	public Integer artFilterValue = 0;
	/**
	 * Code format 1 makes handleActivityResult rebuild scanned values from their dash-separated
	 * parts; format 2 keeps them as scanned.
	 */
	public final ArrayList<StringValue> codeFormats = new ArrayList<>();

	static {
		DEFAULT_FILTER_ART = 0;
	}

	/** {@inheritDoc} */
	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 1001) {
				String value = data.getStringExtra("OUT_PARAM_SCAN");
				if (value != null) {
					// With format 1, a scan under 40 characters joins its last two parts, so
					// "A-B-12-34" gives "1234". A longer scan joins parts 1 and 2, so "X-12-34-…"
					// also gives "1234". Too few parts leave the value as scanned.
					if (codeFormat.getSelectedId() == 1) {
						String[] numbers = value.split("-");
						if (value.length() < 40)
						{
							if (numbers.length >= 2) {
								value = numbers[numbers.length - 2] + numbers[numbers.length - 1];
							}
						}
						else
						{
							if (numbers.length >= 3) {
								value = numbers[1] + numbers[2];
							}
						}
					}

					inventoryPicker.setText(value);
					// Reruns the search with the new inventory number.
					restoreListState();
				}
			} else if (requestCode == artFilter.dataType) {

				// Result of the type chooser: the chosen id becomes the query filter and the
				// search reruns.
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				artFilter.setSelectedValue(id, text);
				artFilterValue = id;
				restoreListState();
			}
			setModified(true);
		}
		// Every result, confirmed or not, is passed on to onActivityResult.
		onActivityResult(requestCode, resultCode, data);
	}

	/** {@inheritDoc} */
	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Dialog;

	}

	/** {@inheritDoc} */
	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_hausnotruf_device_search;
	}

	/**
	 *
	 * {@inheritDoc}
	 *
	 * @see unnamed.BaseActivity#onResumeList()
	 */
	@Override
	public final void onResumeList() {
		// Item clicks are wired only while a type filter value is set.
		if (artFilterValue != null) {
			getListView().setOnItemClickListener(this);
		}
		super.onResumeList();
	}

	/** {@inheritDoc} */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.base_list);

		setTitleAndSubtitleText(getString(R.string.hausnotruf_device_search),"");
		setEmptyText(getString(R.string.hausnotruf_device_search_empty));

		setBottomButtons(R.string.cancel, R.string.choose);

		if (getIntent().hasExtra("IN_PARAM_HNR_DEVICE_TIME_RANGE")) {
			final Zeitraum zeitraum = (Zeitraum) getIntent().getSerializableExtra("IN_PARAM_HNR_DEVICE_TIME_RANGE");
		}

		artFilter = (LabelSpinner) findViewById(R.id.hausnotruf_device_search_art_filter);
		artFilter.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_ART);
		artFilter.setOnShowChooseListActivity(this);
		// A type passed by the caller is shown with its text and locked, so the search stays
		// within that type.
		if (getIntent().hasExtra("IN_PARAM_HNR_DEVICE_ART")) {
			artFilterValue = getIntent().getIntExtra("IN_PARAM_HNR_DEVICE_ART", 0);
			String artText = DaoHolderMain.globalInitHilfsmittelArtDao.describeById(artFilterValue);
			artFilter.setSelectedValue(artFilterValue, artText);
			artFilter.setEnabled(false);
		}
		bindLayoutField(artFilter, LayoutFeldType.HNRHilfsmittelArt, null);

		inventoryPicker = (LabelTextPicker) findViewById(R.id.hausnotruf_device_search_inventarnr_filter);
		bindLayoutField(inventoryPicker, LayoutFeldType.HNRInventarnummer, null);
		inventoryPicker.setEndIconAction(R.id.icon_diagnoseCodeSearch,new HausnotrufDeviceSearchTask(this, 0));

		codeFormats.add(new StringValue(getString(R.string.hnr_device_search_tunstall), 1));
		codeFormats.add(new StringValue(getString(R.string.hnr_device_search_other), 2));
		codeFormat = (LabelSpinner) findViewById(R.id.hausnotruf_device_code_format);
		codeFormat.setEndIconAction(R.id.icon_barcode,new HausnotrufDeviceSearchTask(this, 1));
        codeFormat.setOnShowChooseListActivity(new CallbackHandler(this, 21));
		// Starts with the first code format, so scans are split unless the user switches.
		codeFormat.setSelectedValue(codeFormats.get(0).externalId, codeFormats.get(0).Text);
	}

	@Override
	public void onClickBottomButtonRight(View view) {
		// Uses the list's current selection; when no device is found for it, a warning is shown
		// and the screen stays open.
		final int hnrDeviceId = this.getSelectedId();
		final HNRDevice hnrDevice = (HNRDevice) AppServices.hnrDeviceRepository.dao.findById(hnrDeviceId);
		if (hnrDevice == null) {
			showToast(Toast.LENGTH_LONG, getString(R.string.warning_choose_hilfsmittel));
			return;
		}
		final Intent intent = new Intent();
		intent.putExtra("OUT_PARAM_HNR_DEVICE_ID", hnrDevice.getExtId());
		intent.putExtra("OUT_PARAM_HNR_DEVICE_INVENTAR_NUMMER", hnrDevice.InvNr);
		setActivityResult(RESULT_OK, intent);
		finish();
	}

	/** {@inheritDoc} */
	@Override
	public final void restoreListState() {
		// The list is cleared on every call and refilled only when an inventory number is entered;
		// an empty field leaves the list empty. With type 3 and "12" the clause is "TypId=? AND
		// InvNr LIKE ? " with parameters "3" and "%12%".
		if (artFilterValue != null) {
			if (resultAdapter == null) {
				resultAdapter = new HausnotrufDeviceSearchAdapter(this, this, R.layout.hausnotruf_device_search_item);
				setListAdapter(resultAdapter);
			}

			final HausnotrufDeviceSearchAdapter a = resultAdapter;

			final String inventoryNumber = inventoryPicker.getText();
			final int art = artFilterValue;
			a.items.clear();

			if (!TextUtils.isEmpty(inventoryNumber)) {
				final BaseDao hnrDeviceDao = AppServices.hnrDeviceRepository;
				String where = "";
				ArrayList<String> params = new ArrayList<>();

				if (art > 0) {
					where += "TypId=?";
					params.add(art + "");
				}

				if (!TextUtils.isEmpty(inventoryNumber)) {
					if (where.length() > 0)
						where += " AND  ";

					where += "InvNr" + " LIKE ? ";
					params.add("%" + inventoryNumber + "%");
				}

				final ArrayList<HNRDevice> ret = hnrDeviceDao.queryRaw(
						where,
						params.toArray(new String[params.size()]));

				// only devices without an open assignment are offered
				final ArrayList<HNRDevice> toAdd = new ArrayList<>();
				for (final HNRDevice hnrDevice : ret) {

					boolean hasCurrentZuordMatchingFlag = false;
					// An assignment counts as open when its BisDatum is null or empty; one open
					// assignment is enough to drop the device.
					for (final HNRDeviceZuord z : (ArrayList<HNRDeviceZuord>) AppServices.userFilter.getDevicesByHilfsmittel(hnrDevice.externalId))
						if (MyDateTime.isNullOrEmpty(z.BisDatum))
							hasCurrentZuordMatchingFlag = true;

					if (!hasCurrentZuordMatchingFlag)
						toAdd.add(hnrDevice);
				}

				for (HNRDevice device : toAdd)
					a.items.add(device);
			}
			// Commits even when no items were added, so a cleared list is shown as empty.
			a.commitNewItem();
		}
		super.restoreListState();
	}

	/** {@inheritDoc} */
	@Override
	public final void onSingleItemClick(View view, int position, long id) {
		// Only marks the row; the choice is taken when the right bottom button is pressed.
		this.selectPosition(position, false);
	}
}
