/*
 * Edits one Verordnung record for a client in a form fragment. onCreateView inflates the layout,
 * wires the remark view, type spinner, physician spinner, date picker and insurance spinner, then
 * calls onViewReady. onViewReady fills those controls from the bound record, but only once
 * bindPrescription has supplied one. bindPrescription also derives prescriptionType, which picks
 * the labels, visibility and saved fields for each record kind. Results from chooser activities
 * come back through onChildResult, which updates a control and flags both the activity and the
 * record as modified. saveFields copies the control values back into a record.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

public class PrescriptionEditFragment extends BaseFormFragment implements SegmentListener {

    public Verordnung prescription = null;
    public Klient client = null;
    public LabelSpinner physicianSpinner = null;
    public LabelSpinner prescriptionTypeSpinner = null;
    public LabelDatePicker prescriptionDatePicker = null;
    public LabelSpinner insuranceSpinner = null;
    public BemerkungView remarkView = null;
    public VerordnungArt prescriptionType = null;

    @Override
    public final boolean isReadOnly() {
        // Whenever the prescription module denies editing, onViewReady disables the editable
        // controls and onUpdate opens the remark chooser read-only.
        return !AppContext.prescriptionModule.canEdit();
    }

    @Override
    public final void onChildResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed child activities leave the controls and the modified flags
        // untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 1002 is the request code onUpdate starts the remark chooser with, and the edited text
        // returns under the same extra key it was sent with.
        if (requestCode == 1002) {
            final String remarkText = data.getStringExtra("IN_PARAM_TEXT");
            remarkView.setText(remarkText);

        } else if (requestCode == prescriptionTypeSpinner.dataType.intValue()) {
            final int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            final String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            prescriptionTypeSpinner.setSelectedValue(id, text);

        } else if (requestCode == physicianSpinner.dataType.intValue()) {
            final int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            final String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            // An id of 0 means no physician was chosen and is stored as null rather than 0.
            physicianSpinner.setSelectedNullable(id == 0 ? null : Integer.valueOf(id), text);
        }

        ((BaseActivity) getActivity()).setModified(true);

        // Both the activity and the record get flagged for every OK result, including one whose
        // request code matched no branch.
        prescription.setModified();
    }

    @Override
    public final void onUpdate(final int type, final int maxLength, final String text) {
        // The chooser needs the client's external id, so without a bound client the request is
        // ignored silently.
        if (client != null) {
            final String choiceTitle = getString(R.string.choose_bemerkung_header);
            final Intent intent = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);
            intent.putExtra("IN_PARAM_TYPE", type);
            intent.putExtra("IN_PARAM_TEXT", text);
            intent.putExtra("IN_PARAM_KLIENT_ID", client.externalId);
            intent.putExtra("IN_PARAM_HEADER", choiceTitle);
            intent.putExtra("IN_PARAM_READONLY", isReadOnly());
            intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);

            startActivityForCode(1002, intent);
        }
    }

    @Override
    public final void onViewReady() {
        // Until a record is bound, the controls keep the empty defaults set in onCreateView.
        if (prescription != null) {
            remarkView.setText(prescription.Bemerkung);
            prescriptionDatePicker.setDate(prescription.VerordnetAm);

            // The type spinner is hidden first and made visible again only for the Verordnung
            // kind.
            prescriptionTypeSpinner.setVisibility(View.GONE);
            if (prescriptionType == VerordnungArt.Verordnung) {
                prescriptionTypeSpinner.setVisibility(View.VISIBLE);
                // The label is looked up from the stored type id, so the spinner shows readable
                // text without opening its chooser.
                final String name = DaoHolderMain.globalInitVerordnungsArtDao.describeById(prescription.VerordnungsArt);
                prescriptionTypeSpinner.setSelectedValue(prescription.VerordnungsArt, name);

                // The physician spinner serves every kind, and only its label changes per kind. If
                // prescriptionType matches no branch, the label and the physician are left unset.
                physicianSpinner.setLabelText(getString(R.string.angebot_edit_verordnet_durch));
                physicianSpinner.setSelectedNullable(prescription.ArztId, prescription.ArztName);

                // The offer-to-order button is hidden for every kind except Angebot.
                this.setViewVisibility(R.id.angebot_edit_angebot_to_auftrag, View.GONE);

            } else if ((prescriptionType == VerordnungArt.Auftrag) || (prescriptionType == VerordnungArt.PeriodischeLeistung)) {
                physicianSpinner.setLabelText(getString(R.string.angebot_edit_beaufragt_durch));
                physicianSpinner.setSelectedNullable(prescription.ArztId, prescription.ArztName);

                this.setViewVisibility(R.id.angebot_edit_angebot_to_auftrag, View.GONE);

            } else if (prescriptionType == VerordnungArt.Angebot) {
                physicianSpinner.setLabelText(getString(R.string.angebot_edit_angebot_an));
                physicianSpinner.setSelectedNullable(prescription.ArztId, prescription.ArztName);

                // For Angebot the button stays visible only once the record has an externalId.
                if (prescription.externalId == null) {
                    this.setViewVisibility(R.id.angebot_edit_angebot_to_auftrag, View.GONE);
                }
            }

            // The carrier is resolved from KostentraegerId: null gives carrierThird, 0 gives
            // carrierSecond, and any other id is looked up together with the record's KlientId.
            Kostentraeger costCarrier = null;
            if (prescription.KostentraegerId != null) {
                if (prescription.KostentraegerId.equals(0)) {
                    costCarrier = AppServices.kostentraegerListFilter.carrierSecond;
                } else {
                    costCarrier = AppServices.kostentraegerListFilter.findByKostentraegerAndKlient(prescription.KostentraegerId, prescription.KlientId);
                }
            } else {
                costCarrier = AppServices.kostentraegerListFilter.carrierThird;
            }

            // When no carrier is found, the spinner still keeps the id and shows text built from
            // it instead of a name.
            if (costCarrier != null) {
                insuranceSpinner.setSelectedNullable(prescription.KostentraegerId, costCarrier.Bezeichnung);
            } else {
                final String text = ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), prescription.KostentraegerId, "");
                insuranceSpinner.setSelectedNullable(prescription.KostentraegerId, text);
            }

            // The inherited readOnly flag is refreshed each time the view is repopulated.
            readOnly = isReadOnly();

            prescriptionDatePicker.setEnabled(!readOnly);
            physicianSpinner.setEnabled(!readOnly);
            prescriptionTypeSpinner.setEnabled(!readOnly);
            // The insurance spinner is always disabled, even when editing is allowed, so the
            // carrier is shown here but never changed.
            insuranceSpinner.setEnabled(false);
        }
    }

    /**
     * Writes into the record passed in, which the parameter name shadows and which need not be the
     * bound field. Remark and date are always written, while the cost carrier never is. The date
     * goes into the existing VerordnetAm object instead of replacing it. With no matching kind,
     * only remark and date change.
     */
    public final void saveFields(final Verordnung prescription) {

        if (prescription != null) {
            prescription.Bemerkung = remarkView.getText();
            prescription.VerordnetAm.setDate(prescriptionDatePicker.getDate());

            if (prescriptionType == VerordnungArt.Verordnung) {
                // Only the Verordnung kind takes its type from the spinner; the other kinds store
                // their own fixed Id.
                prescription.VerordnungsArt = prescriptionTypeSpinner.getSelectedId();
                prescription.ArztId = physicianSpinner.getNullableValue();
                prescription.ArztName = physicianSpinner.getSelectedData();

            } else if ((prescriptionType == VerordnungArt.Auftrag) || (prescriptionType == VerordnungArt.PeriodischeLeistung)) {
                prescription.VerordnungsArt = prescriptionType.Id;
                prescription.ArztId = physicianSpinner.getNullableValue();
                prescription.ArztName = physicianSpinner.getSelectedData();

            } else if (prescriptionType == VerordnungArt.Angebot) {
                prescription.VerordnungsArt = prescriptionType.Id;
                prescription.ArztId = physicianSpinner.getNullableValue();
                prescription.ArztName = physicianSpinner.getSelectedData();
            }

            prescription.setModified();
        }
    }

    /**
     * Only the first non-null record and client stick, and later calls never replace them.
     * prescriptionType is still recomputed from the kept record on every call. With regenerate
     * false, or before the view exists, the controls are not refreshed here.
     */
    public final void bindPrescription(final Verordnung prescription, final Klient client, final boolean regenerate) {
        if (this.prescription == null) {
            this.prescription = prescription;
        }
        prescriptionType = VerordnungArt.getByValue(this.prescription.VerordnungsArt);

        if (this.client == null) {
            this.client = client;
        }

        if (regenerate && (rootView != null)) {
            onViewReady();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Every findViewById below depends on rootView having been set by this inflate call.
        inflateRootView(inflater, container, savedInstanceState, R.layout.auftrag_edit_allgemein);

        remarkView = (BemerkungView) rootView.findViewById(R.id.angebot_edit_bemerkung);
        remarkView.setRemark(0, 4, getString(R.string.bemerkung_eingabe));
        remarkView.setMaxLength(2000);
        // With this fragment as listener, a tap on the remark reaches onUpdate, which launches the
        // chooser with request code 1002.
        remarkView.setOnShowBemerkungActivity(this);

        prescriptionTypeSpinner = (LabelSpinner) rootView.findViewById(R.id.angebot_edit_grundlage);
        prescriptionTypeSpinner.setDataType(GlobalInit.GlobalInitType.VerordnungsArt);
        prescriptionTypeSpinner.setOnShowChooseListActivity(this);
        // The spinners start with empty selections so they show defined text before onViewReady
        // fills them.
        prescriptionTypeSpinner.setSelectedNullable(null, "");

        final View offerToOrderImageButton = rootView.findViewById(R.id.angebot_edit_angebot_to_auftrag);
        offerToOrderImageButton.setOnClickListener(((BaseActivity) getActivity()).clickListener);

        physicianSpinner = (LabelSpinner) rootView.findViewById(R.id.angebot_edit_auftrageber);
        physicianSpinner.setDataType(1000);
        physicianSpinner.setSelectedNullable(null, "");
        // Physician chooser requests go through a CallbackHandler built with this fragment and 8,
        // while the other controls get the fragment directly.
        physicianSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 8));

        prescriptionDatePicker = (LabelDatePicker) rootView.findViewById(R.id.angebot_edit_datum);
        prescriptionDatePicker.setOnShowDatePickerListener(this);

        insuranceSpinner = (LabelSpinner) rootView.findViewById(R.id.angebot_edit_kostentraeger);
        insuranceSpinner.setOnShowChooseListActivity(this);
        // The insurance spinner starts at id -1 with empty text until onViewReady sets the real
        // carrier.
        insuranceSpinner.setSelectedValue(-1, "");

        setContainerMode(R.id.angebot_pos_card_zeitraum, false);
        setContainerMode(R.id.angebot_pos_card_bemerkung, false);
        setContainerMode(R.id.angebot_pos_card_allgemein, false);
        setContainerMode(R.id.angebot_pos_card_kostentraeger, false);

        // The controls are populated right away in case bindPrescription ran before the view
        // existed.
        onViewReady();

        return rootView;
    }
}
