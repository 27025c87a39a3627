/*
 * Static helpers that each change one window or bar setting: two set the cutout mode on given
 * LayoutParams, and two make a BottomAppBar's outline shadows transparent.
 */
package unnamed;

import android.graphics.Color;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class WindowShadowUtils {
    public static void setCutoutAlways(WindowManager.LayoutParams lp) {
        // ALWAYS lets the window extend into cutout areas on every edge, while SHORT_EDGES allows
        // it only on the short edges.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void clearOutlineAmbientShadow(BottomAppBar bottomAppBar) {
        // A transparent color hides the shadow while the bar keeps its elevation.
        bottomAppBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void clearOutlineSpotShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }
}
