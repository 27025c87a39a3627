/*
 * A labelled control whose content is a MaterialButton from R.layout.label_button. The constructor
 * reads its text (a default string when none is given) and an optional start icon from the
 * LabelControlBase attributes. Text, icon, gravity, colour, badge count and error text are applied
 * to that button or to the layout's error view. Click listeners are stored in fields, while the
 * button gets dispatchers bound to this view.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil5.R;

import unnamed.LabelTextInput;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils2;
import unnamed.IconTextBuilder;
import unnamed.LongClickDispatcher2;

public class LabelButton extends LabelTextInput {

    public MaterialButton button = null;
    public View.OnClickListener clickListener = null;
    public View.OnLongClickListener longClickListener = null;
    public int leftIconRes = 0;
    public int badgeTextSize = 0;

    public LabelButton(Context context, AttributeSet attrs) {
        // The superclass receives the layout id, and the button lookup below relies on that layout
        // being in the view tree.
        super(context, attrs, R.layout.label_button);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);

        String text = attributes.getString(R.styleable.LabelControlBase_android_text);
        if(text == null)
            text = getContext().getString(R.string.design_label);

        button = (MaterialButton)findViewById(R.id.label_button);
        button.setText(text);
        setLeftIcon(attributes.getResourceId(R.styleable.LabelControlBase_iconLeft, 0));
        attributes.recycle();

        // Badge text size in pixels, passed on by setBadgeCount.
        badgeTextSize = (int) getContext().getResources().getDimension(R.dimen.badge_text_size_button);
    }

    public ImageView getImageView() {
        return findViewById(android.R.id.icon);
    }

    @Override
    public String getText() {

        TextView localEdit = button;
        if(localEdit.getText() != null)
            return String.valueOf(localEdit.getText());

        return "";
    }

    public int getTextViewIconId() {
        return leftIconRes;
    }

    /**
     * Stores the message and shows it in the error view. An empty or null message clears the view
     * and hides it with GONE, so it takes no space. Returns silently if the layout has no error
     * view.
     */
    @Override
    public final void setErrorText(String message) {

        errorText = message;

        TextView view = findViewById(R.id.errorView);
        if (view == null)
            return;

        if (!TextUtils.isEmpty(message)) {
            view.setText(message);
            view.setVisibility(VISIBLE);
        }
        else {
            view.setText("");
            view.setVisibility(GONE);
        }
    }

    public void setBadgeCount(int count) {
        ViewUtils2.setBadgeCount(this.button, count, badgeTextSize);
    }

    /**
     * A non-empty text replaces the button label with the detail, indented by two tabs at 80 %
     * size. An empty or null text hides the whole control instead.
     */
    public void setDetailText(String text) {

        if (!TextUtils.isEmpty(text)) {
            IconTextBuilder builder = new IconTextBuilder();
            builder.append("");
            if (!TextUtils.isEmpty(text)) {
                // Einrückung hinzufügen
                builder.append("\t\t");
                builder.append(text, new RelativeSizeSpan(0.8f), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            button.setText(SpannableString.valueOf(builder));
        }
        else  {
            setVisibility(GONE);
        }
    }

    @Override
    public void setGravity(int gravity) {

        // Plain start or end gravity gets vertical centring added; any other value is passed
        // through unchanged.
        if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }
        else if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }
        button.setGravity(gravity);
    }

    public void setLeftIcon(int iconRes) {

        leftIconRes = iconRes;

        // Only a positive resource id sets an icon; 0 is recorded in leftIconRes but leaves any
        // existing icon on the button.
        if(iconRes > 0)
        {
            Drawable favoriteIcon = ViewUtils2.getIconDrawable(iconRes, getContext());
            button.setIcon(favoriteIcon);
            button.setIconGravity(MaterialButton.ICON_GRAVITY_START);
        }
    }

    /**
     * The listener is only stored here, and the button's clicks go through a ViewClickDispatcher
     * bound to this view. While the button is null, nothing is attached to it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener _onClickListener) {

        if (button != null) {
            button.setClickable(true);
            button.setOnClickListener(new ViewClickDispatcher(this, 14));
        }
        clickListener = _onClickListener;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener _onLongClickListener) {

        if(button != null)
        {
            button.setLongClickable(true);
            button.setOnLongClickListener(new LongClickDispatcher2(this, 1));
        }

        longClickListener = _onLongClickListener;
    }

    @Override
    public void setText(String text) {

        // Empty or null text is ignored, so the previous label stays.
        if(!TextUtils.isEmpty(text))
            button.setText(text);
    }

    public void setText(Spanned text) {

        if(!TextUtils.isEmpty(text))
            button.setText(text);
    }

    public void setTextBold(boolean textBold) {
        button.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void setTextViewColor(int color) {
        if (button != null) {
            button.setTextColor(color);
        }
    }
}
