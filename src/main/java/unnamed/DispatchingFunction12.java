/*
 * Maps an integer chosen at construction to one of 30 single-argument functions from Compose,
 * Koin-based modules and app code, so one class serves as many different Function1 instances. Each
 * invoke switches on the fixed index and passes its argument on, casting it first where the target
 * expects a specific type. The target's result is returned as is.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SecureTextFieldKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.unit.IntSize;

import com.skydoves.flexible.core.ScrimKt;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModuleKt;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonKt;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction12 implements Function1 {
    /**
     * Fixed per instance. Values 0 to 28 select a listed case, and every other value, negative
     * ones included, selects the default branch.
     */
    public final int index;

    public DispatchingFunction12(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (index) {
            case 0:
                // Indices 0 to 11 pass the argument uncast to the helpers in SaversKt and
                // Savers_androidKt, so an object of any type reaches them unchanged.
                return SaversKt.A(obj);
            case 1:
                return SaversKt.E(obj);
            case 2:
                return SaversKt.i0(obj);
            case 3:
                return SaversKt.a(obj);
            case 4:
                return SaversKt.y(obj);
            case 5:
                return SaversKt.d0(obj);
            case 6:
                return SaversKt.U(obj);
            case 7:
                return Savers_androidKt.f(obj);
            case 8:
                return Savers_androidKt.b(obj);
            case 9:
                return Savers_androidKt.j(obj);
            case 10:
                return Savers_androidKt.a(obj);
            case 11:
                return Savers_androidKt.h(obj);
            case 12:
                // From index 12 on, the argument is cast to the type the target declares. Passing
                // another type throws ClassCastException before the target runs.
                return ScrimKt.c((SemanticsPropertyReceiver) obj);
            case 13:
                return ScrollState.d((Integer) obj);
            case 14:
                return ScrollableKt.a((PointerType) obj);
            case 15:
                return SearchBarKt.e0((IntSize) obj);
            case 16:
                return SearchBarKt.b((IntSize) obj);
            case 17:
                return SearchBarKt.x((SemanticsPropertyReceiver) obj);
            case 18:
                return SearchableListModalKt.i((Boolean) obj);
            case 19:
                // Index 19 takes a Koin module, so this dispatcher also serves a module
                // definition, not only UI callbacks.
                return SearchableListModuleKt.b((org.koin.core.module.Module) obj);
            case 20:
                return SectionKt.g((AnimatedContentTransitionScope) obj);
            case 21:
                return SecureTextFieldKt.f((SemanticsPropertyReceiver) obj);
            case 22:
                return SegmentedButtonKt.q((SemanticsPropertyReceiver) obj);
            case 23:
                return SegmentedCapsuleButtonKt.b((GraphicsLayerScope) obj);
            case 24:
                return SegmentedCapsuleButtonKt.g((AnimatedContentTransitionScope) obj);
            case 25:
                return SegmentedCapsuleButtonKt.e((ContentDrawScope) obj);
            case 26:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) obj);
            case 27:
                return SelectionMagnifierKt.b((Offset) obj);
            case 28:
                return SelectionMagnifierKt.d((AnimationVector2D) obj);
            default:
                // The default branch catches every index outside 0 to 28 and expects a boxed Long.
                // An out-of-range index with a non-Long argument therefore throws
                // ClassCastException instead of being ignored.
                return SelectionRegistrarImpl.c((Long) obj);
        }
    }
}
