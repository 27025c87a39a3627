/*
 * Lists features a user can discover, each with an id and string resource ids for a title and a
 * details text.
 */
package de.peltevia.vivendimobil.data.classes;

import de.peltevia.vivendimobil5.R;

public enum DiscoveredFeature {
    Anwenderportal(1, R.string.fd_anwenderportal_title, R.string.fd_anwenderportal_details),
    BiometricLogin(2, R.string.fd_biometric_login_title, R.string.fd_biometric_login_details),
    DaldaroOnBoarding(3, R.string.fd_daldaro_on_boarding_title, R.string.fd_daldaro_on_boarding_details);

    /**
     * The constants hold only resource ids; text is resolved later from resources.
     */
    DiscoveredFeature(int id, int titleId, int detailsId) {
        Id = id;
        TitelId = titleId;
        DetailsId = detailsId;
    }
    
    /**
     * Ids 1 to 3 follow declaration order.
     */
    public int Id;
    public int TitelId;
    public int DetailsId;
}
