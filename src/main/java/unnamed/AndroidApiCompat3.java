/*
 * Stateless static helpers, each forwarding its arguments to a single Android framework call. They
 * turn off bounds-based width on a StaticLayout builder, build camera2 session and output
 * configurations, or set a view's content sensitivity.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.text.StaticLayout;
import android.util.Size;
import android.view.View;

import java.util.List;

public abstract class AndroidApiCompat3 {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static SessionConfiguration createSessionConfiguration(int i, List list) {
        return new SessionConfiguration(i, list);
    }

    public static OutputConfiguration createOutputConfiguration(int i, Size size) {
        return new OutputConfiguration(i, size);
    }

    public static void setSensitiveContent(View view) {
        // SENSITIVE marks the view as showing sensitive content, whatever the system would decide
        // on its own.
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
    }

    public static void setAutoContentSensitivity(View view) {
        // AUTO leaves the decision to the system.
        view.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
    }
}
