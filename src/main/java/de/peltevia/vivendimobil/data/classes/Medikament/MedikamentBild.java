/*
 * Appearance record for a medication with up to three images. The Bild strings and descriptive
 * fields are the serialized data, while the DecodedBild byte arrays feed the bitmap code.
 * getImageBitmap decodes one array and resizes it, either into the 300 by 300 list box or to at
 * most 2048 on each side. getImageBitmaps collects the usable images in slot order, and
 * applyToViewHolderFields puts them into a list row's views. equals and hashCode ignore the byte
 * arrays and AktualisiertAm.
 */
package de.peltevia.vivendimobil.data.classes.Medikament;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.google.gson.annotations.Expose;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ListItemHolder;
import unnamed.PathAndStringHelpers;

public class MedikamentBild extends ObjectDB implements Serializable {

    private static final long serialVersionUID = -1107534345607150657L;

    private static final int BITMAP_MAX_HEIGTH = 2048;
    private static final int BITMAP_MAX_WIDTH = 2048;
    /**
     * Thumbnails are fitted to this box both ways, so small images are enlarged as well.
     */
    private static final int LIST_ITEM_MAX_HEIGHT = 300;
    private static final int LIST_ITEM_MAX_WIDTH = 300;

    public Integer MedikamentId;
    public String KerbenAnzahl = "";
    public String KerbenForm = "";
    public String KerbenLage = "";
    public String KerbenSpaltung = "";
    public double Breite = 0;
    public double Laenge = 0;
    public double Hoehe = 0;
    public double Durchmesser = 0;
    public double Masse = 0;
    public String ZusatzMerkmale = "";
    public String ZusatzAbbildungen = "";
    public String Farben1 = "";
    public String Farben2 = "";
    public String Farben3 = "";
    public String Formen1 = "";
    public String Formen2 = "";
    public String Formen3 = "";
    public String Kennzeichnung1 = "";
    public String Kennzeichnung2 = "";

    @Expose(deserialize = false, serialize = false)
    public byte[] DecodedBild1 = null;
    @Expose(deserialize = false, serialize = false)
    public byte[] DecodedBild2 = null;
    @Expose(deserialize = false, serialize = false)
    public byte[] DecodedBild3 = null;

    public String Bild1 = "";
    public String Bild2 = "";
    public String Bild3 = "";
    public MyDateTime AktualisiertAm = null;

    /**
     * Checks slots 1, 2 and 3 in order and skips any that are null, empty or fail to decode, so
     * array positions do not match slot numbers. With only DecodedBild2 and DecodedBild3 filled,
     * index 0 holds image 2.
     */
    private Bitmap[] getImageBitmaps(boolean forListItem)
    {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

        if(DecodedBild1 != null && DecodedBild1.length > 0)
        {
            Bitmap bM = getImageBitmap(DecodedBild1, forListItem);

            if(bM != null) bitmaps.add(bM);
        }

        if(DecodedBild2 != null && DecodedBild2.length > 0)
        {
            Bitmap bM = getImageBitmap(DecodedBild2, forListItem);

            if(bM != null) bitmaps.add(bM);
        }

        if(DecodedBild3 != null && DecodedBild3.length > 0)
        {
            Bitmap bM = getImageBitmap(DecodedBild3, forListItem);

            if (bM != null) bitmaps.add(bM);
        }

        return bitmaps.toArray(new Bitmap[bitmaps.size()]);
    }

    /**
     * Decodes every available image as a list thumbnail, then assigns them to iconView,
     * thumbnailView and badgeView in that order. It only makes views visible and never hides one.
     */
    public void applyToViewHolderFields(ListItemHolder holder, int maxAllowedImageCount)
    {
        Bitmap[] availableImages = getImageBitmaps(true);

        // Each view is filled only if it exists, enough images were decoded and the limit allows
        // that position.
        if(holder.iconView != null && availableImages.length > 0 && maxAllowedImageCount >= 1) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageBitmap(availableImages[0]);
        }

        if(holder.thumbnailView != null && availableImages.length > 1 && maxAllowedImageCount >= 2) {
            holder.thumbnailView.setImageBitmap(availableImages[1]);
            holder.thumbnailView.setVisibility(View.VISIBLE);
        }

