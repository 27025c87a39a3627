/*
 * Edit form for a Verordnung's period: from and to dates, a renewable switch with its renewal
 * date, and a holiday setting chosen through a list screen. bind stores the record and client,
 * onCreateView wires the controls, and onViewReady copies the record into them and enables them
 * only when the module flag allows editing. Because of this, the form is filled whether bind runs
 * before or after the view is created. applyToVerordnung writes the control values back into a
 * record and marks it modified.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Verordnung;
import de.peltevia.vivendimobil.data.classes.VerordnungArt;
import de.peltevia.vivendimobil.data.classes.VerordnungFeiertag;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

public class VerordnungEditFragment extends BaseFormFragment {

  /**
   * Set by the first bind call that passes a record; later binds keep that record.
   */
  public Verordnung verordnung = null;
  public Klient klient = null;

  public LabelDatePicker fromDatePicker = null;
  public LabelDatePicker toDatePicker = null;
  public LabelDatePicker renewalDatePicker = null;
  public LabelSpinner holidaySpinner = null;
  public LabelSwitch renewableSwitch = null;

  /**
   * The form is editable only when the prescriptionModule flag is set.
   */
  @Override
  public final boolean isReadOnly() {
    return !AppContext.prescriptionModule.isFlagSet();
  }

  @Override
  public final void onChildResult(int requestCode, int resultCode, Intent returnData) {
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // A result whose request code equals the spinner's data type, 43 as set in onCreateView, fills
    // the spinner with the returned id and text.
    if (requestCode == holidaySpinner.dataType.intValue()) {
      int sel = returnData.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
      String name = returnData.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
      holidaySpinner.setSelectedValue(sel, name);
    }
    ((BaseActivity)getActivity()).showProgress();
    // Every OK result, whatever its request code, shows progress and marks the record modified.
    verordnung.setModified();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    inflateRootView(inflater, container, savedInstanceState, R.layout.auftrag_edit_zeitraum);

    fromDatePicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_abdatum);
    fromDatePicker.setOnShowDatePickerListener(this);

    toDatePicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_bisdatum);
    toDatePicker.setOnShowDatePickerListener(this);

    renewableSwitch = (LabelSwitch)rootView.findViewById(R.id.angebot_edit_verlaengerbar_check);
    renewableSwitch.setOnCheckedChangeListener(new CallbackHandler(this, 9));

    renewalDatePicker = (LabelDatePicker)rootView.findViewById(R.id.angebot_edit_verlaengerbar);
    renewalDatePicker.setOnShowDatePickerListener(this);

    holidaySpinner = (LabelSpinner)rootView.findViewById(R.id.angebot_edit_feiertage);
    // Data type 43 is matched against the request code in onChildResult; the spinner starts at
    // NachVorgabe until a record overrides it.
    holidaySpinner.setDataType(43);
    holidaySpinner.setOnShowChooseListActivity(this);
    holidaySpinner.setSelectedValue(
            VerordnungFeiertag.NachVorgabe.Id,
            VerordnungFeiertag.getByValue(VerordnungFeiertag.NachVorgabe.Id).toString());

    setContainerMode(R.id.angebot_pos_card_zeitraum, false);

    // Fills the controls now if bind ran before the view existed; with no record, the defaults
    // stay.
    onViewReady();

    return rootView;
  }

  @Override
  public final void onViewReady() {
    // Without a record nothing is filled or enabled, so the controls keep their inflated state.
    if (verordnung != null) {
      fromDatePicker.setDate(verordnung.AbDatum);
      toDatePicker.setDate(verordnung.BisDatum);
      renewableSwitch.setCheckedInternal(verordnung.bVerlaengerbar, !readOnly);
      renewalDatePicker.setDate(verordnung.VerlaengerbarBis);

      VerordnungFeiertag feiertag = VerordnungFeiertag.getByValue(verordnung.Feiertage);
      holidaySpinner.setSelectedValue(feiertag.Id, feiertag.toString());

      // readOnly is refreshed from isReadOnly before the enable calls, so all five controls follow
      // the current flag.
      readOnly = isReadOnly();
      fromDatePicker.setEnabled(!readOnly);
      toDatePicker.setEnabled(!readOnly);
      renewableSwitch.setEnabled(!readOnly);
      renewalDatePicker.setEnabled(!readOnly);
      holidaySpinner.setEnabled(!readOnly);
    }
  }

  /**
   * Writes into the record's existing date objects through setDate rather than replacing them, so
   * AbDatum, BisDatum and VerlaengerbarBis must already be non-null. The spinner's selected id
   * becomes Feiertage.
   */
  public final void applyToVerordnung(Verordnung verordnung) {
    if (verordnung != null) {
      verordnung.AbDatum.setDate(fromDatePicker.getDate());
      verordnung.BisDatum.setDate(toDatePicker.getDate());
      verordnung.bVerlaengerbar = renewableSwitch.getChecked();
      verordnung.VerlaengerbarBis.setDate(renewalDatePicker.getDate());
      verordnung.Feiertage = holidaySpinner.getSelectedId();
      verordnung.setModified();
    }
  }

  /**
   * Keeps the first non-null record and client across calls. If the view already exists, the form
   * is refreshed at once; otherwise onCreateView fills it later.
   */
  public final void bind(Verordnung verordnung, Klient klient, boolean isNewRecord) {
    if (this.verordnung == null) {
      this.verordnung = verordnung;
    }
    VerordnungArt.getByValue(this.verordnung.VerordnungsArt);

    if (this.klient == null) {
      this.klient = klient;
    }

    if (rootView != null) {
      onViewReady();
    }
  }

}
