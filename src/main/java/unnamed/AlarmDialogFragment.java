/*
 * Builds a non-cancelable alert dialog with a title, message and OK button, after setting the host
 * window to dismiss the keyguard and turn the screen on. When playSound is set, it picks the
 * default alarm sound, falling back to the notification sound and then the ringtone, and plays it
 * on the alarm stream only if that stream's volume is nonzero. A positive timeoutMinutes puts the
 * minute count in place of "%C" in the message and starts a TimerTickHandler with a delay derived
 * from it. onCreateDialog reads the public fields, so they must be set before the dialog is
 * created. onDestroy releases the player and finishes the host activity.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;

/**
 * Dialog window to show an alarm message and, optionally, play a sound
 */
public class AlarmDialogFragment extends DialogFragment
{
    public String title = "";
    public String message = "";
    public boolean playSound = false;
    public int timeoutMinutes = 0;

    public AlertDialog.Builder builder = null;
    public AlertDialog dialog = null;

    public MediaPlayer mediaPlayer;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        getActivity().getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );

        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        // Back presses cannot dismiss the dialog, so the OK button or the timeout path is the way
        // out.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogClickListener(this, 10));

        if( playSound )
        {
            Context context = getActivity();

            // Try the default alarm sound
            Uri alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            if( alarmSoundUri == null )
            {
                // Try the default notification sound
                alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // Still not found? Try the default ringtone
                if( alarmSoundUri == null )
                    alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }

            // The player is only built when none exists, so a second onCreateDialog on the same
            // fragment does not start a second sound.
            if( mediaPlayer == null )
            {
                mediaPlayer = new MediaPlayer();

                try
                {
                    mediaPlayer.setDataSource(context, alarmSoundUri );
                    AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                    // With the alarm volume at zero the player is left unprepared and neither
                    // playback nor its TimerTickHandler starts.
                    if( audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0 )
                    {
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                        mediaPlayer.prepare();
                        mediaPlayer.start();

                        new TimerTickHandler(this).start();
                    }
                }
                catch( IOException e )
                {
                    // Only IOException from setDataSource or prepare is caught here; the dialog is
                    // still created, just without sound.
                    Log.e("AlarmDialogFragment", "Could not play alarm sound", e);
                }
            }
        }

        dialog = builder.create();

        if( timeoutMinutes > 0 )
        {
            // Only the created dialog gets the substituted text, not the builder; with
            // timeoutMinutes 5, "Closes in %C min" becomes "Closes in 5 min".
            dialog.setMessage( message.replace("%C", Integer.toString(timeoutMinutes) ) );
            dialog.setCanceledOnTouchOutside(false);

            // The value is 1000 * 60 * minutes plus 5000, so 5 minutes gives 305000.
            new TimerTickHandler(this, (1000 * 60 * timeoutMinutes) + 5000 ).start();
        }

        return dialog;
    }

    @Override
    public final void onDestroy()
    {
        if( mediaPlayer != null )
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();

        // The host activity is finished whenever this fragment is destroyed, after the player is
        // released.
        getActivity().finish();
    }
}
