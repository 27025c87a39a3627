package unnamed;

import android.os.CountDownTimer;

public final class TimerTickHandler extends CountDownTimer {
    // 0: countdown in minutes that updates the dialog message, 1: short countdown that stops playback when finished
    public final int mode;
    public final AlarmDialogFragment host;

    public TimerTickHandler(AlarmDialogFragment host) {
        // Five seconds, ticking each second. onTick ignores this mode.
        super(5000L, 1000L);
        this.mode = 1;
        this.host = host;
    }

    public TimerTickHandler(AlarmDialogFragment host, long durationMillis) {
        super(durationMillis, 60000L);
        this.mode = 0;
        this.host = host;
    }

    @Override
    public final void onTick(long aLong) {
        if (mode == 0) {
            // Remaining time is truncated to whole minutes. For example, 150000 ms shows "2".
            host.dialog.setMessage(host.message.replace("%C", (aLong / 1000 / 60) + ""));
        }
    }

    @Override
    public final void onFinish() {
        // The player is released and cleared when the dialog closes before the five seconds end.
        if (mode != 0 && host.mediaPlayer != null) {
            host.mediaPlayer.stop();
        }
    }
}
