/*
 * Stores the arguments of one call and runs it later as a no-argument function: invoke switches on
 * kind and casts the stored objects to the parameter types of the chosen target. The five-argument
 * constructor fixes kind 2, which takes the TextComponent.b path. The six-argument constructor
 * takes kind from its fifth argument, so that value must match the object types supplied, or
 * invoke fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;
import androidx.compose.foundation.text.selection.SelectionLayout;
import androidx.compose.ui.text.TextMeasurer;
import androidx.paging.LoadStates;
import androidx.paging.PagingData;

import com.patrykandpatrick.vico.multiplatform.common.component.TextComponent;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DeferredCall4 implements Function0 {
    public final int kind;
    public final Object arg0;
    public final int arg1;
    public final int arg3;
    public final Object arg2;
    public final Object arg4;

    public DeferredCall4(TextMeasurer textMeasurer, CharSequence text, TextComponent textComponent, int arg1, int arg3) {
        this.kind = 2;
        this.arg0 = textMeasurer;
        this.arg2 = text;
        this.arg4 = textComponent;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((PagingData.Companion) null).b((List) this.arg0, this.arg1, this.arg3, (LoadStates) this.arg2, (LoadStates) this.arg4);
            case 1:
                return SelectionAdjustmentKt.b((SelectableInfo) this.arg0, this.arg1, this.arg3, (SelectionLayout) this.arg2, (Lazy) this.arg4);
            default:
                // Kind 2, and any value other than 0 or 1, ends here; arg2 is passed before arg4
                // and the two ints come last.
                return TextComponent.b((TextMeasurer) this.arg0, (CharSequence) this.arg2, (TextComponent) this.arg4, this.arg1, this.arg3);
        }
    }

    /**
     * Parameter order differs from field order: i becomes arg1, i2 becomes arg3, obj2 becomes arg2
     * and obj3 becomes arg4.
     */
    public DeferredCall4(int i, Object obj, int i2, Object obj2, int i3, Object obj3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg1 = i;
        this.arg3 = i2;
        this.arg2 = obj2;
        this.arg4 = obj3;
    }
}
