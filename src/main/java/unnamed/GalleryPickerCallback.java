/*
 * Wraps the gallery picker's result handling as one Function1 that shares a start callback, a
 * result callback and a ContentResolver. Selector 0 treats the incoming value as a single Uri and
 * any other selector treats it as a List. The selector must therefore match the kind of value the
 * caller delivers.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import de.daldaro.core.mobile.imageHandling.GalleryImagePicker_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GalleryPickerCallback implements Function1 {
    public final int selector;
    public final Function0 onStart;
    public final Function1 onResult;
    public final ContentResolver resolver;

    public GalleryPickerCallback(Function0 function0, Function1 function1, ContentResolver contentResolver, int selector) {
        this.selector = selector;
        this.onStart = function0;
        this.onResult = function1;
        this.resolver = contentResolver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object selection) {
        // A null selection passes through either cast unchanged, so how null is handled is decided
        // by the helper, not here.
        switch (this.selector) {
            case 0:
                return GalleryImagePicker_androidKt.handleSelectedUri$lambda0(this.onStart, this.onResult, this.resolver, (Uri) selection);
            default:
                return GalleryImagePicker_androidKt.handleSelectedUris$lambda1(this.onStart, this.onResult, this.resolver, (List) selection);
        }
    }
}
