package unnamed;

/**
 * Base of the text input screens (ChooseBemerkung, ChooseHtmlBemerkung). They set these flags
 * before super.onCreate: standardLayout false and lateLayoutInit true when the screen attaches its
 * layout itself after onCreate; homePressed/backPressed record how the screen is being left.
 */
public abstract class BaseFormActivity extends BaseActivity {
    public boolean standardLayout = true;
    public boolean lateLayoutInit = false;
    public boolean homePressed = false;
    public boolean backPressed = false;
}
