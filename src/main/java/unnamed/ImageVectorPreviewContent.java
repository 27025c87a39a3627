/*
 * Composable content lambda that stores an image vector, a text and an int, and on invoke forwards
 * them, with the Composer and the int argument, to one of two rendering functions. The
 * constructor's parameter order chooses the target: (String, ImageVector, int) sets kind 0 and
 * (ImageVector, String, int) sets kind 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.colors.DaldaroColorsPreviewKt;
import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;

import kotlin.jvm.functions.Function2;

public final class ImageVectorPreviewContent implements Function2 {
    // 0 renders the patient overview content, anything else the colour preview
    public final int kind;
    public final ImageVector imageVector;
    public final String text;
    public final int flags;

    public ImageVectorPreviewContent(ImageVector imageVector, String text, int flags) {
        this.kind = 1;
        this.imageVector = imageVector;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The second argument is unboxed to int, so a null or a non-Integer argument throws before
        // any rendering starts.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                // The same three stored values go to both targets; only the function called
                // differs with kind.
                return PatientOverviewKt.d(this.imageVector, this.text, this.flags, composer, intValue);
            default:
                return DaldaroColorsPreviewKt.d(this.imageVector, this.text, this.flags, composer, intValue);
        }
    }

    public ImageVectorPreviewContent(String text, ImageVector imageVector, int flags) {
        this.kind = 0;
        this.text = text;
        this.imageVector = imageVector;
        this.flags = flags;
    }
}
