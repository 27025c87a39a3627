/*
 * Bridges SpeedDialView's selection callback to a SpeedDialHost, forwarding only the chosen item's
 * id.
 */
package unnamed;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

public final class SpeedDialActionListener implements SpeedDialView.OnActionSelectedListener {
	public final SpeedDialHost owner;

	public SpeedDialActionListener(SpeedDialHost speedDialHost) {
		this.owner = speedDialHost;
	}

	@Override
	public final boolean onActionSelected(SpeedDialActionItem actionItem) {
		this.owner.onActionSelected(actionItem.getId());
		// Returning false lets SpeedDialView close the dial after an action is picked, where true
		// would keep it open.
		return false;
	}
}
