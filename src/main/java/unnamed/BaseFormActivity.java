package unnamed;

/**
 * Adds nothing to BaseActivity. Subclasses share it only as a common abstract type.
 */
public abstract class BaseFormActivity extends BaseActivity {}
