/*
 * Defers work on a captured KSerializer until invoke is called with no arguments; kind 0 calls
 * RouteSerializerKt.e and every other kind calls RouteSerializerKt.b, each with that serializer,
 * and returns the result.
 */
package unnamed;

import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

public final class RouteSerializerProvider implements Function0 {
    public final int kind;
    public final KSerializer serializer;

    public RouteSerializerProvider(KSerializer kSerializer, int i) {
        this.kind = i;
        this.serializer = kSerializer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return RouteSerializerKt.e((KSerializer) serializer);
            default: return RouteSerializerKt.b((KSerializer) serializer);
        }
    }
}
