package unnamed;

import java.util.HashSet;

/**
 * The local ids of the clients a partial client sync received; a full client sync clears them.
 */
public final class KlientFilter {
    public static final KlientFilter current = new KlientFilter();

    public final HashSet<Integer> klientIds = new HashSet<>();

    public void addKlient(int klientId) {
        klientIds.add(klientId);
    }
}
