/*
 * Wraps single WindowInsets.Builder and Window calls in static methods. A builder comes from
 * createBuilder or copyBuilder, and the set methods fill it one inset kind at a time;
 * disableNavigationBarContrast acts on a window directly.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Binder;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

public abstract class WindowInsetsApi29Helper {

    public static Binder getWindowContextRootDisplayAreaToken() {
        // Each call returns a new Binder with this descriptor, so two calls never give the same
        // object.
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyBuilder(WindowInsets windowInsets) {
        // The copy starts with every value of the given insets, so only the set calls that follow
        // change it.
        return new WindowInsets.Builder(windowInsets);
    }

    public static void disableNavigationBarContrast(Window window) {
        // Stops the system from drawing its own contrast background behind a translucent
        // navigation bar.
        window.setNavigationBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
