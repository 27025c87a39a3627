/*
 * Packs the arguments of a Material3 card call into a Function2 that the Compose runtime can call
 * later with a Composer and a changed int. The constructor stores every argument once. invoke
 * unboxes the Integer, then hands all stored values plus the two call-time values to one of two
 * CardKt functions chosen by selector. Selector 0 goes to CardKt.h, and any other value, negatives
 * included, goes to CardKt.f.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Every field is final, so one instance always replays the same call; a card with different
 * arguments needs a new instance.
 */
public final class CardContent implements Function2 {
    public final int changedBits;
    public final BorderStroke border;
    public final CardColors colors;
    public final Function3 content;
    public final int defaultBits;
    public final CardElevation elevation;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int selector;
    public final Shape shape;

    /**
     * changedBits and defaultBits are stored here and passed through untouched; they are separate
     * from the changed int that invoke receives at call time.
     */
    public CardContent(Function0 function0, Modifier modifier, boolean enabled, Shape shape, CardColors cardColors, CardElevation cardElevation, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function3 function3, int changedBits, int defaultBits, int selector) {
        this.selector = selector;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = cardColors;
        this.elevation = cardElevation;
        this.border = borderStroke;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both branches pass the same eleven stored values in the same order, so a new field has
        // to be added to both calls.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The changed int arrives boxed as an Integer; a null would throw
                // NullPointerException when unboxed.
                int changed = ((Integer) changedObject).intValue();
                return CardKt.h(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.content, this.changedBits, this.defaultBits, composer, changed);
            default:
                Composer composer2 = (Composer) composerObject;
                int changed2 = ((Integer) changedObject).intValue();
                return CardKt.f(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.content, this.changedBits, this.defaultBits, composer2, changed2);
        }
    }
}
