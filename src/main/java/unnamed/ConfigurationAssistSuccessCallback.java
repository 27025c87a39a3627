/*
 * After a successful configuration sync that returns a positive result code, this callback updates
 * the configuration assistant screen. It marks the first test as passed, fills both web server
 * fields from the stored proxy URLs and revalidates them. It also reveals a disabled sync checkbox
 * when a voice input device is configured. It then syncs the push id, and if a connection is
 * available it starts a picture sync that reports back through another callback bound to the same
 * activity.
 */
package unnamed;

import android.view.View;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelCheckBox;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil5.R;

public final class ConfigurationAssistSuccessCallback extends AbstractResponseCallback {
    public final ConfigurationAssist activity;

    public ConfigurationAssistSuccessCallback(ConfigurationAssist configurationAssist) {
        super(configurationAssist);
        this.activity = configurationAssist;
    }

    @Override
    public final void onSuccess(SyncResult syncResult) {
        // The superclass handler runs first and unconditionally, even when the early return below
        // skips all screen updates.
        super.onSuccess(syncResult);
        // A null result, or a result code of zero or less, leaves the screen unchanged.
        if (syncResult == null || syncResult.getResultCode() <= 0) {
            return;
        }
        this.activity.test0CheckBox.setChecked(true);
        this.activity.test0CheckBox.setEnabled(true);
        LabelTextInput labelTextInput = this.activity.webServer1Picker;
        // The getClass() result is discarded. The call only throws NullPointerException if
        // syncSettingsModule is null, after which the proxy URLs are read through static getters.
        AppContext.syncSettingsModule.getClass();
        labelTextInput.setText(SyncSettingsHelper.getProxyUrl1());
        this.activity.webServer2Picker.setText(SyncSettingsHelper.getProxyUrl2());
        // This runs after both URL fields are filled, so validation sees the new values.
        this.activity.validateServerUrls();
        AppContext.speechRecognitionModule.getClass();
        if (VoiceInputHelper.isDaldaroDeviceConfigured()) {
            // The view is looked up again and stored on the activity. Only its label, enabled
            // state and visibility are changed here, and it stays disabled.
            this.activity.syncEnabledCheckBox = (LabelCheckBox) this.activity.findViewById(R.id.configuration_assist_test6);
            this.activity.syncEnabledCheckBox.setLabelText(this.activity.getString(R.string.configuration_test6));
            this.activity.syncEnabledCheckBox.setEnabled(false);
            this.activity.syncEnabledCheckBox.setVisibility(View.VISIBLE);
        }
        SyncHelper.syncPushId();
        // The picture sync starts only when the connection check passes, while syncPushId above
        // runs regardless.
        if (MyActivityUIHelper.checkConnection(this.activity, true)) {
            PictureSyncTask pictureSyncTask = new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, null, 3);
            pictureSyncTask.resumeWith(new ConfigurationSyncCallback(this.activity, 3));
        }
    }
}
