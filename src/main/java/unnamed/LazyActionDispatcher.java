/*
 * Defers one of four library calls behind a no-argument Function0 by holding three untyped objects
 * and a boolean until invoke runs. The kind picks the target and also fixes how first, second and
 * third are cast. Each construction must therefore supply objects of the types that kind's branch
 * expects, or invoke fails with ClassCastException. The four-argument constructor fixes kind at 1
 * and files its arguments to match that branch.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomStateKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.Zoom;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyActionDispatcher implements Function0 {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;
    public final boolean flag;

    /**
     * Puts state in second, text in third and onChange in first, the slots from which case 1 reads
     * them, so the casts in invoke line up.
     */
    public LazyActionDispatcher(MutableState state, String text, Function1 onChange, boolean flag) {
        this.kind = 1;
        this.second = state;
        this.third = text;
        this.first = onChange;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                return BlockViewKt.a(flag, (Function1) first, (Block) second, (Function0) third);
            case 1:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.j((MutableState) second, (String) third, (Function1) first, flag);
            case 2:
                return NavigationItemKt.e(flag, (TextStyle) first, (TextStyle) second, (State) third);
            // Kind 3 and any value other than 0 to 2 land here, and all three objects must then be
            // Zoom instances.
            default:
                return VicoZoomStateKt.a(flag, (Zoom) first, (Zoom) second, (Zoom) third);
        }
    }

    public LazyActionDispatcher(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
