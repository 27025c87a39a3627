/*
 * Click listener that, by kind, either opens the ConfigurationAssist screen from the settings
 * fragment with request code 3001, or asks the host activity to request a sync with true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;

public final class ConfigurationClickListener implements View.OnClickListener {
    public final int kind;
    public final SyncSettingsFragment fragment;

    public ConfigurationClickListener(SyncSettingsFragment syncSettingsFragment, int i) {
        this.kind = i;
        this.fragment = syncSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.startActivityForCode(3001, new Intent((BaseActivity) this.fragment.getActivity(), (Class<?>) ConfigurationAssist.class));
                return;
            // Every kind other than 0 requests a sync. Both branches cast the fragment's activity
            // to BaseActivity.
            default:
                ((BaseActivity) this.fragment.getActivity()).requestSync(true);
                return;
        }
    }
}
