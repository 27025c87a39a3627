/*
 * Contract for attaching a Material date picker's positive-button listener to an anchor view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public interface DatePickerBinder {
    void bind(View anchor, MaterialPickerOnPositiveButtonClickListener listener);
}
