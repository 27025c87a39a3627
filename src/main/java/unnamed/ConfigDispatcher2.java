/*
 * Wraps thirty static functions behind one Function1 object: the int passed to the constructor
 * picks which one invoke forwards its argument to, so one class can stand in for many
 * single-argument lambdas. invoke casts the argument to the type its chosen target takes and
 * returns that target's result unchanged. Modes 0 to 28 each select their own target, and every
 * other value, negatives included, reaches the final fallback. The mode is final, so an instance
 * calls the same target on every invoke.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.WavyProgressIndicatorDefaults;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailKt$WideNavigationRailLayout$1$2;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.navigation.NavOptionsBuilder;

import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl;
import de.daldaro.core.mobile.speech.asr.whisper.Whisper;
import de.daldaro.core.mobile.ui.components.pickers.WheelPickerKt;
import de.daldaro.core.mobile.ui.syncmodal.SyncModalViewState;
import de.daldaro.core.mobile.ui.syncmodal.DaldaroSyncModalKt;
import de.daldaro.core.mobile.ui.textfield.DaldaroOutlinedTextFieldKt;
import de.daldaro.sdk.DaldaroSDKImpl;
import de.daldaro.ui.common.navigation.DaldaroNavigator;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;
import io.ktor.websocket.WebSocketExtensionHeader;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;

public final class ConfigDispatcher2
    implements Function1
{

    /**
     * Set once at construction and not range-checked, so an out-of-range value is not rejected but
     * routed to the fallback target.
     */
    public final int mode;

    public ConfigDispatcher2(int mode)
    {
        this.mode = mode;
    }

    /**
     * A wrong argument type for the selected mode fails with ClassCastException at the cast,
     * before the target runs; for example mode 11 given an Integer fails casting to Float instead
     * of converting it.
     */
    public final Object invoke(Object obj)
    {
        switch (mode)
        {
        case 0:
            return DaldaroModelManagerImpl.e((HttpTimeoutConfig)obj);

        case 1:
            return DaldaroModelManagerImpl.c((HttpClientConfig)obj);

        case 2:
            return DaldaroModelManagerImpl.d((HttpClientConfig)obj);

        case 3:
            return DaldaroModelManagerImpl.f((HttpTimeoutConfig)obj);

        case 4:
            return DaldaroNavigator.a((NavOptionsBuilder)obj);

        case 5:
            return DaldaroOutlinedTextFieldKt.c((TextLayoutResult)obj);

        case 6:
            return DaldaroOutlinedTextFieldKt.k((TextLayoutResult)obj);

        case 7:
            return DaldaroSDKImpl.Companion.e((BeanDefinition)obj);

        case 8:
            return DaldaroSDKImpl.Companion.d((HttpClientConfig)obj);

        case 9:
            return DaldaroSDKImpl.Companion.h((org.koin.core.module.Module)obj);

        case 10:
            return DaldaroSyncModalKt.c((SyncModalViewState)obj);

        case 11:
            return WavyProgressIndicatorDefaults.a((Float)obj);

        case 12:
            // The cast is to a raw List, so element types are not checked at this point.
            return WebSocketDeflateExtension.Config.b((List)obj);

        case 13:
            return WebSocketDeflateExtension.Config.c((Frame)obj);

        case 14:
            return WebSocketExtensionHeader.a((String)obj);

        case 15:
            // Mode 15 is the one case that passes the argument on uncast, so any object reaches
            // this target.
            return WebSocketExtensionsConfig.a(obj);

        case 16:
            return WheelPickerKt.d((Integer)obj);

        case 17:
            return Whisper.a((JsonBuilder)obj);

        case 18:
            return WideNavigationRailKt.q((SemanticsPropertyReceiver)obj);

        case 19:
            return WideNavigationRailKt.d((Float)obj);

        case 20:
            return WideNavigationRailKt$WideNavigationRailLayout$1$2.b((Placeable.PlacementScope)obj);

        case 21:
            return WideNavigationRail_androidKt.b((SemanticsPropertyReceiver)obj);

        case 22:
            return WindowInsetsPadding_androidKt.j((WindowInsetsHolder)obj);

        case 23:
            return WindowInsetsPadding_androidKt.i((WindowInsetsHolder)obj);

        case 24:
            return WindowInsetsPadding_androidKt.a((WindowInsetsHolder)obj);

        case 25:
            return WindowInsetsPadding_androidKt.k((WindowInsetsHolder)obj);

        case 26:
            return WindowInsetsPadding_androidKt.e((WindowInsetsHolder)obj);

        case 27:
            return WindowInsetsPadding_androidKt.f((WindowInsetsHolder)obj);

        case 28:
            return WindowInsetsPadding_androidKt.g((WindowInsetsHolder)obj);
        }
        // Reached for mode 29 and above and for negative modes; like modes 22 to 28 it requires a
        // WindowInsetsHolder argument.
        return WindowInsetsPadding_androidKt.d((WindowInsetsHolder)obj);
    }
}
