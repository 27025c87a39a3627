package unnamed;

/**
 * Whether the visit lists (EinsatzListe, KlientMassnahmeListe, UebergreifendeEinsatzListe) have
 * posted changes whose sync has not yet answered: set before the posts, cleared by
 * EinsatzResponseCallback on success or error.
 */
public final class EinsatzSyncState {
    public boolean loading = false;
}
