/*
 * Stores a checkbox change from the app info screen as a user boolean and then refreshes that
 * screen's switch labels. Variant 0 writes the NG_FehlerBugSense flag. Any other variant writes
 * NG_EventBerichtBugSense, then turns Firebase Analytics collection on or off to match the value
 * now in the store.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.optionen.AppInfo;

public final class BugSenseToggleListener implements CheckBoxListener {

    public final int variant;

    public final AppInfo appInfo;

    public BugSenseToggleListener(AppInfo appInfo, int variant) {
        this.variant = variant;
        this.appInfo = appInfo;
    }

    @Override // unnamed.CheckBoxListener
    public final void onCheckChanged(MyCheckBox checkBox, boolean checked) {
        // Only 0 is tested; every other variant value takes the default branch.
        switch (this.variant) {
            case 0:
                UserPreferenceStore preferenceStore2 = Global.analyticsHelper;
                // Throws NullPointerException here if Global.analyticsHelper is null, before
                // anything is written.
                preferenceStore2.getClass();
                UserPreferenceStore.putUserBoolean(Global.appContext, "NG_FehlerBugSense", Boolean.valueOf(checked));
                int defaultValue = AppInfo.defaultValue;
                this.appInfo.updateSwitchLabels();
                return;
            default:
                UserPreferenceStore preferenceStore22 = Global.analyticsHelper;
                preferenceStore22.getClass();
                UserPreferenceStore.putUserBoolean(Global.appContext, "NG_EventBerichtBugSense", Boolean.valueOf(checked));
                int defaultValue2 = AppInfo.defaultValue;
                AppInfo appInfo = this.appInfo;
                appInfo.updateSwitchLabels();
                // The AppInfo instance is passed as the Context that FirebaseAnalytics.getInstance
                // needs.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appInfo);
                UserPreferenceStore preferenceStore23 = Global.analyticsHelper;
                preferenceStore23.getClass();
                // The flag is read back from the store instead of using checked, so collection
                // follows whatever value was persisted.
                firebaseAnalytics.setAnalyticsCollectionEnabled(UserPreferenceStore.getUserBooleanOrTrue(Global.appContext, "NG_EventBerichtBugSense"));
                return;
        }
    }
}
