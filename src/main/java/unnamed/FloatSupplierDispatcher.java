/*
 * Supplies a float computed from one stored value, picked by a fixed id among three library
 * functions and one SDK function. invoke reads the stored float, calls the target and boxes the
 * result.
 */
package unnamed;

import androidx.compose.foundation.style.StyleOuterNode;
import androidx.compose.material3.ProgressIndicatorKt;

import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class FloatSupplierDispatcher implements Function0 {
  public final int dispatchId;
  public final float value;

  public FloatSupplierDispatcher(float value, int dispatchId) {
    this.dispatchId = dispatchId;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    int id = this.dispatchId;
    float f = this.value;
    // Ids 0, 1 and 2 have their own cases; 3 and every other value reach
    // TicketProgressIndicatorKt.b.
    switch (id) {
      case 0:
        return Float.valueOf(ProgressIndicatorKt.e(f));
      case 1:
        return Float.valueOf(ProgressIndicatorKt.b(f));
      case 2:
        return Float.valueOf(StyleOuterNode.f(f));
      default:
        // Reading this.value gives the same number as f, because the field is final.
        return Float.valueOf(TicketProgressIndicatorKt.b(this.value));
    }
  }
}
