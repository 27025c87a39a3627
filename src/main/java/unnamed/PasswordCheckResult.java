package unnamed;

/**
 * Result of {@link TypedDao#checkLogin}: whether the entered PIN or password matched, and whether
 * the stored PIN is still an MD5 digest that should be replaced by its HMAC after the login.
 */
public final class PasswordCheckResult {
    public final boolean success;
    public final boolean flagB;

    public PasswordCheckResult(boolean success, boolean flagB) {
        this.success = success;
        this.flagB = flagB;
    }
}
