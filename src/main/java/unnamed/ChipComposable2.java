/*
 * Captures every argument of a chip call so it can be replayed later as a two-argument function
 * taking a Compose Composer and an integer. invoke unboxes the integer and, depending on kind,
 * passes all stored fields except kind, in constructor order, followed by those two values, to
 * ChipKt.w or ChipKt.s, and returns that call's result.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ChipComposable2 implements Function2 {
    /**
     * Only 0 selects ChipKt.w; any other value, negative ones included, selects ChipKt.s.
     */
    public final int kind;
    public final Function2 content;
    public final TextStyle textStyle;
    public final long labelColor;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 avatarContent;
    public final long containerColor;
    public final long contentColor;
    public final float borderWidth;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    /**
     * flagsA and flagsB are passed on unchanged, just ahead of the Composer and the integer given
     * to invoke; this class never reads them itself.
     */
    public final int flagsA;
    public final int flagsB;

    public ChipComposable2(Function2 content, TextStyle textStyle, long labelColor, Function2 leadingContent, Function2 trailingContent, Function2 avatarContent, long containerColor, long contentColor, float borderWidth, Arrangement.Horizontal horizontalArrangement, PaddingValues contentPadding, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.content = content;
        this.textStyle = textStyle;
        this.labelColor = labelColor;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.avatarContent = avatarContent;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // The second argument must be a Number; a null or any other type throws here before either
        // call is made.
        int it2 = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                return ChipKt.w(this.content, this.textStyle, this.labelColor, this.leadingContent, this.trailingContent, this.avatarContent, this.containerColor, this.contentColor, this.borderWidth, this.horizontalArrangement, this.contentPadding, this.flagsA, this.flagsB, it, it2);
            default:
                return ChipKt.s(this.content, this.textStyle, this.labelColor, this.leadingContent, this.trailingContent, this.avatarContent, this.containerColor, this.contentColor, this.borderWidth, this.horizontalArrangement, this.contentPadding, this.flagsA, this.flagsB, it, it2);
        }
    }
}
