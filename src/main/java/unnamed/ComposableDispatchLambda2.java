/*
 * Stores a fixed set of arguments plus a kind tag, and replays them into one of four static
 * composable calls when invoked with a Composer and an int. The constructors set the kind and fill
 * the fields, and invoke then reads the kind to pick the target call. Every branch forwards index,
 * modifier, colorValue and both flag ints unchanged, adding the two invoke arguments last.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.sdk.components.OpenHandsfreeItemsButtonKt;

import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 calls DatePickerDefaults, 1 DateRangePickerDefaults, 2
     * EnhancedCodeBlockKt, and any other value OpenHandsfreeItemsButtonKt.
     */
    public final int kind;
    /**
     * Its runtime type must match kind, since invoke casts it to the class that branch expects and
     * throws ClassCastException otherwise.
     */
    public final Object target;
    public final int index;
    public final Modifier modifier;
    public final long colorValue;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableDispatchLambda2(int index, long colorValue, Function0 updateOpenHandsfreeItem, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.index = index;
        this.colorValue = colorValue;
        this.target = updateOpenHandsfreeItem;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposableDispatchLambda2(int index, TextStyle style, long colorValue, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.index = index;
        this.target = style;
        this.colorValue = colorValue;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The only constructor that can produce kind 0 or 1, so the caller must pair target with a
     * matching kind.
     */
    public ComposableDispatchLambda2(Object target, int index, Modifier modifier, long colorValue, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.modifier = modifier;
        this.colorValue = colorValue;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; a null second argument
        // fails on unboxing.
        switch (this.kind) {
            case 0: {
                return DatePickerDefaults.c((DatePickerDefaults) this.target, this.index, this.modifier, this.colorValue, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 1: {
                return DateRangePickerDefaults.a((DateRangePickerDefaults) this.target, this.index, this.modifier, this.colorValue, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            }
            case 2: {
                return EnhancedCodeBlockKt.k(this.index, (TextStyle) this.target, this.colorValue, this.modifier, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            }
            // Catches kind 3 and also any value outside 0 to 3, so a kind of 7 also casts target
            // to Function0.
            default: {
                return OpenHandsfreeItemsButtonKt.b(this.index, this.colorValue, (Function0) this.target, this.modifier, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            }
        }
    }
}
