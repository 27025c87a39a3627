/*
 * Image button used as a checkbox: checked selects between checkedIcon and uncheckedIcon, and
 * between checkedColor and a transparent background. A touch-up or a DPAD_CENTER key-up toggles it
 * while it is enabled and notifies checkedListener through updateChecked; setIcons and state
 * restore redraw without notifying. The checked value is saved in a Bundle next to the parent's
 * state and read back from it.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil5.R;

import unnamed.CheckBoxListener;
import unnamed.ViewUtils2;

public class MyCheckBox extends AppCompatImageButton
{
	public boolean checked;
	public int checkedColor;
	public int checkedIcon;
	public int uncheckedIcon;
    public CheckBoxListener checkedListener;

	public final boolean savesState;
	
	public MyCheckBox(Context context, AttributeSet attrs)
    {
		super(context, attrs);

		this.checked = false;

		this.savesState = true;
		// 0 is a fully transparent ARGB colour, so a checked box shows no background until
		// checkedColor is changed.
		this.checkedColor = 0;

        this.checkedListener = null;

		this.checkedIcon = R.id.icon_checked;
		this.uncheckedIcon = R.id.icon_unchecked;

		// Draws the unchecked icon at once; checkedListener is still null here, so the true flag
		// notifies nobody.
		this.updateChecked(false, true);
    }

	/**
	 * doAction false repaints without calling checkedListener, which is how state restore uses it.
	 */
	public final void updateChecked(boolean isChecked, boolean doAction) {
		this.checked = isChecked;
		if (isChecked) {
			this.setBackgroundColor(this.checkedColor);
			this.setImageDrawable(ViewUtils2.getIconDrawable(this.checkedIcon, this.getContext()));
		} else {
			this.setBackgroundColor(Color.TRANSPARENT);
			this.setImageDrawable(ViewUtils2.getIconDrawable(this.uncheckedIcon, this.getContext()));
		}
		if (this.checkedListener!=null && doAction) {
			this.checkedListener.onCheckChanged(this, this.checked);
		}
	}

	public final void setIcons(int checkedIcon, int uncheckedIcon) {
		this.checkedIcon = checkedIcon;
		this.uncheckedIcon = uncheckedIcon;
		// Redraws for the current state without calling the listener.
		if (this.checked) {
			this.setBackgroundColor(this.checkedColor);
			this.setImageDrawable(ViewUtils2.getIconDrawable(this.checkedIcon, this.getContext()));
		} else {
			this.setBackgroundColor(Color.TRANSPARENT);
			this.setImageDrawable(ViewUtils2.getIconDrawable(this.uncheckedIcon, this.getContext()));
		}

	}

	public boolean getChecked() {
		return this.checked;
	}

	public String getSavedStateID()
	{
		// The key is per view id; for example, id 42 gives "SAVE_STATE_42", and two boxes sharing
		// an id would share the key.
		return "SAVE_STATE_" + this.getId();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returns false for every key, so key-downs are left to other handlers and only onKeyUp
		// acts.
		return false;
	}	
	
	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Only DPAD_CENTER toggles, and only DPAD_CENTER key-ups are consumed.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && this.isEnabled()) {
			this.checked = !this.checked;
			this.updateChecked(this.checked, true);
		}
		return keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
	}
	
	@Override
	public final void onRestoreInstanceState(Parcelable state)
	{
		if (state instanceof Bundle)
		{
			Bundle bundle = (Bundle)state;

			String savedKey = this.getSavedStateID();
			StringValue savedState = (StringValue)bundle.getSerializable(savedKey);
			
			// restore Android base values of parent class
			super.onRestoreInstanceState(bundle.getParcelable("instanceState"));

			if (savedState != null)
			{
				// Restores the value with doAction false, so checkedListener is not called on
				// restore.
				this.checked = savedState.Value==1;
				this.updateChecked(this.checked, false);
				this.requestLayout();
			}
		}
		else 
		{
			// no Bundle, but default handling in old style
			super.onRestoreInstanceState(state);
		}
	}
	
	
	/**
	 * @return the new state to save. For example the current value.
	 */
	@Override
	public final Parcelable onSaveInstanceState()
	{
		Bundle bundle = new Bundle();
		if (this.savesState) {
			StringValue myState = new StringValue();
			myState.Value = (this.checked) ? 1 : 0;

			// The parent's own state is nested under "instanceState" so that
			// onRestoreInstanceState can unpack it before reading the checked value.
			bundle.putParcelable("instanceState", super.onSaveInstanceState());
			bundle.putSerializable(this.getSavedStateID(), myState);
			return bundle;
		}
		return super.onSaveInstanceState();
	}	

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!this.isClickable()) {
			return false;  // not handling click if not clickable
		}
		// Only ACTION_UP toggles, once per gesture; while the box is clickable every event is
		// consumed, even when it is disabled.
		if (event.getAction() == MotionEvent.ACTION_UP && this.isEnabled()) {
			this.checked = !this.checked;
			this.updateChecked(this.checked, true);
		}
		return true;
	}
	
	public void setOnCheckedChangeListener(CheckBoxListener checkedListener) {
		// The listener is kept whether or not the control is enabled.
		this.checkedListener = checkedListener;
	}
}
