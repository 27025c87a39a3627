/*
 * Collects many composable lambda bodies of the three-argument Compose shape into one Function3
 * class keyed by an int. Each call casts the first argument to the scope or value its target
 * expects and treats the second as the Composer. It unboxes the third as the changed-flags int and
 * returns the target's result. The variant alone decides which body runs. Same-named singleton
 * classes from the seniorcare and hospital packages are told apart by full package name.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.ComposableSingletons$DeviceRegistrationContractKt;
import de.daldaro.core.mobile.deviceregistration.qrcode.ComposableSingletons$DeniedCameraPermissionContentKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.ComposableSingletons$DataSyncContentKt;
import de.daldaro.core.mobile.speech.ComposableSingletons$CardWithActionsKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$FadingEdgeKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentButtonKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.ComposableSingletons$CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardScaffoldKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.ComposableSingletons$FormCardTitleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.ComposableSingletons$GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.sisconversation.ComposableSingletons$DataConsentSubmissionFlowKt;
import de.daldaro.core.mobile.ui.syncmodal.modals.ComposableSingletons$DiscardModalKt;
import de.daldaro.sdk.hospital.ui.components.prompts.ComposableSingletons$DatePickerModalKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared three-argument lambda; the variant selects which composable body runs.
public final class SingletonLambda3 implements Function3 {
    /**
     * Values 0 to 28 map to their own bodies, while 29 and every value outside that range fall to
     * the default branch.
     */
    public final int variant;

    /**
     * The variant is the only constructor argument, so instances carry no captured values and
     * behave the same however many are created.
     */
    public SingletonLambda3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch unboxes the third argument with intValue, so a null there throws
        // NullPointerException. A mismatched first or second argument throws ClassCastException.
        switch (this.variant) {
            case 0:
                // Most branches take a RowScope first, so a wrong variant given a RowScope still
                // runs, just with the wrong body.
                return ComposableSingletons$CardWithActionsKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Variant 1 and the default both take a ShimmerContainerScope first.
                return ComposableSingletons$CareAssessmentButtonKt.b((ShimmerContainerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                // Variants 2, 5 and 7 take a plain value rather than a layout scope first: a
                // String, a ContextMenuColors and a Boolean.
                return ComposableSingletons$CareAssessmentCategoryKt.h((String) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$ClickableSettingsRowKt.h((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$ClickableSettingsRowKt.d((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$ContextMenuUiKt.a((ContextMenuColors) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // Only this branch reorders arguments: the incoming first argument is a Function2
                // content lambda and is passed last, after the Composer and flags.
                Function2 function2 = (Function2) obj;
                return ComposableSingletons$CoreTextFieldKt.a((Composer) obj2, ((Integer) obj3).intValue(), function2);
            case 7:
                return ComposableSingletons$DataConsentSubmissionFlowKt.b((Boolean) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$DataConsentSubmissionFlowKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$DataConsentSubmissionFlowKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$DataSyncContentKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$DatePickerModalKt.b((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$DatePickerModalKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$DeniedCameraPermissionContentKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                // Variant 14 takes a ColumnScope and 15 a BoxScope, so their callers must supply
                // those scopes rather than a row.
                return ComposableSingletons$DeviceRegistrationContractKt.b((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$DiscardModalKt.a((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$FadingEdgeKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                // Variants 17 to 20 alternate between the imported seniorcare FormCardScaffoldKt
                // and the fully qualified hospital one. Variants 17 and 18 take a RowScope, and 19
                // and 20 a ColumnScope.
                return ComposableSingletons$FormCardScaffoldKt.a((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardScaffoldKt.e((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$FormCardScaffoldKt.e((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardScaffoldKt.c((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                // Variants 21 to 28 mix the two FormCardTitleKt classes. Variants 21, 23, 25 and
                // 26 use the imported seniorcare one, and 22, 24, 27 and 28 use the hospital one
                // named by full package.
                return ComposableSingletons$FormCardTitleKt.u((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.x((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$FormCardTitleKt.s((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.u((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$FormCardTitleKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$FormCardTitleKt.c((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.m((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.ComposableSingletons$FormCardTitleKt.f((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Catch-all branch: any variant not listed above, negative values included, runs
                // this body.
                return ComposableSingletons$GenericFormCardSlotRowKt.a((ShimmerContainerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
