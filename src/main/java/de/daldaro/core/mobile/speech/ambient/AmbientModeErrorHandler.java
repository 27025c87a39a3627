/*
 * Maps a Throwable to a message through messageOf as a Function1, and any argument that is not a
 * Throwable fails the cast.
 */
package de.daldaro.core.mobile.speech.ambient;

import kotlin.jvm.functions.Function1;

public final class AmbientModeErrorHandler implements Function1 {
    public AmbientModeErrorHandler() {
    }

    @Override
    public final Object invoke(Object error) {
        return DaldaroAmbientModeManagerImpl$notificationInfo$2.messageOf((Throwable) error);
    }
}
