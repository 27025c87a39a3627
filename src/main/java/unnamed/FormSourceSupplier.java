/*
 * Defers a call on a captured kotlinx-io Source. On invoke, mode 0 passes the source to
 * FormDslKt.e, and any other mode passes it to FormDslKt.d.
 */
package unnamed;

import io.ktor.client.request.forms.FormDslKt;

import kotlin.jvm.functions.Function0;

import kotlinx.io.Source;

public final class FormSourceSupplier implements Function0 {
    public final int switching_field;
    public final Source source;

    public FormSourceSupplier(Source source, int i) {
        this.switching_field = i;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switching_field;
        Source source = this.source;
        switch (i) {
            case 0:
                return FormDslKt.e(source);
            default:
                return FormDslKt.d(source);
        }
    }
}
