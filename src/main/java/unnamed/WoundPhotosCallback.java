/*
 * Passes wound photos, along with a captured ImageResizer and callback, to a WoundPhotosSectionKt
 * handler. Variant 0 takes a single SharedImage; any other variant takes a List.
 */
package unnamed;

import de.daldaro.core.mobile.imageHandling.ImageResizer;
import de.daldaro.core.mobile.imageHandling.SharedImage;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WoundPhotosCallback implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final ImageResizer resizer;

    /**
     * The resizer comes before the callback here, and the handlers receive them in that same
     * order.
     */
    public WoundPhotosCallback(ImageResizer imageResizer, Function1 function1, int variant) {
        this.variant = variant;
        this.resizer = imageResizer;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return WoundPhotosSectionKt.h(this.resizer, this.callback, (SharedImage) p1);
            default:
                return WoundPhotosSectionKt.g(this.resizer, this.callback, (List) p1);
        }
    }
}
