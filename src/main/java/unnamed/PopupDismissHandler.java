/*
 * Hides the input-field layout of the chat fragment given at construction whenever the popup
 * window it listens to is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
   public final ChatFragment owner;

   public PopupDismissHandler(ChatFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismiss() {
      // The layout also gives up its space.
      this.owner.inputFieldLayout.setVisibility(View.GONE);
   }
}
