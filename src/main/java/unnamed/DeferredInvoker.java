/*
 * Captures a boolean and four argument objects at construction and replays them as one call when
 * invoke runs, so the call can be passed around as a no-argument Kotlin function. Each of the
 * three constructors fixes classId. invoke switches on classId to pick the target, then casts the
 * stored Objects back to the types that constructor took. All fields are final, so an instance
 * makes the same call with the same arguments every time.
 */
package unnamed;

import androidx.camera.camera2.adapter.GraphStateToCameraStateAdapter;
import androidx.camera.camera2.adapter.SessionConfigAdapter;
import androidx.camera.camera2.config.UseCaseCameraConfig;
import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.core.impl.SessionProcessor;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;

import com.patrykandpatrick.vico.multiplatform.cartesian.AutoScrollCondition;
import com.patrykandpatrick.vico.multiplatform.cartesian.Scroll;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollStateKt;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoker implements Function0 {
    /**
     * Selects the branch in invoke. The Function1 constructor sets 0, the camera constructor sets
     * 1 and the scroll constructor sets 2. Any value other than 0 or 1 reaches the default branch.
     */
    public final int classId;
    public final boolean flag;
    /**
     * The four slots hold arguments by position for each classId. The casts in invoke must match
     * the slot each constructor writes. For example, the text constructor puts the String in third
     * and the second Function1 in second, not in declaration order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredInvoker(boolean flag, Scroll.Absolute absolute, Scroll scroll, AutoScrollCondition autoScrollCondition, AnimationSpec animationSpec) {
        this.classId = 2;
        this.flag = flag;
        this.first = absolute;
        this.second = scroll;
        this.third = autoScrollCondition;
        this.fourth = animationSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return SpeechTextEditorKt.g(this.flag, (Function1) this.first, (String) this.third, (Function1) this.second, (MutableState) this.fourth);
            case 1:
                return ((UseCaseCameraConfig.Companion) null).a((SessionConfigAdapter) this.first, this.flag, (SessionProcessor) this.second, (CameraGraphConfigProvider) this.third, (GraphStateToCameraStateAdapter) this.fourth);
            default:
                return VicoScrollStateKt.a(this.flag, (Scroll.Absolute) this.first, (Scroll) this.second, (AutoScrollCondition) this.third, (AnimationSpec) this.fourth);
        }
    }

    public DeferredInvoker(boolean flag, Function1 function, String text, Function1 otherFunction, MutableState mutableState) {
        this.classId = 0;
        this.flag = flag;
        this.first = function;
        this.third = text;
        this.second = otherFunction;
        this.fourth = mutableState;
    }

    public DeferredInvoker(SessionConfigAdapter sessionConfigAdapter, boolean flag, SessionProcessor sessionProcessor, CameraGraphConfigProvider cameraGraphConfigProvider, GraphStateToCameraStateAdapter graphStateToCameraStateAdapter) {
        this.classId = 1;
        this.first = sessionConfigAdapter;
        this.flag = flag;
        this.second = sessionProcessor;
        this.third = cameraGraphConfigProvider;
        this.fourth = graphStateToCameraStateAdapter;
    }
}
