package unnamed;

import java.util.List;

/**
 * Selection arguments of a query: adds a value as its text (value followed by suffix) and gives
 * the list's new size, e.g. for sizing the String[] the arguments are copied into.
 */
public final class SelectionArgs {
    public static int add(Integer value, String suffix, List args) {
        args.add(value + suffix);
        return args.size();
    }
}
