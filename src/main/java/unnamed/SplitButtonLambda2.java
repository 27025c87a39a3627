/*
 * Captures fourteen values plus a selector and, on invoke, forwards them together with the
 * Composer and the integer it receives to one of five static SplitButtonDefaults calls. $switch
 * picks the target: 0 goes to m, 1 to h, 2 to s, 3 to k, and any other value to n. Every target
 * gets the same arguments in the same order, and invoke returns whatever the target returns. The
 * instance holds no mutable state, so it can be invoked repeatedly with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SplitButtonLambda2 implements Function2 {
    /**
     * Set from the constructor's int parameter i and passed through unchanged to every target.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ PaddingValues $leadingButtonContentPadding;
    public final /* synthetic */ Function3 $leadingButtonContent;
    public final /* synthetic */ Function0 $leadingButtonOnClick;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ MutableInteractionSource $trailingButtonInteractionSource;
    public final /* synthetic */ ButtonElevation $trailingButtonTonalElevation;
    public final /* synthetic */ ButtonColors $trailingButtonColors;
    public final /* synthetic */ BorderStroke $trailingButtonBorder;
    public final /* synthetic */ SplitButtonShapes $shapes;
    /**
     * Fixed at construction, so an instance always forwards to the same target.
     */
    public final /* synthetic */ int $switch;
    public final /* synthetic */ SplitButtonDefaults this$0;

    /**
     * The last int parameter is the selector, and the three before it go in order to $$changed,
     * $$changed1 and $$default. Constructor order differs from field declaration order, so match
     * arguments by position when adding a new target.
     */
    public SplitButtonLambda2(SplitButtonDefaults splitButtonDefaults, Function0 function0, Modifier modifier, boolean z, SplitButtonShapes splitButtonShapes, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.$switch = i4;
        this.this$0 = splitButtonDefaults;
        this.$leadingButtonOnClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shapes = splitButtonShapes;
        this.$trailingButtonColors = buttonColors;
        this.$trailingButtonTonalElevation = buttonElevation;
        this.$trailingButtonBorder = borderStroke;
        this.$leadingButtonContentPadding = paddingValues;
        this.$trailingButtonInteractionSource = mutableInteractionSource;
        this.$leadingButtonContent = function3;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    /**
     * obj must be a Composer and obj2 an Integer; other types fail with ClassCastException, and a
     * null obj2 fails with NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch) {
            case 0:
                // Arguments follow the constructor's parameter order, with this$0 first and the
                // Composer and unboxed int appended at the end.
                return SplitButtonDefaults.m(this.this$0, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$trailingButtonColors, this.$trailingButtonTonalElevation, this.$trailingButtonBorder, this.$leadingButtonContentPadding, this.$trailingButtonInteractionSource, this.$leadingButtonContent, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SplitButtonDefaults.h(this.this$0, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$trailingButtonColors, this.$trailingButtonTonalElevation, this.$trailingButtonBorder, this.$leadingButtonContentPadding, this.$trailingButtonInteractionSource, this.$leadingButtonContent, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SplitButtonDefaults.s(this.this$0, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$trailingButtonColors, this.$trailingButtonTonalElevation, this.$trailingButtonBorder, this.$leadingButtonContentPadding, this.$trailingButtonInteractionSource, this.$leadingButtonContent, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SplitButtonDefaults.k(this.this$0, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$trailingButtonColors, this.$trailingButtonTonalElevation, this.$trailingButtonBorder, this.$leadingButtonContentPadding, this.$trailingButtonInteractionSource, this.$leadingButtonContent, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
            // Any value other than 0 to 3, negatives included, lands here.
            default:
                return SplitButtonDefaults.n(this.this$0, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$trailingButtonColors, this.$trailingButtonTonalElevation, this.$trailingButtonBorder, this.$leadingButtonContentPadding, this.$trailingButtonInteractionSource, this.$leadingButtonContent, this.$$changed, this.$$changed1, this.$$default, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
