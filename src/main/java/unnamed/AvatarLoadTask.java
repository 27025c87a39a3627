/*
 * Loads a user photo and shows it as a scaled avatar, either in an ImageView through the
 * ImageLoadTask base or as the action-bar icon of a chat activity. The base task calls loadBytes
 * for the raw image, and onPostExecute hands the decoded bitmap to showBitmap. The constructor
 * picks the target: the ImageView one stores an empty weak reference, so showBitmap takes the view
 * path, while the activity one passes no view and holds the activity only weakly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.BenutzerFoto;
import de.peltevia.vivendimobil.datasource.DaoHolderFoto;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatViewActivity;
import de.peltevia.vivendimobil5.R;

import java.lang.ref.WeakReference;

public final class AvatarLoadTask extends ImageLoadTask
{
	/**
	 * Cached size value.
	 */
	public Integer cachedSize;
	
	/**
	 * The Activity whose action bar shows the avatar, if any.
	 */
	public final WeakReference activityRef;

	@Override
	public int getMaxSize()
	{
		return (int) Global.appContext.getResources().getDimension(R.dimen.klientFotoThumbWith);
	}

	@Override
	public byte[] loadBytes(Object param)
	{
		BenutzerFoto foto = (BenutzerFoto) param;
		// A null or zero-length byte array counts as no picture, so the stored photo with the same
		// MitarbeiterExternId is read and its bytes are returned instead.
		if ((foto.Picture == null) || (foto.Picture.length == 0))
			foto = DaoHolderFoto.benutzerFoto.findByMitarbeiterExternId(foto.MitarbeiterExternId);
		return foto.Picture;
	}

	@Override
	public void showBitmap(Bitmap bitmap)
	{
		Context context = this.context;
		AppCompatActivity activity = (BaseActivity) ((activityRef != null)
			? activityRef.get() : null);
		// A cleared reference yields null and falls through to the view path; this happens when
		// the activity has been collected or the ImageView constructor was used.
		if (activity != null)
		{
			activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
			BitmapDrawable avatar = new BitmapDrawable(activity.getResources(),
				ViewUtils2.scaleToSize(bitmap, (int) context.getResources().getDimension(R.dimen.klientFotoAvatarWith)));
			activity.getSupportActionBar().setIcon(avatar);
		}
		else
		{
			// The avatar width is read from resources on the first call only and is reused after
			// that through cachedSize.
			final int valueBefore = cachedSize != null ? cachedSize :
				(int) context.getResources().getDimension(R.dimen.klientFotoAvatarWith);
			cachedSize = valueBefore;
			super.showBitmap(ViewUtils2.scaleToSize(bitmap, valueBefore));
		}
	}

	@Override
	public void onPostExecute(final Object result)
	{
		showBitmap((Bitmap) result);
	}

	public AvatarLoadTask(final ImageView imageView, final Context context)
	{
		super(imageView, true, null, null, context);

		this.activityRef = new WeakReference(null);
		this.useLayerDrawable = true;
	}

	// -------------------------------------------------------------------------

	public AvatarLoadTask(final NachrichtenChatViewActivity activity, final NachrichtenChatViewActivity context)
	{
		super(null, true, null, null, context);

		this.activityRef = new WeakReference(activity);
		this.useLayerDrawable = true;
	}
}
