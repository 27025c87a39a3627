/*
 * Calls one of nine composable functions again with three captured arguments plus the changed and
 * defaults bit masks stored at construction. The composer and an int supplied at call time are
 * added to these. The variant picks the target, and each branch casts first, second and third to
 * that target's parameter types. The two constructors fill the same fields in different parameter
 * orders, so a caller must follow the order of the constructor it uses.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import de.daldaro.core.mobile.auth.userselector.UserSelectorListItemKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesScreenKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.UpdateProcessesViewModel;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskData;
import de.daldaro.core.mobile.ui.ZoomableImageKt;
import de.daldaro.core.mobile.ui.chip.DaldaroChipKt;
import de.daldaro.core.mobile.ui.components.profilescreen.ProfileScreenListItem;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ToggleableRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig;
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession;
import de.daldaro.sdk.hospital.ui.components.TranscriptionDebugBoxKt;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of several composables with captured arguments
public final class ComposableInvoker2 implements Function2 {
    /**
     * Values 0 through 7 have explicit cases; any other value, including negatives, reaches the
     * ZoomableImageKt default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed unchanged in every branch right after the three captured values, followed by
     * defaults. Both masks are fixed at construction and are not touched by the call-time
     * arguments.
     */
    public final int changed;
    public final int defaults;

    /**
     * The parameter order here is changed, first, defaults, second, variant, third. Nothing checks
     * that the objects match what the chosen variant casts them to, so a mismatch only shows up as
     * a ClassCastException when invoke runs.
     */
    public ComposableInvoker2(int changed, Object first, int defaults, Object second, int variant, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object forceArg) {
        // Every branch passes its arguments in the same pattern: three captured values, changed,
        // defaults, the composer, then the call-time int.
        switch (variant) {
            case 0:
                {
                    ProfileScreenListItem.ToggleableRow row = (ProfileScreenListItem.ToggleableRow) this.first;
                    Function1 onCheckedChange = (Function1) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) composerArg;
                    // The call-time value is unboxed from Integer, so a null here throws
                    // NullPointerException before the target is reached.
                    int force = (Integer) forceArg;
                    return ToggleableRowKt.c(row, onCheckedChange, modifier, changed, defaults, composer, force);
                }
            case 1:
                {
                    String text = (String) this.first;
                    HighLevelSpeechSession.Result result = (HighLevelSpeechSession.Result) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return TranscriptionDebugBoxKt.a(text, result, modifier, changed, defaults, composer, force);
                }
            case 2:
                {
                    MeasureConfig measureConfig = (MeasureConfig) this.first;
                    Function0 onClick = (Function0) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return UnmatchedMeasureButtonKt.a(measureConfig, onClick, modifier, changed, defaults, composer, force);
                }
            case 3:
                {
                    ProcessTaskData task = (ProcessTaskData) this.first;
                    Function1 onChange = (Function1) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return UpdateProcessesContentKt.j(task, onChange, modifier, changed, defaults, composer, force);
                }
            case 4:
                {
                    // In this branch the target's parameter order differs from the field order.
                    // The modifier held in third is passed second and the view model held in
                    // second is passed third.
                    Function0 onBack = (Function0) this.first;
                    Modifier modifier = (Modifier) this.third;
                    UpdateProcessesViewModel viewModel = (UpdateProcessesViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return UpdateProcessesScreenKt.d(onBack, modifier, viewModel, changed, defaults, composer, force);
                }
            case 5:
                {
                    // This is the only variant without a Modifier: third holds the dismiss
                    // callback, and both first and second are strings.
                    String title = (String) this.first;
                    String message = (String) this.second;
                    Function0 onDismiss = (Function0) this.third;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return UploadSizeLimitDialogKt.a(title, message, onDismiss, changed, defaults, composer, force);
                }
            case 6:
                {
                    UserSelectorViewState.Content.UiUser user = (UserSelectorViewState.Content.UiUser) this.first;
                    Function0 onClick = (Function0) this.second;
                    Modifier modifier = (Modifier) this.third;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return UserSelectorListItemKt.c(user, onClick, modifier, changed, defaults, composer, force);
                }
            case 7:
                {
                    // Here second holds the label, which is passed after the modifier taken from
                    // third.
                    ImageVector icon = (ImageVector) this.first;
                    Modifier modifier = (Modifier) this.third;
                    String label = (String) this.second;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return DaldaroChipKt.h(icon, modifier, label, changed, defaults, composer, force);
                }
            default:
                {
                    // Here second holds the ContentScale, which is passed last of the three, after
                    // the modifier taken from third.
                    Painter painter = (Painter) this.first;
                    Modifier modifier = (Modifier) this.third;
                    ContentScale contentScale = (ContentScale) this.second;
                    Composer composer = (Composer) composerArg;
                    int force = (Integer) forceArg;
                    return ZoomableImageKt.a(painter, modifier, contentScale, changed, defaults, composer, force);
                }
        }
    }

    /**
     * Stores the modifier in third, matching every branch that casts third to Modifier. That is
     * each variant except 5, where third must be a Function0.
     */
    public ComposableInvoker2(Modifier modifier, Object first, Object second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = modifier;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}
