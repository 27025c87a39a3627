/*
 * Runnable for a VivaJsBridge that, depending on m_kind, either starts observing the user context
 * of the bridge's host fragment or posts stt_stop to the web page.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class ObserverRunnable implements Runnable {
    public final int m_kind;
    public final VivaJsBridge m_bridge;

    public ObserverRunnable(VivaJsBridge bridge, int kind) {
        m_kind = kind;
        m_bridge = bridge;
    }

    // kind 0 observes the user context, any other kind stops speech recognition
    @Override
    public final void run() {
        switch (m_kind) {
            case 0:
                {
                    VivaFragment fragment = m_bridge.host;
                    // Observation is tied to the fragment's view lifecycle owner; when there is
                    // none yet, nothing is registered. Each kind 0 run adds another
                    // SpeechResultObserver.
                    if (fragment.getViewLifecycleOwnerLiveData() != null) {
                        LifecycleOwner owner = fragment.getViewLifecycleOwnerLiveData().getValue();
                        if (owner != null) {
                            fragment.vivaManager.getUserContext().observe(
                                    owner,
                                    new SpeechResultObserver(m_bridge, 1)
                            );
                        }
                    }
                    return;
                }
            default:
                VivaFragment.postMessageToWeb(m_bridge.host, "stt_stop");
                return;
        }
    }
}
