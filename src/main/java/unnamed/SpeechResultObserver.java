/*
 * Forwards LiveData updates to web content by posting a one- or two-entry map through
 * VivaFragment.postMessageToWeb for the bridge's host; the variant decides which update type it
 * expects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import kotlin.Pair;

public final class SpeechResultObserver implements Observer {
    public final int variant;
    public final VivaJsBridge bridge;

    public SpeechResultObserver(VivaJsBridge bridge, int variant) {
        this.variant = variant;
        this.bridge = bridge;
    }

    @Override
    public final void onChanged(Object obj) {
        int variant = this.variant;
        VivaJsBridge bridge = this.bridge;
        switch (variant) {
            case 0: {
                Pair pair = (Pair) obj;
                // A null pair is dropped; otherwise the first component goes under stt_text and
                // the second under stt_final_result.
                if (pair != null) {
                    HashMap map = new HashMap<>();
                    map.put("stt_text", pair.component1());
                    map.put("stt_final_result", pair.component2());
                    VivaFragment.postMessageToWeb(bridge.host, map);
                }
                return;
            }
            default: {
                String userContext = (String) obj;
                // Only a non-null string is sent, as the single entry userContext.
                if (userContext != null) {
                    HashMap map = new HashMap<>();
                    map.put("userContext", userContext);
                    VivaFragment.postMessageToWeb(bridge.host, map);
                }
                return;
            }
        }
    }
}
