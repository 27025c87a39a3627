/*
 * Gathers thirty static two-argument functions from Compose, Koin, kotlinx.serialization,
 * coroutines and other libraries behind one Function2 class, chosen by the integer variant given
 * at construction. invoke casts both arguments to the types of the chosen target and returns its
 * result unchanged. Variants 0 to 28 select a specific case, and every other value, including
 * negative ones, goes to the TopAppBarState call. The caller must pair each variant with matching
 * argument types; a mismatch throws ClassCastException, and a null second argument in the Composer
 * cases throws NullPointerException when it is unboxed.
 */
package unnamed;

import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;
import androidx.compose.foundation.style.StyleStateKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;
import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.SvgPathParser;

import com.skydoves.flexible.core.SwipeableV2State;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModuleKt;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonKt;

import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.m5.utils.TextFieldSaver;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.serialization.SerializersCacheKt;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MultiCallFunction2 implements Function2 {
    public final int variant;

    public MultiCallFunction2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Takes a Koin scope and its parameters, the shape of a Koin definition lambda.
                return SearchableListModuleKt.a((Scope) obj, (ParametersHolder) obj2);
            case 1:
                // Variants 1 and 2 both take two IntSize values and differ only in the helper they
                // call.
                return SegmentedCapsuleButtonKt.f((IntSize) obj, (IntSize) obj2);
            case 2:
                return SegmentedCapsuleButtonKt.d((IntSize) obj, (IntSize) obj2);
            case 3:
                // This and the other cases taking a SaverScope and a state object match the shape
                // of a Compose Saver save function.
                return SelectionRegistrarImpl.d((SaverScope) obj, (SelectionRegistrarImpl) obj2);
            case 4:
                // Variants 4 and 5 take a class and a list, the list presumably holding its type
                // arguments, and call two different serializer-cache helpers.
                return SerializersCacheKt.e((KClass) obj, (List) obj2);
            case 5:
                return SerializersCacheKt.f((KClass) obj, (List) obj2);
            case 6:
                // Variants 6 and 7 need a Composer and a boxed Integer as the second argument.
                return SheetDefaultsKt.x((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return SheetDefaultsKt.o((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return SheetState.Companion.d((SaverScope) obj, (SheetState) obj2);
            case 9:
                return SliderState.Companion.b((SaverScope) obj, (SliderState) obj2);
            case 10:
                // Variants 10 to 18 all take a StyleStateKey and a StyleState and differ only in
                // the target helper.
                return StyleStateKt.i((StyleStateKey) obj, (StyleState) obj2);
            case 11:
                return StyleStateKt.g((StyleStateKey) obj, (StyleState) obj2);
            case 12:
                return StyleStateKt.h((StyleStateKey) obj, (StyleState) obj2);
            case 13:
                return StyleStateKt.c((StyleStateKey) obj, (StyleState) obj2);
            case 14:
                return StyleStateKt.b((StyleStateKey) obj, (StyleState) obj2);
            case 15:
                return StyleStateKt.d((StyleStateKey) obj, (StyleState) obj2);
            case 16:
                return StyleStateKt.f((StyleStateKey) obj, (StyleState) obj2);
            case 17:
                return StyleStateKt.e((StyleStateKey) obj, (StyleState) obj2);
            case 18:
                return StyleStateKt.a((StyleStateKey) obj, (StyleState) obj2);
            case 19:
                // Takes two Cubic curves.
                return SvgPathParser.Companion.a((Cubic) obj, (Cubic) obj2);
            case 20:
                return SwipeToDismissBoxState.Companion.d((SaverScope) obj, (SwipeToDismissBoxState) obj2);
            case 21:
                return SwipeToDismissBoxState.Companion.b((SaverScope) obj, (SwipeToDismissBoxState) obj2);
            case 22:
                return SwipeableV2State.Companion.b((SaverScope) obj, (SwipeableV2State) obj2);
            case 23:
                return TextFieldSaver.b((SaverScope) obj, (TextFieldValue) obj2);
            case 24:
                return TextFieldScrollerPosition.a((SaverScope) obj, (TextFieldScrollerPosition) obj2);
            case 25:
                return TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            case 26:
                // Variants 26 and 27 match CoroutineContext.fold's (accumulator, element) shape.
                // The first passes the accumulator uncast, and the second needs a
                // ThreadContextElement.
                return ThreadContextKt.b(obj, (CoroutineContext.Element) obj2);
            case 27:
                return ThreadContextKt.c((ThreadContextElement) obj, (CoroutineContext.Element) obj2);
            case 28:
                // Takes a String and a Boolean; a null Boolean is passed through without unboxing.
                return TicketDetailDestinationKt.i((String) obj, (Boolean) obj2);
            default:
                // Reached by every variant above 28 or below 0.
                return TopAppBarState.a((SaverScope) obj, (TopAppBarState) obj2);
        }
    }
}
