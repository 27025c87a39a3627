/*
 * Routes a two-argument call to one of many Compose, Intercom, Okio, Koin and app functions,
 * chosen by a selector fixed at construction. Most branches take a SaverScope plus a value, the
 * shape of Compose state and text savers. Several take an Integer plus an item, the (index, item)
 * shape used for lazy list keys. Others take a Composer and an Integer, a Path and a FileSystem,
 * or a Koin Scope and ParametersHolder. Each branch casts both arguments to the types its target
 * expects, so the caller must pass arguments that match the selector it built.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.adaptive.layout.PaneExpansionStateData;
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKey;
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.datastore.core.okio.OkioStorage;

import de.daldaro.core.mobile.di.PlatformModule_androidKt;
import de.daldaro.core.mobile.ui.seniorcare.residentselection.ResidentSelectionModalKt;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.core.mobile.ui.syncmodal.data.OutgoingSyncItemData;
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident;

import io.intercom.android.sdk.m5.conversation.states.ContentRow;
import io.intercom.android.sdk.m5.conversation.states.MediaUploadItem;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MediaItemsKt;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

import okio.FileSystem;
import okio.Path;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DispatchingSaverFunction implements Function2 {
    /**
     * Set once and never changed. Values 0 through 28 pick an explicit case, and anything else
     * falls to the TextAlign branch.
     */
    public final int selector;

    public DispatchingSaverFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every cast below throws ClassCastException when the argument types do not match the
        // chosen case. For example, selector 23 with a TextAlign as the second argument fails
        // instead of reaching the TextAlign branch.
        switch (selector) {
            case 0:
                return LazyListState.b((SaverScope) obj, (LazyListState) obj2);
            case 1:
                return ((LazyListState.Companion) null).c((SaverScope) obj, (LazyListState) obj2);
            case 2:
                return ((LazyListState.Companion) null).a((SaverScope) obj, (LazyListState) obj2);
            case 3:
                // In this case and in cases 5, 8, 14, 15 and 16, the first argument is an Integer
                // position and the second is a list element. This matches an (index, item) key
                // lambda.
                return LazyMessageListKt.g((Integer) obj, (ContentRow) obj2);
            case 4:
                return LazyStaggeredGridState.a((SaverScope) obj, (LazyStaggeredGridState) obj2);
            case 5:
                return MediaItemsKt.o((Integer) obj, (MediaUploadItem) obj2);
            case 6:
                // Here the argument order is reversed compared with the saver cases: the Composer
                // comes first and the Integer second.
                return ModalBottomSheetKt.f((Composer) obj, (Integer) obj2);
            case 7:
                // The first argument must be an okio Path and the second a FileSystem, in that
                // order.
                return OkioStorage.c((Path) obj, (FileSystem) obj2);
            case 8:
                return OutgoingContentKt.itemKey((Integer) obj, (OutgoingSyncItemData) obj2);
            case 9:
                return PaneExpansionStateKt.d((SaverScope) obj, (PaneExpansionStateData) obj2);
            case 10:
                return PaneExpansionStateKt.e((SaverScope) obj, (PaneExpansionStateKey) obj2);
            case 11:
                // Koin passes the resolving Scope and the ParametersHolder, so this branch can
                // serve as a Koin definition lambda that yields the Android context.
                return PlatformModule_androidKt.provideAndroidContext((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return PullToRefreshStateImpl.a((SaverScope) obj, (PullToRefreshStateImpl) obj2);
            // The three resident key cases share the (Integer, Resident) signature and differ only
            // in the target method they call.
            case 13:
                return ((RangeSliderState.Companion) null).b((SaverScope) obj, (RangeSliderState) obj2);
            case 14:
                return ResidentSelectionModalKt.forwardAreaResidentKey((Integer) obj, (Resident) obj2);
            case 15:
                return ResidentSelectionModalKt.forwardOtherResidentKey((Integer) obj, (Resident) obj2);
            case 16:
                return ResidentSelectionModalKt.forwardResidentIdKey((Integer) obj, (Resident) obj2);
            case 17:
                return SafeCollector.a((Integer) obj, (CoroutineContext.Element) obj2);
            case 18:
                // This is the only branch that passes its second argument on without a cast, so
                // any value type is accepted here.
                return SaverKt.a((SaverScope) obj, obj2);
            case 19:
                return SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
            case 20:
                return SaversKt.p((SaverScope) obj, (TextDecoration) obj2);
            case 21:
                return SaversKt.g((SaverScope) obj, (TextGeometricTransform) obj2);
            case 22:
                return SaversKt.e((SaverScope) obj, (TextIndent) obj2);
            case 23:
                return SaversKt.W((SaverScope) obj, (FontWeight) obj2);
            case 24:
                return SaversKt.n((SaverScope) obj, (AnnotatedString) obj2);
            case 25:
                return SaversKt.Z((SaverScope) obj, (BaselineShift) obj2);
            case 26:
                return SaversKt.g0((SaverScope) obj, (List) obj2);
            case 27:
                return SaversKt.X((SaverScope) obj, (TextRange) obj2);
            case 28:
                return SaversKt.v((SaverScope) obj, (Shadow) obj2);
            // Selector 29 and any out-of-range value end here, and the second argument is then
            // cast to TextAlign.
            default:
                return SaversKt.C((SaverScope) obj, (TextAlign) obj2);
        }
    }
}
