/*
 * Holds up to four values so that one of eleven composable calls can run later as a Function3,
 * receiving a scope-like first argument, the Composer and an int from Compose. Constructors fill
 * the four captured slots and set kind. invoke copies the slots into locals, switches on kind,
 * casts them to the types that branch expects and forwards them with the three invoke arguments.
 * Different constructors put values in different slots, so a constructor and the case it feeds
 * must agree on slot positions.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.tooling.PreviewActivity;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireFormCardConfig;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.TireSizeValue;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureActionModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection.TireValidationResult;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction;
import de.daldaro.sdk.components.inspection.gate.InspectionCatalogStatusGateKt;
import de.daldaro.sdk.hospital.datamodel.HospitalForm;
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchFunction3 implements Function3 {
    /**
     * Chooses the branch in invoke: 0 to 9 each have their own case, and any other value, such as
     * 10 or -1, reaches the tire data branch. Three constructors fix kind (1, 3 and 6), and the
     * other two take it from the caller.
     */
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * Fixes kind 1. text goes into captured1 and status into captured2. Case 1 reads them back so
     * that InspectionCatalogStatusGateKt.a receives status, onRetry, onDismiss and text in
     * constructor order.
     */
    public ComposeSwitchFunction3(InspectionCatalogManagerImpl.UIStatus status, Function0 onRetry, Function0 onDismiss, String text) {
        this.kind = 1;
        this.captured2 = status;
        this.captured3 = onRetry;
        this.captured4 = onDismiss;
        this.captured1 = text;
    }

    /**
     * Fixes kind 3. The callback is stored in captured2 rather than in the last slot, and case 3
     * restores the order set, action, otherSet, callback for MeasureActionModalKt.e.
     */
    public ComposeSwitchFunction3(Set set, MeasureAction action, Set otherSet, Function1 callback) {
        this.kind = 3;
        this.captured1 = set;
        this.captured3 = action;
        this.captured4 = otherSet;
        this.captured2 = callback;
    }

    /**
     * Takes kind from the caller, puts the callback in captured2 and puts fourth in captured4.
     * This layout matches the branches that cast captured2 to Function1: 0, 3, 6, 8 and the
     * default.
     */
    public ComposeSwitchFunction3(int kind, Object first, Object third, Object fourth, Function1 callback) {
        this.kind = kind;
        this.captured1 = first;
        this.captured3 = third;
        this.captured2 = callback;
        this.captured4 = fourth;
    }

    /**
     * Fixes kind 6. title goes into captured1 and menuItems into captured3, and case 6 passes
     * menuItems first and the title second.
     */
    public ComposeSwitchFunction3(List menuItems, String title, Function1 onValueChange, Function0 onDismiss) {
        this.kind = 6;
        this.captured3 = menuItems;
        this.captured1 = title;
        this.captured2 = onValueChange;
        this.captured4 = onDismiss;
    }

    /**
     * Stores its values in slot order. When the last argument's static type is Function1, Java
     * picks the more specific five-argument constructor above instead, and that one puts the
     * callback in captured2 and fourth in captured4.
     */
    public ComposeSwitchFunction3(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.captured4 = fourth;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // All four slots are read into locals before the switch, and each branch casts only the
        // ones it uses.
        int kind = this.kind;
        Object captured3 = this.captured3;
        Object captured4 = this.captured4;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (kind) {
            case 0: {
                MutableState mutableToggleState = (MutableState) captured4;
                Function1 onToggleStateChanged = (Function1) captured2;
                SeniorCareSpeechUiContext speechUiContext = (SeniorCareSpeechUiContext) captured3;
                return GroupOfferingParticipantKt.p((String) captured1, onToggleStateChanged, speechUiContext, mutableToggleState, (AnimatedVisibilityScope) p1, (Composer) p2, (Integer) p3);
            }

            case 1: {
                Function0 onRetry = (Function0) captured3;
                Function0 onDismiss = (Function0) captured4;
                InspectionCatalogManagerImpl.UIStatus status = (InspectionCatalogManagerImpl.UIStatus) captured2;
                return InspectionCatalogStatusGateKt.a(status, onRetry, onDismiss, (String) captured1, (ColumnScope) p1, (Composer) p2, (Integer) p3);
            }

            case 2: {
                // Here p1 is a SaveableStateHolder rather than a layout scope. The captures reach
                // LazyLayoutKt.a in slot order.
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) captured1;
                Modifier modifier = (Modifier) captured2;
                LazyLayoutMeasurePolicy measurePolicy = (LazyLayoutMeasurePolicy) captured3;
                State itemProvider = (State) captured4;
                return LazyLayoutKt.a(prefetchState, modifier, measurePolicy, itemProvider, (SaveableStateHolder) p1, (Composer) p2, (Integer) p3);
            }

            case 3: {
                Set modifierActions = (Set) captured1;
                MeasureAction measureAction = (MeasureAction) captured3;
                Set regularActions = (Set) captured4;
                Function1 onMeasureActionSelected = (Function1) captured2;
                return MeasureActionModalKt.e(modifierActions, measureAction, regularActions, onMeasureActionSelected, (BoxScope) p1, (Composer) p2, (Integer) p3);
            }

            case 4: {
                // The locals are declared in reverse, but MessageBoxKt.n still receives captured1
                // to captured4 in slot order, with a Function2 first.
                MutableState selectedOtherText = (MutableState) captured4;
                UiText otherOptionName = (UiText) captured3;
                UiText groupOption = (UiText) captured2;
                Function2 onOtherTextChange = (Function2) captured1;
                return MessageBoxKt.n(onOtherTextChange, groupOption, otherOptionName, selectedOtherText, (RowScope) p1, (Composer) p2, (Integer) p3);
            }

            case 5: {
                String className = (String) captured1;
                String methodName = (String) captured2;
                // captured3 must be an Object[], and any other value fails this cast.
                Object[] parameters = (Object[]) captured3;
                MutableIntState index = (MutableIntState) captured4;
                return PreviewActivity.S(className, methodName, parameters, index, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            }

            case 6: {
                String searchText = (String) captured1;
                Function1 onItemSelected = (Function1) captured2;
                Function0 onDismiss = (Function0) captured4;
                List menuOptions = (List) captured3;
                return SearchableListModalKt.b(menuOptions, searchText, onItemSelected, onDismiss, (BoxScope) p1, (Composer) p2, (Integer) p3);
            }

            case 7: {
                Map simpleAutocompletes = (Map) captured1;
                InternalGenericHospitalFormConfig.HospitalFormConfigGroup config = (InternalGenericHospitalFormConfig.HospitalFormConfigGroup) captured2;
                HospitalForm.GenericHospitalForm.Group groupData = (HospitalForm.GenericHospitalForm.Group) captured3;
                Function2 elementRenderer = (Function2) captured4;
                return SectionKt.a(simpleAutocompletes, config, groupData, elementRenderer, (FlowRowScope) p1, (Composer) p2, (Integer) p3);
            }

            case 8: {
                List items = (List) captured1;
                Function1 onSelected = (Function1) captured2;
                Function0 onDismiss = (Function0) captured4;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                // The Integer is unboxed to int here, so a null p3 throws NullPointerException in
                // this branch.
                int changed = (Integer) p3;
                // captured3 is passed as a plain Object without a cast, so this branch accepts any
                // value in that slot. captured1 must still be a List.
                return SegmentedSortButtonKt.j(items, this.captured3, onSelected, onDismiss, scope, composer, changed);
            }

            case 9: {
                Brush cursorBrush = (Brush) captured1;
                LegacyTextFieldState state = (LegacyTextFieldState) captured2;
                TextFieldValue value = (TextFieldValue) captured3;
                OffsetMapping offsetMapping = (OffsetMapping) captured4;
                // Unlike most branches, p1 is cast to Modifier rather than to a layout scope.
                return TextFieldCursorKt.b(cursorBrush, state, value, offsetMapping, (Modifier) p1, (Composer) p2, (Integer) p3);
            }

            // Reached for every kind outside 0 to 9. It casts captured1 to TireSizeValue and
            // captured4 to TireFormCardConfig, so the constructor must have put them there.
            default: {
                TireSizeValue tireSize = (TireSizeValue) captured1;
                TireValidationResult validationResult = (TireValidationResult) captured3;
                Function1 onValueChange = (Function1) captured2;
                TireFormCardConfig config = (TireFormCardConfig) captured4;
                return TireDataFormCardKt.j(tireSize, validationResult, onValueChange, config, (FlowRowScope) p1, (Composer) p2, (Integer) p3);
            }
        }
    }
}
