/*
 * Builds styled text for labels by appending strings with spans and inline images. The text
 * helpers go through the three-argument append override, which records the start index, appends
 * the text, then spans the new range. The image helpers go through appendImageSpan or
 * appendSizedDrawable. These set the drawable's bounds, append a one-character placeholder covered
 * by a LazyDrawableSpan, and add a trailing space. Pixel sizes come from dimension resources that
 * initDimensions reads once and caches in the fields; each helper that uses those fields calls it
 * first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.UserReadStateInterface;
import de.peltevia.vivendimobil5.R;

public final class IconTextBuilder extends SpannableStringBuilder {
    public final Context context;
    /**
     * -1 means not yet loaded. initDimensions checks only this field to decide whether to load all
     * five sizes.
     */
    public int dotSize = -1;
    public int warningWidth = -1;
    public int warningHeight = -1;
    public int personSize = -1;
    public int bulletSize = -1;

    public IconTextBuilder() {
        // Uses the app-wide context kept in Global, so resources and icons resolve against it.
        this(Global.appContext);
    }

    public IconTextBuilder(Context context) {
        this.context = context;
    }


    public final void alignEnd() {
        setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public final SpannableStringBuilder append(CharSequence text, Object what, int flags) {
        // Captured before appending so the span covers exactly the new text: with "ab" already
        // present and text "cd", the span runs from 2 to 4.
        int start = this.length();
        this.append(text);
        if(start >= 0) {
            setSpan(what, start, this.length(), flags);
        }
        return this;
    }

    /**
     * adds the given String as bold text
     *
     * @param text
     */
    public final void appendBold(String text) {
        append(text, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * adds the given icon to the String
     *
     * @param iconId
     */
    public final void appendIcon(@DrawableRes int iconId) {
        // An iconId equal to R.id.icon_empty appends nothing at all, not even the trailing space.
        if(iconId == R.id.icon_empty) return;
         // Needed because personSize stays -1 until the dimensions are loaded.
         initDimensions();
        appendImageSpan(ViewUtils2.getIconDrawable(iconId, this.context), this.personSize, -1);
    }

    /**
     * adds the given icon to the String
     *
     * @param iconId @DrawableRes
     * @param iconSizePx size of icon in pixels
     */
    public final void appendSizedIcon(@DrawableRes int iconId, int iconSizePx) {
        if (iconId == R.id.icon_empty) return;
        // Takes the size from the caller, so no dimensions need loading here.
        appendImageSpan(ViewUtils2.getIconDrawable(iconId, this.context), iconSizePx, -1);
    }

    /**
     * adds the given icon to the String
     *
     * @param iconId @DrawableRes
     * @param iconSizePx size of icon in pixels
     * @param ctx Context
     */
    public final void appendContextIcon(@DrawableRes int iconId, int iconSizePx, Context ctx) {
        if(iconId == R.id.icon_empty) return;
        // Unlike the other icon helpers, this resolves the drawable with the given context and
        // passes 0 as vertical alignment instead of -1.
        appendImageSpan(ViewUtils2.getIconDrawable(iconId,ctx), iconSizePx, 0);
    }

    public final void appendDrawable(Drawable drawable) {
        initDimensions();
        appendImageSpan(drawable, this.personSize, -1);
    }

    public final void appendImageSpan(Drawable drawable, int size, int verticalAlignment) {
        if (drawable == null) return;
        // The bounds are square, so a drawable that is not square is drawn at size by size.
        drawable.setBounds(0, 0, size, size);
        LazyDrawableSpan span = new LazyDrawableSpan(drawable, verticalAlignment);
        // The asterisk is a placeholder that the span draws over. The span covers only this
        // character, not the space appended after it.
        append("*");
        // After the append this is the placeholder's index; for text five characters long it is 5.
        int spanStart = length() - 1;
        if (spanStart >= 0 && spanStart < length())
            setSpan(span, spanStart, length(), 0);
        append(" ");
    }

    public final void appendSizedDrawable(Drawable drawable, int width, int height) {
        if (drawable == null) return;
        // Width and height are set separately, so the warning icons keep their own aspect ratio.
        drawable.setBounds(0, 0, width, height);
        LazyDrawableSpan span = new LazyDrawableSpan(drawable, -1);
        append("*");
        int spanStart = length() - 1;
        if (spanStart >= 0 && spanStart < length())
            setSpan(span, spanStart, length(), 0);
        append(" ");
    }

    /**
     * adds the given String in the given color
     *
     * @param colorId color value
     * @param text
     */
    public final void appendColored(@ColorInt int colorId, String text) {
        append(text, new ForegroundColorSpan(colorId), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * adds a line break with a relative size span of 1
     */
    public final void appendLineBreak() {
        append("\n", new RelativeSizeSpan(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * adds a counter badge, sized for the week or the day view
     */
    public final void appendBadge(int counter, boolean showWeekAsContent) {
        CountBadgeDrawable badgeDrawable = new CountBadgeDrawable(context);

        // Counts 0 to 9 show as the number followed by "x", so 3 becomes "3x". Counts of 10 and
        // above collapse to "9+", so 12 also shows "9+".
        if (counter < 10)
            badgeDrawable.setCount(String.valueOf(counter) + "x");
        else {
            badgeDrawable.setCount("9+");
        }

        final Paint                 badgeDrawableTextPaint = badgeDrawable.textPaint;
        final int                   badgeSize, fontSize;
        final float                 paddingX;

        if (showWeekAsContent)
        {
            badgeSize = context.getResources().getDimensionPixelSize(R.dimen.badge_size_mms_week);
            fontSize = context.getResources().getDimensionPixelSize(R.dimen.badge_text_size_mms_week);
            paddingX = context.getResources().getDimension(R.dimen.badge_text_padding_mms_week);
        }
        else
        {
            badgeSize = context.getResources().getDimensionPixelSize(R.dimen.badge_size_mms_day);
            fontSize = context.getResources().getDimensionPixelSize(R.dimen.badge_text_size_mms_day);
            paddingX = context.getResources().getDimension(R.dimen.badge_text_padding_mms_day);
        }

        badgeDrawable.padding = paddingX;
        // The text size goes on the drawable's own paint before the badge is sized and appended.
        badgeDrawableTextPaint.setTextSize(fontSize);

        appendImageSpan(badgeDrawable, badgeSize, -1);

    }

    public final void appendWarningIcon(Drawable warning, Boolean isRisk) {
        initDimensions();
        // isRisk is unboxed here, so it must not be null. Risk warnings use the toolbar
        // dimensions; the others use the cached warningWidth and warningHeight.
        if (isRisk) {
            appendSizedDrawable(
                    warning,
                    context.getResources().getDimensionPixelSize(R.dimen.warning_risiko_width_toolbar),
                    context.getResources().getDimensionPixelSize(R.dimen.warning_risiko_height_toolbar));
            return;
        }

        appendSizedDrawable(warning, warningWidth, warningHeight);
    }

    /**
     * adds the given string in monospace
     * @param text
     */
    public final void appendMonospace(String text) {
        append(text, new TypefaceSpan("monospace"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * adds the given string in monospace on pre API 28 versions or monospace bold on supporting versions
     * @param text
     */
    public final void appendAdaptiveTypeface(String text) {
        // A typeface span built from a Typeface needs API 28 (P), so older versions fall back to
        // plain monospace.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.P) {
            append(text, UiHelpers.createTypefaceSpan(UiHelpers.monospaceBoldTypeface()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else {
            appendMonospace(text);
        }
    }

    public final void appendNumberBadge(int number){
        initDimensions();
        CountBadgeDrawable badgeDrawable = new CountBadgeDrawable(context);
        String count = "" + number;

        badgeDrawable.setCount(count);
        // appendImageSpan already adds a space, so this line leaves two spaces after the badge.
        appendImageSpan(badgeDrawable, dotSize, 0); // same size as UnreadDot (!)
        append(" ");
    }


    public final void appendUnreadDot(UserReadStateInterface userState) {
        if (userState == null) return;
        // Nothing is appended for a null state or for an item that is already read.
        if (userState.isUnread()) {
            initDimensions();
            Drawable dot = context.getResources().getDrawable(R.drawable.read_state);
            appendImageSpan(dot, dotSize, -1);
        }
    }

    public final void initDimensions() {
        // Loads all five sizes in one pass. Later calls return at once because dotSize is no
        // longer -1.
        if (this.dotSize == -1) {
            this.dotSize = context.getResources().getDimensionPixelSize(R.dimen.unread_item_dot_size);
            this.warningWidth = context.getResources().getDimensionPixelSize(R.dimen.warning_risiko_width);
            this.warningHeight = context.getResources().getDimensionPixelSize(R.dimen.warning_risiko_height);
            this.personSize = context.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
            this.bulletSize = context.getResources().getDimensionPixelSize(R.dimen.bullet_point_size);
        }
    }
}
