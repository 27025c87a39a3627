/*
 * Adapts a multiplatform SentryOptions to the Java SDK's breadcrumb and event hooks, so one
 * instance can be registered for both callbacks.
 */
package io.sentry.kotlin.multiplatform.extensions;

import io.sentry.Breadcrumb;
import io.sentry.Hint;
import io.sentry.SentryEvent;
import io.sentry.SentryOptions;

public final class b implements SentryOptions.BeforeBreadcrumbCallback, SentryOptions.BeforeSendCallback {
    public final io.sentry.kotlin.multiplatform.SentryOptions a;

    public b(io.sentry.kotlin.multiplatform.SentryOptions sentryOptions) {
        this.a = sentryOptions;
    }

    /**
     * Both overloads delegate with the held options and return whatever the extension function
     * returns.
     */
    @Override
    public final Breadcrumb execute(Breadcrumb breadcrumb, Hint hint) {
        return SentryOptionsExtensions_jvmKt.b(this.a, breadcrumb, hint);
    }

    @Override
    public final SentryEvent execute(SentryEvent sentryEvent, Hint hint) {
        return SentryOptionsExtensions_jvmKt.a(this.a, sentryEvent, hint);
    }
}
