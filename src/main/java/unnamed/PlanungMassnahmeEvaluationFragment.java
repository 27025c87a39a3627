/*
 * Shows the next-evaluation date of a planning measure and a list of its evaluation elements, and
 * opens a read-only editor for a tapped element. onViewReady loads the measure saved under the
 * SAVED_PLANUNG_MASSNAHME key, fills the date picker, hooks up clicks and refills the list through
 * restoreListState. It then applies the activity's read-only flag to the date picker. onViewReady
 * is called from both onCreateView and onActivityCreated, and isAdded guards each call.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.EasyplanDomainElement;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.planung.PlanungMassnahmeEvaluierungEdit;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;

public class PlanungMassnahmeEvaluationFragment extends SelectableListFragment {
    public LabelDatePicker datePicker = null;
    public PlanungMassnahme massnahme = null;
    public EvaluationListAdapter evaluationAdapter = null;

    @Override
    public final boolean isPlainList() {
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is a second load after the activity exists; the refill clears the list first, so
        // running twice does not double the entries.
        onViewReady();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the lookup below, which reads rootView.
        inflateRootView(inflater, container, savedInstanceState, R.layout.planung_massnahme_edit_evaluierung);
        LabelDatePicker labelDatePicker = (LabelDatePicker) this.rootView.findViewById(R.id.planung_massnahme_edit_evaluation);
        this.datePicker = labelDatePicker;
        labelDatePicker.setOnShowDatePickerListener(this);
        setContainerMode(R.id.planung_massnahme_edit_card_evaluation, false);
        setContainerMode(R.id.planung_massnahme_edit_card_evaluationen, false);
        onViewReady();
        return this.rootView;
    }

    @Override
    public final void onItemSelected(View view, int position, long id) {
        // The row is marked activated even when no editor opens.
        setActivatedPosition(position, false);
        ObjectDB itemAtPosition = (EasyplanDomainElement) getListView().getItemAtPosition(position);
        // Rows without a positive externalId, for example 0 or null, open nothing.
        if (itemAtPosition == null || itemAtPosition.externalId == null || itemAtPosition.externalId.intValue() <= 0) {
            return;
        }
        Intent evaluationList = new Intent((BaseActivity) getActivity(), PlanungMassnahmeEvaluierungEdit.class);
        evaluationList.putExtra("IN_PARAM_READONLY", true);
        evaluationList.putExtra("IN_PARAM_KLIENT_ID", this.massnahme.KlientId);
        evaluationList.putExtra("IN_PARAM_EVALUATION_ID", itemAtPosition.externalId);
        evaluationList.putExtra("IN_PARAM_MASSNAHME_ID", this.massnahme.externalId);
        // onChildResult is empty, so whatever the editor returns under 5006 is ignored.
        startActivityForCode(5006, evaluationList);
    }

    @Override
    public final void onMenuItemSelected(int menuId) {
    }

    @Override
    public final void onViewReady() {
        if (isAdded()) {
            // A measure must be stored under this key before the view is ready, because the next
            // line dereferences it.
            PlanungMassnahme massnahme = AppServices.hashFilter.getTypedValue("SAVED_PLANUNG_MASSNAHME", PlanungMassnahme.class);
            this.massnahme = massnahme;
            // Without EP_Element, the date, click handling and list stay untouched, but the
            // read-only flag below is still applied.
            if (massnahme.EP_Element != null) {
                this.datePicker.setDate(this.massnahme.EP_Element.NaechsteEvaluierung);
                getListView().setOnItemClickListener(this);
                restoreListState();
            }
            this.readOnly = ((BaseActivity) getActivity()).isReadOnly();
            this.datePicker.setEnabled(true ^ this.readOnly);
        }
    }

    @Override
    public final void restoreListState() {
        if (this.massnahme != null) {
            // The adapter is made and attached once; later calls only refill it.
            if (this.evaluationAdapter == null) {
                this.evaluationAdapter = new EvaluationListAdapter(this, (BaseActivity) getActivity(), R.layout.planung_massnahme_edit_evaluation_item);
                getListView().setAdapter(this.evaluationAdapter);
            }
            DaoListAdapter adapter = this.evaluationAdapter;
            PlanungMassnahme massnahme = this.massnahme;
            adapter.items.clear();
            if (massnahme != null) {
                // The list content is the release chain collected from the measure's EP_Element.
                adapter.items.addAll(AppServices.myListFilter.collectReleaseChain(massnahme.EP_Element));
            }
            // Sorted after every refill, so the shown order does not depend on the order
            // collectReleaseChain returns.
            Collections.sort(adapter.items, new EasyplanDomainElement(1));
            // Called once the items have their final content and order.
            adapter.commitNewItem();
        }
    }
}
