package unnamed;

public abstract class ConnectEndpoints {

    public static final String tokenUrl = StringConcat3.concat("https://services.example", "/account/connect/", "token");

    /**
     * This URL is relative and ends in "?", so query parameters are appended directly.
     */
    public static final String authorizeUrl = StringConcat.concat("/account/connect/", "authorize?");
}
