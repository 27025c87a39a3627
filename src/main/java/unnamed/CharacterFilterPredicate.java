/*
 * Adapts a per-code-point test to IntPredicate, with the mode choosing whether the target goes to
 * CharacterSetFilterReader as a Set or to FileSystem as a FileSystem.
 */
package unnamed;

import java.util.Set;
import java.util.function.IntPredicate;

import org.apache.commons.io.FileSystem;
import org.apache.commons.io.input.CharacterSetFilterReader;

public final class CharacterFilterPredicate implements IntPredicate {
    public final int mode;
    public final Object target;

    public CharacterFilterPredicate(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean test(int i) {
        // The target is cast to match the mode, so mode 0 needs a Set and any other mode a
        // FileSystem. A mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                return CharacterSetFilterReader.c((Set) this.target, i);
            default:
                return FileSystem.b((FileSystem) this.target, i);
        }
    }
}
