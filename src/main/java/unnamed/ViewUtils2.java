package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.KlientFoto;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.Person;

/**
 * Icons, tints, user pictures and badges for the screens.
 * <p>
 * Icons are named by symbolic ids (R.id.icon_xyz); the drawable of an icon id is the drawable
 * resource vc_xyz, in lower case as resource file names are (icon_klientenAkte_warning: vc_klientenakte_warning).
 */
public final class ViewUtils2
{
	/**
	 * The drawable resource of an icon id (R.id.icon_xyz to R.drawable.vc_xyz), or 0 when there is
	 * none. A drawable resource id is returned as it is.
	 */
	public static int getIconResId(int iconId)
	{
		if (iconId == 0)
			return 0;
		Resources resources = Global.appContext.getResources();
		try
		{
			if ("drawable".equals(resources.getResourceTypeName(iconId)))
				return iconId;
			String name = resources.getResourceEntryName(iconId);
			if (name.startsWith("icon_"))
				name = name.substring("icon_".length());
			return resources.getIdentifier("vc_" + name.toLowerCase(java.util.Locale.ROOT), "drawable", Global.appContext.getPackageName());
		} catch (Resources.NotFoundException e)
		{
			return 0;
		}
	}

	public static Drawable getIconDrawable(int iconId, Context context)
	{
		int resId = getIconResId(iconId);
		return resId == 0 ? null : AppCompatResources.getDrawable(context, resId);
	}

	/**
	 * The drawable of an icon id or of a drawable resource (callers pass both); null when there is none.
	 */
	public static Drawable loadDrawable(int drawableResId, Context context)
	{
		return getIconDrawable(drawableResId, context);
	}

	/**
	 * A copy of the drawable resource tinted with the colour resource.
	 */
	public static Drawable getTintedDrawable(Resources resources, int drawableResId, int colorResId, Context context)
	{
		Drawable drawable = drawableResId == 0 ? null : AppCompatResources.getDrawable(context, drawableResId);
		if (drawable == null)
			return null;
		drawable = DrawableCompat.wrap(drawable.mutate());
		DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
		return drawable;
	}

	public static Drawable getTintedIcon(int iconId, int colorResId, Context context)
	{
		return getTintedDrawable(context.getResources(), getIconResId(iconId), colorResId, context);
	}

	public static void tintDrawable(Drawable drawable, int color)
	{
		if (drawable != null)
			DrawableCompat.setTint(DrawableCompat.wrap(drawable), color);
	}

	/**
	 * A mandatory field (Pflichtfeld SOLL, MUSS or MARKIERT) gets a star after its label.
	 */
	public static void markMandatory(Context context, View view, int pflichtfeld)
	{
		if (pflichtfeld == LayoutFeld.PFLICHTFELD_NEIN || !(view instanceof TextView))
			return;
		TextView textView = (TextView) view;
		CharSequence text = textView.getText();
		if (text != null && !text.toString().endsWith(" *"))
			textView.setText(text + " *");
	}

	// ---- pictures of users and persons

	/**
	 * The user's photo from the photo database; without one the icon.
	 */
	public static void setAccountIcon(Benutzer benutzer, ImageView imageView, int iconId, Context context)
	{
		loadBenutzerFoto(benutzer, imageView, iconId, context, 0, null);
	}

