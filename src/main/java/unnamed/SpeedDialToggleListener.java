/*
 * Reacts to a SpeedDialView opening, closing and main-action clicks. On opening, it hides the
 * host's root from accessibility services, schedules a ViewActionRunnable on the first entry's
 * label after 125 ms, and gives the FAB children a close-menu description. On closing, it makes
 * the root accessible again and restores the first FAB's description from the host. A main-action
 * click only notifies the host and returns true.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SpeedDialToggleListener implements SpeedDialView.OnChangeListener {
    public final SpeedDialHost host;
    public final SpeedDialView speedDialView;

    public SpeedDialToggleListener(SpeedDialHost host, SpeedDialView speedDialView) {
        this.host = host;
        this.speedDialView = speedDialView;
    }

    @Override
    public void onToggleChanged(boolean open) {
        // Only direct children are visited, so views nested deeper are never reached.
        ViewGroup dialGroup = speedDialView;
        // A null root from the host skips only the accessibility change; the child updates below
        // still run.
        if (open) {
            // Accessibility: Hide background from screen reader while menu is open
            if (host.getRoot() != null)
                host.getRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

            for (int i = 0; i < dialGroup.getChildCount(); i++) {
                View child = dialGroup.getChildAt(i);

                // Schedule a delayed action on the label of the first menu entry
                if (i == 0 && child instanceof FabWithLabelView) {
                    View label = child.findViewById(R.id.sd_label_container);

                    ViewActionRunnable runable = new ViewActionRunnable(label, 2);
                    // Each opening creates its own single-thread executor. Calling shutdown right
                    // after scheduling still lets the delayed task run on that executor's thread,
                    // because by default a ScheduledThreadPoolExecutor executes already delayed
                    // tasks after shutdown.
                    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                    executor.schedule(runable, 125L, TimeUnit.MILLISECONDS);
                    executor.shutdown();
                }

                // Accessibility: Make FAB show "Close menu" while menu is open
                if (child instanceof FloatingActionButton)
                    child.setContentDescription(Global.appContext.getString(R.string.access_close_menu));
            }
        } else {
            // Accessibility: Make background available to screen reader again
            if (host.getRoot() != null)
                host.getRoot().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            // Accessibility: Make FAB show the regular description while the menu is closed
            for (int i = 0; i < dialGroup.getChildCount(); i++) {
                View child = dialGroup.getChildAt(i);
                if (child instanceof FloatingActionButton) {
                    child.setContentDescription(host.getFabDescription());
                    // The break stops after the first FloatingActionButton, so any later one keeps
                    // its close description.
                    break;
                }
            }
        }
    }

    @Override
    public boolean onMainActionSelected() {
        // The host is notified on every main-action click, and the method returns true each time.
        host.onSpeedDialDetached();
        return true;
    }
}
