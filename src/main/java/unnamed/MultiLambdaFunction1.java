/*
 * Lets several unrelated callbacks share the one-argument Kotlin function interface by storing up
 * to three captured values, a flag and an id. invoke picks the target static call by the id and
 * hands it the captured values, the flag and its single argument, each cast to the type that call
 * expects, so a wrong type surfaces as ClassCastException.
 */
package unnamed;

import androidx.camera.camera2.impl.FocusMeteringControl;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadType;
import androidx.paging.MutableCombinedLoadStateCollection;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerWrapper;

import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomState;
import com.patrykandpatrick.vico.multiplatform.cartesian.Zoom;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class MultiLambdaFunction1
implements Function1 {
    public final int lambdaId;
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final boolean flag;

    /**
     * The three constructors set the same five fields and differ only in where the flag sits in
     * the parameter list; invoke reads the fields the same way whichever one built the object.
     */
    public MultiLambdaFunction1(Object first, Object second, Object third, boolean flag, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured0 = first;
        this.captured1 = second;
        this.captured2 = third;
        this.flag = flag;
    }

    public MultiLambdaFunction1(Object first, boolean flag, Object second, Object third, int lambdaId) {
        this.lambdaId = lambdaId;
        this.captured0 = first;
        this.flag = flag;
        this.captured1 = second;
        this.captured2 = third;
    }

    public MultiLambdaFunction1(boolean flag, Object first, Object second, Object third, int lambdaId) {
        this.lambdaId = lambdaId;
        this.flag = flag;
        this.captured0 = first;
        this.captured1 = second;
        this.captured2 = third;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.lambdaId;
        Object third = this.captured2;
        Object second = this.captured1;
        boolean flag = this.flag;
        Object first = this.captured0;
        switch (id) {
            // Though written first, default runs only for ids without their own case, such as 5 or
            // -1, and expects the argument to be a Throwable.
            default: {
                return WorkerWrapper.a((ListenableWorker)first, flag, (String)second, (WorkerWrapper)third, (Throwable)argument);
            }
            case 4: {
                return WideNavigationRailKt.n((Animatable)first, (ModalWideNavigationRailState)second, (RailPredictiveBackState)third, flag, (GraphicsLayerScope)argument);
            }
            case 0: {
                // Id 0 expects the argument to be a ContentDrawScope and passes the flag second,
                // after the captured Function0.
                return AndroidSelectionHandles_androidKt.e((Function0)first, flag, (ImageBitmap)second, (ColorFilter)third, (ContentDrawScope)argument);
            }
            case 3: {
                return ((VicoZoomState.Companion)null).a(flag, (Zoom)first, (Zoom)second, (Zoom)third, (Pair)argument);
            }
            case 2: {
                // Id 2 passes the flag first and the argument, a CombinedLoadStates, last.
                return MutableCombinedLoadStateCollection.b(flag, (LoadType)first, (LoadState)second, (MutableCombinedLoadStateCollection)third, (CombinedLoadStates)argument);
            }
            // Id 1 has no statement of its own, so control leaves the switch and reaches the final
            // return, which also expects a Throwable.
            case 1: 
        }
        return FocusMeteringControl.a((CompletableDeferred)first, (Deferred)second, (FocusMeteringControl)third, flag, (Throwable)argument);
    }
}
