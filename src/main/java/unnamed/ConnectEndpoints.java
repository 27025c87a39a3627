package unnamed;

public abstract class ConnectEndpoints {

    public static final String tokenUrl = "https://services.example" + "/account/connect/" + "token";

    /**
     * This URL is relative and ends in "?", so query parameters are appended directly.
     */
    public static final String authorizeUrl = "/account/connect/" + "authorize?";

    /**
     * Base of the AMTS check service: the host and path the web browser's AMTS page puts first in
     * its URL parts ("https://services.example" and "amts", joined with "/").
     */
    public static final String amtsUrl = "https://services.example/amts";
}
