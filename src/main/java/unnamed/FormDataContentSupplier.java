/*
 * Deferred supplier that, when invoked, passes its stored byte array to FormDslKt.a if built with
 * the Object constructor (mode 0), or to MultiPartFormDataContent.a if built with the byte[]
 * constructor (mode 1).
 */
package unnamed;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.request.forms.MultiPartFormDataContent;

import kotlin.jvm.functions.Function0;

public final class FormDataContentSupplier implements Function0 {
    public final int mode;
    public final byte[] data;

    /**
     * The argument must be a byte array or null; anything else throws ClassCastException here.
     */
    public FormDataContentSupplier(Object data) {
        this.mode = 0;
        this.data = (byte[]) data;
    }

    public FormDataContentSupplier(byte[] data) {
        this.mode = 1;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;

        byte[] data = this.data;
        switch (mode) {
            case 0:
                return FormDslKt.a(data);
            default:
                return MultiPartFormDataContent.a(data);
        }
    }
}
