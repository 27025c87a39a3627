/*
 * Adapts two static int functions to IntUnaryOperator: applyAsInt passes the stored target and the
 * operand to AbstractStreamBuilder.a when kind is 0, and to AuthenticatingSMTPClient.a otherwise.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

import org.apache.commons.io.build.AbstractStreamBuilder;
import org.apache.commons.net.smtp.AuthenticatingSMTPClient;

public final class IntOperatorAdapter implements IntUnaryOperator {
    public final int kind;
    public final Object target;

    public IntOperatorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int applyAsInt(final int operand) {
        switch (this.kind) {
            case 0:
                return AbstractStreamBuilder.a((AbstractStreamBuilder<?, ?>) target, operand);
            // Any kind other than 0 lands here, so target must then be a String array, or the cast
            // throws ClassCastException on each call.
            default:
                return AuthenticatingSMTPClient.a((String[]) target, operand);
        }
    }
}
