/*
 * Searches clients on the server and downloads the chosen ones. restoreListState turns the current
 * searchResponse into list rows. toggleItem limits selectedIds to checked rows that have no local
 * copy yet and enables the download button only when there is one. The download button starts an
 * ad hoc sync of those IDs, and onConfirm reports the first of them that now has a local ID.
 */
package de.peltevia.vivendimobil.gui.klient;

import android.app.Activity;
import unnamed.AppServices;
import unnamed.AppContext;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.sync.classes.GenericResponse;
import de.peltevia.vivendimobil.sync.classes.SucheKlientenResponse;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.ClickHandler;
import unnamed.FilterDefaults;
import unnamed.ParcelableDbObject;
import unnamed.SearchOnlineCallback;
import unnamed.SyncRequestBuilder;

public class KlientSearchOnline extends ChooseCheckList
{
    public LabelTextPicker    namePicker;
    public LabelTextPicker    plzPicker;
    public MaterialButton     bottomRightButton;
    public LabelTextPicker    alarmIdPicker;
    public GenericResponse    searchResponse;
    public TextView           errorMessageView;
    /**
     * External IDs of checked clients not yet stored locally, rebuilt from all items on every
     * toggle.
     */
    public final ArrayList<Integer> selectedIds    = new ArrayList<>();

	@Override
	public final boolean toggleItem(final int position)
	{
		super.toggleItem(position);

		selectedIds.clear();
        for (ParcelableDbObject parcelableDbObject : items) {
            // A client that already has a local ID is left out of the download, even when checked.
            if (parcelableDbObject.selected && AppServices.contactFilter.getLocalId(parcelableDbObject.externalId) == null)
                selectedIds.add(parcelableDbObject.externalId);
        }

        if (selectedIds.size() > 0)
			bottomRightButton.setEnabled(true);
		else
			bottomRightButton.setEnabled(false);

		return true;
	}
	
	@Override
	public final boolean onConfirm()
	{
		Intent returnIntent = new Intent();

		// Cancel or read-only mode returns the result code with an empty intent.
		if (resultCode == Activity.RESULT_OK && !readOnly)
		{
			// Only the first selected client found locally is returned; the loop stops there.
			for (Integer externalId : selectedIds)
			{
				Integer klientIndex = AppServices.contactFilter.getLocalId(externalId);
				if (klientIndex != null)
				{
					returnIntent.putExtra("OUT_PARAM_CHANGES", true);
					returnIntent.putExtra("OUT_PARAM_KLIENT_INDEX", klientIndex);
					// a downloaded client: the client lists load their clients again
					AppContext.employeeModule.klientenDirty = true;
					break;
				}
			}
		}
		setActivityResult(resultCode, returnIntent);

		return true;
	}

	@Override
	public void onClickBottomButtonRight(final View view)
	{
		// The sync gets an array copy of the selected IDs.
		SyncRequestBuilder.buildAdHocSync(selectedIds.toArray(new Integer[]{})).resumeWith(new SearchOnlineCallback(this, 1));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setTitleOnly(getString(R.string.klient_onlineSearch));

		 bottomRightButton = findViewById(R.id.bottombar_button_right);
		 bottomRightButton.setEnabled(false);

		plzPicker = findViewById(R.id.klient_search_plz);
		// Postal code field: digits only, at most 5.
		plzPicker.applyInputType(InputType.TYPE_CLASS_NUMBER, 5, true);

		alarmIdPicker = findViewById(R.id.klient_search_alarmId);
		// The alarm ID field is hidden unless the Hausnotruf option is enabled.
		if (!AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Hausnotruf, false))
			alarmIdPicker.setVisibility(View.GONE);

		namePicker = findViewById(R.id.klient_search_name);
		errorMessageView = findViewById(R.id.search_error_message);

		final TextView emptyView = findViewById(R.id.empty_text);
		emptyView.setText(getText(R.string.search_online_empty_list));

		findViewById(R.id.search_button).setOnClickListener(new ClickHandler(this, 13));

		searchEnabled = true;
		setContainerState(R.id.klient_search_online_card_felder, false);
	}

    @Override
    public final void restoreListState()
    {
        items.clear();
        listType = 22;

        // Without a response the list stays empty.
        if (searchResponse != null)
        {
            for (Klient klient : ((SucheKlientenResponse) searchResponse).Entries) {
                items.add(new ParcelableDbObject(klient.toNameVorname(), klient.toAdresse2Line(), klient.getExtId()));
            }
        }

        super.restoreListState();
    }

	@Override
	public final void setBottomButtons(int linkerBtnText, int rechterBtnText)
	{
		// The passed texts are ignored; the bar always shows cancel and download.
		super.setBottomButtons(R.string.cancel, R.string.download);
	}
}
