/*
 * Edits one medication prescription taken from the host activity, using two doctor spinners, three
 * date pickers, a reason view, a remark view and a confirmation checkbox. onCreateView inflates
 * the layout and connects each control to a chooser listener. onViewReady then reads the host's
 * prescription, enables controls according to read-only mode and whether the prescription is new,
 * and fills in its values. Choosing a doctor or editing a text opens a child activity under a
 * request code, and onChildResult writes the returned value into the matching control. onViewReady
 * needs the views that onCreateView created, and onUpdate needs onViewReady to have loaded a
 * prescription first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil5.R;

// Request codes: 2001 = Verordnet durch, 2002 = Folgeverordnung durch, 1001 = Grund, 1002 = Bemerkung
public class MedikamentVerordnungEditFragment extends SelectableListFragment implements SegmentListener{
    // Arzt
    public LabelSpinner   durchSpinner = null;
    /**
     * Doctor for follow-up orders; its selection comes from the prescription's BestellenBeiId.
     */
    public LabelSpinner   folgeDurchSpinner = null;
    public LabelCheckBox  vorgelesenCheckBox = null;
    public LabelDatePicker verordnetAmPicker = null;
    public LabelDatePicker abDatumPicker = null;
    /**
     * Shows the prescription's end date and is never enabled in onViewReady.
     */
    public LabelDatePicker bisDatumPicker = null;

    public BemerkungView  grundView = null;
    public BemerkungView  bemerkungView = null;

    /**
     * Null until onViewReady copies it from the host. onUpdate dereferences it and its Verordnung,
     * so opening a text editor before that point throws NullPointerException.
     */
    public MedikamentVerordnung medikamentVerordnung = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState){
        inflateRootView(inflater, container, savedInstanceState, R.layout.medikament_edit_verordnung);

        // Arzt
        this.durchSpinner = (LabelSpinner)rootView.findViewById(R.id.medikament_edit_verordnung_durch);
        // The data type is the same number that onChildResult tests, so a doctor returned under
        // 2001 is put back into this spinner.
        this.durchSpinner.setDataType(2001);
        // Starts with no selection and empty text; onViewReady replaces this only when a matching
        // contact is found.
        this.durchSpinner.setSelectedNullable(null, "");
        this.durchSpinner.setOnShowChooseListActivity(new ChooseListClickListener(this, 0));

        this.folgeDurchSpinner = (LabelSpinner)rootView.findViewById(R.id.medikament_edit_verordnung_folge_durch);
        this.folgeDurchSpinner.setDataType(2002);
        this.folgeDurchSpinner.setSelectedNullable(null, "");
        this.folgeDurchSpinner.setOnShowChooseListActivity(new ChooseListClickListener(this, 1));

        // AM-Datum
        this.verordnetAmPicker = (LabelDatePicker)rootView.findViewById(R.id.medikament_edit_verordnung_am);
        this.verordnetAmPicker.setOnShowDatePickerListener(this);

        // Ab-Datum
        this.abDatumPicker = (LabelDatePicker)rootView.findViewById(R.id.medikament_edit_verordnung_abdatum);
        this.abDatumPicker.setOnShowDatePickerListener(this);

        // Bis-Datum
        this.bisDatumPicker = (LabelDatePicker)rootView.findViewById(R.id.medikament_edit_verordnung_bisdatum);
        this.bisDatumPicker.setOnShowDatePickerListener(this);

        // Grund / Muster
        this.grundView = (BemerkungView)rootView.findViewById(R.id.medikament_edit_grund);
        // Type 14 is the value that onUpdate tests to choose the reason header and request code
        // 1001.
        this.grundView.setRemark(14, 0, getString(R.string.medikament_edit_verordnung_grund_eingabe));
        // Limits the reason text to 2000 characters.
        this.grundView.setMaxLength(2000);
        this.grundView.setOnShowBemerkungActivity(this);

        // Bemerkung
        this.bemerkungView = (BemerkungView)rootView.findViewById(R.id.medikament_edit_bemerkung);
        // Type 21 is not 14, so onUpdate sends this view through its else branch, with the remark
        // header and request code 1002.
        this.bemerkungView.setRemark(21, 0, getString(R.string.medikament_edit_verordnung_bemerkung_eingabe));
        this.bemerkungView.setMaxLength(2000);
        this.bemerkungView.setOnShowBemerkungActivity(this);

        // Checkbox Vorgelesen
        this.vorgelesenCheckBox = (LabelCheckBox) rootView.findViewById(R.id.medikament_edit_verordnung_vug);

        setContainerMode(R.id.medikament_edit_card_verordnung, false);
        setContainerMode(R.id.medikament_edit_card_grund, false);
        setContainerMode(R.id.medikament_edit_card_bemerkung, false);

        return rootView;
    }

    @Override
    public final MyArrayList createItemList(){
        return new MyArrayList();
    }



    @Override
    public final void onMenuItemSelected(int menuId){
    }

    @Override
    public final void onUpdate(int type, int maxLength, String text) {
        Intent chooseBemerkung = new Intent((BaseActivity) getActivity(), ChooseBemerkung.class);

        chooseBemerkung.putExtra("IN_PARAM_TYPE", type);
        chooseBemerkung.putExtra("IN_PARAM_TEXT", text);
        chooseBemerkung.putExtra("IN_PARAM_KLIENT_ID", this.medikamentVerordnung.Verordnung.KlientId);
        chooseBemerkung.putExtra("IN_PARAM_READONLY", this.readOnly);
        chooseBemerkung.putExtra("IN_PARAM_MAX_LENGTH", maxLength);

        if (type == 14) {
            chooseBemerkung.putExtra("IN_PARAM_HEADER", getString(R.string.medikament_edit_verordnung_grund));

            startActivityForCode(1001, chooseBemerkung);
        } else {
            chooseBemerkung.putExtra("IN_PARAM_HEADER", getString(R.string.medikament_edit_verordnung_bemerkung));

            startActivityForCode(1002, chooseBemerkung);
        }
    }

    @Override
    public final void onViewReady() {
        // Skipped while the fragment is not attached, because every step below casts and reads
        // getActivity().
        if (this.isAdded()) {
            // The host must be a MedikamentEdit; any other activity throws ClassCastException
            // here.
            this.medikamentVerordnung = ((MedikamentEdit) this.getActivity()).verordnung;

            this.readOnly = (((BaseActivity) getActivity()).isReadOnly());
            this.durchSpinner.setEnabled(!this.readOnly);
            this.folgeDurchSpinner.setEnabled(!this.readOnly);
            this.grundView.setEnabled(!this.readOnly);
            this.bemerkungView.setEnabled(!this.readOnly);
            // The prescription date and the checkbox can be edited only for a new prescription
            // outside read-only mode, and they stay disabled when no prescription is loaded.
            this.verordnetAmPicker.setEnabled(!this.readOnly && this.medikamentVerordnung != null && this.medikamentVerordnung.isNew());
            this.vorgelesenCheckBox.setEnabled(!this.readOnly  && this.medikamentVerordnung != null && this.medikamentVerordnung.isNew());
            this.abDatumPicker.setEnabled(false);
            this.bisDatumPicker.setEnabled(false);

            // Values are filled only when both the prescription and its Verordnung exist;
            // otherwise the controls keep the defaults set in onCreateView.
            if ((this.medikamentVerordnung != null) && (this.medikamentVerordnung.Verordnung != null)) {
                // The scanned-medication flag is passed on to both contact lookups below.
                boolean isScannMedikation = (this.medikamentVerordnung.Type == MedikamentTyp.ScannedMedikation.Id);

                this.verordnetAmPicker.setDate(this.medikamentVerordnung.Verordnung.VerordnetAm);
                this.abDatumPicker.setDate(this.medikamentVerordnung.Verordnung.AbDatum);
                this.bisDatumPicker.setDate(this.medikamentVerordnung.Verordnung.BisDatum);

                ContactDao kontaktFilter = AppServices.kontaktFilter;

                Person arzt = kontaktFilter.findContact(this.medikamentVerordnung.Verordnung.KlientId, this.medikamentVerordnung.Verordnung.ArztId, isScannMedikation);

                // If no contact is found, the spinner keeps whatever selection it already had.
                if (arzt != null) {
                    this.durchSpinner.setSelectedNullable(this.medikamentVerordnung.Verordnung.ArztId, arzt.toString());
                }

                Person folgeArzt = kontaktFilter.findContact(this.medikamentVerordnung.Verordnung.KlientId, this.medikamentVerordnung.Verordnung.BestellenBeiId, isScannMedikation);

                if (folgeArzt != null) {
                    this.folgeDurchSpinner.setSelectedNullable(this.medikamentVerordnung.Verordnung.BestellenBeiId, folgeArzt.toString());
                }

                this.grundView.setText(this.medikamentVerordnung.Verordnung.Grund);
                this.bemerkungView.setText(this.medikamentVerordnung.Verordnung.Bemerkung);

                this.vorgelesenCheckBox.checkBox.setChecked(this.medikamentVerordnung.VorgelesenUndGenehmigt);

                // In read-only mode an unchecked confirmation is hidden rather than shown
                // disabled.
                if ((this.readOnly) && (!this.medikamentVerordnung.VorgelesenUndGenehmigt)) {
                    this.vorgelesenCheckBox.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState)
    {
        // onViewReady runs after the framework has restored the view state, so the prescription's
        // values are applied on top of anything that was restored.
        super.onViewStateRestored(savedInstanceState);

        onViewReady();
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child results leave every control unchanged and skip showProgress.
        if (resultCode == Activity.RESULT_OK) {
            int selectedId = 0;
            String selectedText = "";

            if ((requestCode == 2001) || (requestCode == 2002)) {
                // A missing id extra reads as 0. The data Intent must be non-null for the doctor
                // codes, and for the text codes as well.
                selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            }

            // A RESULT_OK with an unknown request code changes no control but still reaches
            // showProgress.
            if (requestCode == 2001) {
                this.durchSpinner.setSelectedValue(selectedId, selectedText);
            } else if (requestCode == 2002) {
                this.folgeDurchSpinner.setSelectedValue(selectedId, selectedText);
            } else if (requestCode == 1002) {
                // The edited text comes back under the same key that onUpdate used to send it.
                String text = data.getStringExtra("IN_PARAM_TEXT");
                this.bemerkungView.setText(text);
            } else if (requestCode == 1001) {
                String text = data.getStringExtra("IN_PARAM_TEXT");
                this.grundView.setText(text);
            }

            ((BaseActivity)this.getActivity()).showProgress();
        }
    }
}
