/*
 * Read-only labelled text: a label view and a text view inflated from label_text_view. The label
 * comes from android:text or getDefaultLabel, and android:gravity aligns the text. setText hides
 * both views when the text is empty, so an unset value takes no room.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil5.R;

import unnamed.LabelTextInput;

public class LabelTextView extends LabelTextInput {
    public final TextView textView;
    public final TextView labelView;

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.label_text_view);

        this.textView = this.findViewById(R.id.text);
        this.labelView = this.findViewById(R.id.label);

        TypedArray aBaseAttributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
        if (aBaseAttributes!=null) {
            this.labelText = aBaseAttributes.getString(R.styleable.LabelControlBase_android_text);
            if (this.labelText==null) {
                this.labelText = this.getDefaultLabel();
            }
            this.setLabelText(this.labelText);

            // Gravity.START is the default when the attribute is absent; the int goes to the
            // overridden setTextAlignment, which applies it as a gravity.
            int textAlign = aBaseAttributes.getInt(R.styleable.LabelControlBase_android_gravity, Gravity.START);
            this.setTextAlignment(textAlign);
        }
        aBaseAttributes.recycle();
    }

    @Override
    public void setLabelText(String labelText) {
        TextView lv = this.labelView;
        // labelView is null until the constructor assigns it, so earlier calls change neither the
        // view nor labelText.
        if (lv!=null) {
            this.labelText = labelText;
            lv.setText(labelText);
        }
    }

    public void setLabelWidthDirect(int widthPixel) {
        TextView label = this.labelView;
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) (label.getLayoutParams());
        // Weight 0 stops the LinearLayout from giving spare width to the label, so the fixed pixel
        // width applies; the parent's left padding is zeroed and the other sides are kept.
        p.weight = 0;
        p.width = widthPixel;
        LinearLayout layout = (LinearLayout)(label.getParent());
        layout.setPadding(0, layout.getPaddingTop(), layout.getPaddingRight(), layout.getPaddingBottom());
    }

    @Override
    public void setText(String text) {
        TextView tv = this.textView;
        tv.setText(text);

        // Empty covers both null and "": setText("") hides the text and the label, while
        // setText("12") shows both with the text in bold.
        if (TextUtils.isEmpty(text)) {
            tv.setTypeface(null, Typeface.ITALIC);
            tv.setVisibility(GONE);
            this.labelView.setVisibility(GONE);
        } else {
            tv.setTypeface(null, Typeface.BOLD);
            tv.setVisibility(VISIBLE);
            this.labelView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setTextAlignment(int align) {
        this.textView.setGravity(align);
    }
}
