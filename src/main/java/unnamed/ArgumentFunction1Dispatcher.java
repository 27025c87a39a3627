/*
 * Packs twenty-nine single-argument callbacks into one Function1 class. Each instance holds a
 * captured target and a variant number, and invoke uses the variant to pick a static helper. That
 * helper receives the target as its first argument and the call's argument as its second, and its
 * result is returned unchanged. The helpers come from collections, Compose UI, paging, SQL, HTTP
 * and form logic, so one type covers all of them. The dispatcher keeps no state of its own between
 * calls.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BorderModifierNode;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.paging.AsyncPagingDataDiffer;
import androidx.paging.CachedPageEventFlow;
import androidx.paging.CombinedLoadStates;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.cash.sqldelight.BaseTransacterImpl;
import app.cash.sqldelight.Transacter;

import de.daldaro.core.mobile.ui.seniorcare.speechui.addassessment.AddAssessmentModalKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.asr.stream.AdaptiveStream;
import de.daldaro.sdk.settings.AdminSettingsScreenKt;
import de.daldaro.sdk.settings.AdminSettingsViewModel;

import io.intercom.android.sdk.AppIdentityInjector;
import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.m5.data.IntercomEvent;
import io.ktor.client.content.ProgressListener;
import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.auth.providers.BasicAuthConfig;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;
import io.ktor.http.CodecsKt;
import io.ktor.http.cio.CIOHeaders;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.BroadcastKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ArgumentFunction1Dispatcher implements Function1 {
    /**
     * Set at construction and never changed. It must match the runtime type of target, because the
     * pairing is checked only by the casts inside invoke.
     */
    public final int variant;
    /**
     * Passed to the helper as its first argument. Its required type depends on variant: an
     * AbstractCollection for 0, a short array for 2, a Locale for 13.
     */
    public final Object target;

    /**
     * Arguments come as target then variant, and nothing checks that the two agree.
     */
    public ArgumentFunction1Dispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Casts happen only in the chosen branch, so a target or argument of the wrong type shows
        // up as a ClassCastException at call time, not at construction. A null casts without error
        // and reaches the helper.
        switch (this.variant) {
            case 0:
                return AbstractCollection.a((AbstractCollection) this.target, p1);
            case 1:
                return AbstractMap.a((AbstractMap) this.target, (Map.Entry) p1);
            case 2:
                return AdaptiveStream.a((short[]) this.target, (SpanBuilder) p1);
            case 3:
                return AddAssessmentModalKt.l((AssessmentConfig) this.target, (SemanticsPropertyReceiver) p1);
            case 4:
                return AdminSettingsScreenKt.f((AdminSettingsViewModel) this.target, (IllegalArgumentException) p1);
            case 5:
                return AndroidCursorHandle_androidKt.c((OffsetProvider) this.target, (SemanticsPropertyReceiver) p1);
            case 6:
                return AnimationSearch.AnimateContentSizeSearch.b((AnimationSearch.AnimateContentSizeSearch) this.target, (Modifier.Element) p1);
            case 7:
                return AppBarKt.p((BottomAppBarScrollBehavior) this.target, (Float) p1);
            case 8:
                return AppBarKt.M((BottomAppBarState) this.target, (AnimationScope) p1);
            case 9:
                return AppIdentityInjector.a((AppIdentityInjector) this.target, (Throwable) p1);
            // Variants 10 and 11 call two different AssessmentFormLogic classes, the seniorcare
            // one here and the hospital one next, each with its own AssessmentConfigWithCommand
            // type. Swapping the numbers would fail the cast.
            case 10:
                return AssessmentFormLogic.a((AssessmentFormLogic.State.AssessmentConfigWithCommand) this.target, (List) p1);
            case 11:
                return de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic.a((de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic.State.AssessmentConfigWithCommand) this.target, (List) p1);
            case 12:
                return AsyncPagingDataDiffer.b((AsyncPagingDataDiffer) this.target, (CombinedLoadStates) p1);
            case 13:
                // In this pairing the captured target is a Locale and the invoke argument is the
                // SupportSQLiteDatabase.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f((Locale) this.target, (SupportSQLiteDatabase) p1);
            case 14:
                return BaseTransacterImpl.a((Transacter.Transaction) this.target, (String) p1);
            case 15:
                return BaseTransacterImpl.b((LinkedHashSet) this.target, (String) p1);
            case 16:
                return BasicAuthConfig.a((BasicAuthConfig) this.target, (HttpRequestBuilder) p1);
            case 17:
                return BasicTextContextMenuProviderKt.c((BasicTextContextMenuProvider) this.target, (DisposableEffectScope) p1);
            case 18:
                return BasicTextFieldKt.g((TextFieldSelectionState) this.target, (DisposableEffectScope) p1);
            case 19:
                return BasicTooltipKt.d((TooltipState) this.target, (DisposableEffectScope) p1);
            // Variants 19 and 20 use two BasicTooltipKt classes: material3's internal one takes a
            // TooltipState, and foundation's takes a BasicTooltipState.
            case 20:
                return androidx.compose.foundation.BasicTooltipKt.a((BasicTooltipState) this.target, (DisposableEffectScope) p1);
            case 21:
                return BodyProgressKt.b((ProgressListener) this.target, (HttpResponse) p1);
            case 22:
                return BorderModifierNode.b((BorderModifierNode) this.target, (CacheDrawScope) p1);
            case 23:
                return BroadcastKt.a((ReceiveChannel) this.target, (Throwable) p1);
            case 24:
                return CIOHeaders.a((CIOHeaders) this.target, (Integer) p1);
            case 25:
                return CacheDrawScopeDragShadowCallback.b((CacheDrawScopeDragShadowCallback) this.target, (ContentDrawScope) p1);
            case 26:
                return CachedPageEventFlow.a((CachedPageEventFlow) this.target, (Throwable) p1);
            case 27:
                return CardWebView.a((CardWebView) this.target, (IntercomEvent) p1);
            case 28:
                return ChildSemanticsNode.a((SemanticsPropertyReceiver) this.target, (TraversableNode) p1);
            // Handles 29 and every value outside 0 to 28, including negatives, so an out-of-range
            // variant does not throw at the switch. It fails the casts instead if target is not a
            // StringBuilder or the argument is not a Byte.
            default:
                return CodecsKt.b((StringBuilder) this.target, (Byte) p1);
        }
    }
}
