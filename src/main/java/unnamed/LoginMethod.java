/*
 * Lists the login methods, and each one carries the string resource used as its label.
 */
package unnamed;

import de.peltevia.vivendimobil5.R;

public enum LoginMethod {
   PIN(0, R.string.login_PIN),
   VIV_PWD(1, R.string.login_viv_pwd);

   public final int labelRes;

   private LoginMethod(int index, int labelRes) {
      this.labelRes = labelRes;
   }
}
