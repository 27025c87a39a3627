/*
 * Stores a handwritten signature as SVG markup together with the stroke details captured while
 * signing. setSVG is the entry point for new markup: it strips baseProfile attributes, fits the
 * viewBox and size to the drawn paths in optimizeDimensions, and then encrypts, so SvgMarkup holds
 * encrypted text afterwards. The EncryptionObject field is shared between encryptSVG and
 * decryptSVG. setSVGToImageView decrypts through it, recolors the stroke in night mode and renders
 * the result, and shows a broken-image graphic when that fails.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import android.text.TextUtils;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PathAndResourceUtils;

public class BiometricSigning extends ObjectDB implements Serializable {
    /**
     * Matches a baseProfile attribute with any word-character value, including an empty one;
     * setSVG removes every match but leaves the preceding space in place.
     */
    private static final String REGEX_BASE_PROFILE = "baseProfile=\"\\w*\"";
    /**
     * Resolved once when the class is loaded, so Global.appContext must already be set before this
     * class is first used.
     */
    private static final int SIGN_COLOR_NIGHT_MODE = Global.appContext.getResources().getColor(R.color.white);

    public List<BiometricSigningDetail> BiometricSigningDetails = new MyArrayList<>();
    public String SvgMarkup = null;
    public Integer SignID = null;
    /**
     * decryptSVG reads this field, so it must stay paired with the markup it last encrypted;
     * encryptSVG replaces it on every call.
     */
    private SigningEncryptionObject EncryptionObject = new SigningEncryptionObject();

    public BiometricSigning() {
    }

    /**
     * @param svgMarkup SVG-Markup, dessen Strichfarbe ersetzt wird
     */
    private String applyNightModeSignColor(String svgMarkup) {
        if (TextUtils.isEmpty(svgMarkup)) {
            return svgMarkup;
        }
        // Pattern der stroke-color ist
        // stroke="#00000"
        String regex = "stroke=\"#?\\w+\"";
        // Neue Farbe, die verwendet wird
        String colorHex = "#" + Integer.toHexString(SIGN_COLOR_NIGHT_MODE).substring(2);
        // Neue stroke-color ist
        // stroke="#<Farbe>"
        String replace = "stroke=\"" + colorHex + "\"";
        // replaceFirst changes only the first stroke attribute; later strokes keep their color.
        return svgMarkup.replaceFirst(regex, replace);
    }

    /**
     * Computes a bounding box from the absolute start and the relative curve end points of every
     * path, then rewrites viewBox, height and width to it plus a 20-unit border. A path without an
     * M before a c, or an empty split, returns from the whole method and leaves the markup
     * unchanged, even when earlier paths were already measured.
     */
    private void optimizeDimensions() {
        if (TextUtils.isEmpty(SvgMarkup)) return;

        // Minimum-X/Y und Maximum-X/Y für den SVG-Pfad...
        int pathStart = SvgMarkup.indexOf("<path");
        // Searches from the last path onward, so the substring runs from the first path to the end
        // of the last one and covers all of them in one piece.
        int pathEnd = SvgMarkup.indexOf("/>", SvgMarkup.lastIndexOf("<path"));
        if (pathStart == -1) return;

        final String pathString = SvgMarkup.substring(pathStart, pathEnd + 2);
        final String[] pathElements = pathString.split("/>");

        int minX = 0, minY = 0, maxX = 0, maxY = 0;
        boolean setInitialMinMax = true;

        for (String pathElement : pathElements) {
            if (!pathElement.startsWith("<path"))
                continue;

            final int mStart = pathElement.indexOf("M");
            final int cStart = pathElement.indexOf("c");
            if (mStart == -1 || mStart >= (pathElement.length() - 1) ||
                    cStart == -1 || cStart >= (pathElement.length() - 1) ||
                    mStart >= cStart)
                return;

            // The text between M and c is the absolute start, e.g. "M10,20c..." yields "10,20".
            final String absPosString = pathElement.substring(mStart + 1, cStart);
            final String[] absPos = absPosString.split(",");
            if (absPos.length == 0)
                return;

            final int absX = Integer.parseInt(absPos[0]);
            final int absY = Integer.parseInt(absPos[1]);
            if (setInitialMinMax) {
                minX = absX;
                maxX = absX;

                minY = absY;
                maxY = absY;
                setInitialMinMax = false;
            }

            final String relPosString = pathElement.substring(cStart + 1);
            final String relPos[] = relPosString.split(" ");
            if (relPos.length == 0) return;

            int iter = 0, iterX = absX;
            int iterY = absY;
            int intermediateMinX = absX, intermediateMinY = absY, intermediateMaxX = absX, intermediateMaxY = absY;

            // nur jedes dritte Token ist der Endpunkt einer relativen Kurve
            for (String relToken : relPos) {
                iter++;
                if (iter % 3 != 0) {
                    continue;
                }

                final String relX_relY[] = relToken.split(",");
                // Each end point is relative to the previous one, so the offsets accumulate: start
                // (10,20) with end tokens "5,6" and "-3,-4" visits (15,26) and then (12,22),
                // giving min (10,20) and max (15,26).
                iterX += Integer.parseInt(relX_relY[0]);
                iterY += Integer.parseInt(relX_relY[1]);

                intermediateMinX = Math.min(intermediateMinX, iterX);
                intermediateMinY = Math.min(intermediateMinY, iterY);

                intermediateMaxX = Math.max(intermediateMaxX, iterX);
                intermediateMaxY = Math.max(intermediateMaxY, iterY);
            }

            minX = Math.min(minX, intermediateMinX);
            minY = Math.min(minY, intermediateMinY);

            maxX = Math.max(maxX, intermediateMaxX);
            maxY = Math.max(maxY, intermediateMaxY);
        }

        final int border = 20;
        // Continuing the example, the border gives minX -10, minY 0, maxX 35 and maxY 46, so width
        // is 45 and height is 46.
        minX = minX - border;
        minY = minY - border;
        maxX = maxX + border;
        int width = maxX - minX;
        maxY = maxY + border;
        int height = maxY - minY;

        String viewBoxString = new StringBuilder("viewBox=\"").append(minX).append(" ").append(minY).append(" ").append(width).append(" ").append(height).append("\"").toString();
        String heightAndWidthString = PathAndResourceUtils.buildKeyString("height=\"", height, width, "\" width=\"", "\"");

        // The replacement only happens when the existing viewBox is four unsigned integers
        // separated by single whitespace; the new value may hold negative numbers, like -10 above.
        SvgMarkup = SvgMarkup.replaceFirst("viewBox=\"\\d+\\s\\d+\\s\\d+\\s\\d+\"", viewBoxString);
        SvgMarkup = SvgMarkup.replaceFirst("height=\"\\d+\"\\swidth=\"\\d+\"", heightAndWidthString);
    }

    public void addSigningDetail(BiometricSigningDetail Detail) {
        this.BiometricSigningDetails.add(Detail);
    }

    public void clear() {
        this.BiometricSigningDetails.clear();
        // Sets an empty string rather than null, so a later encryptSVG still processes it.
        this.SvgMarkup = "";
    }

    public String decryptSVG() {
        // Returns the decrypted form through the current EncryptionObject; SvgMarkup itself stays
        // encrypted.
        return EncryptionObject.decryptSVG(SvgMarkup);
    }

    public void encryptSVG() {
        if (SvgMarkup != null) {
            // A fresh encryption object is created for each call, and a second call encrypts the
            // already encrypted markup again.
            EncryptionObject = new SigningEncryptionObject();
            SvgMarkup = EncryptionObject.encryptSVG(SvgMarkup);
        }
    }

    /**
     * Zeigt an ob ein <b>BiometricSigning</b> Objekt das gleiche SVG-Markup hat wie ein anderes
     *
     * @param o Vergleichsobjekt
     * @return True, wenn gleiches Markup
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        BiometricSigning that = (BiometricSigning) o;

        // Compares the stored, encrypted markup; the signing details and the encryption object
        // play no part in equality.
        return Objects.equals(SvgMarkup, that.SvgMarkup);
    }

    public void setSVG(String svgMarkup) {
        // svgMarkup must not be null, because the matcher needs its length.
        Matcher baseProfileMatcher = Pattern.compile(REGEX_BASE_PROFILE).matcher(svgMarkup);
        if (baseProfileMatcher.find()) {
            // baseProfile-Attribut aus dem Markup entfernen
            svgMarkup = svgMarkup.replaceAll(REGEX_BASE_PROFILE, "");
        }
        this.SvgMarkup = svgMarkup;
        // optimizeDimensions searches the markup for path elements, so it has to run before
        // encryptSVG replaces SvgMarkup with its encrypted form.
        optimizeDimensions();
        encryptSVG();
    }

    /**
     * Verwendet Methode decryptSVG um die SVG-Unterschrift in der App anzuzeigen
     *
     * @param svgImageView SVGImageView, auf der die SVG-Unterschrift angezeigt wird
     */
    public void setSVGToImageView(SVGImageView svgImageView) {
        try {
            String preparedSvgMarkup = decryptSVG();
            Context context = svgImageView.getContext();
            // Night mode is read from a theme boolean resource of the view's context.
            boolean isNightMode = context.getResources().getBoolean(R.bool.themeNightMode);
            if (isNightMode) {
                preparedSvgMarkup = applyNightModeSignColor(preparedSvgMarkup);
            }
            SVG svg = SVG.getFromString(preparedSvgMarkup);
            // The rendered document is fixed at 500 by 250, whatever the height and width
            // attributes say.
            svg.setDocumentHeight(250);
            svg.setDocumentWidth(500);
            svgImageView.setSVG(svg);
        } catch (SVGParseException | NullPointerException ex) {
            try {
                svgImageView.setSVG(SVG.getFromInputStream(Global.appContext.getResources().openRawResource(R.raw.vc_image_broken_red)));
            } catch (SVGParseException e) {
                e.printStackTrace();
            }
        }
    }
}
