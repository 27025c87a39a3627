/*
 * A two-argument callback that holds a mutable state and a read-only state. Called with a string
 * and a map, it passes both states and both arguments to e of the entraid web view class for kind
 * 0, or to d of the weblogin one otherwise.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import de.daldaro.core.mobile.deviceregistration.entraid.VivendiEntraIdWebView_androidKt;
import de.daldaro.core.mobile.deviceregistration.weblogin.VivendiWebLoginWebView_androidKt;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class WebLoginCallback implements Function2 {
    public final State errorState;
    public final int kind;
    public final MutableState state;

    /**
     * The mutable state comes first and goes into state, and the read-only one goes into
     * errorState; invoke passes them in that same order.
     */
    public WebLoginCallback(MutableState mutableState, State state, int kind) {
        this.kind = kind;
        this.state = mutableState;
        this.errorState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        MutableState mutableState = this.state;
        State state = this.errorState;
        String str = (String) obj;
        Map map = (Map) obj2;
        switch (kind) {
            case 0:
                return VivendiEntraIdWebView_androidKt.e(mutableState, state, str, map);
            default:
                return VivendiWebLoginWebView_androidKt.d(mutableState, state, str, map);
        }
    }
}
