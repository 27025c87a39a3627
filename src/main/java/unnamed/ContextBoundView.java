/*
 * Adds nothing to VoiceInputHost; it only forwards the context to its constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundView
        extends VoiceInputHost {
    public ContextBoundView(Context context) {
        super(context);
    }
}
