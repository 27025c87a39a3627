package unnamed;

/**
 * The login state of the app (AppContext.loginModule): loggedIn is set by MitarbeiterLogin once a
 * user has logged in successfully.
 */
public final class LoginModule {
    public boolean loggedIn;
}
