package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import com.skydoves.flexible.core.SwipeableV2Kt;

import de.daldaro.core.mobile.ui.components.AvatarStackKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;

import kotlin.jvm.functions.Function2;

/**
 * Wraps one float so it can be passed on as a two-argument function. classId 0 and 1 pass it with
 * a Composer and an Integer to a composable. 2 and any other value pass it with a Density and a
 * Float to SwipeableV2Kt helpers.
 */
public final class FloatParamComposable implements Function2 {
    // selects which function is called with the float value
    public final int classId;
    public final float spacing;

    public FloatParamComposable(final float spacing, final int classId) {
        this.classId = classId;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            case 0:
                return AvatarStackKt.avatarCircle(this.spacing, (Composer)o, (Integer)o2);
            case 1:
                return SeniorCareSpeechUIKt.recomposeSpeechUiItem(this.spacing, (Composer)o, (Integer)o2);
            case 2:
                // The argument pair differs here: o must be a Density and o2 a Float, or the casts
                // throw.
                return SwipeableV2Kt.c(this.spacing, (Density)o, (Float)o2);
            default:
                return SwipeableV2Kt.a(this.spacing, (Density)o, (Float)o2);
        }
    }
}
