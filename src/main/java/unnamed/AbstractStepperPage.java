/*
 * Base for stepper pages: subclasses must supply a title, while the defaults let the step proceed
 * and report no error.
 */
package unnamed;

import de.peltevia.vivendimobil5.R;

public abstract class AbstractStepperPage extends BaseFormFragment {

    public abstract String getTitle();

    public boolean canProceed() {
        return true;
    }

    public String getErrorMessage() {
        return "No error";
    }

    public boolean hasSubFilters() {
        return this instanceof WundFotoStepFragment;
    }

    public String getOptionalHint() {
        // getString needs an attached fragment, so a detached page gets an empty hint instead.
        if (isAdded()) {
            return getString(R.string.stepper_optional);
        } else {
            return "";
        }
    }

    public void onCompleteStep() {

    }
}
