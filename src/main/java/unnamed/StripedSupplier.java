/*
 * Supplies a value from one of four static helpers of AsynchronousMediaCodecAdapter.Factory and
 * Striped, each called with the same stored int. The mode picks the helper, and any mode other
 * than 0, 1 or 2 uses Striped.c.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedSupplier implements Supplier {

    public final int mode;

    public final int value;

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.b(this.value);
            case 1:
                return AsynchronousMediaCodecAdapter.Factory.a(this.value);
            case 2:
                return Striped.a(this.value);
            default:
                return Striped.c(this.value);
        }
    }

    /**
     * The value comes first and the mode second, so new StripedSupplier(16, 2) calls
     * Striped.a(16).
     */
    public StripedSupplier(int i, int i2) {
        this.mode = i2;
        this.value = i;
    }
}
