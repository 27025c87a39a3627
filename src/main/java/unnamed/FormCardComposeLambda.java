/*
 * Adapts a captured set of composable arguments to the Composer-and-int Function2 shape, calling
 * one of three Kotlin-generated functions chosen by kind. Each call receives the same modifier,
 * list, two callbacks and two int flags, followed by the Composer and the int passed in. The first
 * constructor fixes kind at 0. The second takes the kind and lists its arguments in a different
 * order, so callers must match the parameter order of the constructor they use.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.WoundPhotosSectionKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormCardComposeLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int changedFlags;
    public final int defaultFlags;

    public FormCardComposeLambda(Modifier modifier, List items, Function1 onSelect, Function1 onDismiss, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public FormCardComposeLambda(List items, Function1 onSelect, Function1 onDismiss, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 an Integer; anything else fails with a
                // ClassCastException, and a null obj2 fails on unboxing.
                return GifGridKt.h(this.modifier, this.items, this.onSelect, this.onDismiss, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return WoundDevelopmentFormCardKt.b(this.modifier, this.items, this.onSelect, this.onDismiss, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            // Every kind other than 0 and 1 lands here.
            default:
                return WoundPhotosSectionKt.a(this.modifier, this.items, this.onSelect, this.onDismiss, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
