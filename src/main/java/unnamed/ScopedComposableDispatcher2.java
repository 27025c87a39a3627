/*
 * Packs two captured objects into a Function3 whose invoke routes, by a selector, to one of
 * seventeen static functions. Most of these are composable content for scopes such as
 * LazyItemScope, BoxScope or AnimatedVisibilityScope. The captured fields are untyped, so each
 * branch casts them to what its target expects, then passes the three invoke arguments, usually a
 * scope, a Composer and an Integer. Branches 6, 10 and 11 take different argument shapes, a span
 * style or a measure call, and use no Composer.
 */
package unnamed;

import android.text.Spannable;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt;
import androidx.compose.material3.TabRowKt$ScrollableTabRowImpl$1$scope$1$1;
import androidx.compose.material3.TabRowKt$TabRowImpl$1$scope$1$1;
import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.SettingsScaffoldKt;
import de.daldaro.core.mobile.settings.SettingsState;
import de.daldaro.core.mobile.settings.model.SettingsItem;
import de.daldaro.core.mobile.speech.SwipeCardKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModalKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechResultsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.ImageSelection;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.DaldaroSyncModalKt;
import de.daldaro.core.mobile.ui.systemchecker.screens.SystemCheckerContentScreenKt;
import de.daldaro.core.shared.systemcheck.CheckResult;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ScopedComposableDispatcher2 implements Function3 {
    public final int selector;
    /**
     * Second value handed to most targets. Its type varies by case, from a callback or shape to a
     * scope object.
     */
    public final Object notificationService;
    /**
     * First value handed to most targets. Case 12 is the one branch that passes it second.
     */
    public final Object service;

    /**
     * Fixes the selector at 12 and stores the Function1 in notificationService and the interaction
     * source in service, which is the pairing case 12 reads back.
     */
    public ScopedComposableDispatcher2(Function1 function1, MutableInteractionSource interactionSource) {
        this.selector = 12;
        this.notificationService = function1;
        this.service = interactionSource;
    }

    /**
     * General constructor: the first object becomes service and the second notificationService.
     * For each case the objects must arrive in the order that case casts them, or invoke throws
     * ClassCastException.
     */
    public ScopedComposableDispatcher2(Object object, Object object2, int i) {
        this.selector = i;
        this.service = object;
        this.notificationService = object2;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Object object4 = this.notificationService;
        Object object5 = this.service;
        // Cases 0 to 15 are named, and any other selector, including negatives, reaches
        // WoundDevelopmentFormCardKt.G.
        switch (this.selector) {
            case 0:
                return SeniorCareSpeechUIKt.p((SeniorCareSpeechUiScreenState) object5, (Function1) object4, (AnimatedVisibilityScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 1:
                return SeniorCareUserProfileContentKt.b((SeniorCareUserProfileScreenViewState.Content) object5, (Function1) object4, (LazyItemScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 2:
                return SettingsContentKt.q((SettingsItem.InfoCard) object5, (RoundedCornerShape) object4, (LazyItemScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 3:
                return SettingsContentKt.C((SettingsItem.Text) object5, (RoundedCornerShape) object4, (LazyItemScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 4:
                return SettingsContentKt.E((SettingsItem.PropertyRow) object5, (RoundedCornerShape) object4, (LazyItemScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 5:
                return SettingsScaffoldKt.a((SettingsState) object5, (Function4) object4, (PaddingValues) object, (Composer) object2, ((Integer) object3).intValue());
            // Unlike the other cases, object is a SpanStyle and object2 and object3 are two
            // unboxed ints, so no Composer is involved. A null in either int slot throws
            // NullPointerException.
            case 6:
                return SpannableExtensions_androidKt.a((Spannable) object5, (Function4) object4, (SpanStyle) object, ((Integer) object2).intValue(), ((Integer) object3).intValue());
            case 7:
                return SpeechResultsKt.D((SeniorCareSpeechUiScreenState.ContentState.SpeechResults) object5, (Function1) object4, (AnimatedVisibilityScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 8:
                return SwipeCardKt.a((State) object5, (State) object4, (RowScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 9:
                return SystemCheckerContentScreenKt.c((String) object5, (CheckResult) object4, (LazyItemScope) object, (Composer) object2, ((Integer) object3).intValue());
            // Cases 10 and 11 are measure callbacks: the three invoke arguments are a
            // MeasureScope, a Measurable and Constraints, passed through without unboxing.
            case 10:
                return TabRowKt$ScrollableTabRowImpl$1$scope$1$1.a((Function4) object5, (TabRowKt$ScrollableTabRowImpl$1$scope$1$1) object4, (MeasureScope) object, (Measurable) object2, (Constraints) object3);
            case 11:
                return TabRowKt$TabRowImpl$1$scope$1$1.a((Function4) object5, (TabRowKt$TabRowImpl$1$scope$1$1) object4, (MeasureScope) object, (Measurable) object2, (Constraints) object3);
            // Reverses the usual field order: the callback in notificationService goes first and
            // the interaction source in service second, as set up by the two-argument constructor.
            case 12:
                return TextFieldPressGestureFilterKt.b((Function1) object4, (MutableInteractionSource) object5, (Modifier) object, (Composer) object2, ((Integer) object3).intValue());
            case 13:
                return ThreePaneScaffoldKt.a((Function4) object5, (ThreePaneScaffoldScopeImpl) object4, (PaneExpansionState) object, (Composer) object2, ((Integer) object3).intValue());
            case 14:
                return TimePickerModalKt.d((TimePickerState) object5, (MutableIntState) object4, (BoxScope) object, (Composer) object2, ((Integer) object3).intValue());
            case 15:
                return DaldaroSyncModalKt.a((SyncModalViewState) object5, (Function1) object4, (BoxScope) object, (Composer) object2, ((Integer) object3).intValue());
            default:
                return WoundDevelopmentFormCardKt.G((Function0) object5, (ImageSelection) object4, (BoxWithConstraintsScope) object, (Composer) object2, ((Integer) object3).intValue());
        }
    }
}
