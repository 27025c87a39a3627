/*
 * Dispatches one Function3 to one of fourteen three-argument targets, chosen by a
 * construction-time handle. The targets span composable lambdas, preview tooling, drag detection,
 * camera processing, sheet and slider measuring, HTTP retry checks and composer test operations.
 * Each branch casts the three untyped arguments to the types its own target needs. The caller must
 * therefore pass arguments that match the handle, or a ClassCastException is thrown.
 */
package unnamed;

import androidx.camera.core.CompositionSettings;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.gapbuffer.SlotWriter;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.changelist.Operation;
import androidx.compose.runtime.tooling.CompositionInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.ViewInfo;
import androidx.compose.ui.unit.Constraints;

import com.skydoves.flexible.core.FlexibleSheetSizeKt;

import de.daldaro.core.mobile.ui.SpeechButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.components.ComposableSingletons$WoundPhotosSectionKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class TripleArgRouter implements Function3 {
    /**
     * Values 0 to 12 have explicit cases; every other value reaches the
     * WindowInsetsConnection_androidKt default.
     */
    public final int $handle;

    public TripleArgRouter(final int n) {
        this.$handle = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        return switch (this.$handle) {
            case 0 -> ComposableSingletons$WoundPhotosSectionKt.b((RowScope) o, (Composer) o2, (Integer) o3);
            case 1 -> ComposableSingletons$WoundPhotosSectionKt.e((RowScope) o, (Composer) o2, (Integer) o3);
            case 2 -> ComposeViewAdapter.j((CompositionInstance) o, (ViewInfo) o2, (List) o3);
            case 3 -> DragGestureDetectorKt.p((PointerInputChange) o, (PointerInputChange) o2, (Offset) o3);
            // This is the only branch that builds an object instead of calling a static method, so
            // each call with handle 4 returns a new DualSurfaceProcessor.
            case 4 -> new DualSurfaceProcessor((DynamicRange) o, (CompositionSettings) o2, (CompositionSettings) o3);
            case 5 -> FlexibleSheetSizeKt.a((MeasureScope) o, (Measurable) o2, (Constraints) o3);
            // Cases 6 and 8 take a finished request and its response. Case 7 takes a request
            // builder and a Throwable, so it is the one to use when no response exists.
            case 6 -> HttpRequestRetryConfig.c((HttpRetryShouldRetryContext) o, (HttpRequest) o2, (HttpResponse) o3);
            case 7 -> HttpRequestRetryConfig.b((HttpRetryShouldRetryContext) o, (HttpRequestBuilder) o2, (Throwable) o3);
            case 8 -> HttpRequestRetryConfig.h((HttpRetryShouldRetryContext) o, (HttpRequest) o2, (HttpResponse) o3);
            case 9 -> Operation.TestOperation.a((Applier) o, (SlotTableEditor) o2, (RememberManager) o3);
            // This is a second TestOperation from the gapbuffer package, which takes a SlotWriter
            // where case 9 takes a SlotTableEditor. It is fully qualified because only the
            // linkbuffer Operation is imported.
            case 10 -> androidx.compose.runtime.composer.gapbuffer.changelist.Operation.TestOperation.a((Applier) o, (SlotWriter) o2, (RememberManager) o3);
            case 11 -> SliderDefaults.t((MeasureScope) o, (Measurable) o2, (Constraints) o3);
            case 12 -> SpeechButtonKt.v((Modifier) o, (Composer) o2, (Integer) o3);
            // Example: a handle of 13, or any value outside 0 to 12, lands here with a Modifier, a
            // Composer and an Integer.
            default -> WindowInsetsConnection_androidKt.b((Modifier) o, (Composer) o2, (Integer) o3);
        };
    }
}
