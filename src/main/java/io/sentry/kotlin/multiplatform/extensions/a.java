/*
 * Wraps a multiplatform SentryOptions as a Function1 that applies it to an Android or plain JVM
 * Sentry options object through the matching extension function, depending on the selector int.
 */
package io.sentry.kotlin.multiplatform.extensions;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.kotlin.multiplatform.SentryOptions;

import kotlin.jvm.functions.Function1;

public final class a implements Function1 {
    public final int a;
    public final SentryOptions b;

    public a(SentryOptions sentryOptions, int i) {
        this.a = i;
        this.b = sentryOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        SentryOptions sentryOptions = this.b;
        // Selector 0 requires SentryAndroidOptions; any other value only needs
        // io.sentry.SentryOptions.
        switch (i) {
            case 0:
                return SentryOptionsExtensions_androidKt.a(sentryOptions, (SentryAndroidOptions) obj);
            default:
                return SentryOptionsExtensions_jvmKt.c(sentryOptions, (io.sentry.SentryOptions) obj);
        }
    }
}
