package de.peltevia.vivendimobil.gui.base.controls;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.classes.Person;
import unnamed.ItemRecord;
import unnamed.ViewUtils2;

/**
 * A person data row with up to two action icons (for example SMS and call beside a phone number,
 * map and navigation beside the address). The icons carry the ids of their actions
 * (ItemRecord.statusId), so the click listener set by the screen can tell them apart. The static
 * methods start the actions themselves.
 */
public class PersonInfoActionFeld extends PersonInfoFeld
{
	/** How SMS are sent; 0 through the messaging app. */
	public static int actionMode = 0;

	public boolean expanded = false;
	public boolean actionsVisible = false;
	public ItemRecord primaryTarget = null;
	public ItemRecord secondaryTarget = null;

	public ImageView leftView;
	public ImageView rightView;
	/** The large icon of an expanded row, null until one is set. */
	public ImageView extraView = null;
	public View.OnClickListener iconClickListener = null;

	public PersonInfoActionFeld(Context context)
	{
		this(context, null);
	}

	public PersonInfoActionFeld(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void initViews()
	{
		if (getLayoutRes() != 0)
		{
			super.initViews();
			leftView = (ImageView) findViewById(android.R.id.icon1);
			rightView = (ImageView) findViewById(android.R.id.icon2);
			return;
		}
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout texts = new LinearLayout(getContext());
		texts.setOrientation(VERTICAL);
		addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		// The label and text views are built by the base and moved into the text column.
		super.initViews();
		removeView(labelView);
		removeView(textView);
		texts.addView(labelView);
		texts.addView(textView);
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		leftView = new ImageView(getContext());
		rightView = new ImageView(getContext());
		for (ImageView icon : new ImageView[]{leftView, rightView})
		{
			icon.setScaleType(ImageView.ScaleType.CENTER);
			icon.setVisibility(GONE);
			addView(icon, new LayoutParams(size, size));
		}
	}

	/**
	 * Shows the icon of the next action (primary, then secondary) on the next free icon view. The
	 * view gets the action's id; -1 leaves it hidden.
	 */
	public final void setActionIcon(int iconId, String contentDescription)
	{
		ImageView view = leftView != null && leftView.getTag() == null ? leftView : rightView;
		ItemRecord target = secondaryTarget != null && secondaryTarget.sortOrder == iconId ? secondaryTarget : primaryTarget;
		bindIcon(view, target, iconId, contentDescription);
	}

	/**
	 * An expanded row shows its primary action as the large icon.
	 */
	public final void setExpandedActionIcon(int iconId, String contentDescription)
	{
		if (extraView == null)
			extraView = rightView;
		bindIcon(extraView, extraView == rightView && rightView.getTag() != null ? secondaryTarget : primaryTarget, iconId, contentDescription);
	}

	public final void bindIcon(ImageView view, ItemRecord target, int iconId, String contentDescription)
	{
		if (view == null)
			return;
		view.setTag(target != null ? target : Boolean.TRUE);
		if (iconId == -1)
			return;
		if (target != null)
			view.setId(target.statusId);
		view.setImageDrawable(ViewUtils2.getIconDrawable(iconId, getContext()));
		view.setContentDescription(contentDescription);
		view.setOnClickListener(iconClickListener);
		view.setVisibility(VISIBLE);
	}

	public final void setIconClickListener(View.OnClickListener listener)
	{
		this.iconClickListener = listener;
		if (leftView != null && leftView.getVisibility() == VISIBLE)
			leftView.setOnClickListener(listener);
		if (rightView != null && rightView.getVisibility() == VISIBLE)
			rightView.setOnClickListener(listener);
	}

	/**
	 * Lets the icon answer touches over the full height of the row.
	 */
	public final TouchDelegate createTouchDelegate(View icon)
	{
		Rect bounds = new Rect();
		icon.getHitRect(bounds);
		bounds.top = 0;
		bounds.bottom = getHeight();
		return new TouchDelegate(bounds, icon);
	}

	// ---- actions

	public static void startMail(Context context, Person person)
	{
		if (person == null || person.getAdresse() == null || TextUtils.isEmpty(person.getAdresse().Email))
			return;
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + person.getAdresse().Email.trim()));
		start(context, intent);
	}

	public static void showPerson(Context context, Person person)
	{
		startMail(context, person);
	}

	/**
	 * Navigation to the address, or (navigate false) the address on the map.
	 */
	public static void startNavigation(Context context, String address, boolean navigate)
	{
		if (TextUtils.isEmpty(address))
			return;
		String query = Uri.encode(address.replace('\n', ' '));
		Uri uri = navigate ? Uri.parse("google.navigation:q=" + query) : Uri.parse("geo:0,0?q=" + query);
		start(context, new Intent(Intent.ACTION_VIEW, uri));
	}

	public static void startNavigation(Context context, Person person, boolean navigate)
	{
		if (person != null)
			startNavigation(context, person.toAdresse(), navigate);
	}

	public static void showPersonDetails(Context context, Person person, boolean navigate)
	{
		startNavigation(context, person, navigate);
	}

	/**
	 * Opens the dialer with the number.
	 */
	public static void dialNumber(Context context, String phoneNumber)
	{
		if (TextUtils.isEmpty(phoneNumber))
			return;
		start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.replaceAll("[^0-9+*#]", ""))));
	}

	public static void startPhoneCall(Context context, String phoneNumber)
	{
		dialNumber(context, phoneNumber);
	}

	public static void startCall(Context context, String phoneNumber)
	{
		dialNumber(context, phoneNumber);
	}

	public static void call(Context context, String phoneNumber)
	{
		dialNumber(context, phoneNumber);
	}

	public static void start(Context context, Intent intent)
	{
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try
		{
			context.startActivity(intent);
		} catch (ActivityNotFoundException ignored)
		{
		}
	}
}
