/*
 * Contour of a profile region, stored as a string of points written like "(x;y)(x;y)". getPoints
 * parses this string into Android Point objects.
 */
package de.peltevia.vivendimobil.data.classes.schmerzprotokoll;

import android.graphics.Point;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

import java.util.List;

import unnamed.AppHelper;

public class SchmerzProfilLokalisationKontur extends ObjectDB {

    public Integer RegionId = null;
    public String Kontur = "";


    public List<Point> getPoints() {
        List<Point> points = new MyArrayList<>();
        // Without a closing ')' after the first '(' (e.g. an empty Kontur) there are no points.
        if (Kontur.lastIndexOf(")") < Kontur.indexOf("(") + 1) {
            return points;
        }
        // Takes the text between the first '(' and the last ')' and splits it on ")(". For
        // "(3;4)(10;7)" this gives "3;4" and "10;7", which become Points (3,4) and (10,7).
        String temp = Kontur.substring(Kontur.indexOf("(") + 1, Kontur.lastIndexOf(")"));
        String[] koordinate = temp.split("\\)\\(");
        for (String s : koordinate) {
            String[] values = s.split(";");
            // Pieces that do not split into exactly two parts are skipped. Each part is converted
            // with AppHelper.parseIntOrZero.
            if (values.length == 2) {
                points.add(new Point(AppHelper.parseIntOrZero(values[0]).intValue(), AppHelper.parseIntOrZero(values[1]).intValue()));
            }
        }
        return points;
    }


    private static final long serialVersionUID = 6593299418565481057L;
}
