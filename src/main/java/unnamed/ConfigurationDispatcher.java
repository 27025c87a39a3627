package unnamed;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.material3.adaptive.layout.PaneMotionKt;

import de.daldaro.core.datastore.persistence.PersistentStore;
import de.daldaro.core.mobile.di.PlatformModule_androidKt;
import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.shared.util.KtorKt;
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState;
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic;
import de.daldaro.core.shared.tracing.SpanBuilder;

import io.intercom.android.sdk.m5.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.m5.preview.ui.PreviewRootScreenKt;
import io.ktor.client.HttpClientConfig;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.datetime.internal.format.parser.ParseError;
import kotlinx.datetime.internal.format.parser.ParserKt;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;

/**
 * Holds no state except the variant, which alone picks the target. The argument is cast to
 * whatever type that target takes.
 */
public final class ConfigurationDispatcher implements Function1 {
    public final int variant;

    public ConfigurationDispatcher(int i) {
        this.variant = i;
    }

    /**
     * An argument of the wrong type for the chosen variant throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 13 and 14, and 22 to 29, pair up same-named classes from the hospital and
        // seniorcare packages. The seniorcare ones are written with their full names. Any value
        // outside 0 to 28 reaches the seniorcare call in the default branch.
        switch (this.variant) {
            case 0:
                return PaneMotionKt.f((AnimationVector4D) obj);
            case 1:
                return ParserKt.a((ParseError) obj);
            case 2:
                ((JsonBuilder) obj).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 3:
                ((HttpClientConfig) obj).setExpectSuccess(true);
                KtorKt.applyJsonFeature((HttpClientConfig) obj);
                return Unit.INSTANCE;
            case 4:
            case 5:
            case 6:
                ((Function1) obj).invoke("permission");
                return Unit.INSTANCE;
            case 7:
                return PersistentHighLevelSpeechSession.b((JsonElement) obj);
            case 8:
                return PersistentHighLevelSpeechSession.f((Throwable) obj);
            case 9:
                return PersistentHighLevelSpeechSession.c((Throwable) obj);
            case 10:
                return PersistentStore.c((SpanBuilder) obj);
            case 11:
                // Every planned-value mode is accepted
                return Boolean.TRUE;
            case 12:
                return PlatformModule_androidKt.b((org.koin.core.module.Module) obj);
            case 13:
                return PositioningFormCardKt.i((UpdateUserState.UserPositioningForm) obj);
            case 14:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.PositioningFormCardKt.A((de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserPositioningForm) obj);
            case 15:
                ((HttpClientConfig) obj).setExpectSuccess(false);
                return Unit.INSTANCE;
            case 16:
                return Collections.emptyList();
            case 17:
                return Long.valueOf(obj != null ? ((Long) obj).longValue() : 0L);
            case 18:
                return PreviewRootScreenKt.c((List) obj);
            case 19:
                return PreviewRootScreenKt.a((IntercomPreviewFile) obj);
            case 20:
                return PreviewRootScreenKt.b((List) obj);
            case 21:
                return PreviewRootScreenKt.k((Integer) obj);
            case 22:
                return PrimitiveFormLogic.D((List) obj);
            case 23:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.N((List) obj);
            case 24:
                return PrimitiveFormLogic.l((List) obj);
            case 25:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.F((List) obj);
            case 26:
                return PrimitiveFormLogic.F((List) obj);
            case 27:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.E((List) obj);
            case 28:
                return PrimitiveFormLogic.c((List) obj);
            default:
                return de.daldaro.core.shared.forms.seniorcare.logic.PrimitiveFormLogic.B((List) obj);
        }
    }
}
