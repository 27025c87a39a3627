package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.appcompat.widget.AppCompatDrawableManager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

/**
 * Html calls this for each img tag, with the tag's source as code. Each call builds a new square
 * drawable sized by the emoji_size dimension.
 */
public final class EmojiImageGetter implements Html.ImageGetter {

    @Override
    public final Drawable getDrawable(String code) {
        // Resolve the requested size from dimensions
        int size = Global.appContext.getResources().getDimensionPixelSize(R.dimen.emoji_size);

        // Resolve the emoji image from the drawable resources
        EmoticonType emojiType = EmoticonType.valueOf(code);
        // valueOf throws IllegalArgumentException when code names no EmoticonType constant exactly,
        // and NullPointerException when code is null.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(Global.appContext, emojiType.drawableRes);

        // For the drawable to actually work, it needs bounds
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }
}
