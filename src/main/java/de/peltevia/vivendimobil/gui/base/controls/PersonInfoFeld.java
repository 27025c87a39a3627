package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil5.R;

import unnamed.LayoutFieldTarget;

/**
 * One row of a person's data: a small label above the text. A row without a text, or whose layout
 * field is inactive, is hidden. The label is the layout field's name, else the row's android:text.
 * A subclass may name a layout (getLayoutRes) with android:id/text1 for the text and
 * android:id/text2 for the label.
 */
public class PersonInfoFeld extends LinearLayout implements LayoutFieldTarget
{
	public TextView labelView;
	public TextView textView;
	public LayoutFeld layoutFeld = null;

	public PersonInfoFeld(Context context)
	{
		this(context, null);
	}

	public PersonInfoFeld(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(VERTICAL);
		initViews();
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LabelControlBase);
		if (attributes.hasValue(R.styleable.LabelControlBase_android_text))
			setLabelText(attributes.getString(R.styleable.LabelControlBase_android_text));
		attributes.recycle();
	}

	/**
	 * Layout of the row; 0 builds the label and text views in code.
	 */
	public int getLayoutRes()
	{
		return 0;
	}

	public void initViews()
	{
		if (getLayoutRes() != 0)
		{
			LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
			textView = (TextView) findViewById(android.R.id.text1);
			labelView = (TextView) findViewById(android.R.id.text2);
			return;
		}
		labelView = new TextView(getContext());
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(getContext());
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(CharSequence text)
	{
		if (textView != null)
			textView.setText(text);
		updateVisibility();
	}

	public String getText()
	{
		return textView != null && textView.getText() != null ? textView.getText().toString() : "";
	}

	public final void setLabelText(String label)
	{
		if (labelView != null)
		{
			labelView.setText(label);
			labelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
		}
	}

	/**
	 * The configured field: its name is the label; an inactive field hides the row.
	 */
	public final void setLayoutFeld(LayoutFeld feld)
	{
		this.layoutFeld = feld;
		if (feld != null && !TextUtils.isEmpty(feld.Bezeichnung))
			setLabelText(feld.Bezeichnung);
		updateVisibility();
	}

	public final void updateVisibility()
	{
		boolean active = layoutFeld == null || layoutFeld.isActive();
		setVisibility(active && !TextUtils.isEmpty(getText()) ? View.VISIBLE : View.GONE);
	}
}
