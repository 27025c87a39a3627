/*
 * Compose lambda object that, when invoked with a Composer and a boxed int, forwards the stored
 * text, action and key, then those two values, to one of two composable functions. Kind 0 selects
 * the file upload progress function; every other kind selects the inspection ownership alert
 * function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.inspection.InspectionOwnershipAlertsKt;

import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadProgressComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 action;
    public final int key;

    public ComposableRouter(String text, Function0 action, int key, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object arg) {
        Function0 action = this.action;
        int kind = this.kind;
        String text = this.text;
        Composer composer = (Composer) obj;
        // Unboxing fails with a NullPointerException if the second argument is null.
        int intValue = ((Integer) arg).intValue();
        switch (kind) {
            case 0:
                return FileUploadProgressComponentKt.b(text, action, this.key, composer, intValue);
            default:
                return InspectionOwnershipAlertsKt.b(text, action, this.key, composer, intValue);
        }
    }
}
