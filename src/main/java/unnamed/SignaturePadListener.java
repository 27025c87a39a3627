/*
 * Keeps the biometric data of the Sign held by a SignDetails screen in step with SignaturePad
 * events and marks the details modified whenever it changes them. onStartSigning is the only
 * method that creates BiometricSigningInformation when it is null, so onClear and onSigned depend
 * on it having run first.
 */
package unnamed;

import com.github.gcacace.signaturepad.views.SignaturePad;

import de.peltevia.vivendimobil.data.classes.BiometricSigning;
import de.peltevia.vivendimobil.data.classes.BiometricSigningDetail;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.gui.SignDetails;

public final class SignaturePadListener implements SignaturePad.OnSignedListener {
   public final SignDetails signDetails;

   public SignaturePadListener(final SignDetails signDetails) {
      this.signDetails = signDetails;
   }

   @Override
   public final void onClear() {
      var details = this.signDetails;
      details.sign.BiometricSigningInformation.clear();
      details.setModified(true);
   }

   @Override
   public final void onSigned() {
      var details = this.signDetails;
      // An empty point list adds no signing detail and leaves the modified flag untouched.
      if (!details.signPad.getPoints().isEmpty()) {
         BiometricSigningDetail detail = new BiometricSigningDetail(details.signPad.getPoints());
         details.sign.BiometricSigningInformation.addSigningDetail(detail);
         details.setModified(true);
      }
   }

   @Override
   public final void onStartSigning() {
      var details = this.signDetails;
      Sign sign = details.sign;
      if (sign.BiometricSigningInformation == null) {
         sign.BiometricSigningInformation = new BiometricSigning();
      }

      details.setModified(true);
   }
}
