/*
 * Wraps one multipart part in a no-argument Function0 that calls one of three CIOMultipartDataBase
 * static functions on it when invoked.
 */
package unnamed;

import io.ktor.http.cio.CIOMultipartDataBase;
import io.ktor.http.cio.MultipartEvent;

import kotlin.jvm.functions.Function0;

public final class MultipartPartBlock implements Function0 {
    public final int selector;
    public final MultipartEvent.MultipartPart part;

    public MultipartPartBlock(MultipartEvent.MultipartPart multipartPart, int selector) {
        this.selector = selector;
        this.part = multipartPart;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        MultipartEvent.MultipartPart multipartPart = this.part;
        // Selector 0 calls c, 1 calls a, and every other value, negatives included, calls b; each
        // gets the same stored part.
        switch (selector) {
            case 0:
                return CIOMultipartDataBase.c(multipartPart);
            case 1:
                return CIOMultipartDataBase.a(multipartPart);
            default:
                return CIOMultipartDataBase.b(multipartPart);
        }
    }
}
