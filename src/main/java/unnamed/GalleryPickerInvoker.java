/*
 * Wraps a gallery image picker as a zero-argument Kotlin function. The index chosen at
 * construction decides whether invoke passes the stored picker to the hospital wound-development
 * card or to the seniorcare wound photos section, and it returns that call's result.
 */
package unnamed;

import de.daldaro.core.mobile.imageHandling.GalleryImagePicker;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;

import kotlin.jvm.functions.Function0;

public final class GalleryPickerInvoker implements Function0 {
    public final int index;

    public final GalleryImagePicker picker;

    public GalleryPickerInvoker(GalleryImagePicker galleryImagePicker, int i) {
        this.index = i;
        this.picker = galleryImagePicker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        GalleryImagePicker galleryImagePicker = this.picker;
        // Only index 0 selects the hospital card; every other value, including negatives, goes to
        // the photos section.
        switch (i) {
            case 0:
                return WoundDevelopmentFormCardKt.L(galleryImagePicker);
            default:
                return WoundPhotosSectionKt.f(galleryImagePicker);
        }
    }
}
