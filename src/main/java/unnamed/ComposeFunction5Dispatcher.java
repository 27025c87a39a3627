/*
 * Routes a five-argument call to one of six static functions chosen by variant. It captures no
 * state, so every input comes from the call itself. The arguments mean different things per
 * variant. Variants 0 to 3 take a session or label, a provider or flag, a Function0, a Composer
 * and an int. Variant 4 takes form data and a LocalDateTime. The default takes a Context, a
 * ResolveInfo, a flag, text and a TextRange.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRange;

import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$MultiSelectPickerModalKt;
import de.daldaro.core.shared.forms.FormConfig;
import de.daldaro.core.shared.forms.filling.FormFilling;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import kotlinx.datetime.LocalDateTime;

public final class ComposeFunction5Dispatcher implements Function5 {
    public final int variant;

    public ComposeFunction5Dispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // Only cases 0 to 3 unbox p5, so a null p5 throws NullPointerException only there. Variant
        // 4 passes p5 as a plain Object, and the default casts it to TextRange.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.b((TextContextMenuSession) p1, (TextContextMenuDataProvider) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            case 1:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.c((TextContextMenuSession) p1, (TextContextMenuDataProvider) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            case 2:
                return ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) p1, (TextContextMenuDataProvider) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            case 3:
                return ComposableSingletons$MultiSelectPickerModalKt.c((String) p1, (Boolean) p2, (Function0) p3, (Composer) p4, ((Integer) p5).intValue());
            case 4:
                return FormFilling.a((List) p1, (FormConfig) p2, (Map) p3, (LocalDateTime) p4, p5);
            // Handles 5 and any other unlisted variant.
            default:
                return ProcessTextApi23Impl.b((Context) p1, (ResolveInfo) p2, (Boolean) p3, (CharSequence) p4, (TextRange) p5);
        }
    }
}
