/*
 * Adapts six JsonBuilder configuration routines to one Kotlin Function1, choosing the routine by
 * the integer fixed at construction. invoke casts its argument to JsonBuilder, passes it to the
 * chosen routine and returns that routine's result unchanged.
 */
package de.daldaro.sdk.binding.flutter;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class FlutterMethodCallDispatcher implements Function1 {
    public final int variant;

    public FlutterMethodCallDispatcher(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Variants 0 to 4 each have a case; any other value, such as 5 or -1, reaches the final
        // return.
        switch (this.variant) {
            case 0: {
                return FlutterDeviceManagerAndroid$onMethodCall$3.configureJson((JsonBuilder)object);
            }
            case 1: {
                return FlutterDeviceManagerAndroid$onMethodCall$4.configureJson((JsonBuilder)object);
            }
            case 2: {
                return FlutterInternalSeniorCareSpeechButtonUIViewModelAndroid$onMethodCall$1.configureEncodeDefaults((JsonBuilder)object);
            }
            case 3: {
                return FlutterSeniorCareSpeechButtonUIManagerAndroid$onMethodCall$1.configureJson((JsonBuilder)object);
            }
            case 4: {
                return FlutterSeniorCareSpeechManagerAndroid$onMethodCall$3.enableEncodeDefaults((JsonBuilder)object);
            }
        }
        return FlutterSeniorCareSpeechManagerAndroid$onMethodCall$4.enableEncodeDefaults((JsonBuilder)object);
    }
}
