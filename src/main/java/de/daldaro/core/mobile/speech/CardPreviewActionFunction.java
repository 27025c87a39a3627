/*
 * Adapts the preview action handler of the card-with-actions composables to Function1, casting
 * each argument to PreviewAction before passing it on.
 */
package de.daldaro.core.mobile.speech;

import kotlin.jvm.functions.Function1;

public final class CardPreviewActionFunction implements Function1 {
    public CardPreviewActionFunction() {
    }

    @Override
    public final Object invoke(Object action) {
        return ComposableSingletons$CardWithActionsKt.onPreviewAction((PreviewAction) action);
    }
}
