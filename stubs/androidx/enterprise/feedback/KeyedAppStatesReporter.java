// Stand-in for androidx.enterprise:enterprise-feedback (KeyedAppStatesReporter), which no registry serves.
// Plain stand-in: there is no device policy controller to send to, so the reporter keeps the last states sent.
package androidx.enterprise.feedback;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class KeyedAppStatesReporter {
    private volatile List<KeyedAppState> lastStates = Collections.emptyList();

    protected KeyedAppStatesReporter() {}

    public static KeyedAppStatesReporter create(Context context) {
        return new KeyedAppStatesReporter();
    }

    public void setStates(Collection<KeyedAppState> states) {
        lastStates = Collections.unmodifiableList(new ArrayList<>(states));
    }

    public List<KeyedAppState> getLastStates() {
        return lastStates;
    }
}
