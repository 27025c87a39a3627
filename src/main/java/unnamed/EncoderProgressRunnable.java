/*
 * Carries a mode, a target and two counters, and runs later to push progress into a
 * ProgressDialogHelper. Only mode 1 does work: it sets the progress bar to a percentage and sets a
 * formatted text showing both counters divided by one million. Every other mode throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

public final class EncoderProgressRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final long current;
    public final long total;

    public EncoderProgressRunnable(int i, long current, long total, Object target) {
        this.mode = i;
        this.target = target;
        this.current = current;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final int mode = this.mode;
        final long current = this.current;
        final long total = this.total;
        final Object target = this.target;
        switch (mode) {
            case 0:
                // library case: androidx.camera.video.internal.encoder (EncoderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) target;
                // Throws NullPointerException when target is null, before any view is touched.
                progressDialogHelper.getClass();
                // Integer division truncates, so 1,999,999 becomes 1.
                long currentScaled = current / 1000000;
                long totalScaled = total / 1000000;
                // Float division makes 500,000,000 of 2,000,000,000 give 25. With total 0 the
                // quotient is NaN or Infinity, which the cast turns into 0 or Integer.MAX_VALUE.
                int percent = (int) ((((float) current) / ((float) total)) * 100.0f);
                progressDialogHelper.progressBar.setProgress(percent);
                TextView messageView = progressDialogHelper.textView;
                Context activity = progressDialogHelper.activity;
                messageView.setText(activity.getString(R.string.progress_dialog_fortschritt_anzeige, new Object[]{Long.valueOf(currentScaled), Long.valueOf(totalScaled)}));
                return;
            default:
                // library case: androidx.media3.exoplayer.source.preload (PreCacheHelper)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
