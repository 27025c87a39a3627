/*
 * Counts down a login lockout, ticking once per second and showing the remaining time as mm:ss in
 * the failed-login warning. When the time runs out, it unlocks input and clears the error.
 */
package unnamed;

import android.os.CountDownTimer;

import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil5.R;

public final class LoginLockoutTimer extends CountDownTimer {
   public final MitarbeiterLogin login;
   public LoginLockoutTimer(MitarbeiterLogin login, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.login = login;
   }

   @Override
   public final void onFinish() {
      this.login.inputLocked = false;
      this.login.showError("", true);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // For example, 125000 ms gives 125 s, so 2 minutes and 5 seconds, shown as 02:05.
      int seconds = (int)millisUntilFinished / 1000;
      int minutes = seconds / 60;
      int remainingSeconds = seconds % 60;
      MitarbeiterLogin login = this.login;
      String message = login.getString(R.string.warning_failed_login).replace("%1$s", String.format("%02d:%02d", minutes, remainingSeconds));
      int lockState = MitarbeiterLogin.DEFAULT_VALUE;
      login.showError(message, true);
   }
}
