/*
 * Packs two different composable calls into one `Function2`, chosen by which constructor built the
 * object. Variant 0 calls `messageBoxStringWrapper` with a message box type, texts, icon, padding,
 * sizes and colours. Variant 1 calls `SheetDefaultsKt.A` with a sheet state, shape, sizes, colours
 * and three content lambdas. Both variants share the same fields, so fields typed `Object` hold a
 * different type in each variant, and `invoke` casts them back according to `variant`. Each call
 * receives the `Composer` and the unboxed `Integer` given to `invoke`, followed by the three
 * stored flag ints.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MessageBoxOrSheetLambda implements Function2 {
    /**
     * Set to 0 only by the message box constructor and to 1 only by the sheet constructor. It
     * never changes afterwards.
     */
    public final int variant;
    public final float firstSize;
    public final Modifier modifier;
    /**
     * Holds a `MessageBoxType` in variant 0 and a `SheetState` in variant 1.
     */
    public final Object typeOrSheetState;
    public final Function0 action;
    public final float secondSize;
    public final boolean enabled;
    /**
     * Holds the main `String` text in variant 0 and the `Shape` in variant 1.
     */
    public final Object textOrShape;
    public final long firstColor;
    public final long secondColor;
    public final float thirdSize;
    public final float fourthSize;
    /**
     * Holds the second `String` text in variant 0 and the first `Function2` content in variant 1.
     */
    public final Object textOrContent;
    /**
     * Holds the `ImageVector` icon in variant 0 and the second `Function2` content in variant 1.
     */
    public final Object iconOrContent;
    /**
     * Holds the `PaddingValues` in variant 0 and the `Function3` content in variant 1.
     */
    public final Object paddingOrContent;
    /**
     * These three ints are never read here except to be passed on unchanged as the last stored
     * arguments of either call.
     */
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * Parameters are stored by role, not by position. For example, `secondText` goes into
     * `textOrContent` and `padding` goes into `paddingOrContent`, which is exactly where the
     * variant 0 cast in `invoke` reads them.
     */
    public MessageBoxOrSheetLambda(MessageBoxType messageBoxType, String text, Modifier modifier, ImageVector icon, String secondText, boolean enabled, float firstSize, float secondSize, float thirdSize, PaddingValues padding, float fourthSize, long firstColor, long secondColor, Function0 action, int changedFlags, int moreChangedFlags, int defaultFlags) {
        this.variant = 0;
        this.typeOrSheetState = messageBoxType;
        this.textOrShape = text;
        this.modifier = modifier;
        this.iconOrContent = icon;
        this.textOrContent = secondText;
        this.enabled = enabled;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.thirdSize = thirdSize;
        this.paddingOrContent = padding;
        this.fourthSize = fourthSize;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.action = action;
        this.changedFlags = changedFlags;
        this.moreChangedFlags = moreChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts succeed only because each constructor stored the matching types. Every value
        // other than 0 takes the sheet branch.
        switch (this.variant) {
            case 0:
                // `obj` must be a `Composer` and `obj2` a non-null `Integer`. A null `obj2` throws
                // `NullPointerException` while unboxing.
                return MessageBoxKt.messageBoxStringWrapper((MessageBoxType) this.typeOrSheetState, (String) this.textOrShape, this.modifier, (ImageVector) this.iconOrContent, (String) this.textOrContent, this.enabled, this.firstSize, this.secondSize, this.thirdSize, (PaddingValues) this.paddingOrContent, this.fourthSize, this.firstColor, this.secondColor, this.action, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SheetDefaultsKt.A(this.firstSize, this.modifier, (SheetState) this.typeOrSheetState, this.action, this.secondSize, this.enabled, (Shape) this.textOrShape, this.firstColor, this.secondColor, this.thirdSize, this.fourthSize, (Function2) this.textOrContent, (Function2) this.iconOrContent, (Function3) this.paddingOrContent, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Its parameter order matches the argument order of `SheetDefaultsKt.A`, so each content
     * lambda lands in the field that branch casts back to `Function2` or `Function3`.
     */
    public MessageBoxOrSheetLambda(float firstSize, Modifier modifier, SheetState sheetState, Function0 action, float secondSize, boolean enabled, Shape shape, long firstColor, long secondColor, float thirdSize, float fourthSize, Function2 firstContent, Function2 secondContent, Function3 thirdContent, int changedFlags, int moreChangedFlags, int defaultFlags) {
        this.variant = 1;
        this.firstSize = firstSize;
        this.modifier = modifier;
        this.typeOrSheetState = sheetState;
        this.action = action;
        this.secondSize = secondSize;
        this.enabled = enabled;
        this.textOrShape = shape;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdSize = thirdSize;
        this.fourthSize = fourthSize;
        this.textOrContent = firstContent;
        this.iconOrContent = secondContent;
        this.paddingOrContent = thirdContent;
        this.changedFlags = changedFlags;
        this.moreChangedFlags = moreChangedFlags;
        this.defaultFlags = defaultFlags;
    }
}
