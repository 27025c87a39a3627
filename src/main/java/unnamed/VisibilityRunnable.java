/*
 * Runnable whose kind picks one of four actions on the target. Kinds 0, 1 and 2 cast it to
 * SitzungEditController and set, in that order of kinds, budgetWarningSkipped, skipLeistungCheck
 * or abwesenheitConfirmed. When enabled is true, they then call the activity's
 * onClickBottomButtonRight. Any other kind casts it to KlientSummarySpeaker, shows or hides its
 * info button according to enabled, and invalidates the options menu.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

public final class VisibilityRunnable implements Runnable {
  public final boolean enabled;

  public final Object target;

  public final int kind;

  public VisibilityRunnable(Object target, boolean enabled, int kind) {
    this.kind = kind;
    this.target = target;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        boolean enabled = this.enabled;
        SitzungEditController sitzungSession = (SitzungEditController) this.target;
        // Set before the click call, so the flag is already true when onClickBottomButtonRight
        // runs; with enabled false only the flag changes.
        sitzungSession.budgetWarningSkipped = true;
        if (enabled) {
          sitzungSession.activity.onClickBottomButtonRight(null);
          return;
        }
        return;
      }
      case 1: {
        boolean enabled = this.enabled;
        SitzungEditController sitzungSession = (SitzungEditController) this.target;
        // Same pattern as kind 0, but this sets skipLeistungCheck.
        sitzungSession.skipLeistungCheck = true;
        if (enabled) {
          sitzungSession.activity.onClickBottomButtonRight(null);
          return;
        }
        return;
      }
      case 2: {
        boolean enabled = this.enabled;
        SitzungEditController sitzungSession = (SitzungEditController) this.target;
        // Same pattern as kind 0, but this sets abwesenheitConfirmed.
        sitzungSession.abwesenheitConfirmed = true;
        if (enabled) {
          sitzungSession.activity.onClickBottomButtonRight(null);
          return;
        }
        return;
      }
      default: {
        boolean enabled = this.enabled;
        KlientSummarySpeaker klientSummarySpeaker = (KlientSummarySpeaker) this.target;
        MenuItem menuItem = klientSummarySpeaker.menuItem;
        // The info button is only toggled when no menu item is shown.
        if (enabled) {
          if (menuItem == null && klientSummarySpeaker.infoButton != null) {
            klientSummarySpeaker.infoButton.setVisibility(View.VISIBLE);
          }
        } else if (menuItem == null && klientSummarySpeaker.infoButton != null) {
          klientSummarySpeaker.infoButton.setVisibility(View.GONE);
        }
        // Runs in every path of this case, even when the info button is null or a menu item
        // exists.
        klientSummarySpeaker.activity.invalidateOptionsMenu();
        return;
      }
    }
  }
}
