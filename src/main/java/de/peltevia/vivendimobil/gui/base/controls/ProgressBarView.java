/*
 * Labelled progress indicator that inflates a layout of header, bar, icon, current-value text,
 * maximum text and hint text, and keeps the texts in step with the bar. setMax and setProgress
 * write both the bar and its text, each followed by the current unit, so setUnit must be called
 * before them for the unit to show. The maximum text's visibility is decided only in
 * updateMaxTextVisibility, which also reads the icon's visibility; setIcon and setMax both go
 * through it. Warning and error hints share applyHint and differ only in colour.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil5.R;

import unnamed.ViewUtils2;

public class ProgressBarView extends LinearLayout {
	public final LabelHeader header;
	public final ProgressBar progressBar;
	public final TextView text, maxText, hintText;
	public final ImageView icon;
	/**
	 * Colour read from the value text after inflation; applyHint restores it when a hint is
	 * cleared.
	 */
	public int defaultTextColor = 0;
	public String unit = "";
	
	public ProgressBarView(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.progress_view_layout);
		
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li;
		li = (LayoutInflater) context.getSystemService(infService);
		li.inflate(R.layout.progress_view_layout, this);
		
		header = (LabelHeader) findViewById(R.id.progress_view_header);
		header.headerText2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSign));
		
		progressBar = (ProgressBar) findViewById(R.id.progress_view_bar);
		icon = (ImageView) findViewById(R.id.progress_view_icon);
		text = (TextView) findViewById(R.id.progress_view_text);
		maxText = (TextView) findViewById(R.id.progress_view_max_text);
		hintText = (TextView) findViewById(R.id.progress_view_hint_text);
		defaultTextColor = text.getCurrentTextColor();
		
		// The header hides itself when the inflated layout gives it no text; setHeaderText applies
		// the same rule later.
		header.setVisibility((!TextUtils.isEmpty(header.getText())) ? VISIBLE : GONE);
		icon.setVisibility(GONE);
		updateMaxTextVisibility(maxText.getVisibility() == VISIBLE);
		// This later call decides the outcome: the icon was just set to GONE, so the maximum text
		// ends GONE until setMax with a positive value or setIcon changes it.
		updateMaxTextVisibility(false);
	}

	public final void applyHint(int colorResId, CharSequence hint) {
		// An empty or null hint hides the hint line and returns the value text to its default
		// colour; otherwise both take the given colour.
		int textColor = TextUtils.isEmpty(hint) ? defaultTextColor : ContextCompat.getColor(getContext(), colorResId);
		hintText.setTextColor(textColor);
		hintText.setText(hint);
		hintText.setVisibility((!TextUtils.isEmpty(hint)) ? VISIBLE : GONE);
		if (text != null) {
			text.setTextColor(textColor);
		}
	}
	
	/**
	 * Shown when there is a meaningful maximum; otherwise hidden, but kept INVISIBLE while the
	 * icon is visible so the layout keeps its space.
	 */
	public final void updateMaxTextVisibility(boolean isBasisValue) {
		int visibility = VISIBLE;
		if (!isBasisValue) {
			// keep the space occupied while an icon is shown
			visibility = (icon.getVisibility() == VISIBLE) ? INVISIBLE : GONE;
		}
		maxText.setVisibility(visibility);
	}
	
	public int getMax() {
		return progressBar.getMax();
	}
	
	public int getProgress() {
		return progressBar.getProgress();
	}
	
	public void setErrorText(CharSequence hinweisText) {
		applyHint(R.color.material_Red, hinweisText); 
	}

	public void setHeaderText(String headerText) {
		header.setText(headerText);
		header.setVisibility((!TextUtils.isEmpty(headerText)) ? VISIBLE : GONE);
	}

	public void setHeaderText2(String headerText) {
		header.setText2(headerText);
	}

	public void setIcon(int drawableResId) {
		setIcon(ViewUtils2.getIconDrawable(drawableResId, getContext()));
	}
	
	public void setIcon(Drawable drawable) {
		icon.setImageDrawable(drawable);
		icon.setVisibility(VISIBLE);
		
		// Re-evaluated with the icon now visible, so a hidden maximum text turns from GONE to
		// INVISIBLE.
		updateMaxTextVisibility(maxText.getVisibility() == VISIBLE);
	}
	
	public void setMax(int max) {
		progressBar.setMax(max);
		// With unit "kg" and max 50 the text reads "/ 50 kg"; a max of 0 or below hides it.
		maxText.setText("/ " + max + " " + unit);

		updateMaxTextVisibility(max > 0);
	}
	
	public void setProgress(int progress) {
		progressBar.setProgress(progress);
		text.setText(progress + " " + unit);
	}
	
	public void setUnit(String unit) {
		if (unit == null) {
			this.unit = "";
		} else {
			this.unit = unit;
		}
	}
	
	public void setWarnText(CharSequence warnText) {
		applyHint(R.color.material_Orange, warnText); 
	}
}
