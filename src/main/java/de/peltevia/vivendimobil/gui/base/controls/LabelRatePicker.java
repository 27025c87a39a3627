/*
 * Rating input that shows either a row of faces for the verbal rating scale or a stepped slider
 * for the numeric and other scales. Its label gains a warning icon when the rating meets a
 * cut-off. setRateType chooses the widget, configures the slider range and ticks and attaches this
 * object as listener only to the widget it shows. That widget then reports through onValueChange
 * or onRatingSelected, which store the number in valueType, rebuild the label and notify
 * onNumberChangedListener. setNullableValue goes the other way and pushes a stored number into the
 * visible widget.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;
import de.peltevia.vivendimobil5.R;

import unnamed.LabelTextInput;
import unnamed.ViewUtils2;
import unnamed.RatePickerTouchBlocker;
import unnamed.OnRatingSelectedListener;
import unnamed.IndexListener;
import unnamed.IconTextBuilder;
import unnamed.SliderTickLabelView;
import unnamed.AppContext;

public class LabelRatePicker extends LabelTextInput implements Slider.OnChangeListener, OnRatingSelectedListener {
    public static final int DEFAULT_SCALE = 0;

    public final MySmileRating smileRating;
    public final TextView labelView;
    public final Slider slider;
    public final LinearLayout sliderWrap;
    public final SliderTickLabelView sliderLabels;
    /**
     * Radius used for both active and inactive tick marks in configureSlider.
     */
    public final int tickRadius = 10;
    /**
     * setEnabled returns early until this is true, since before then the widget fields may still
     * be null.
     */
    public boolean initialized = false;
    public SkalaTyp rateType = SkalaTyp.VRS;
    public int bewertungType = 143;

    /**
     * Passed unchanged to the cut-off rule; null until setZuordnung sets it.
     */
    public Integer zuordnung = null;

    public final int warningIconSize;
    public IndexListener onNumberChangedListener = null;

    public LabelRatePicker(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_rate_picker);

        warningIconSize = Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_cutoff_size);
        smileRating = (MySmileRating) this.findViewById(R.id.ratingVRS);
        slider = (Slider) this.findViewById(R.id.ratingSlider);
        sliderWrap = (LinearLayout) this.findViewById(R.id.wrapSlider);
        labelView = (TextView) findViewById(R.id.label_header);

        // The placeholder view from the layout is removed. A tick label view bound to the slider
        // is inserted at its index, 20 dp tall with a 4 dp bottom margin.
        View labels = this.findViewById(R.id.labelsSlider);
        ViewGroup parent = (ViewGroup) labels.getParent();
        int index = parent.indexOfChild(labels);
        parent.removeView(labels);

        sliderLabels = new SliderTickLabelView(context, slider);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        sliderLabels.setLayoutParams(layoutParams);
        parent.addView(sliderLabels, index);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        boolean enabled = a.getBoolean(R.styleable.LabelControlBase_android_enabled, true);
        labelText = a.getString(R.styleable.LabelControlBase_android_text);
        a.recycle();

        if (labelText == null)
            labelText = getContext().getString(R.string.design_label);

        // Set before setLabelText and setEnabled so that the enabled state from XML is applied.
        initialized = true;
        setLabelText(labelText);
        setEnabled(enabled);
    }

    @Override
    public final boolean hasValue() {
        // Always reports a value, even when valueType is 0.
        return true;
    }

    @Override
    public String getLabelText() {
        return labelText;
    }

    public Integer getNullableValue() {
        // 0 is treated as no rating and returned as null.
        return valueType != 0 ? valueType : null;
    }

    public int getValue() {
        return valueType;
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        setNullableValue(valueType);
        updateLabel();
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The slider's float is truncated to int, so 7.0 becomes 7.
        valueType = (int) value;
        updateLabel();
        if (onNumberChangedListener != null)
            onNumberChangedListener.onSelected(valueType);
    }

    /**
     * A face of the verbal rating scale was picked: its level (0 to 5) is the value.
     */
    @Override
    public final void onRatingSelected(int level, boolean reselected) {
        valueType = level;
        updateLabel();
        if (onNumberChangedListener != null)
            onNumberChangedListener.onSelected(valueType);
    }

    public final void configureSlider(float valueFrom, float valueTo, float stepSize, int[] label) {
        Slider sl = this.slider;
        sl.setValueFrom(valueFrom);
        sl.setValueTo(valueTo);
        sl.setStepSize(stepSize);
        // Resets the position to the lower end. When called from setRateType this runs while this
        // object is detached, so it does not reach onValueChange.
        sl.setValue(valueFrom);

        int color = ViewUtils2.getThemeColor(R.attr.de_peltevia_text_color, getContext());
        sl.setTickActiveTintList(ColorStateList.valueOf(ViewUtils2.getThemeColor(R.attr.colorPrimary, getContext())));
        sl.setLabelBehavior(3);
        sl.setTickActiveRadius(tickRadius);
        sl.setTickInactiveRadius(tickRadius);

        SliderTickLabelView labels = this.sliderLabels;
        // Values handed to the tick label view; for Ernaehrung these are 0, 25, 50, 75 and 100.
        labels.tickValues = label;
        labels.textColor = color;
        labels.invalidate();
    }

    public final void updateLabel() {
        IconTextBuilder ss = new IconTextBuilder();
        ss.append(getLabelText());

        // The warning icon is appended only when the cut-off rule accepts the current valueType
        // for this scale id, bewertungType and zuordnung; otherwise the label is plain text.
        if (unnamed.SchmerzCutOffRule.meetsThreshold(valueType, rateType.Id, bewertungType, zuordnung)) {
            ss.append(" ");
            ss.appendImageSpan(ViewUtils2.getIconDrawable(R.id.icon_vital_warning, getContext()), warningIconSize, -1);
        }

        TextView textView = labelView;
        if (textView != null) {
            textView.setText(SpannableString.valueOf(ss));
        }
    }

    public void setBewertungType(int type) {
        bewertungType = type;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (!initialized) return;

        smileRating.setEnabled(enabled);

        // When disabled, touches on the slider go to a blocking listener and the slider is dimmed
        // to 0.7 alpha. When enabled, the listener is removed and full opacity restored.
        View.OnTouchListener listener = enabled ? null : new RatePickerTouchBlocker(0);
        View sl = slider;
        sl.setOnTouchListener(listener);
        sl.setAlpha(enabled ? 1f : 0.7f);
    }

    @Override
    public void setLabelText(String label) {
        labelText = label;
        TextView lbl = labelView;
        if (lbl != null) {
            lbl.setText(label);
        }
    }

    public void setLabelVisibility( int visible){
        labelView.setVisibility(visible);
    }


    public void setNullableValue(Integer value) {
        valueType = value != null ? value : 0;
        if (rateType == SkalaTyp.VRS) {
            int smile = -1;

            // Only 0 to 5 select a face, each at its own index; any other number passes -1 to
            // setSelectedSmile.
            switch (valueType) {
                case 5:
                    smile = 5;
                    break;
                case 4:
                    smile = 4;
                    break;
                case 3:
                    smile = 3;
                    break;
                case 2:
                    smile = 2;
                    break;
                case 1:
                    smile = 1;
                    break;
                case 0:
                    smile = 0;
                    break;
            }

            smileRating.setSelectedSmile(smile);
        } else {
            Slider s = slider;
            // The value is clamped to the slider's range first; for Protokoll (1 to 10) a stored 0
            // sets the slider to 1.
            s.setValue(Math.max(s.getValueFrom(), Math.min(s.getValueTo(), valueType)));
        }
    }

    public void setOnNumberChangedListener(IndexListener listener) {
        this.onNumberChangedListener = listener;
    }

    public void setRateType(SkalaTyp rateType) {
        // Both widgets are hidden and this object is detached from both before one is shown again,
        // so only the active widget reports to this control.
        this.rateType = rateType;
        smileRating.setVisibility(GONE);
        sliderWrap.setVisibility(GONE);
        this.smileRating.setOnRatingSelectedListener(null);
        this.slider.removeOnChangeListener(this);
        if (this.rateType == SkalaTyp.VRS) {
            smileRating.setVisibility(VISIBLE);
            this.smileRating.setOnRatingSelectedListener(this);
        } else {
            sliderWrap.setVisibility(VISIBLE);

            switch (this.rateType) {
                case NRS_10:
                    configureSlider(0, 10, 1f, new int[]{0, 10});
                    break;
                case NRS_100:
                    configureSlider(0, 100, 10f, new int[]{0, 100});
                    break;

                case Ernaehrung:
                    configureSlider(0, 100, 5f, new int[]{0, 25, 50, 75, 100});
                    break;
                case Protokoll:
                    configureSlider(1, 10, 1f, new int[]{1, 10});
                    break;
                // Other slider scales show the slider without changing its range, step or tick
                // labels.
                default:
                    break;
            }
            this.slider.addOnChangeListener(this);
        }
        // Each type switch ends with the value reset to 0 in the newly shown widget.
        setNullableValue(0);
    }

    public void setSliderStepSize(float stepSize) {
        this.slider.setStepSize(stepSize);
    }

    public void setTicksVisible(boolean visible) {
        this.slider.setTickVisible(visible);
    }

    public void setZuordnung(Integer zuordnung) {
        this.zuordnung = zuordnung;
    }
}
