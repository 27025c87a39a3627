/*
 * Holds six untyped arguments and, when run, forwards them to one of two static calls picked by
 * requestId: 0 goes to BasicText_androidKt.a, any other value to DualSurfaceProcessorNode.b. Each
 * field is cast to the target's parameter type only at run time, so the same slot carries
 * different kinds of object on each route; on the second route textStyle holds the
 * DualSurfaceProcessorNode. A mismatched argument fails with ClassCastException inside run, not at
 * construction.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

/**
 * A Runnable that passes six captured arguments to one of two calls, chosen by requestId.
 */
public final class DeferredCall2 implements Runnable {

    /**
     * Fixed at construction, so an instance takes the same route every time it runs.
     */
    public final int requestId;
    public final Object textStyle;
    public final Object language;
    public final Object substitutionApplied;
    public final Object annotatedWithDecoration;
    public final Object density;
    public final Object fontFamilyResolver;

    /**
     * @param requestId 0 selects the text call, any other value the surface processor call
     */
    public DeferredCall2(Object textStyle, Object language, Object substitutionApplied, Object annotatedWithDecoration, Object density, Object fontFamilyResolver, int requestId) {
        this.requestId = requestId;
        this.textStyle = textStyle;
        this.language = language;
        this.substitutionApplied = substitutionApplied;
        this.annotatedWithDecoration = annotatedWithDecoration;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final void run() {
        handleStateChange();
    }

    /**
     * Dispatches to the call selected by requestId.
     */
    private void handleStateChange() {
        switch (requestId) {
            case 0:
                applyTextStyleChange();
                break;
            default:
                applySurfaceProcessorUpdate();
                break;
        }
    }

    /**
     * Calls BasicText_androidKt.a with the captured arguments.
     */
    private void applyTextStyleChange() {
        // Casts follow constructor order; language is cast to LayoutDirection and
        // substitutionApplied to a raw List.
        BasicText_androidKt.a(
                (TextStyle) textStyle,
                (LayoutDirection) language,
                (List) substitutionApplied,
                (AnnotatedString) annotatedWithDecoration,
                (Density) density,
                (FontFamily.Resolver) fontFamilyResolver
        );
    }

    /**
     * Calls DualSurfaceProcessorNode.b with the captured arguments.
     */
    private void applySurfaceProcessorUpdate() {
        // The slots are reused here: the second and third carry CameraInternal values, the fourth
        // and fifth SurfaceEdge values, and the last a Map.Entry.
        DualSurfaceProcessorNode.b(
                (DualSurfaceProcessorNode) textStyle,
                (CameraInternal) language,
                (CameraInternal) substitutionApplied,
                (SurfaceEdge) annotatedWithDecoration,
                (SurfaceEdge) density,
                (Map.Entry) fontFamilyResolver
        );
    }
}