	/**
	 * The user's photo scaled to sizePx (0 keeps its size); without a photo the placeholder or,
	 * when that is null, the icon.
	 */
	public static void loadBenutzerFoto(Benutzer benutzer, ImageView imageView, int iconId, Context context, int sizePx, Drawable placeholder)
	{
		if (imageView == null)
			return;
		Bitmap bitmap = null;
		if (benutzer != null && benutzer.externalId != null)
		{
			BenutzerFoto foto = TypedDao.findBenutzerFoto(benutzer.externalId);
			if (foto != null && foto.Picture != null && foto.Picture.length > 0)
				bitmap = BitmapFactory.decodeByteArray(foto.Picture, 0, foto.Picture.length);
		}
		if (bitmap != null)
		{
			if (sizePx > 0)
				bitmap = Bitmap.createScaledBitmap(bitmap, sizePx, sizePx * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
			imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
		else
		{
			imageView.setImageDrawable(placeholder != null ? placeholder : getIconDrawable(iconId, context));
		}
	}

	/**
	 * A user's photo when there is one, otherwise the person's icon.
	 */
	public static void loadPersonImage(Person person, ImageView imageView, Context context)
	{
		if (person instanceof Benutzer)
			loadBenutzerFoto((Benutzer) person, imageView, person.getImageResPerson(), context, 0, null);
		else if (person != null)
			imageView.setImageDrawable(getIconDrawable(person.getImageResPerson(), context));
	}

	/**
	 * A client's icon: the person icon (iconId -1) or the placeholder at once, then the client's
	 * photo, when it has one and photos are on, loaded in the background. The icon updater gets
	 * the icon to draw its badges on.
	 */
	public static void bindKlientIcon(Klient klient, ImageView imageView, int iconId, Context context, Drawable placeholder, IconUpdater iconUpdater)
	{
		if (imageView == null || klient == null)
			return;
		Drawable icon = placeholder != null ? placeholder : getIconDrawable(iconId > 0 ? iconId : klient.getImageResPerson(), context);
		imageView.setImageDrawable(icon);
		if (!TextUtils.isEmpty(klient.PictureHashKey) && KlientAbsenceChecker.isPhotoEnabled())
		{
			KlientFoto foto = new KlientFoto();
			foto.HashKey = klient.PictureHashKey;
			new BitmapLoadTaskBase(imageView, klient.externalId, context, iconUpdater).execute(foto);
		}
		else if (iconUpdater != null)
		{
			iconUpdater.applyIconDrawables(icon, imageView, klient.externalId);
		}
	}

	/**
	 * The colour a theme attribute (R.attr) stands for in the context's theme.
	 */
	public static int getThemeColor(int attrResId, Context context)
	{
		TypedValue value = new TypedValue();
		if (!context.getTheme().resolveAttribute(attrResId, value, true))
			return 0;
		return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
	}

	/**
	 * The bitmap scaled to the width, keeping its aspect ratio; a null bitmap or a width of 0 or
	 * less leaves it as it is.
	 */
	public static Bitmap scaleToSize(Bitmap bitmap, int width)
	{
		if (bitmap == null || width <= 0 || bitmap.getWidth() <= 0)
			return bitmap;
		int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	// ---- badges

	/**
	 * Shows the count in a red circle at the top right of the image; 0 or less removes it.
	 */
	public static void setBadgeCount(ImageView imageView, int count, int textSizePx)
	{
		if (imageView == null)
			return;
		imageView.setImageDrawable(count > 0 ? new BadgeDrawable(String.valueOf(count), textSizePx) : null);
	}

	/**
	 * A round drawable with the text, e.g. a marker in a list row.
	 */
	public static Drawable createTextDrawable(Context context, int color, String text)
	{
		int textSize = (int) (12 * context.getResources().getDisplayMetrics().scaledDensity);
		BadgeDrawable drawable = new BadgeDrawable(text, textSize);
		drawable.circlePaint.setColor(color);
		drawable.fillBounds = true;
		int size = (int) (textSize * 1.8f);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}

	/**
	 * The count of a badge on a red circle.
	 */
	public static final class BadgeDrawable extends Drawable
	{
		public final String text;
		public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		/** Fill the whole bounds instead of the top right corner. */
		public boolean fillBounds = false;

		public BadgeDrawable(String text, int textSizePx)
		{
			this.text = text;
			circlePaint.setColor(Color.RED);
			textPaint.setColor(Color.WHITE);
			textPaint.setTextSize(textSizePx);
			textPaint.setFakeBoldText(true);
			textPaint.setTextAlign(Paint.Align.CENTER);
		}

		@Override
		public void draw(Canvas canvas)
		{
			Rect bounds = getBounds();
			float radius = fillBounds ? Math.min(bounds.width(), bounds.height()) / 2f
					: Math.max(textPaint.getTextSize() * 0.8f, textPaint.measureText(text) / 2f + textPaint.getTextSize() * 0.3f);
			float centerX = fillBounds ? bounds.exactCenterX() : bounds.right - radius;
			float centerY = fillBounds ? bounds.exactCenterY() : bounds.top + radius;
			canvas.drawCircle(centerX, centerY, radius, circlePaint);
			canvas.drawText(text, centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		}

		@Override
		public void setAlpha(int alpha)
		{
			circlePaint.setAlpha(alpha);
			textPaint.setAlpha(alpha);
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter)
		{
			circlePaint.setColorFilter(colorFilter);
		}

		@Override
		public int getOpacity()
		{
			return PixelFormat.TRANSLUCENT;
		}
	}

	/**
	 * Shows the icon named by iconId (an R.id.icon_* id) in imageView.
	 */
	public static void setIcon(Context context, ImageView imageView, int iconId)
	{
		imageView.setImageDrawable(getIconDrawable(iconId, context));
	}

	/**
	 * The count as a round badge at the end of the button's text; none for 0.
	 */
	public static void setBadgeCount(com.google.android.material.button.MaterialButton button, int count, int textSizePx)
	{
		if (button == null)
			return;
		if (count <= 0)
		{
			button.setIcon(null);
			return;
		}
		BadgeDrawable badge = new BadgeDrawable(String.valueOf(count), textSizePx);
		badge.fillBounds = true;
		int size = (int) (textSizePx * 1.8f);
		button.setIconSize(size);
		button.setIconTint(null);
		button.setIconGravity(com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_END);
		button.setIcon(badge);
	}

	/**
	 * The round text marker of createTextDrawable in the color resource colorId, as a bitmap (the
	 * speed dial's action items take a BitmapDrawable).
	 */
	public static BitmapDrawable createBadgeDrawable(Context context, int colorId, String text)
	{
		Drawable drawable = createTextDrawable(context, ContextCompat.getColor(context, colorId), text);
		Rect bounds = drawable.getBounds();
		Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		drawable.draw(new Canvas(bitmap));
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * A colour as the server sends it (0x00BBGGRR, red in the low byte) as an opaque Android colour.
	 */
	public static int toColor(int color)
	{
		return Color.rgb(color & 0xFF, (color >> 8) & 0xFF, (color >> 16) & 0xFF);
	}

	/**
	 * The colour of a GlobalInit entry, held in InitCont2 as "r,g,b".
	 */
	public static int toColor(de.peltevia.vivendimobil.data.classes.GlobalInit init)
	{
		String[] parts = init.InitCont2.split(",");
		int[] rgb = new int[3];
		for (int i = 0; i < 3; i++)
			rgb[i] = AppHelper.parseIntOrZero(parts[i]);
		return Color.rgb(rgb[0], rgb[1], rgb[2]);
	}

	/**
	 * Puts an icon beside a text view's text on the side the gravity names (Gravity.LEFT, TOP,
	 * RIGHT or BOTTOM); icon id 0 clears that side.
	 */
	public static void setCompoundIcon(android.widget.TextView view, int iconId, int gravity, Context context)
	{
		Drawable icon = iconId != 0 ? getIconDrawable(iconId, context) : null;
		android.graphics.drawable.Drawable[] current = view.getCompoundDrawables();
		view.setCompoundDrawablesWithIntrinsicBounds(
				gravity == android.view.Gravity.LEFT ? icon : current[0],
				gravity == android.view.Gravity.TOP ? icon : current[1],
				gravity == android.view.Gravity.RIGHT ? icon : current[2],
				gravity == android.view.Gravity.BOTTOM ? icon : current[3]);
	}

	/**
	 * Shows a text view of a read-only row in the read-only text colour, as the controls do.
	 */
	public static void applyReadOnlyStyle(android.widget.TextView view)
	{
		if (view != null)
			view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), de.peltevia.vivendimobil5.R.color.colorReadOnlyText));
	}

	// j-data: person icons (Person.getImagePersonChar/getImagePersonLarge) and the Merkmal icons of the client lists
	/**
	 * The size in pixels of the icon's drawable, or -1 when the icon id has none.
	 */
	public static int getImageSize(int iconId)
	{
		int resId = getIconResId(iconId);
		if (resId == 0)
			return -1;
		Drawable drawable = AppCompatResources.getDrawable(Global.appContext, resId);
		return drawable == null ? -1 : Math.max(drawable.getIntrinsicWidth(), 0);
	}

	/**
	 * The colour a person icon is drawn in: the women's colour for the female icon, else the icon tint.
	 */
	public static int getImageColor(int iconId)
	{
		Resources resources = Global.appContext.getResources();
		boolean female = iconId == de.peltevia.vivendimobil5.R.id.icon_frau;
		return resources.getColor(female ? de.peltevia.vivendimobil5.R.color.colorFrau : de.peltevia.vivendimobil5.R.color.colorIconTint);
	}

	/**
	 * How createPersonIcon draws the icon: the drawable resource it stands for (0: only the text).
	 */
	public static int getImageMode(int iconId)
	{
		return getIconResId(iconId);
	}

	/**
	 * A person's icon: with a text (the first letter of the name) a round marker in the colour, else
	 * the drawable resource of the mode tinted in the colour; a positive size sets its bounds.
	 */
	public static Drawable createPersonIcon(Context context, String text, int size, int color, int mode)
	{
		Drawable drawable;
		if (!TextUtils.isEmpty(text) || mode == 0)
			drawable = createTextDrawable(context, color, text == null ? "" : text);
		else
		{
			Drawable icon = AppCompatResources.getDrawable(context, mode);
			if (icon == null)
				return createTextDrawable(context, color, "");
			drawable = DrawableCompat.wrap(icon.mutate());
			DrawableCompat.setTint(drawable, color);
		}
		if (size > 0)
			drawable.setBounds(0, 0, size, size);
		return drawable;
	}

	// j-gui-u3: the count badge of a list row (NachrichtMailListAdapter): colour, text size and corner radius of
	// the badge an icon id (R.id.icon_*) stands for, and the badge drawn with them
	/**
	 * The colour of the badge of the icon: the red of the count badges.
	 */
	public static int getColor(int iconId)
	{
		return Color.RED;
	}

	/**
	 * The text size in pixels of the badge of the icon, 12sp as in createTextDrawable.
	 */
	public static int getFontSize(int iconId)
	{
		return (int) (12 * Global.appContext.getResources().getDisplayMetrics().scaledDensity);
	}

	/**
	 * The corner radius in pixels of the badge of the icon: half its height, so the badge is round.
	 */
	public static int getCornerRadius(int iconId)
	{
		return (int) (getFontSize(iconId) * 1.8f) / 2;
	}

	/**
	 * The text on a round badge of the colour, with the text size in pixels; the badge is twice the
	 * corner radius high and wide, at least as high as the text needs.
	 */
	public static Drawable createTextDrawable(Context context, String text, int color, int fontSize, int cornerRadius)
	{
		BadgeDrawable drawable = new BadgeDrawable(text, fontSize);
		drawable.circlePaint.setColor(color);
		drawable.fillBounds = true;
		int size = Math.max((int) (fontSize * 1.8f), 2 * cornerRadius);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}

	// j-gui-u1: the colour resource of an icon id (R.id.icon_xyz to R.color.xyz), colorAccent when the
	// icon has no colour of its own. A colour resource id is returned as it is.
	public static int getColorRes(int iconId)
	{
		Resources resources = Global.appContext.getResources();
		try
		{
			if ("color".equals(resources.getResourceTypeName(iconId)))
				return iconId;
			String name = resources.getResourceEntryName(iconId);
			if (name.startsWith("icon_"))
				name = name.substring("icon_".length());
			int colorRes = resources.getIdentifier(name, "color", Global.appContext.getPackageName());
			return colorRes != 0 ? colorRes : de.peltevia.vivendimobil5.R.color.colorAccent;
		} catch (Resources.NotFoundException e)
		{
			return de.peltevia.vivendimobil5.R.color.colorAccent;
		}
	}

	// j-gui-u1: puts an icon at the start of a text view's text, keeping its other compound drawables.
	public static void applyIcon(android.widget.TextView view, Drawable icon)
	{
		android.graphics.drawable.Drawable[] current = view.getCompoundDrawablesRelative();
		view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, current[1], current[2], current[3]);
	}

	// j-gui-u2: the icons of the client Merkmale, keyed by Merkmal id
	/**
	 * Each Merkmal's short sign (InitCont2 part 4, cut to three characters) on a round marker in
	 * its catalog colour (the KLIENT_MARKIEREN entry of the same id, InitCont2 part 0, when part 2
	 * is "1"); a Merkmal outside the catalog with a sign gets a white marker.
	 */
	public static java.util.HashMap<Integer, Drawable> getMerkmalIcons(Context context)
	{
		java.util.HashMap<Integer, Drawable> icons = new java.util.HashMap<>();
		java.util.ArrayList<de.peltevia.vivendimobil.data.classes.GlobalInit> katalog = de.peltevia.vivendimobil.datasource.DaoHolderMain.globalInitKlientenMarkierenDao.findAll();
		for (de.peltevia.vivendimobil.data.classes.GlobalInit merkmal : (java.util.ArrayList<de.peltevia.vivendimobil.data.classes.GlobalInit>) de.peltevia.vivendimobil.datasource.DaoHolderMain.globalInitKlientMerkmalDao.findAll())
		{
			if (merkmal.externalId == null || merkmal.externalId.intValue() < 0)
				continue;
			String kuerzel = merkmal.getInitCont2AtPos(4);
			if (kuerzel.length() > 3)
				kuerzel = kuerzel.substring(0, 3);
			Drawable icon = null;
			boolean found = false;
			for (de.peltevia.vivendimobil.data.classes.GlobalInit eintrag : katalog)
			{
				if (!merkmal.externalId.equals(eintrag.externalId))
					continue;
				if (eintrag.getInitCont2AtPos(2).equals("1"))
					icon = createTextDrawable(context, toColor(AppHelper.parseIntOrZero(eintrag.getInitCont2AtPos(0))), kuerzel);
				found = true;
				break;
			}
			if (!found && !kuerzel.isEmpty())
				icon = createTextDrawable(context, Color.WHITE, kuerzel);
			if (icon != null)
				icons.put(merkmal.externalId, icon);
		}
		return icons;
	}

	// j-gui-u2: a person's icon drawable in an image view
	public static void setIconImage(ImageView imageView, Drawable drawable)
	{
		if (imageView != null)
			imageView.setImageDrawable(drawable);
	}

	// j-gui-u2: a contact's picture with its rank (RangId) as a badge
	/**
	 * Shows the contact's picture; a rank above 0 is drawn on it as a badge at the top right.
	 */
	public static void loadKontaktImage(Drawable image, ImageView imageView, Integer rangId)
	{
		if (imageView == null)
			return;
		if (image == null || rangId == null || rangId.intValue() <= 0)
		{
			imageView.setImageDrawable(image);
			return;
		}
		int textSize = (int) (10 * imageView.getResources().getDisplayMetrics().scaledDensity);
		imageView.setImageDrawable(new android.graphics.drawable.LayerDrawable(new Drawable[] { image, new BadgeDrawable(String.valueOf(rangId), textSize) }));
	}

	// j-gui-u2: the count of a dashboard button as a badge in the button's tint
	public static void setCounterBadge(ImageView imageView, Integer count, int tint)
	{
		setBadge(imageView, count != null && count.intValue() > 0 ? String.valueOf(count) : null, 0, 0, 0, tint);
	}

	// j-gui-u2: a text badge (e.g. "!") on a dashboard button
	/**
	 * Shows the text on a round badge in the colour tint at the top right of the image view; a
	 * null text removes it.
	 */
	public static void setBadge(ImageView imageView, String text, int iconId, int position, int badgeIconId, int tint)
	{
		if (imageView == null)
			return;
		if (text == null)
		{
			imageView.setImageDrawable(null);
			return;
		}
		int textSize = (int) (10 * imageView.getResources().getDisplayMetrics().scaledDensity);
		BadgeDrawable badge = new BadgeDrawable(text, textSize);
		badge.circlePaint.setColor(tint);
		imageView.setImageDrawable(badge);
	}

	// j-gui-u2: the selection look of a list row
	/**
	 * A selected row gets the theme's selection colour as background, an unselected one none.
	 */
	public static void applySelection(View view, boolean selected, Context context)
	{
		if (view != null)
			view.setBackgroundColor(selected ? getThemeColor(de.peltevia.vivendimobil5.R.attr.de_peltevia_selectedColor, context) : 0);
	}

	// j-disp: the badges of a client's picture or title: a cake on the client's birthday.
	public static de.peltevia.vivendimobil.data.MyArrayList<IconBadgeDrawable> getBadges(Integer klientId, Context context)
	{
		de.peltevia.vivendimobil.data.MyArrayList<IconBadgeDrawable> badges = new de.peltevia.vivendimobil.data.MyArrayList<>();
		Klient klient = AppServices.contactFilter.findByExtId(klientId);
		if (klient != null && klient.hasBirthday(de.peltevia.vivendimobil.data.classes.MyDateTime.getCurrentDateTime()) != 0)
			badges.add(new IconBadgeDrawable(context, de.peltevia.vivendimobil5.R.drawable.vc_cake_variant, de.peltevia.vivendimobil5.R.color.white, de.peltevia.vivendimobil5.R.color.vital_atemfrequenz, 2));
		return badges;
	}
}
