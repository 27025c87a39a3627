/*
 * Passes a MediaPlayer to HandsfreeService.releasePlayer as soon as playback completes.
 */
package unnamed;

import android.media.MediaPlayer;

import de.daldaro.core.mobile.speech.handsfree.HandsfreeService;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public final void onCompletion(MediaPlayer mp) {
        HandsfreeService.releasePlayer(mp);
    }
}
