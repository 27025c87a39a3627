/*
 * Default interface method that rebuilds the badge overlay of an IconImageView from a badge count.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.gui.base.controls.IconImageView;

public interface IconUpdater {
    default void applyIconDrawables(Drawable icon, ImageView imageView, Integer badgeCount) {
        // Any other ImageView is left untouched.
        if (imageView instanceof IconImageView) {
            IconImageView iconImageView = (IconImageView) imageView;
            MyArrayList badges = ViewUtils2.getBadges(badgeCount, imageView.getContext());
            // Clearing before addAll replaces the old badges instead of appending to them. Bounds
            // are recomputed before invalidate so the redraw uses the new layout.
            iconImageView.badges.clear();
            iconImageView.badges.addAll(badges);
            iconImageView.updateBadgeBounds();
            iconImageView.invalidate();
        }
    }
}
