/*
 * Static helpers for a care app. Lenient parsers turn empty or malformed text into zero or a
 * caller default. Identifiers (app suffix, version, device id, profile id) are filled lazily into
 * public static fields and reused while non-empty. Survey-value lookups reuse a cached value or
 * create one and mark it through ModFlag. Other helpers pick a pain profile, copy the stored photo
 * checksums and set arc angles for an animation. The profile id getter falls back from secure
 * storage to device config, then an INI file, then an SMS, and writes what it finds back to secure
 * storage so later reads stop at the cache.
 */
package unnamed;

import android.Manifest;
import android.animation.FloatEvaluator;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.MyVersion;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProfil;
import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SkalaTyp;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class AppHelper {
    /**
     * Empty means not yet loaded, so getProfileIdOrRestore walks its fallback chain again on every
     * call until some source yields a value.
     */
    public static String profileId = "";

    /**
     * Filled by getDeviceId; stays cached only once non-empty.
     */
    public static String deviceId = "";

    /**
     * Filled by getAppSuffix, which recomputes whenever this is empty.
     */
    public static String appSuffix = "";

    public static String extraValue = "";

    /**
     * Created on the first getVersion call and shared by every later caller.
     */
    public static MyVersion version;

    /**
     * Stops at the first digit found; null or empty input gives false.
     */
    public static boolean containsDigit(String s) {

        if (s != null && !TextUtils.isEmpty(s)) {

            for (char c : s.toCharArray()) {

                if (Character.isDigit(c)) {

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Removes "EUR" or "eur" and parses the rest with a default-locale DecimalFormat, so
     * separators follow the device locale: in a German locale "1.234,56 EUR" gives 1234.56. Null,
     * blank or unparseable text gives 0.00. Other casings such as "Eur" are not removed, and a
     * leading one makes parsing fail.
     */
    public static BigDecimal parseEuroAmount(String betrag) {

        if (betrag != null && !TextUtils.isEmpty(betrag.trim())) {

            betrag = betrag.replace("EUR", "").replace("eur", "").trim();

            DecimalFormat df = new DecimalFormat();

            df.setParseBigDecimal(true);

            try {

                return (BigDecimal) df.parse(betrag);

            } catch (ParseException e) {

                e.printStackTrace();

                return new BigDecimal("0.00");
            }

        } else {
            return new BigDecimal("0.00");
        }
    }

    /**
     * Trims before parsing, so " 42 " gives 42; empty, null, non-numeric or out-of-int-range text
     * such as "4x" gives 0.
     */
    public static Integer parseIntOrZero(String value) {

        try {

            if (!TextUtils.isEmpty(value)) {

                return Integer.parseInt(value.trim());
            }

        } catch (NumberFormatException ex) {

        }

        return 0;
    }

    /**
     * Same as parseIntOrZero, except the fallback is the first argument; note it comes before the
     * text.
     */
    public static Integer parseIntOr(int i, String value) {

        Integer val = i;

        try {

            if (!TextUtils.isEmpty(value)) {

                val = Integer.parseInt(value.trim());
            }

        } catch (NumberFormatException ex) {

        }

        return val;
    }

    /**
     * Turns a comma into a dot so "3,5" parses as 3.5; "1.234,5" becomes "1.234.5", fails and
     * returns f.
     */
    public static float parseFloatOr(String text, float f) {

        try {

            if (!TextUtils.isEmpty(text)) {
                return Float.parseFloat(text.replace(',', '.'));
            }

        } catch (NumberFormatException ex) {

        }

        return f;
    }

    /**
     * Either a fraction of two integers, so "3/4" gives 0.75, or a decimal that may use a comma. A
     * zero denominator, an unparseable part such as "1.5/2", or empty input gives 0. With more
     * than one slash only the first two parts count, so "1/2/3" gives 0.5.
     */
    public static double parseDoubleOrFraction(String text) {

        try {

            if (!TextUtils.isEmpty(text)) {

                if (text.contains("/")) {

                    // Limit -1 keeps trailing empty parts, so "3/" yields ["3", ""], and buffer[1]
                    // throws a NumberFormatException that is caught instead of an index error that
                    // would not be.
                    String[] buffer = text.split("/", -1);

                    int c1 = Integer.parseInt(buffer[0]);

                    int c2 = Integer.parseInt(buffer[1]);

                    if (c2 != 0) {

                        return (double) c1 / (double) c2;

                    } else {
                        return 0;
                    }

                } else {
                    return Double.parseDouble(text.replace(',', '.'));
                }
            }

        } catch (NumberFormatException ex) {

        }

        return 0;
    }

    /**
     * Splits the text by the separator and collects every part made only of digits as an integer.
     */
    public static MyArrayList parseIntList(String text, String separator) {

        MyArrayList list = new MyArrayList();

        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(separator)) {

            // The separator is a regular expression, so "." or "|" must be escaped by the caller.
            // An empty part between two separators passes isDigitsOnly and becomes 0, so "1,,2"
            // gives [1, 0, 2]. Trailing empty parts are dropped by split.
            for (String part : text.split(separator)) {

                if (TextUtils.isDigitsOnly(part)) {

                    list.add(parseIntOrZero(part));
                }
            }
        }

        return list;
    }

    public static String getAppSuffix() {

        // Because emptiness is the cache test, an empty result is computed again on every call.
        if (TextUtils.isEmpty(appSuffix)) {

            // application id with the base id removed
            appSuffix = "org.example.careapp5".replace("org.example.careapp5", "");
            // Also removes ".C" wherever it appears in what remains.
            appSuffix = appSuffix.replace(".C", "");
        }

        return appSuffix;
    }

    /**
     * Triggers getAppSuffix's lazy computation if it has not run yet.
     */
    public static boolean hasAppSuffix() {

        return !TextUtils.isEmpty(getAppSuffix());
    }

    /**
     * Synchronized on the class, like the other id getters, so concurrent first calls create only
     * one instance.
     */
    public static synchronized MyVersion getVersion() {

        if (version == null) {

            version = new MyVersion(26090200);
        }

        return version;
    }

    /**
     * Needs Global.appContext to be set before the first call; the id is cached once DeviceUtils
     * returns a non-empty value.
     */
    public static synchronized String getDeviceId() {

        if (TextUtils.isEmpty(deviceId)) {

            deviceId = DeviceUtils.getDeviceId(Global.appContext);
        }

        return deviceId;
    }

    /**
     * Same as getProfileIdOrRestore(true), which lets the device-config step run.
     */
    public static synchronized String getProfileId() {

        return getProfileIdOrRestore(true);
    }

    public static synchronized String getProfileIdOrRestore(boolean allowRestore) {

        // Each fallback runs only while the id is still empty, so the steps stop at the first
        // source that yields a value.
        if (TextUtils.isEmpty(profileId)) {

            profileId = Global.analyticsHelper.getSecureValue("ProfilID");

            // The config value is written to secure storage whatever it is, including empty.
            if (allowRestore && TextUtils.isEmpty(profileId)) {

                profileId = AppServices.katalogFilter.getStr1(DeviceConfig.PublicDeviceId);

                Global.analyticsHelper.putSecureValue("ProfilID", profileId);

                Log.i("ProfilID", "Restore from Config");
            }

            // The INI file is deleted after being read, whether or not it supplied an id, so this
            // step can run only once.
            if (TextUtils.isEmpty(profileId)) {

                AppUtils.loadIniFile();

                Global.analyticsHelper.putSecureValue("ProfilID", profileId);

                Log.i("ProfilID", "Restore from INI");

                File file = new File(AppHelpers.getIniFilePath());

                if (file.exists()) {

                    file.delete();
                }
            }

            if (TextUtils.isEmpty(profileId)) {

                // The SMS step needs READ_SMS to be granted; without it the method can return an
                // empty id.
                boolean permission = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(Global.appContext, Manifest.permission.READ_SMS));

                if (permission) {

                    MultiActionListener credentials = SmsInboxReader.findCredentialSms(Global.appContext);

                    if (null != credentials) {

                        String str = (String) credentials.target;

                        // The SMS body needs at least two '#'-separated parts, and the first part,
                        // trimmed, is the id: "AB12 #x" gives "AB12". Split drops trailing
                        // empties, so "AB12#" has one part and is ignored.
                        String[] buffer = str.split("#");

                        if (buffer.length > 0) {

                            if (buffer.length >= 2) {

                                profileId = buffer[0].trim();

                                Global.analyticsHelper.putSecureValue("ProfilID", profileId);

                                Log.i("ProfilID", "Restore from SMS");

                                AppHelpers.logBreadcrumb("ProfilID: Restore from SMS");
                            }
                        }
                    }
                }
            }
        }

        return profileId;
    }

    /**
     * An index in range reuses that cached value and sets ModFlag 1; otherwise a new value is
     * created with ModFlag 2. Example: with two cached values, formula 2 or -1 creates a new one.
     */
    public static SurveyValue findSurveyValueAt(int formula, SurveyNavigator context, Assessment catalogItem) {

        SurveyValue cachedValue = null;

        List<SurveyValue> cachedValues = context.surveyContext.getValues(catalogItem.externalId);

        if (formula >= 0 && formula < cachedValues.size()) {

            cachedValue = cachedValues.get(formula);

            cachedValue.ModFlag = 1;
        }

        if (null == cachedValue) {

            cachedValue = context.createSurveyValue(catalogItem);

            cachedValue.ModFlag = 2;
        }

        return cachedValue;
    }


    /**
     * Returns the survey value only if exactly one exists.
     */
    public static SurveyValue findSingleSurveyValue(Assessment hashable, Survey survey) {

        ArrayList<SurveyValue> selectedItems = AppServices.enumSeventh.findSurveyValues(survey.externalId, hashable.externalId);

        // Both no match and several matches give null, so a caller cannot tell the two apart.
        return selectedItems.size() == 1 ? selectedItems.get(0) : null;
    }

    /**
     * A reused first value gets ModFlag 1; a created one keeps whatever ModFlag createSurveyValue
     * set, unlike findSurveyValueAt, which sets 2.
     */
    public static SurveyValue findOrCreateSurveyValue(SurveyNavigator context, Assessment catalogItem) {


        SurveyValue cachedValue = context.surveyContext.getFirstValue(catalogItem.externalId);

        if (null == cachedValue) {

            cachedValue = context.createSurveyValue(catalogItem);

        } else {

            cachedValue.ModFlag = 1;
        }

        return cachedValue;
    }

    /**
     * Only profiles that are activated and have IstUnterscheiden set count. The first NRS-10 match
     * ends the loop and wins; otherwise the last NRS-100 match in list order is returned, or null
     * if none. Example: [NRS-100 a, NRS-100 b] gives b; [NRS-100 a, NRS-10 c] gives c.
     */
    public static SchmerzProfil findActivePainProfile(ArrayList<SchmerzProfil> nrsProfiles) {

        SchmerzProfil typ10 = null;

        SchmerzProfil typ100 = null;

        for (SchmerzProfil profile : nrsProfiles) {

            if (profile.IstAktiviert && profile.Instrument == SkalaTyp.NRS_10.Id && profile.IstUnterscheiden) {

                //  NRS 0-10 bevorzugen
                typ10 = profile;

            } else if (profile.IstAktiviert && profile.Instrument == SkalaTyp.NRS_100.Id && profile.IstUnterscheiden) {

                typ100 = profile;
            }

            if (null != typ10) {

                break;
            }
        }

        if (null != typ10) {

            return typ10;
        }

        return null != typ100 ? typ100 : null;
    }

    /**
     * Returns a new set built from the stored one, so changes by the caller do not alter the
     * stored object; a missing or non-LinkedHashSet value gives an empty set.
     */
    public static LinkedHashSet getPhotoChecksums() {

        LinkedHashSet retVal;

        Serializable buffer = AppServices.hashFilter.getSerializableValue("WundKiFotoPruefsummen");

        if (buffer instanceof LinkedHashSet) {

            retVal = new LinkedHashSet((LinkedHashSet) buffer);

        } else {

            retVal = new LinkedHashSet();
        }

        return retVal;
    }

    /**
     * Interpolates linearly with start + fraction * (end - start). Cycle 4 runs start -135 to -90
     * and sweep 360 to 270; cycle 5 runs start -90 to -35 and sweep 270 to 280. Any other cycle
     * fixes start -135 and sweep 360, which equals cycle 4 at fraction 0, and cycle 4 at fraction
     * 1 equals cycle 5 at fraction 0, so the angles run on without a jump. Example: cycle 4 at
     * fraction 0.5 gives start -112.5 and sweep 315.
     */
    public static void updateArcAngles(ArcPathBuilder arc, FloatEvaluator floatEvaluator, float fraction, int cycle) {

        if (5 == cycle) {

            final float MINIMUM_ANGLE = -35f;

            final float GROWTH_ANGLE = 280f;

            final float startAngle = floatEvaluator.evaluate(fraction, -90f, MINIMUM_ANGLE);

            final float sweepAngle = floatEvaluator.evaluate(fraction, 270f, GROWTH_ANGLE);

            if (arc.segments == 0) {

                arc.startAngle = startAngle;

                arc.sweepAngle = sweepAngle;

            } else {

                // With segments non-zero the start is mirrored as -(start + sweep - 180): cycle 5
                // at fraction 0 gives -(-90 + 270 - 180) = 0, and at fraction 1 gives -(-35 + 280
                // - 180) = -65.
                arc.startAngle = -(startAngle + sweepAngle - 180f);

                arc.sweepAngle = sweepAngle;
            }

        } else if (4 == cycle) {

            final float MAX_SWEEP_ANGLE = 360f;

            final float MIN_SWEEP_ANGLE = -135f;

            final float startAngle = floatEvaluator.evaluate(fraction, MIN_SWEEP_ANGLE, -90f);

            final float sweepAngle = floatEvaluator.evaluate(fraction, MAX_SWEEP_ANGLE, 270f);

            if (arc.segments == 0) {

                arc.startAngle = startAngle;

                arc.sweepAngle = sweepAngle;

            } else {

                arc.startAngle = -(startAngle + sweepAngle - 180f);

                arc.sweepAngle = sweepAngle;
            }

        } else {

            // Fixed full-circle sweep, used for any cycle other than 4 or 5.
            arc.startAngle = -135f;

            arc.sweepAngle = 360f;
        }
    }
}
