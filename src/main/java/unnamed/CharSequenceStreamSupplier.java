/*
 * Adapts a CharSequenceInputStream.Builder to IOSupplier. get() passes the captured builder to one
 * of two static methods: id 0 selects the first and every other id the second.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.CharSequenceInputStream;

/** Supplies a value from the builder, chosen by id. */
public final class CharSequenceStreamSupplier implements IOSupplier {
    /**
     * Only 0 is tested; any other value, negative included, takes the default branch.
     */
    public final int id;
    public final CharSequenceInputStream.Builder builder;

    public CharSequenceStreamSupplier(CharSequenceInputStream.Builder builder, int i) {
        this.id = i;
        this.builder = builder;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        switch (this.id) {
            case 0:
                return CharSequenceInputStream.b(this.builder);
            default:
                return CharSequenceInputStream.Builder.b(this.builder);
        }
    }
}
