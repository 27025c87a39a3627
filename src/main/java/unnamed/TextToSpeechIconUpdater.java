/*
 * Sets the text-to-speech icon held by a KlientSummarySpeaker to match its paused flag, reading
 * the flag and both icon targets each time it runs.
 */
package unnamed;

import android.view.MenuItem;

import de.peltevia.vivendimobil.gui.base.controls.CardInfoButton;
import de.peltevia.vivendimobil5.R;

public final class TextToSpeechIconUpdater implements Runnable {
    public final KlientSummarySpeaker speaker;

    public TextToSpeechIconUpdater(KlientSummarySpeaker klientSummarySpeaker) {
        this.speaker = klientSummarySpeaker;
    }

    @Override
    public final void run() {
        KlientSummarySpeaker klientSummarySpeaker = this.speaker;
        // When paused it shows the off icon, otherwise the on icon. The menu item takes
        // precedence, and the info button is updated only when no menu item is set.
        boolean paused = klientSummarySpeaker.paused;
        MenuItem menuItem = klientSummarySpeaker.menuItem;
        if (paused) {
            if (menuItem != null) {
                klientSummarySpeaker.menuItem.setIcon(R.drawable.vc_text_to_speech_off);
                return;
            }
            CardInfoButton cardInfoButton = klientSummarySpeaker.infoButton;
            if (cardInfoButton != null) {
                cardInfoButton.setIcon(R.id.icon_text_speech_off);
                return;
            }
            return;
        }
        if (menuItem != null) {
            klientSummarySpeaker.menuItem.setIcon(R.drawable.vc_text_to_speech);
            return;
        }
        // When neither a menu item nor an info button is set, the icon is left untouched in either
        // state.
        CardInfoButton cardInfoButton = klientSummarySpeaker.infoButton;
        if (cardInfoButton != null) {
            cardInfoButton.setIcon(R.id.icon_text_speech);
        }
    }
}
