/*
 * Packs an image vector, a click callback, a modifier, a tint and two ints into a two-argument
 * function that takes a Composer and a boxed Integer and forwards everything to one of two
 * composable functions. The constructor that builds the instance fixes the target. The one
 * starting with the image vector sets variant 1, which reaches SettingsRowTrailingButtonsKt.g. The
 * one starting with the click callback sets variant 0, which reaches SISConversationCardPartsKt.b.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingComposeLambda implements Function2 {
    public final int variant;
    public final ImageVector imageVector;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int changed1;

    public DelegatingComposeLambda(ImageVector imageVector, Function0 onClick, Modifier modifier, long tint, int changed, int changed1) {
        this.variant = 1;
        this.imageVector = imageVector;
        this.onClick = onClick;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Both branches pass the fields in the same order, so the two constructors differ only in
        // parameter order and in the variant they store.
        switch (this.variant) {
            case 0:
                Composer composer1 = (Composer) composer;
                int intValue = ((Integer) flags).intValue();
                return SISConversationCardPartsKt.b(imageVector, onClick, modifier, tint, changed, changed1, composer1, intValue);
            default:
                Composer composer2 = (Composer) composer;
                int intValue2 = ((Integer) flags).intValue();
                return SettingsRowTrailingButtonsKt.g(imageVector, onClick, modifier, tint, changed, changed1, composer2, intValue2);
        }
    }

    /**
     * The parameter order here (callback, tint, vector, modifier) is what tells this constructor
     * apart from the one above.
     */
    public DelegatingComposeLambda(Function0 onClick, long tint, ImageVector imageVector, Modifier modifier, int changed, int changed1) {
        this.variant = 0;
        this.onClick = onClick;
        this.tint = tint;
        this.imageVector = imageVector;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
