/*
 * Packs up to three captured values and an int of flags into a two-argument Kotlin function. When
 * called with a Composer and an Integer, it forwards them to one of 28 composable targets chosen
 * by variant. The values are stored untyped in firstArg, secondArg and thirdArg and are cast only
 * inside invoke, so a value of the wrong type fails with ClassCastException at call time, not at
 * construction. The constructors differ only in parameter order and in whether they fix the
 * variant. Together they decide which field each value lands in, and each case's casts must match
 * that.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import de.daldaro.core.mobile.forms.inspection.ui.addForm.AddFormButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.DefectNoticeDescriptionKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.MileageFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.inspection.InspectionOwnershipAlertsKt;
import de.daldaro.core.mobile.ui.SpeechErrorBannerKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.VehicleInspectionDefectCatalog;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchScreenKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposeCallLambda implements Function2 {
    // selects which target this lambda calls
    public final int variant;
    /**
     * Cast in invoke to whatever type its variant's target expects, most often a Function0
     * callback, as in cases 0, 6, 7 and 9.
     */
    public final Object firstArg;
    /**
     * Most often cast to Function2, as in cases 1, 2, 5 and 19.
     */
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Passed through unchanged to every target. In case 26 it comes before the text argument
     * rather than after all three values.
     */
    public final int flags;

    /**
     * Fixes variant 26 and stores function, modifier and text in firstArg, secondArg and thirdArg.
     * Those are the slots case 26 casts to Function0, Modifier and String.
     */
    public ComposeCallLambda(int flags, Modifier modifier, String text, Function0 function) {
        this.variant = 26;
        this.firstArg = function;
        this.secondArg = modifier;
        this.flags = flags;
        this.thirdArg = text;
    }

    /**
     * General form: each value goes to the field of its position and the variant is given
     * explicitly. The caller must supply values whose types match that variant's casts.
     */
    public ComposeCallLambda(int flags, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Every variant above 26, and any negative one, reaches the default branch.
        switch (this.variant) {
            case 0:
                return AddFormButtonKt.recomposeIconLabelButton((Function0) this.firstArg, (Function2) this.secondArg, (String) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 1:
                // thirdArg is passed before secondArg here, so the Alignment sits second and the
                // Function2 third in the call.
                return AndroidSelectionHandles_androidKt.c((OffsetProvider) this.firstArg, (Alignment) this.thirdArg, (Function2) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 2:
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal) this.firstArg, (Function5) this.thirdArg, (Function2) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 3:
                return CanvasKt.a((Modifier) this.firstArg, (String) this.thirdArg, (Function1) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 4:
                // secondArg and thirdArg go through without a cast, so values of any type are
                // accepted for this variant.
                return ComposableLambdaImpl.l((ComposableLambdaImpl) this.firstArg, this.secondArg, this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 5:
                return CoreTextFieldKt.n((Modifier) this.firstArg, (TextFieldSelectionManager) this.thirdArg, (Function2) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 6:
                // The order is secondArg, thirdArg, firstArg. The Function0 in firstArg goes last,
                // which fits the constructors that take a Function0 and store it in firstArg.
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) this.secondArg, (TextContextMenuDataProvider) this.thirdArg, (Function0) this.firstArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 7:
                return DefectNoticeDescriptionKt.recomposeDescription((String) this.thirdArg, (VehicleInspectionDefectCatalog.Defect.Severity) this.secondArg, (Function0) this.firstArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 8:
                return EmojiQuestionKt.a((List) this.firstArg, (Answer) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 9:
                return ExposedDropdownMenu_androidKt.c((View) this.secondArg, (Density) this.thirdArg, (Function0) this.firstArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 10:
                return FooterNoticeKt.a((String) this.thirdArg, (List) this.secondArg, (Function0) this.firstArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 11:
                return HelpCenterSearchTopBarKt.b((Function0) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 12:
                // Matches the fixed-variant constructor taking a String and two Function0 values.
                // That constructor puts the text in thirdArg and the callbacks in firstArg and
                // secondArg, in the order this call reads them.
                return InspectionOwnershipAlertsKt.recomposeOwnershipAlert((String) this.thirdArg, (Function0) this.firstArg, (Function0) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 13:
                return IntercomArticleSearchScreenKt.a((ArticleSearchState) this.secondArg, (Function0) this.firstArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 14:
                return LifecycleEffectKt.a((LifecycleOwner) this.firstArg, (LifecycleResumePauseEffectScope) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 15:
                return LifecycleEffectKt.f((LifecycleOwner) this.firstArg, (LifecycleStartStopEffectScope) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 16:
                return MenuDefaults.a((MenuDefaults) this.firstArg, (Function2) this.secondArg, (Function2) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 17:
                return MenuKt.o((Function2) this.secondArg, (Modifier) this.firstArg, (Function2) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 18:
                return MileageFormCardKt.showUnitPickerModal((VehicleInspectionFormCardState.MileageValue.MileageUnit) this.secondArg, (Function1) this.thirdArg, (Function0) this.firstArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 19:
                return NavBackStackEntryProviderKt.c((NavBackStackEntry) this.firstArg, (SaveableStateHolder) this.thirdArg, (Function2) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 20:
                return NoticeFormCardKt.recomposeExpandedContent((VehicleInspectionFormCardState.NoticeValue) this.firstArg, (Function1) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 21:
                return OutgoingContentKt.itemList((ColumnScope) this.firstArg, (SyncModalViewState.Content.Outgoing) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 22:
                // thirdArg is passed uncast between the registry and the Function2 taken from
                // secondArg.
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) this.firstArg, this.thirdArg, (Function2) this.secondArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 23:
                return SegmentedButtonKt.d((Function2) this.secondArg, (Function2) this.firstArg, (PaddingValues) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 24:
                return SpeechErrorBannerKt.errorBannerRecompose((Throwable) this.secondArg, (Function0) this.firstArg, (Function0) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 25:
                // secondArg must be an actual Object[]. A List or other collection stored there
                // fails the cast.
                return TextLinkScope.h((TextLinkScope) this.firstArg, (Object[]) this.secondArg, (Function1) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
            case 26:
                // Unlike every other case, flags comes before the String argument here.
                return TimePickerDialogDefaults.d((Function0) this.firstArg, (Modifier) this.secondArg, this.flags, (String) this.thirdArg, (Composer) obj, ((Integer) changed).intValue());
            default:
                // secondArg is passed first and firstArg second, both cast to Function2, and
                // thirdArg is cast to Function3.
                return TimePickerDialogKt.g((Function2) this.secondArg, (Function2) this.firstArg, (Function3) this.thirdArg, this.flags, (Composer) obj, ((Integer) changed).intValue());
        }
    }

    /**
     * Parameters arrive as second, first, third, and each is stored in the field of its name.
     * Callers can list values in this order while the fields, and so the casts in invoke, stay the
     * same as with the general constructor.
     */
    public ComposeCallLambda(Object second, Object first, Object third, int flags, int variant, boolean overloadMarker) {
        this.variant = variant;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.flags = flags;
    }

    /**
     * The callable is typed as kotlin.Function, the common supertype of Function0, Function1 and
     * the rest. It lands in secondArg, where cases 3, 5, 11, 17 and 19 cast it to Function1 or
     * Function2.
     */
    public ComposeCallLambda(Object first, Object third, Function function, int flags, int variant) {
        this.variant = variant;
        this.firstArg = first;
        this.thirdArg = third;
        this.secondArg = function;
        this.flags = flags;
    }

    /**
     * Same arity as the kotlin.Function overload, but Function0 is a subtype of Function, so Java
     * picks this overload whenever the third argument is statically a Function0. The callback then
     * lands in firstArg rather than secondArg, where cases such as 6, 9, 13 and 24 cast it to
     * Function0.
     */
    public ComposeCallLambda(Object second, Object third, Function0 function, int flags, int variant) {
        this.variant = variant;
        this.secondArg = second;
        this.thirdArg = third;
        this.firstArg = function;
        this.flags = flags;
    }

    /**
     * When the first argument is statically a String and the third a Function0, Java picks this
     * overload over the Object one. It stores the first value in thirdArg instead of secondArg,
     * which is where cases 7 and 10 expect the String.
     */
    public ComposeCallLambda(String text, Object second, Function0 function, int flags, int variant) {
        this.variant = variant;
        this.thirdArg = text;
        this.secondArg = second;
        this.firstArg = function;
        this.flags = flags;
    }

    /**
     * Fixes variant 12 and fills the three slots that case 12 casts to String, Function0 and
     * Function0.
     */
    public ComposeCallLambda(String text, Function0 function, Function0 otherFunction, int flags) {
        this.variant = 12;
        this.thirdArg = text;
        this.firstArg = function;
        this.secondArg = otherFunction;
        this.flags = flags;
    }
}
