/*
 * Settings screen for synchronization. onCreateView inflates the card, builds the send and receive
 * mode lists and wires the spinners, pickers and switches. It then calls onViewReady, which fills
 * every control from SyncSettingsHelper, user preferences, app state and device config. A spinner
 * choice goes through onChildAction, which opens ChooseList with the spinner's data type as
 * request code, and comes back through onChildResult, which writes the chosen id and text back and
 * shows or hides the picker that depends on it. The server entry opens ConfigurationAssist under
 * code 3001.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogLevel;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil5.R;

public class SyncSettingsFragment extends BaseFormFragment {

    public LabelNumberPicker sendDelayPicker;

    public LabelSpinner sendModeSpinner;
    public LabelSpinner receiveModeSpinner;
    public LabelSpinner loggingLevelSpinner;

    public LabelSwitch sendPhotosSwitch;
    public LabelSwitch betaFeaturesSwitch;

    /**
     * Send mode choices, ids 1 to 3 in string array order; passed to ChooseList for data type 1001
     * and used by onViewReady to find the label of the stored mode.
     */
    public final MyArrayList<StringValue> partialModeOptions = new MyArrayList<StringValue>();
    /**
     * Receive mode choices; ids 1, 3 and 2 are added for array entries 0, 2 and 1, so id 2 is
     * listed last. Used for data type 1002.
     */
    public final MyArrayList<StringValue> fullModeOptions = new MyArrayList<StringValue>();

    public LabelTimePicker receiveIntervalPicker;
    // true while onViewReady fills the form from the stored settings
    public boolean initializing;

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
        // Runs before the result check, so the server line is refreshed after any child screen, a
        // canceled one included.
        updateServerSummary();
        if(resultCode == Activity.RESULT_OK) {

            // Request codes equal the spinner data types (1002 receive, 1001 send, 83 logging)
            // because onChildAction starts ChooseList with the data type as code.
            if (requestCode == receiveModeSpinner.dataType) {
                // A missing id extra falls back to 0, which is not mode 2, so the interval picker
                // is hidden.
                int newSelectedDataId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                receiveModeSpinner.setSelectedValue(
                        newSelectedDataId,
                        data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
                );

                receiveIntervalPicker.setVisibility(
                        newSelectedDataId == 2 ? View.VISIBLE : View.GONE
                );

            } else if (requestCode == sendModeSpinner.dataType) {
                int newSelectedDataId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                sendModeSpinner.setSelectedValue(
                        newSelectedDataId,
                        data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
                );

                // Only modes 2 and 3 use a delay; choosing 1, for example, hides and disables the
                // delay picker.
                if (newSelectedDataId == 2 || newSelectedDataId == 3) {
                    sendDelayPicker.setVisibility(View.VISIBLE);
                    sendDelayPicker.setEnabled(true);
                } else {
                    sendDelayPicker.setVisibility(View.GONE);
                    sendDelayPicker.setEnabled(false);
                }

            } else if (requestCode == loggingLevelSpinner.dataType) {
                int newSelectedDataId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                loggingLevelSpinner.setSelectedValue(
                        newSelectedDataId,
                        data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT")
                );
            }

            // Runs for every OK result, also for codes that no branch matched.
            BaseActivity mainActivity = ((BaseActivity) getActivity());
            mainActivity.showProgress();

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // 3001 is the ConfigurationAssist code; canceling that screen reloads the whole form
            // from the stored values.
            if(requestCode == 3001) {
                onViewReady();
            }
        }
    }

    @Override
    public final void onMenuItemSelected(int menuItemId) {
        if (menuItemId == R.id.options_sync_server) {
            Intent intent = new Intent((BaseActivity)getActivity(), ConfigurationAssist.class);
            // Code 3001 ties the result to the cancel branch of onChildResult.
            startActivityForCode(3001, intent);
        }
    }

    @Override
    public final boolean isReadOnly() {
        throw null;
    }

    @Override
    public final void onViewReady() {
        initializing = true;
        // nicht änderbare Felder
        setViewEnabled(R.id.optionen_amb_wund_pictures, false);
        setViewEnabled(R.id.options_sync_receive_mode, false);
        setViewEnabled(R.id.options_sync_send_mode, false);
        setViewEnabled(R.id.options_sync_send_mode_delay_minutes, false);
        setViewEnabled(R.id.options_sync_receive_mode_intervall, false);

        // Auto-Optionen setzen
        int defaultIntValue;
        SyncSettingsHelper syncSettings = AppContext.syncSettingsModule;

        // Receive-Mode
        defaultIntValue = SyncSettingsHelper.getReceiveSyncMode();
        // findToString looks the label up by id in the lists that onCreateView fills, so those
        // lists must be filled before this runs.
        receiveModeSpinner.setSelectedValue(defaultIntValue, fullModeOptions.findToString(defaultIntValue));
        receiveIntervalPicker.setTime(SyncSettingsHelper.getReceiveTime());
        // Zeitpunkt für Auto-Sync (abhängig von gewähltem Modus)
        receiveIntervalPicker.setEnabled(false);
        // Same rule as in onChildResult: only receive mode 2 shows the time picker.
        receiveIntervalPicker.setVisibility(defaultIntValue == 2 ? View.VISIBLE : View.GONE);

        // Send-Mode
        defaultIntValue = syncSettings.getSendModeLocal();
        sendModeSpinner.setSelectedValue(defaultIntValue, partialModeOptions.findToString(defaultIntValue));
        sendDelayPicker.setValue(SyncSettingsHelper.getSendSyncMode());
        sendDelayPicker.setEnabled(false);

        // Only send modes 2 and 3 show the delay picker, which stays disabled here either way.
        sendDelayPicker.setVisibility((defaultIntValue == 2 || defaultIntValue == 3) ? View.VISIBLE : View.GONE);

        String saveLocation = UserPreferenceStore.getUserString(Global.appContext, "NG_SyncReceiveModeTime");
        // An empty or missing stored time leaves the placeholder unchanged.
        if (!TextUtils.isEmpty(saveLocation)) {
            receiveIntervalPicker.setPlaceholder(getString(R.string.mainfrm_status_next_auto_sync, saveLocation));
        }
        // nächste Synchronisation
        MyDateTimeSeconds mydate = AppServices.appState.getTypedValue("SAVED_NEXT_PARTIAL_SYNC", MyDateTimeSeconds.class);
        // The next partial sync time is shown only when app state holds a saved value.
        if (mydate != null) {
            sendDelayPicker.setPlaceholder(getString(R.string.mainfrm_status_next_auto_sync, TextFormatUtils.formatDateTime(mydate, true, true, true, false)));
        }

        // SyncLoggingLevel
        StringValue savedSyncValue = AppServices.appState.getTypedValue("SYNC_LOGGING_LEVEL", StringValue.class);
        if (savedSyncValue != null) {
            loggingLevelSpinner.setSelectedValue(savedSyncValue.externalId, savedSyncValue.Text);
        } else {
            String defaultValueName = getString(R.string.no_sync_logging);
            // Without a saved level, the spinner shows NO_LOGGING with the no_sync_logging text.
            loggingLevelSpinner.setSelectedValue(SyncLogLevel.NO_LOGGING.getId(), defaultValueName);
        }

        // Options from DeviceConfig
        sendPhotosSwitch.setChecked(AppServices.deviceConfig.isOptionEnabled(DeviceConfig.Sync_Send_Wundfotos, true));

        // Gespeicherter Wert, sonst Vorgabe aus DeviceConfig
        Boolean deactivateBeta = AppServices.appState.getTypedValue("DISABLE_BETA_FEATURES", Boolean.class);
        if (deactivateBeta == null) {
            deactivateBeta = AppServices.deviceConfig.isOptionEnabled(DeviceConfig.DeactivateBetaFeatures, false);
        }
        betaFeaturesSwitch.setChecked(deactivateBeta);

        // Clears the changed flag after filling, so the values just loaded do not count as user
        // edits.
        markChanged(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view must exist before the findViewById calls below and before
        // updateServerSummary, which also reads it.
        inflateRootView(inflater, container, savedInstanceState, R.layout.optionen_sync_card);

        // Server
        LabelSpinner optionSyncServer = (LabelSpinner) rootView.findViewById(R.id.options_sync_server);
        if (optionSyncServer.getEditText() != null) {
            // Listener kind 0 is attached only when the spinner has an edit text.
            optionSyncServer.getEditText().setOnClickListener(new ConfigurationClickListener(this, 0));
        }
        optionSyncServer.clearEndIcon();
        updateServerSummary();

        // ReceiveMode
        receiveModeSpinner = (LabelSpinner) rootView.findViewById(R.id.options_sync_receive_mode);
        String[] syncReceiveModes = getResources().getStringArray(R.array.sync_full_mode);

        fullModeOptions.add(new StringValue(syncReceiveModes[0], 1));
        fullModeOptions.add(new StringValue(syncReceiveModes[2], 3));
        fullModeOptions.add(new StringValue(syncReceiveModes[1], 2));

        // Data types double as request codes in onChildAction and onChildResult, so 1001, 1002 and
        // 83 must stay distinct from each other and from 3001.
        receiveModeSpinner.setDataType(1002);
        // Default selection is id 1 with the first label; onViewReady later replaces it with the
        // stored mode.
        receiveModeSpinner.setSelectedValue(1, syncReceiveModes[0]);
        receiveModeSpinner.setOnShowChooseListActivity(this);

        // SendMode
        sendModeSpinner = (LabelSpinner) rootView.findViewById(R.id.options_sync_send_mode);
        String[] syncDataSendModes = getResources().getStringArray(R.array.sync_partial_mode);
        partialModeOptions.add(new StringValue(syncDataSendModes[0], 1));
        partialModeOptions.add(new StringValue(syncDataSendModes[1], 2));
        partialModeOptions.add(new StringValue(syncDataSendModes[2], 3));

        sendModeSpinner.setDataType(1001);
        // Default selection is id 2 with the second label, also replaced by onViewReady.
        sendModeSpinner.setSelectedValue(2, syncDataSendModes[1]);
        sendModeSpinner.setOnShowChooseListActivity(this);

        // Send-Delay
        sendDelayPicker = (LabelNumberPicker) rootView.findViewById(R.id.options_sync_send_mode_delay_minutes);

        // ReceiveTime
        receiveIntervalPicker = (LabelTimePicker) rootView.findViewById(R.id.options_sync_receive_mode_intervall);
        ConfigurationClickListener timeClickListener = new ConfigurationClickListener(this, 1);
        // The picker reports time changes to this fragment and clicks to a listener of kind 1.
        receiveIntervalPicker.timeListener = this;
        receiveIntervalPicker.clickListener = timeClickListener;

        // SyncLoggingLevel
        loggingLevelSpinner = (LabelSpinner) rootView.findViewById(R.id.options_sync_logging_level);
        loggingLevelSpinner.setDataType(83);
        loggingLevelSpinner.setOnShowChooseListActivity(this);

        // Options from DeviceConfig
        sendPhotosSwitch = (LabelSwitch) rootView.findViewById(R.id.optionen_amb_wund_pictures);
        // Both switches share the inherited timePickerListener.
        sendPhotosSwitch.setOnCheckedChangeListener(timePickerListener);

        betaFeaturesSwitch = (LabelSwitch) rootView.findViewById(R.id.options_sync_beta_features);
        betaFeaturesSwitch.setOnCheckedChangeListener(timePickerListener);
        setContainerMode(R.id.optionen_sync_card_server, false);
        setContainerMode(R.id.optionen_sync_card_receive, false);
        setContainerMode(R.id.optionen_sync_card_send, false);

        // Called last, so the stored settings overwrite the defaults set above.
        onViewReady();

        return rootView;
    }

    public final void updateServerSummary() {
        String server1 = SyncSettingsHelper.getProxyUrl1();
        String server2 = SyncSettingsHelper.getProxyUrl2();
        // The second proxy URL is appended after a newline only when it is non-empty; with no
        // second URL, the summary is just the first.
        String summary = TextUtils.isEmpty(server2) ? server1 : PathUtils2.concatThree(server1, "\n", server2);
        LabelSpinner serverSpinner = (LabelSpinner) rootView.findViewById(R.id.options_sync_server);
        serverSpinner.setSelectedValue( 0, summary);
    }


    @Override
    public final void onChildAction(int listDataType, View columnContainer, int selectedDataId) {
        // Pre-Selected auswählen
        Intent intent = new Intent((BaseActivity)getActivity(), ChooseList.class);
        intent.putExtra("CHOOSE_LIST_TYPE", listDataType);
        intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedDataId);

        // Only the send and receive types get a data array; other types such as 83 are sent with
        // only the type and the selection.
        if (listDataType == 1001) {
            intent.putExtra("IN_PARAM_DATA_ARRAY", partialModeOptions);
            intent.putExtra("CHOOSE_LIST_TYPE", 1001);
        } else if (listDataType == 1002) {
            intent.putExtra("IN_PARAM_DATA_ARRAY", fullModeOptions);
            intent.putExtra("CHOOSE_LIST_TYPE", 1002);
        }

        // The data type serves as the request code, which onChildResult matches against each
        // spinner's dataType.
        startActivityForCode(listDataType, intent);
    }
}
