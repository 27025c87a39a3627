/*
 * Turns the image-picking results of the wound development form card into a Function1. The image
 * resizer, result callback and current wound development form are captured once, and invoke
 * forwards them with the picked result to onImagePicked when variant is 0, or to onImagesPicked
 * otherwise.
 */
package unnamed;

import de.daldaro.core.mobile.imageHandling.ImageResizer;
import de.daldaro.core.mobile.imageHandling.SharedImage;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WoundImageCallback implements Function1 {
    /**
     * 0 selects the single-image path; every other value selects the list path.
     */
    public final int variant;

    public final ImageResizer imageResizer;

    public final Function1 callback;

    public final HospitalForm.WoundDevelopmentForm woundDevelopmentForm;

    public WoundImageCallback(ImageResizer imageResizer, Function1 callback, HospitalForm.WoundDevelopmentForm woundDevelopmentForm, int variant) {
        this.variant = variant;
        this.imageResizer = imageResizer;
        this.callback = callback;
        this.woundDevelopmentForm = woundDevelopmentForm;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                return WoundDevelopmentFormCardKt.onImagePicked(this.imageResizer, this.callback, this.woundDevelopmentForm, (SharedImage) argument);
            default:
                // Every non-zero variant expects a List here, and variant 0 expects a SharedImage;
                // a non-null argument of the other kind throws ClassCastException.
                return WoundDevelopmentFormCardKt.onImagesPicked(this.imageResizer, this.callback, this.woundDevelopmentForm, (List) argument);
        }
    }
}
