/*
 * Runnable that forwards to one of two static calls on the held AudioBecomingNoisyManager, chosen
 * by the kind fixed at construction: kind 0 calls a, and any other kind calls b.
 */
package unnamed;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class AudioNoisyRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        switch (kind)
        {
        default:
            AudioBecomingNoisyManager.b(target);
            return;

        case 0: // '\0'
            AudioBecomingNoisyManager.a(target);
            break;
        }
    }

    public AudioNoisyRunnable(AudioBecomingNoisyManager audiobecomingnoisymanager, int i)
    {
        kind = i;
        target = audiobecomingnoisymanager;
    }

    public final int kind;
    public final AudioBecomingNoisyManager target;
}
