/*
 * Reacts to the end of a TapTargetView highlight on the dashboard by hiding its feature discovery
 * title, after letting the library's default handler run first.
 */
package unnamed;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTargetView;

import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil5.R;

public final class FeatureDiscoveryListener extends TapTargetView.Listener {
    public final MainFrmDashboard dashboard;

    public FeatureDiscoveryListener(MainFrmDashboard mainFrmDashboard) {
        this.dashboard = mainFrmDashboard;
    }

    @Override
    public final void onTargetCancel(TapTargetView tapTargetView) {
        super.onTargetCancel(tapTargetView);
        // The title is hidden whether the target is cancelled, clicked or
        // long-clicked.
        this.dashboard.findViewById(R.id.feature_discovery_title).setVisibility(View.GONE);
    }

    @Override
    public final void onTargetClick(TapTargetView tapTargetView) {
        super.onTargetClick(tapTargetView);
        this.dashboard.findViewById(R.id.feature_discovery_title).setVisibility(View.GONE);
    }

    @Override
    public final void onTargetLongClick(TapTargetView tapTargetView) {
        super.onTargetLongClick(tapTargetView);
        this.dashboard.findViewById(R.id.feature_discovery_title).setVisibility(View.GONE);
        // A long click then calls showFeatureDiscovery(null) on the dashboard, which cancel and
        // plain click do not.
        this.dashboard.showFeatureDiscovery(null);
    }
}
