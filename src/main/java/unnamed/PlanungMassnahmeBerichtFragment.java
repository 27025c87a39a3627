/*
 * Lists one client's care reports in a fragment, filtered by a spinner and opened for editing on
 * tap. onCreateView inflates the layout, gives the spinner data type 2001 and the value 0 shown as
 * "(Alle Berichte)", reads the preview line count and calls onViewReady, which onActivityCreated
 * calls again. onViewReady loads the saved PlanungMassnahme; when its EP_Element is set, it wires
 * row clicks and calls restoreListState, which fills the adapter for that client and the spinner's
 * current filter. A filter choice returns through onChildResult, which refreshes the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public class PlanungMassnahmeBerichtFragment extends SelectableListFragment {
    public PflegeberichtListAdapter berichtAdapter;
    public LabelSpinner filterSpinner;
    public PlanungMassnahme planungMassnahme;
    /**
     * Number of text lines each report row previews; it starts at 3, and onCreateView replaces it
     * with the user's preview-lines setting.
     */
    public int previewLines;

    public PlanungMassnahmeBerichtFragment() {
        this.planungMassnahme = null;
        this.filterSpinner = null;
        this.berichtAdapter = null;
        this.previewLines = 3;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent intent) {
        // Only a RESULT_OK reply whose request code equals the spinner's data type (2001)
        // changes the filter. Intent is dereferenced directly, so such a reply must carry one. A
        // missing int extra yields 0, the "(Alle Berichte)" value.
        if (resultCode == Activity.RESULT_OK && requestCode == this.filterSpinner.dataType.intValue()) {
            this.filterSpinner.setSelectedValue(intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0), intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT"));
            restoreListState();
        }
    }

    @Override
    public final void onMenuItemSelected(int i) {
    }

    @Override
    public final void onViewReady() {
        if (isAdded()) {
            // Expects a PlanungMassnahme stored under this key before the view is ready; the list
            // is wired up only when its EP_Element is set.
            this.planungMassnahme = AppServices.hashFilter.getTypedValue("SAVED_PLANUNG_MASSNAHME", PlanungMassnahme.class);
            if (this.planungMassnahme.EP_Element != null) {
                getListView().setOnItemClickListener(this);
                restoreListState();
            }
            this.readOnly = ((BaseActivity) getActivity()).isReadOnly();
        }
    }

    @Override
    public final boolean isPlainList() {
        return false;
    }

    @Override
    public final void restoreListState() {
        if (this.planungMassnahme != null) {
            // onViewReady runs from both onCreateView and onActivityCreated, so the adapter is
            // created once and reused rather than replaced on each call.
            if (this.berichtAdapter == null) {
                this.berichtAdapter = new PflegeberichtListAdapter(R.layout.klient_berichte_item, (BaseActivity) getActivity(), false);
                getListView().setAdapter(this.berichtAdapter);
            }
            this.berichtAdapter.maxLines = this.previewLines;
            this.berichtAdapter.notifyDataSetChanged();
            PflegeberichtListAdapter pflegeberichtListAdapter = this.berichtAdapter;
            int klientId = this.planungMassnahme.KlientId;
            Integer filterValue = this.filterSpinner.getSelectedId();
            pflegeberichtListAdapter.getClass();
            ArrayList arrayList = new ArrayList();
            arrayList.add(0);
            // Filters by the measure's client, a one-element list holding 0 and the selected
            // filter id; with the default spinner value, that id is 0.
            pflegeberichtListAdapter.filterItems(klientId, arrayList, filterValue);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        onViewReady();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        inflateRootView(layoutInflater, viewGroup, bundle, R.layout.planung_massnahme_edit_bericht);
        this.filterSpinner = (LabelSpinner) this.rootView.findViewById(R.id.planung_massnahme_edit_bericht_filter);
        this.filterSpinner.setDataType(2001);
        this.filterSpinner.setOnShowChooseListActivity(new MultiActionListener(this, 5));
        this.filterSpinner.setSelectedValue(0, "(Alle Berichte)");
        setContainerMode(R.id.planung_massnahme_edit_card_bericht_filter, false);
        setContainerMode(R.id.planung_massnahme_edit_card_bericht, false);
        this.previewLines = AppServices.userSettingsWriter.getIntSetting(3, UserSetting.UserSettingType.UebergabeBuchVorschauLines);
        onViewReady();
        return this.rootView;
    }

    @Override
    public final void onItemSelected(View view, int i, long j) {
        setActivatedPosition(i, false);
        ObjectDB objectDB = (Pflegebericht) getListView().getItemAtPosition(i);
        if (objectDB != null && this.planungMassnahme != null) {
            Intent intent = new Intent((BaseActivity) getActivity(), BerichtEdit.class);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", objectDB.externalId);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", this.planungMassnahme.KlientId);
            // Each report's own read-only state, taken from the care report module, decides
            // whether the editor opens read-only, apart from the fragment's readOnly flag.
            intent.putExtra("IN_PARAM_READONLY", AppContext.careReportModule.isReadOnly(objectDB));
            // Request code 1001 never equals the spinner's data type 2001, so onChildResult
            // ignores the editor's result and leaves the list as it was.
            startActivityForCode(1001, intent);
        }
    }
}
