/*
 * Forwards a single argument to one of thirty static functions, chosen by an index fixed at
 * construction, so one Function1 class can serve as many different one-argument callbacks. The
 * caller picks the target once through the constructor. Each later invoke casts its argument to
 * that target's parameter type and returns the target's result unchanged. Instances share no state
 * and cache nothing, so every invoke makes the call again.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.adaptive.layout.LevitatedPaneScrimKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import com.patrykandpatrick.vico.multiplatform.cartesian.layer.LineCartesianLayer;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.di.LibraryModulesKt;
import de.daldaro.core.mobile.speech.asr.LocalASRModelStreamFactoryProvider;
import de.daldaro.core.mobile.speech.asr.LocalASRModelStreamFactoryProviderKt;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.states.ReplySuggestion;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.models.ReplyOption;
import io.intercom.android.sdk.views.compose.ListAttributeCollectorKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;

import org.koin.core.module.Module;

public final class ArgumentDispatcher2 implements Function1 {
    /**
     * Selects the target for the life of the instance. Values 0 to 28 each name one explicit case,
     * and any other value, including negatives and numbers above 28, falls through to the default
     * branch.
     */
    public final int caseIndex;

    public ArgumentDispatcher2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the parameter type its target expects. An argument of another
        // type throws ClassCastException before the target runs, while null passes every cast and
        // reaches the target as null.
        switch (this.caseIndex) {
            case 0:
                return LazyGridStateKt.d((Integer) obj);
            case 1:
                return LazyGridStateKt.b((Integer) obj);
            case 2:
                return LazyListMeasureKt.c((Placeable.PlacementScope) obj);
            case 3:
                return LazyListScope.a((Integer) obj);
            case 4:
                // The raw List cast checks only that obj is a List, never its elements, so a list
                // holding the wrong element types gets past this point unchecked.
                return LazyListState.a((List) obj);
            case 5:
                return LazyMessageListKt.k((ReplySuggestion) obj);
            case 6:
                return LazyMessageListKt.i((ReplyOption) obj);
            case 7:
                return LazyMessageListKt.c((Part) obj);
            case 8:
                return LazyMessageListKt.a((PendingMessage.FailedMediaUploadData) obj);
            case 9:
                return LazyMessageListKt.m((AttributeData) obj);
            case 10:
                return LazyMessageListKt.j((TicketType) obj);
            case 11:
                return LazyMessageListKt.l((String) obj);
            case 12:
                return LazyStaggeredGridMeasureKt.c((Placeable.PlacementScope) obj);
            case 13:
                return LazyStaggeredGridState.b((List) obj);
            case 14:
                return LegacyTextFieldState.d((TextFieldValue) obj);
            case 15:
                return LegacyTextInputMethodRequest.c((List) obj);
            case 16:
                return LegacyTextInputMethodRequest.b((ImeAction) obj);
            case 17:
                return LevitatedPaneScrimKt.b((SemanticsPropertyReceiver) obj);
            case 18:
                return LibraryModulesKt.a((Module) obj);
            case 19:
                // Cases 19 and 20 take the same argument type but call different functions on the
                // same companion. Only the index tells them apart, so renumbering cases silently
                // changes which function an existing instance calls.
                return LineCartesianLayer.AreaFill.Companion.b((ExtraStore) obj);
            case 20:
                return LineCartesianLayer.AreaFill.Companion.a((ExtraStore) obj);
            case 21:
                return LineCartesianLayer.LineFill.Companion.a((ExtraStore) obj);
            case 22:
                return ListAttributeCollectorKt.c((AttributeData) obj);
            case 23:
                return ListItemKt.J((SemanticsPropertyReceiver) obj);
            case 24:
                return ListItemKt.p((SemanticsPropertyReceiver) obj);
            case 25:
                return ListItemKt.M((SemanticsPropertyReceiver) obj);
            case 26:
                // Cases 26, 27 and 28 all take a Duration and differ only in the function called,
                // so here too the index alone decides the result.
                return LocalASRModelStreamFactoryProvider.c((Duration) obj);
            case 27:
                return LocalASRModelStreamFactoryProvider.b((Duration) obj);
            case 28:
                return LocalASRModelStreamFactoryProvider.a((Duration) obj);
            // The catch-all branch. It handles index 29 and also any out-of-range index, so a bad
            // index calls this target instead of failing.
            default:
                return LocalASRModelStreamFactoryProviderKt.a((Module) obj);
        }
    }
}