        // With three images and maxAllowedImageCount 2, badgeView is left as it was.
        if(holder.badgeView != null && availableImages.length > 2 && maxAllowedImageCount >= 3) {
            holder.badgeView.setImageBitmap(availableImages[2]);
            holder.badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The id is compared null-safely and the strings with equals. The doubles use ==, so 0.0
     * equals -0.0 and a NaN never matches.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof MedikamentBild)) return false;

        MedikamentBild mb = (MedikamentBild) obj;

        boolean equal = this.MedikamentId == null ? mb.MedikamentId == null : this.MedikamentId.equals(mb.MedikamentId);
        equal = equal && this.KerbenAnzahl.equals(mb.KerbenAnzahl);
        equal = equal && this.KerbenForm.equals(mb.KerbenForm);
        equal = equal && this.KerbenLage.equals(mb.KerbenLage);
        equal = equal && this.KerbenSpaltung.equals(mb.KerbenSpaltung);
        equal = equal && this.Breite == mb.Breite;
        equal = equal && this.Laenge == mb.Laenge;
        equal = equal && this.Hoehe == mb.Hoehe;
        equal = equal && this.Durchmesser == mb.Durchmesser;
        equal = equal && this.Masse == mb.Masse;
        equal = equal && this.ZusatzMerkmale.equals(mb.ZusatzMerkmale);
        equal = equal && this.ZusatzAbbildungen.equals(mb.ZusatzAbbildungen);
        equal = equal && this.Farben1.equals(mb.Farben1);
        equal = equal && this.Farben2.equals(mb.Farben2);
        equal = equal && this.Farben3.equals(mb.Farben3);
        equal = equal && this.Formen1.equals(mb.Formen1);
        equal = equal && this.Formen2.equals(mb.Formen2);
        equal = equal && this.Formen3.equals(mb.Formen3);
        equal = equal && this.Kennzeichnung1.equals(mb.Kennzeichnung1);
        equal = equal && this.Kennzeichnung2.equals(mb.Kennzeichnung2);
        equal = equal && this.Bild1.equals(mb.Bild1);
        equal = equal && this.Bild2.equals(mb.Bild2);
        equal = equal && this.Bild3.equals(mb.Bild3);

        return equal;
    }

    /**
     * Hashes only fields that equals also compares, so equal objects get equal hashes; the doubles
     * are left out. Any field added here must also be in equals.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] { MedikamentId, KerbenAnzahl, KerbenForm, KerbenLage, KerbenSpaltung,
                ZusatzMerkmale, ZusatzAbbildungen, Farben1, Farben2, Farben3, Formen1, Formen2, Formen3,
                Kennzeichnung1, Kennzeichnung2, Bild1, Bild2, Bild3 });
    }

    public Bitmap getImageBitmap(byte[] bitmapBytes, boolean forListItem)
    {
        // BitmapFactory returns null for bytes it cannot decode, and that null is passed on to the
        // caller.
        Bitmap imageBitMap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);

        if (imageBitMap == null)
        {
            return null;
        }

        int finalHeight;
        int finalWidth;

        // List thumbnails are scaled to fit within 300 by 300 pixels, keeping the aspect ratio.
        if(forListItem)
        {
            // A 100 by 50 image gets scale min(3, 6) = 3 and becomes 300 by 150.
            float scale = Math.min((float) LIST_ITEM_MAX_WIDTH / imageBitMap.getWidth(), (float) LIST_ITEM_MAX_HEIGHT / imageBitMap.getHeight());
            // The floor of 1 keeps very thin images valid: a 6000 by 5 image scales by 0.05 to a
            // height of 0.25, which rounds to 0 and is raised to 1.
            finalHeight = Math.max(1, Math.round(imageBitMap.getHeight() * scale));
            finalWidth = Math.max(1, Math.round(imageBitMap.getWidth() * scale));
        }
        else
        {
            // If either side exceeds 2048, the image is scaled to fit within 2048 by 2048,
            // keeping the aspect ratio: a 3000 by 1000 image becomes 2048 by 683.
            if(imageBitMap.getWidth() > BITMAP_MAX_WIDTH || imageBitMap.getHeight() > BITMAP_MAX_HEIGTH)
            {
                float scale = Math.min((float) BITMAP_MAX_WIDTH / imageBitMap.getWidth(), (float) BITMAP_MAX_HEIGTH / imageBitMap.getHeight());
                finalHeight = Math.max(1, Math.round(imageBitMap.getHeight() * scale));
                finalWidth = Math.max(1, Math.round(imageBitMap.getWidth() * scale));
            }
            else
            {
                finalHeight = imageBitMap.getHeight();
                finalWidth = imageBitMap.getWidth();
            }
        }

        // Filtering is off, so resizing picks the nearest pixels without smoothing.
        imageBitMap = Bitmap.createScaledBitmap(imageBitMap, finalWidth, finalHeight, false);

        return imageBitMap;
    }

    /**
     * Tests only for non-empty arrays without decoding, so it can be true while getImageBitmaps
     * returns an empty array.
     */
    public boolean hasPictures() {

        return (DecodedBild1 != null && DecodedBild1.length > 0) || (DecodedBild2 != null && DecodedBild2.length > 0) || (DecodedBild3 != null && DecodedBild3.length > 0);
    }

    @Override
    public String toString()
    {
        // Lists the four Kerben fields with their labels, separated by " / ", with no separator
        // after the last.
        StringBuilder out = new StringBuilder();
        out.append(PathAndStringHelpers.appendTwoStrings(new StringBuilder("Kerbenanzahl: "), KerbenAnzahl, " / "));
        out.append(PathAndStringHelpers.appendTwoStrings(new StringBuilder("Kerbenform: "), KerbenForm, " / "));
        out.append(PathAndStringHelpers.appendTwoStrings(new StringBuilder("KerbenLage: "), KerbenLage, " / "));
        out.append(PathAndStringHelpers.appendTwoStrings(new StringBuilder("KerbenSpaltung: "), KerbenSpaltung, ""));

        return out.toString();
    }
}
