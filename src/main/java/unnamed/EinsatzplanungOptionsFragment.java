/*
 * Shows the scheduling options as a read-only card: onCreateView inflates the layout, binds the
 * switches and spinners, fills the three choice lists and then calls onViewReady, which disables
 * every control and loads the stored device settings into them. Tapping a spinner reaches
 * onChildAction, which opens ChooseList with the matching item list, using the list type as
 * request code. onChildResult takes that code back, writes the chosen value and text into the
 * right spinner and flags the activity as modified. The spinner fields and item lists are shared
 * state between these methods, so binding must finish before onViewReady runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.EinsatzZeitbasiertMode;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil5.R;

public class EinsatzplanungOptionsFragment extends BaseFormFragment {
    public LabelSwitch fahrzeitSwitch;
    public LabelSwitch breakSwitch;
    public LabelSwitch hinweisSwitch;
    public LabelSpinner uebersichtSpinner;
    public LabelSpinner modeSpinner;
    public LabelSpinner karenzSpinner;
    public LabelSwitch qualifikationSwitch;

    public LabelSpinner autoLogoutSpinner;

    /**
     * Item lists offered in the choice screen; each StringValue pairs display text with the int
     * value that is stored, filled once in onCreateView.
     */
    public final MyArrayList modeItems = new MyArrayList<StringValue>();
    public final MyArrayList karenzItems = new MyArrayList<StringValue>();
    public final MyArrayList logoutItems = new MyArrayList<StringValue>();
    public LabelSwitch swipeSwitch;

    @Override
    public final void onChildResult(int aRequestCode, int aResultCode, Intent aData) {
        // Cancelled or failed picks leave the spinners and the modified flag untouched.
        if (aResultCode != Activity.RESULT_OK)
            return;

        // The request code is the list type that onChildAction passed to startActivityForCode, so
        // 1005, 1006 and 1007 select the mode, grace and logout spinners here.
        if (aRequestCode == this.modeSpinner.dataType.intValue()) {
            // A result without the int extra falls back to value 0.
            int c = aData.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String s = aData.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.modeSpinner.setSelectedValue(c, s);
        } else if (aRequestCode == this.karenzSpinner.dataType.intValue()) {
            int c = aData.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String s = aData.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.karenzSpinner.setSelectedValue(c, s);
        } else if (aRequestCode == this.autoLogoutSpinner.dataType.intValue()) {
            int c = aData.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String s = aData.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.autoLogoutSpinner.setSelectedValue(c, s);
        }

        ((BaseActivity) getActivity()).setModified(true);
    }

    @Override
    public final void onViewReady() {
        // Disabling happens before values are loaded; markChanged(false) at the end likewise
        // keeps the card display-only.
        setViewEnabled(R.id.optionen_amb_fahrzeit, false);
        setViewEnabled(R.id.optionen_amb_break_einsatz, false);
        setViewEnabled(R.id.optionen_amb_hinweis, false);
        setViewEnabled(R.id.optionen_amb_wund_pictures, false);
        setViewEnabled(R.id.optionen_amb_einsatz_dauer_uebersicht, false);
        setViewEnabled(R.id.optionen_amb_zeitbasiert_mode, false);
        setViewEnabled(R.id.optionen_amb_einsatz_karenz, false);
        setViewEnabled(R.id.optionen_amb_qualifikation, false);
        setViewEnabled(R.id.optionen_amb_auto_logout_zeit, false);
        setViewEnabled(R.id.optionen_amb_einsatz_swipe_button, false);

        // Each missing option falls back to the default given as second argument, so the
        // drive-time switch is on and the others are off unless stored otherwise.
        DeviceConfigStore settings = AppServices.deviceConfig;

        this.fahrzeitSwitch.setChecked(settings.isOptionEnabled(DeviceConfig.Option_EinsatzStopAnfahrt, true));
        this.breakSwitch.setChecked(settings.isOptionEnabled(DeviceConfig.Option_EinsatzUnterbrechen, false));
        this.hinweisSwitch.setChecked(settings.isOptionEnabled(DeviceConfig.Option_HinweiseAnzeigen, false));
        this.qualifikationSwitch.setChecked(settings.isOptionEnabled(DeviceConfig.Option_CheckMitarbeiterQualifikation, false));

        String[] einsatzUebersichtModes = getResources().getStringArray(R.array.einsatz_dauer_uebersicht_mode);
        int einsatzUebersichtModeId = settings.getNum1(DeviceConfig.Option_DauerUebersichtEinsatzEnde, 0);
        // stored option values 65 and 66 map to the entries 2 and 1 of the mode list
        if (einsatzUebersichtModeId == 65)
            einsatzUebersichtModeId = 2;
        else if (einsatzUebersichtModeId == 66)
            einsatzUebersichtModeId = 1;
        else
            einsatzUebersichtModeId = 0;
        // The mapped index doubles as the position in the string array, so the array needs at
        // least three entries; for example, stored 65 gives index 2 and the text of the third
        // entry.
        this.uebersichtSpinner.setSelectedValue(einsatzUebersichtModeId, einsatzUebersichtModes[einsatzUebersichtModeId]);

        // The time-based mode comes from EinsatzRules rather than from settings, and its Id and
        // text overwrite the default set in onCreateView.
        EinsatzZeitbasiertMode zMode = EinsatzRules.getZeitbasiertMode();
        this.modeSpinner.setSelectedValue(zMode.Id, zMode.toString());

        int karenz = settings.getNum1(DeviceConfig.Option_EinsatzKarenzMinuten, 0);
        // The text shown is looked up in the same list offered for selection, so the stored minute
        // value and the displayed label come from one source.
        this.karenzSpinner.setSelectedValue(karenz, this.karenzItems.findToString(karenz));
        int logoutMinuten = settings.getNum1(DeviceConfig.Option_AutoLogoutMinuten, 0);
        this.autoLogoutSpinner.setSelectedValue(logoutMinuten, this.logoutItems.findToString(logoutMinuten));

        swipeSwitch.setChecked(settings.isOptionEnabled(DeviceConfig.Option_EinsatzBestaetigenWischen, false));

        // Loading values through the controls counts as a change, so the flag is reset last to
        // leave the freshly loaded card unmodified.
        markChanged(false);
    }

    @Override
    public boolean isReadOnly() {
        throw null;
    }

    @Override
    public final void onChildAction(int aListType, View aLabel, int aValue) {
        // The request code is always aListType, while the list type sent to ChooseList becomes
        // 1005 for all three known lists.
        Intent intent = new Intent((BaseActivity) getActivity(), ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", aListType);
        // The current value goes along so the choice screen can mark the active entry.
        intent.putExtra("IN_SELECTED_ELEMENT_INT", aValue);

        if (aListType == 1005) {
            intent.putExtra("IN_PARAM_DATA_ARRAY", this.modeItems);
            intent.putExtra("CHOOSE_LIST_TYPE", 1005);
        } else if (aListType == 1006) {
            intent.putExtra("IN_PARAM_DATA_ARRAY", this.karenzItems);
            intent.putExtra("CHOOSE_LIST_TYPE", 1005);
        } else if (aListType == 1007) {
            intent.putExtra("IN_PARAM_DATA_ARRAY", this.logoutItems);
            intent.putExtra("CHOOSE_LIST_TYPE", 1005);
        }
        // The answer returns to onChildResult with aListType as request code.
        startActivityForCode(aListType, intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first because every findViewById below reads rootView, which this call sets.
        super.inflateRootView(inflater, container, savedInstanceState, R.layout.optionen_card_einsatzplanung);

        this.fahrzeitSwitch = (LabelSwitch) rootView.findViewById(R.id.optionen_amb_fahrzeit);
        this.breakSwitch = (LabelSwitch) rootView.findViewById(R.id.optionen_amb_break_einsatz);
        this.hinweisSwitch = (LabelSwitch) rootView.findViewById(R.id.optionen_amb_hinweis);
        this.uebersichtSpinner = (LabelSpinner) rootView.findViewById(R.id.optionen_amb_einsatz_dauer_uebersicht);
        this.modeSpinner = (LabelSpinner) rootView.findViewById(R.id.optionen_amb_zeitbasiert_mode);
        this.karenzSpinner = (LabelSpinner) rootView.findViewById(R.id.optionen_amb_einsatz_karenz);
        this.qualifikationSwitch = (LabelSwitch) rootView.findViewById(R.id.optionen_amb_qualifikation);

        this.autoLogoutSpinner = (LabelSpinner) rootView.findViewById(R.id.optionen_amb_auto_logout_zeit);

        {
            // The four modes are added in this order, which is the order shown in the choice list;
            // each entry stores the mode's Id as its value.
            EinsatzZeitbasiertMode zMode = EinsatzZeitbasiertMode.AlleAnteilig;
            this.modeItems.add(new StringValue(zMode.toString(), zMode.Id));
            zMode = EinsatzZeitbasiertMode.EinzelnStoppen;
            this.modeItems.add(new StringValue(zMode.toString(), zMode.Id));
            zMode = EinsatzZeitbasiertMode.AbweichungZeitbasierte;
            this.modeItems.add(new StringValue(zMode.toString(), zMode.Id));
            zMode = EinsatzZeitbasiertMode.AbweichungModulbasierte;
            this.modeItems.add(new StringValue(zMode.toString(), zMode.Id));

            // The data type set here is the list type handed to onChildAction and later matched as
            // the request code in onChildResult.
            this.modeSpinner.setDataType(1005);
            this.modeSpinner.setSelectedValue(EinsatzZeitbasiertMode.AlleAnteilig.Id, EinsatzZeitbasiertMode.AlleAnteilig.toString());
            this.modeSpinner.setOnShowChooseListActivity(this);

            // Grace values run from 0 to 10 minutes in steps of one, and the int value equals the
            // minute count.
            this.karenzItems.add(new StringValue("0 Minuten", 0));
            this.karenzItems.add(new StringValue("1 Minute", 1));
            this.karenzItems.add(new StringValue("2 Minuten", 2));
            this.karenzItems.add(new StringValue("3 Minuten", 3));
            this.karenzItems.add(new StringValue("4 Minuten", 4));
            this.karenzItems.add(new StringValue("5 Minuten", 5));
            this.karenzItems.add(new StringValue("6 Minuten", 6));
            this.karenzItems.add(new StringValue("7 Minuten", 7));
            this.karenzItems.add(new StringValue("8 Minuten", 8));
            this.karenzItems.add(new StringValue("9 Minuten", 9));
            this.karenzItems.add(new StringValue("10 Minuten", 10));

            // Logout values run from 0 to 60 in steps of ten, where 0 means no automatic logout.
            this.logoutItems.add(new StringValue("Keine automatische Abmeldung", 0));
            this.logoutItems.add(new StringValue("10 Minuten", 10));
            this.logoutItems.add(new StringValue("20 Minuten", 20));
            this.logoutItems.add(new StringValue("30 Minuten", 30));
            this.logoutItems.add(new StringValue("40 Minuten", 40));
            this.logoutItems.add(new StringValue("50 Minuten", 50));
            this.logoutItems.add(new StringValue("60 Minuten", 60));

            this.karenzSpinner.setDataType(1006);
            this.karenzSpinner.setSelectedValue(0, "0 Minuten");
            this.karenzSpinner.setOnShowChooseListActivity(this);

            this.autoLogoutSpinner.setDataType(1007);
            // This placeholder is replaced in onViewReady by the label from logoutItems.
            this.autoLogoutSpinner.setSelectedValue(0, "0 Minuten");
            this.autoLogoutSpinner.setOnShowChooseListActivity(this);
        }


        // These three switches share the fragment's timePickerListener, while the swipe switch
        // below gets its own listener that only marks the card changed.
        this.fahrzeitSwitch.setOnCheckedChangeListener(this.timePickerListener);
        this.breakSwitch.setOnCheckedChangeListener(this.timePickerListener);
        this.hinweisSwitch.setOnCheckedChangeListener(this.timePickerListener);

        // Bound after the choice lists but before onViewReady, which reads and disables it.
        this.swipeSwitch = (LabelSwitch) rootView.findViewById(R.id.optionen_amb_einsatz_swipe_button);
        swipeSwitch.setOnCheckedChangeListener(new CheckBoxListener() {
            @Override
            public void onCheckChanged(MyCheckBox checkBox, boolean checked) {
                markChanged(true);
            }
        });
        setContainerMode(R.id.optionen_card_einsatzplanung, false);

        // Called last so all fields and lists are set before values are loaded and the controls
        // disabled.
        onViewReady();
        return rootView;
    }



}
