/*
 * Defers one call on a stored list: invoke passes items to a static function chosen by mode and
 * returns its result unchanged. Modes 0 to 6 each have a branch; any other value, including a
 * negative one, falls to Url.d.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;

import io.ktor.http.Url;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

import okhttp3.Handshake;

public final class DispatchingSupplier implements Function0 {
    public final int mode;
    public final List items;
    /**
     * items is stored by reference and handed to the target on every invoke, so a later change to
     * that list is seen by the next call.
     */
    public DispatchingSupplier(List items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CarouselPagerState.f(this.items);
            case 1:
                return CarouselState.b(this.items);
            case 2:
                return DeviceRegistrationScreenKt.i(this.items);
            case 3:
                return ((Handshake.Companion) null).b(this.items);
            case 4:
                return ((Handshake.Companion) null).a(this.items);
            case 5:
                return SerializersCacheKt.d(this.items);
            case 6:
                return SerializersCacheKt.b(this.items);
            default:
                return Url.d(this.items);
        }
    }
}
