/*
 * Shows the general options card and keeps its controls in step with stored settings and a
 * list-picking screen. onCreateView inflates the layout, finds every control, fills the
 * fahrtenbuch mode choices and wires listeners, then calls onViewReady, which reads current
 * settings into the switches and spinners. All control fields stay null until onCreateView has
 * run. Tapping a spinner reaches onChildAction, which starts ChooseList with the spinner's data
 * type as request code. onChildResult matches that code back to the spinner, shows the picked
 * value and flags the host activity as modified.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

public class GeneralOptionsFragment extends BaseFormFragment {

    public LabelSpinner notificationSpinner;
    public LabelSwitch trainingModeSwitch;
    public LabelSwitch azSwitch;
    public LabelSpinner fahrtenbuchModeSpinner;
    public LabelButton notificationsButton;
    /**
     * Holds the fahrtenbuch mode choices with codes -1, 0, 2 and 3. It is filled in onCreateView,
     * read by onViewReady to find a label, and sent by onChildAction as the choice list.
     */
    public final MyArrayList fahrtenbuchModes = new MyArrayList();
    public LabelSwitch fahrtenbuchSwitch;
    public boolean hasPendingChange;
    // A change of the working-time switch marks the options as changed, like the other switches.
    public final CheckBoxListener azCheckedListener = (checkBox, checked) -> ((BaseActivity) getActivity()).setModified(true);

    public GeneralOptionsFragment() {
        this.hasPendingChange = false;
    }

    @Override
    public final boolean isReadOnly() {
        throw null;
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the spinners and the modified flag untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The request code is the list type passed to startActivityForCode, which equals the
        // spinner's data type: 1001 for notifications or 1002 for fahrtenbuch mode. A missing
        // OUT_SELECTED_ELEMENT_INT extra reads as 0.
        if (requestCode == this.notificationSpinner.dataType.intValue()) {
            int key = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.notificationSpinner.setSelectedValue(key, value);
        } else if (requestCode == this.fahrtenbuchModeSpinner.dataType.intValue()) {
            int key = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            this.fahrtenbuchModeSpinner.setSelectedValue(key, value);
        }
        ((BaseActivity) getActivity()).setModified(true);
    }

    @Override
    public final void onViewReady() {
        // These three controls are disabled on every call, whatever the stored settings hold;
        // their checked state is still set below.
        this.setViewEnabled(R.id.optionen_amb_az, false);
        this.setViewEnabled(R.id.optionen_amb_fahrtenbuch, false);
        this.setViewEnabled(R.id.optionen_amb_fahrtenbuch_mode, false);
        int notificationMode = AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.Notification);
        NotificationSoundMode mode = NotificationSoundMode.fromValue(notificationMode);
        LabelSpinner labelSpinner = this.notificationSpinner;
        int modeCode = mode.code;
        String string = Global.appContext.getString(mode.labelRes);
        labelSpinner.setSelectedValue(modeCode, string);
        LabelSwitch labelSwitch = this.trainingModeSwitch;
        AppContext.mobileDevicesModule.getClass();
        labelSwitch.setChecked(PflegeConfigHelper.isSchulungsmodus());
        LabelSwitch labelSwitch2 = this.azSwitch;
        AppContext.dutyRosterModule.getClass();
        labelSwitch2.setChecked(DienstplanPermissions.isTimeRecordingEnabled());
        int visibility = AppContext.surelockModule.isFlagSet() ? View.VISIBLE : View.GONE;
        this.setViewVisibility(R.id.optionen_card_surelock, visibility);
        LabelSwitch labelSwitch3 = this.fahrtenbuchSwitch;
        AppContext.unrestrictedModule.getClass();
        labelSwitch3.setChecked(AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_AutomatischesFahrtenbuch, false));
        // The mode spinner is only updated while the switch is on; otherwise it keeps the -1 entry
        // chosen in onCreateView. Its label comes from fahrtenbuchModes, so onCreateView must have
        // filled that list first.
        if (this.fahrtenbuchSwitch.getChecked()) {
            int v = FahrtenbuchPolicy.getFahrtenbuchMode();
            String label = this.fahrtenbuchModes.findToString(v);
            this.fahrtenbuchModeSpinner.setSelectedValue(v, label);
        }
    }

    @Override
    public final void onChildAction(int listType, View v, int selectedValue) {
        // The intent carries the list type and the current selection. The choice array added below
        // depends on the list type, and any type other than 1001 or 1002 gets none.
        BaseActivity activity = (BaseActivity) getActivity();
        Intent intent = new Intent(activity, ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", listType);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedValue);
        if (listType == 1001) {
            NotificationSoundMode mode = NotificationSoundMode.SOUND;
            MyArrayList choices = new MyArrayList();
            // The notification choices are rebuilt on every call from all NotificationSoundMode
            // values, each with its localized label and code.
            for (NotificationSoundMode it : NotificationSoundMode.values()) {
                String string = Global.appContext.getString(it.labelRes);
                choices.add(new StringValue(string, it.code));
            }
            intent.putExtra("IN_PARAM_DATA_ARRAY", choices);
            intent.putExtra("CHOOSE_LIST_TYPE", 1001);
        } else if (listType == 1002) {
            intent.putExtra("IN_PARAM_DATA_ARRAY", this.fahrtenbuchModes);
            intent.putExtra("CHOOSE_LIST_TYPE", 1002);
        }

        // listType doubles as the request code, which is how onChildResult tells the two spinners
        // apart.
        this.startActivityForCode(listType, intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflateRootView(inflater, container, savedInstanceState, R.layout.optionen_card_allgemein);
        this.notificationSpinner = this.rootView.findViewById(R.id.optionen_amb_notification);
        this.notificationsButton = this.rootView.findViewById(R.id.options_anzeige_notifications);
        this.notificationsButton.setLeftIcon(R.id.icon_notifications);
        // Data type 1001 ties this spinner to the notification branch of onChildAction and
        // onChildResult.
        this.notificationSpinner.setDataType(1001);
        LabelSpinner spinner = this.notificationSpinner;
        NotificationSoundMode defaultMode = NotificationSoundMode.SOUND;
        // Starts at code 0 with the SOUND label, which onViewReady replaces with the stored mode.
        // The spinner is then hidden but stays fully set up.
        spinner.setSelectedValue(0, Global.appContext.getString(defaultMode.labelRes));
        this.notificationSpinner.setOnShowChooseListActivity(this);
        this.notificationSpinner.setVisibility(View.GONE);
        this.trainingModeSwitch = this.rootView.findViewById(R.id.optionen_amb_schulungsmodus);
        this.trainingModeSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
        this.notificationsButton.setOnClickListener(new SettingsClickListener(this, 0));
        this.azSwitch = this.rootView.findViewById(R.id.optionen_amb_az);
        LabelButton surelockButton = this.rootView.findViewById(R.id.optionen_amb_surelock);
        surelockButton.setOnClickListener(new SettingsClickListener(this, 1));
        this.fahrtenbuchSwitch = this.rootView.findViewById(R.id.optionen_amb_fahrtenbuch);
        this.fahrtenbuchModeSpinner = this.rootView.findViewById(R.id.optionen_amb_fahrtenbuch_mode);
        // The array must hold at least four labels, or the adds below throw
        // ArrayIndexOutOfBoundsException.
        String[] labels = this.getResources().getStringArray(R.array.fahrtenbuchmode);
        // fahrtenbuchModes is cleared first, so each further onCreateView on the same instance
        // holds these four entries only once.
        this.fahrtenbuchModes.clear();
        this.fahrtenbuchModes.add(new StringValue(labels[0], -1));
        this.fahrtenbuchModes.add(new StringValue(labels[1], 0));
        this.fahrtenbuchModes.add(new StringValue(labels[2], 2));
        this.fahrtenbuchModes.add(new StringValue(labels[3], 3));
        this.fahrtenbuchModeSpinner.setDataType(1002);
        // The default selection -1 matches the first entry and stays in place when onViewReady
        // finds the switch off.
        this.fahrtenbuchModeSpinner.setSelectedValue(-1, labels[0]);
        this.fahrtenbuchModeSpinner.setOnShowChooseListActivity(this);
        this.fahrtenbuchSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 1));
        this.azSwitch.setOnCheckedChangeListener(this.azCheckedListener);
        this.setContainerMode(R.id.optionen_card_device, true);
        this.setContainerMode(R.id.optionen_card_device_alerts, true);
        this.setContainerMode(R.id.optionen_anzeige_card_notifications, false);
        this.setContainerMode(R.id.optionen_card_arbeitszeit, false);
        this.setContainerMode(R.id.optionen_card_fahrtenbuch, false);
        this.setContainerMode(R.id.optionen_card_surelock, false);
        // Runs last because it needs every control found above and the filled fahrtenbuchModes
        // list.
        this.onViewReady();
        return this.rootView;
    }
}
