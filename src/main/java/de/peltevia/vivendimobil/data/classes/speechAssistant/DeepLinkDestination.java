/*
 * Maps fixed string keys to deep-link destination constants, one constant per key, and resolves a
 * key back to its constant with getByValue, which falls back to NONE instead of failing.
 */
package de.peltevia.vivendimobil.data.classes.speechAssistant;

public enum DeepLinkDestination {
    OPEN_KLIENT_AKTE("openKlientAkte"),
    OPEN_KLIENT_BERICHTE("openKlientBerichte"),
    START_KLIENT_PHONE_CALL("startKlientPhoneCall"),
    START_KLIENT_NAVIGATION("startKlientNavigation"),
    START_KLIENT_MAIL("startKlientMail"),
    OPEN_VITALWERTE("openVitalwerte"),
    OPEN_BEWEGUNGEN("openBewegungen"),
    OPEN_LAGERUNGEN("openLagerungen"),
    OPEN_WUNDEN("openWunden"),
    OPEN_DRUCHFUEHRUNGSNACHWEIS("openDurchfuehrungsnachweis"),
    OPEN_HYGIENE("openHygiene"),
    OPEN_MEDIKATION("openMedikation"),
    OPEN_BILANZIERUNG("openBilanzierung"),
    OPEN_SIS("openSis"),
    OPEN_KONTAKTE("openKontakte"),
    OPEN_UEBERGABEBUCH("openUebergabebuch"),
    SET_FAVORIT("setFavorit"),
    REMOVE_FAVORIT("RemoveFavorit"),
    NONE("none");


    /**
     * Key that getByValue matches against; the match is exact and case-sensitive, so
     * "removeFavorit" would not find REMOVE_FAVORIT, whose key is "RemoveFavorit".
     */
    public final String value;

    DeepLinkDestination(String value) {
        this.value = value;
    }

    /**
     * Scans all constants in declaration order; an unknown key or null (equals never matches null)
     * returns NONE, the same result as the key "none".
     */
    public static DeepLinkDestination getByValue(String value) {
        for (DeepLinkDestination deepLinkDestination : DeepLinkDestination.values()) {
            if (deepLinkDestination.value.equals(value)) {
                return deepLinkDestination;
            }
        }

        return NONE;
    }
}
