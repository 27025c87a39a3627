/*
 * Wraps one of two POP3Client static helpers as an IntFunction, passing the stored ListIterator
 * and the given int. Case 0 picks one helper and every other index picks the other.
 */
package unnamed;

import java.util.ListIterator;
import java.util.function.IntFunction;

import org.apache.commons.net.pop3.POP3Client;

public final class ListIteratorIntFunction implements IntFunction {
    public final int caseIndex;
    public final ListIterator iterator;

    public ListIteratorIntFunction(ListIterator iterator, int value) {
        this.caseIndex = value;
        this.iterator = iterator;
    }

    @Override
    public final Object apply(int index) {
        switch (this.caseIndex) {
            case 0:
                return POP3Client.a(this.iterator, index);
            default:
                return POP3Client.b(this.iterator, index);
        }
    }
}
