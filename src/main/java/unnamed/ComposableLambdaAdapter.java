/*
 * Packs nineteen different two-argument calls into one Function2 type. The constructor stores a
 * selector and a wrapped Function2, and invoke uses the selector to pick the target function that
 * receives both arguments together with that wrapped function. Most branches read the arguments as
 * a Compose Composer and a boxed int, while two read them as a String and a List.
 */
package unnamed;

import androidx.compose.material3.TabKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.editor.utils.SpeechTextEditorPreviewUtilsKt;
import de.daldaro.core.mobile.speech.editor.utils.TextDisableKeyboardWrapperKt;
import de.daldaro.core.mobile.ui.components.DaldaroListItemKt;
import de.daldaro.core.mobile.ui.components.WithImagePlaceholderKt;
import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsKt;
import de.daldaro.core.mobile.ui.previewutils.SpeechUiPreviewControlsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SpeechUiPreviewUtilsKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.core.viewmodel.ViewModelStoreScopeKt;
import de.daldaro.sdk.hospital.ui.components.prompts.TimePickerModalKt;
import de.daldaro.sdk.userprofile.ui.UserProfileErrorScreenKt;

import io.ktor.client.engine.UtilsKt;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaAdapter implements Function2 {
    public final int classId;
    public final Function2 composable;

    /**
     * i is the branch selector and function2 the value forwarded to whichever target that selector
     * picks; neither is checked here.
     */
    public ComposableLambdaAdapter(int i, Function2 function2) {
        this.classId = i;
        this.composable = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any selector outside 0 to 17 falls through to the default branch rather than failing,
        // and an argument of the wrong type fails with a ClassCastException at the cast.
        switch (this.classId) {
            case 0:
                return SpeechTextEditorPreviewUtilsKt.a((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 1:
                return SpeechUiPreviewControlsKt.d((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 2:
                return SpeechUiPreviewUtilsKt.b((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 3:
                // Here the arguments are read as a String and a List, and the wrapped function is
                // passed first; case 11 has the same shape for the other Ktor helper.
                return StringValuesKt.b(this.composable, (String) obj, (List) obj2);
            case 4:
                return TabKt.g((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 5:
                return TextDisableKeyboardWrapperKt.c((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 6:
                return TextDisableKeyboardWrapperKt.b((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 7:
                return TextFieldImplKt.x((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 8:
                return TimePickerModalKt.b((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 9:
                return UserInitialsKt.d((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 10:
                return UserProfileErrorScreenKt.b((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 11:
                return UtilsKt.b(this.composable, (String) obj, (List) obj2);
            case 12:
                return VehicleInspectionUserProfileContentKt.i((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 13:
                // Written with its full package because the imported
                // VehicleInspectionUserProfileContentKt used in case 12 is a different class with
                // the same simple name.
                return de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt.c((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 14:
                return ViewModelStoreScopeKt.b((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 15:
                // Cases 15 to 17 reach three different functions of the same list-item class, so
                // swapping selector values silently changes which one runs.
                return DaldaroListItemKt.d((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 16:
                return DaldaroListItemKt.a((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            case 17:
                return DaldaroListItemKt.g((Composer) obj, ((Integer) obj2).intValue(), this.composable);
            default:
                return WithImagePlaceholderKt.b((Composer) obj, ((Integer) obj2).intValue(), this.composable);
        }
    }
}
