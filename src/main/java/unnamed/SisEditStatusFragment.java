/*
 * Form fragment for the status part of a SIS record. onCreateView inflates the layout, binds the
 * date, by and relative pickers, and enables them only when the activity is not read-only.
 * onViewReady then fills those same pickers from the SIS stored under SAVED_SIS in
 * AppServices.hashFilter. onSaveClick checks the date before handing the save to the base class.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

public class SisEditStatusFragment
extends BaseFormFragment {
    public LabelDatePicker dateField;
    public LabelTextPicker byPicker;
    public LabelTextPicker relativePicker;
    /**
     * Stays null when no SIS is stored, in which case onViewReady leaves the fields as inflated.
     */
    public SIS sisRecord = null;

    @Override
    public final void onSaveClick(View view) {
        // The conversation date must not lie in the future (before(now) is true when the date
        // falls on a later day than now)
        if (this.dateField.getDate().before(MyDateTime.getCurrentDateTime())) {
            // Saving stops here, so super.onSaveClick only runs with a date not after today.
            this.dateField.setErrorText(this.getString(R.string.sis_edit_status_datum_warnung));
            return;
        }
        super.onSaveClick(null);
    }

    @Override
    public final void onViewReady() {
        int klientIndex = this.getArguments().get("IN_PARAM_KLIENT_INDEX") != null ? this.getArguments().getInt("IN_PARAM_KLIENT_INDEX", 0) : 0;
        AppStateStore hashFilter = AppServices.hashFilter;
        this.sisRecord = hashFilter.getTypedValue("SAVED_SIS", SIS.class);
        if (this.sisRecord != null) {
            // An empty stored date falls back to the current date, and an empty GespraechDurchText
            // falls back to the Handzeichen from the same store.
            this.dateField.setDate(MyDateTime.isNullOrEmpty(this.sisRecord.GespraechAmDate) ? MyDateTime.getCurrentDateTime() : this.sisRecord.GespraechAmDate);
            this.byPicker.setText(TextUtils.isEmpty(this.sisRecord.GespraechDurchText) ? hashFilter.getHandzeichen() : this.sisRecord.GespraechDurchText);
            this.relativePicker.setText(this.sisRecord.sAngehoerigerText);
        }
        // Clears the changed state after prefilling, so the loaded values, or none, count as
        // unchanged.
        this.markChanged(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.inflateRootView(layoutInflater, viewGroup, bundle, R.layout.klient_sis_edit_status_edit);
        this.dateField = (LabelDatePicker)this.rootView.findViewById(R.id.sis_edit_status_gespraech_am);
        // The fragment itself handles requests to show the date picker for this field.
        this.dateField.setOnShowDatePickerListener(this);
        this.byPicker = (LabelTextPicker)this.rootView.findViewById(R.id.sis_edit_status_gespraech_durch);
        this.relativePicker = (LabelTextPicker)this.rootView.findViewById(R.id.sis_edit_status_angehoeriger);
        this.relativePicker.applyInputType(InputType.TYPE_CLASS_TEXT, 50, true);
        this.setContainerMode(R.id.sis_edit_card_status, false);
        // All three fields follow this flag, so a read-only activity shows the values without
        // allowing edits.
        boolean editable = !((BaseActivity)this.getActivity()).isReadOnly();
        // The cancel and apply bottom bar is only set up when AppContext.sisCompletionModule
        // reports its flag as set.
        if (AppContext.sisCompletionModule.isFlagSet()) {
            this.setupBottomBar(R.string.cancel, R.string.apply, R.layout.bottom_bar);
        }
        this.dateField.setEnabled(editable);
        this.byPicker.setEnabled(editable);
        this.relativePicker.setEnabled(editable);
        return this.rootView;
    }
}
