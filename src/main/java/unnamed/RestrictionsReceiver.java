/*
 * On any broadcast it receives, reads the app's managed restrictions and copies up to two of them
 * into the ConfigurationAssist screen: a web server URL into webServer1Picker, and a profile ID
 * into deviceIdPicker.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil5.R;

public final class RestrictionsReceiver extends BroadcastReceiver {
    public final ConfigurationAssist configAssist;

    public RestrictionsReceiver(ConfigurationAssist configAssist) {
        this.configAssist = configAssist;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the global app context rather than the context argument; the intent's contents are
        // never read.
        RestrictionsManager manager = (RestrictionsManager) Global.appContext.getSystemService("restrictions");
        BaseBundle restrictions = manager.getApplicationRestrictions();

        // A missing key yields an empty string, and an empty value leaves the field's current text
        // in place.
        String webUrl = restrictions.containsKey("configWebServerUrl") ?
            restrictions.getString("configWebServerUrl") : "";
        if (!TextUtils.isEmpty(webUrl)) {
            this.configAssist.webServer1Picker.setText(webUrl);
        }

        String defaultProfile = this.configAssist.getString(R.string.config_sync_profl_default);
        String profileId = restrictions.getString("configProfilID", defaultProfile);
        // A value equal to the default, ignoring case, is not written. An absent key returns that
        // default, so it never changes the field.
        if (!TextUtils.isEmpty(profileId) && !profileId.equalsIgnoreCase(defaultProfile)) {
            this.configAssist.deviceIdPicker.setText(profileId);
        }
    }
}
