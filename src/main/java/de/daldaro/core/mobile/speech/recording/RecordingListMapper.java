/*
 * Wraps a List-taking static call as a Kotlin Function1 and returns that call's result unchanged.
 */
package de.daldaro.core.mobile.speech.recording;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecordingListMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        return AudioInputImplMock$record$1.toShortArray((List) o);
    }
}
