/*
 * Bundles a boolean and a Function2 into one Function2 whose invoke passes both, plus the two call
 * arguments, to one of three static functions chosen by $id. Each branch casts the arguments to
 * the types its target takes. This lets one class stand in for three different callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.speech.editor.utils.TextDisableKeyboardWrapperKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    /**
     * Fixed at construction: 0 and 1 select their own branch, and any other value falls to the
     * default branch.
     */
    public final int $id;
    public final boolean $passwordVisible;
    public final Function2 $trailingIcon;

    public ComposableWrapper(boolean passwordVisible, Function2 trailingIcon, int i) {
        this.$id = i;
        this.$passwordVisible = passwordVisible;
        this.$trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                return DeviceRegistrationScreenKt.u(this.$passwordVisible, this.$trailingIcon, (Composer) obj, (Integer) obj2);
            case 1:
                // Only this branch takes an HttpRetryDelayContext as the first argument instead of
                // a Composer. A wrong argument type throws ClassCastException at the cast.
                return HttpRequestRetryConfig.f(this.$passwordVisible, this.$trailingIcon, (HttpRetryDelayContext) obj, (Integer) obj2);
            default:
                return TextDisableKeyboardWrapperKt.a(this.$passwordVisible, this.$trailingIcon, (Composer) obj, (Integer) obj2);
        }
    }
}
