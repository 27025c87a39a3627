/*
 * Provides static helpers for password hashing, resetting the web session, copying analysis
 * results into form and wound data, converting emoticon text between editor HTML and plain text,
 * and reading an ini file. encryptPassword and verifyPassword share one pipeline: hmacSignature
 * signs the password, deriveKey stretches the result, and the stored string carries the iteration
 * count and salt needed to repeat it. In both copy helpers, overwrite true updates only the result
 * fields, while false also fills the paired fields, and only where these are still unset.
 */
package unnamed;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.data.classes.WunddatenDetail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppUtils {
    public static final int DEFAULT_FLAG = 0;

    /**
     * keyLength is in bytes, hence the factor 8 for the bit length PBEKeySpec expects. The PBKDF2
     * output is then run through one more HMAC-SHA512 keyed with a fixed string, so the returned
     * array is always 64 bytes whatever keyLength is.
     */
    public static byte[] deriveKey(String password, byte[] salt, int iterations, int keyLength) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] encoded = SecretKeyFactory.getInstance("PBKDF2withHmacSHA512").generateSecret(new PBEKeySpec(password.toCharArray(), salt, iterations, keyLength * 8)).getEncoded();
        byte[] keyBytes = "REPLACE_WITH_PBKDF2_PEPPER_KEY".getBytes(StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(keyBytes, mac.getAlgorithm()));
        return mac.doFinal(encoded);
    }

    /**
     * Returns the Base64 text of an HMAC-SHA512 over the UTF-8 bytes of text, keyed with a fixed
     * string; the password hash functions stretch this string, not the raw password.
     */
    public static String hmacSignature(String text) throws InvalidKeyException, NoSuchAlgorithmException, java.io.UnsupportedEncodingException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] keyBytes = "REPLACE_WITH_HMAC_PEPPER_KEY".getBytes(StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(new SecretKeySpec(keyBytes, mac.getAlgorithm()));
        return new String(Base64.encode(mac.doFinal(bytes), 2));
    }

    /**
     * The static ApiClientFactory fields are cleared first, so they are reset even if the cookie
     * calls below throw; any Exception is swallowed and the caller gets no sign of failure.
     */
    public static void clearWebSession() {
        try {
            ApiClientFactory.cookieManager = null;
            ApiClientFactory.baseUrl = null;
            ApiClientFactory.retrofit = null;
            ApiClientFactory.secondaryRetrofit = null;
            if (CookieManager.getInstance() != null) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            }
        } catch (Exception ignored) {
        }
    }

    /** Copies the payload values into the answer set; without overwrite, only fields that are still unset are filled. */
    public static void copyCardFields(QuestionAnswerSet questionAnswerSet, ReportPayload reportPayload, boolean overwrite) {
        ArrayList choices;
        if (questionAnswerSet == null) {
            return;
        }
        List entries = reportPayload.entries;
        Integer count = reportPayload.count;
        // Without overwrite, lowerBound marks that a count was applied. Example: count 5 with
        // overwrite false and lowerBound null sets upperBound and lowerBound to 5; count 7 with
        // overwrite true then sets only upperBound to 7; count 7 with overwrite false would change
        // nothing. index, precision and stepCount below follow the same pattern.
        if (count != null && (overwrite || questionAnswerSet.lowerBound == null)) {
            questionAnswerSet.upperBound = count;
            if (!overwrite) {
                questionAnswerSet.lowerBound = count;
            }
        }
        Integer index = reportPayload.index;
        if (index != null && (overwrite || questionAnswerSet.stepCount == null)) {
            questionAnswerSet.precision = index;
            if (!overwrite) {
                questionAnswerSet.stepCount = index;
            }
        }
        // A missing or empty entry list leaves selections and choices as they are, even with
        // overwrite.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // Each list gets its own shallow copy of entries, so later edits do not reach the payload
        // or the other list; with overwrite only selections is replaced.
        if (overwrite || ((choices = questionAnswerSet.choices) == null || choices.isEmpty())) {
            questionAnswerSet.selections = new ArrayList<>(entries);
            if (overwrite) {
                return;
            }
            questionAnswerSet.choices = new ArrayList<>(entries);
        }
    }

    /** Copies wound analysis results (sizes, details and the photo) into the wound data. */
    public static void copyWoundFields(LeistungsDatum leistungsDatum, ReportPayload reportPayload, String hdz, boolean overwrite) {
        String existingText;
        if (leistungsDatum == null) {
            return;
        }
        byte[] picture = reportPayload.data;
        Double maxValue = reportPayload.maxValue;
        Double minValue = reportPayload.minValue;
        // Without a count nothing at all is copied, although count is not read again.
        if (reportPayload.count == null) {
            return;
        }
        if (minValue != null && maxValue != null) {
            // Sizes are multiplied by 10 when the wound options report unit 2. Example: minValue
            // 2.5 with unit 2 becomes 25.0 and is written "25"; with another unit it stays 2.5 and
            // is written in the default locale, as "2.5" or "2,5", with grouping off so 1234 gains
            // no separator.
            double unit = AppContext.woundOptionsModule.options.getUnit() == 2 ? 10.0d : 1.0d;
            double scaledMin = minValue.doubleValue() * unit;
            double scaledMax = maxValue.doubleValue() * unit;
            NumberFormat numberInstance = NumberFormat.getNumberInstance();
            numberInstance.setGroupingUsed(false);
            // minValue feeds the width fields and maxValue the length fields; overwrite sets only
            // breiteKi and laengeKi, while without it a non-empty woundWidth or woundLength is
            // kept and an empty one is filled together with its Ki field.
            if (overwrite || (existingText = leistungsDatum.woundWidth) == null || existingText.isEmpty()) {
                String format = numberInstance.format(scaledMin);
                leistungsDatum.breiteKi = format;
                if (!overwrite) {
                    leistungsDatum.woundWidth = format;
                }
            }
            if (overwrite || ((existingText = leistungsDatum.woundLength) == null || existingText.isEmpty())) {
                String format2 = numberInstance.format(scaledMax);
                leistungsDatum.laengeKi = format2;
                if (!overwrite) {
                    leistungsDatum.woundLength = format2;
                }
            }
        }
        if (leistungsDatum.details == null) {
            leistungsDatum.details = new ArrayList<>();
        }
        if (leistungsDatum.detailValues == null) {
            leistungsDatum.detailValues = new HashMap();
        }
        HashSet groupIds = new HashSet();
        Iterator iterator = leistungsDatum.details.iterator();
        while (iterator.hasNext()) {
            WunddatenDetail wunddatenDetail = (WunddatenDetail) iterator.next();
            if (wunddatenDetail != null) {
                groupIds.add(Integer.valueOf(wunddatenDetail.GruppeId));
            }
        }
        // Group ids already in details were collected above. With overwrite each entry writes its
        // level into detailValues, a later entry for the same group winning, and details is left
        // alone. Without overwrite only groups absent from details are added, to both collections,
        // and the first entry for a group wins.
        for (FeatureEntry featureEntry : (List<FeatureEntry>) reportPayload.items) {
            if (featureEntry != null) {
                int level = featureEntry.level;
                int groupId = featureEntry.groupId;
                if (overwrite) {
                    leistungsDatum.detailValues.put(Integer.valueOf(groupId), Integer.valueOf(level));
                } else if (!groupIds.contains(Integer.valueOf(groupId))) {
                    WunddatenDetail newDetail = new WunddatenDetail();
                    newDetail.GruppeId = groupId;
                    newDetail.iValue = level;
                    leistungsDatum.details.add(newDetail);
                    groupIds.add(Integer.valueOf(groupId));
                    leistungsDatum.detailValues.put(Integer.valueOf(groupId), Integer.valueOf(level));
                }
            }
        }
        if (picture != null) {
            // Matching this MD5 hex digest against BildPruefSumme makes repeated calls with the
            // same picture leave photos and deletedPhotos unchanged.
            String md5Hex = AppFileUtils.md5Hex(picture);
            ArrayList<WundFoto> fotos = leistungsDatum.photos;
            if (fotos != null) {
                Iterator<WundFoto> fotoIterator = fotos.iterator();
                while (fotoIterator.hasNext()) {
                    WundFoto existingFoto = fotoIterator.next();
                    // The same picture is already attached
                    if (existingFoto != null && md5Hex.equals(existingFoto.BildPruefSumme)) {
                        return;
                    }
                }
            }
            // isFromWoundAnalysis is what lets a later call find and replace this photo in the
            // loop below.
            WundFoto wundFoto = new WundFoto();
            wundFoto.isFromWoundAnalysis = true;
            wundFoto.Hdz = hdz;
            wundFoto.Systemzeit = MyDateTime.getCurrentDateTime();
            wundFoto.Picture = picture;
            wundFoto.BildPruefSumme = md5Hex;
            wundFoto.ModFlag = 2;
            // The new photo goes first, and other photos keep their order behind it. Earlier
            // analysis photos without id_2 are simply dropped. deletedPhotos must be non-null
            // whenever one of them has an id_2.
            ArrayList<WundFoto> newFotos = new ArrayList<>();
            newFotos.add(wundFoto);
            ArrayList<WundFoto> oldFotos = leistungsDatum.photos;
            if (oldFotos != null) {
                Iterator<WundFoto> oldIterator = oldFotos.iterator();
                while (oldIterator.hasNext()) {
                    WundFoto oldFoto = oldIterator.next();
                    if (oldFoto != null) {
                        // Earlier analysis photos are replaced; saved ones are marked for removal
                        if (oldFoto.isFromWoundAnalysis) {
                            if (oldFoto.externalId != null) {
                                oldFoto.ModFlag = 3;
                                leistungsDatum.deletedPhotos.add(oldFoto);
                            }
                        } else {
                            newFotos.add(oldFoto);
                        }
                    }
                }
            }
            leistungsDatum.photos = newFotos;
        }
    }

    /**
     * Html.toHtml writes each emoticon as an img tag whose source is its EmoticonType name; the
     * name is swapped for the type's code and the img wrapper is stripped at the end, so only the
     * code remains in the text. textToSpanned is the reverse.
     */
    public static String editableToText(Editable editable) {
        String html = Html.toHtml(editable);
        for (EmoticonType emoticonType : EmoticonType.values()) {
            html = html.replaceAll(emoticonType.name(), emoticonType.code);
        }
        StringBuilder sb = new StringBuilder();
        // Pieces split at tag boundaries that cross a newline are rejoined: one ending in "<br"
        // gets its boundary back, and one ending in neither "<br" nor a newline, such as a
        // paragraph end "</p", gets a paragraph of two br tags, so once the p tags are stripped a
        // paragraph break becomes two line breaks.
        for (String part : html.split(">\n<")) {
            sb.append(part);
            if (part.endsWith("<br")) {
                sb.append(">\n<");
            } else if (!part.endsWith("\n")) {
                sb.append("><p dir=\"ltr\"><br>\n<br>\n</p>\n<");
            }
        }
        return Html.fromHtml(sb.toString().replaceAll("<p dir=\"ltr\">|</p>\n|<img src=\"|\">|<u>|</u>", "")).toString();
    }

    /**
     * Newlines become br tags and each EmoticonType code found, matched literally through
     * Pattern.quote, becomes an img tag naming the type, which Html.fromHtml hands to
     * EmojiImageGetter as the image source.
     */
    public static Spanned textToSpanned(String text) {
        String replaceAll = text.replaceAll("\n", "<br>");
        for (EmoticonType emoticonType : EmoticonType.values()) {
            if (replaceAll.contains(emoticonType.code)) {
                replaceAll = replaceAll.replaceAll(Pattern.quote(emoticonType.code), "<img src ='" + emoticonType.name() + "'/>");
            }
        }
        return Html.fromHtml(replaceAll, new EmojiImageGetter(), null);
    }

    /** Returns "iterations|salt|hash" with Base64 salt and hash, or an empty string on failure. */
    public static String encryptPassword(String password) {
        byte[] salt = new byte[64];
        new SecureRandom().nextBytes(salt);
        try {
            // keyLength 64 matches the 64-byte final HMAC in deriveKey, so the stored hash and the
            // one verifyPassword recomputes have the same length.
            byte[] derivedKey = deriveKey(hmacSignature(password), salt, 10000, 64);
            return String.format(Locale.getDefault(), "%d|%s|%s", 10000, Base64.encodeToString(salt, 2), Base64.encodeToString(derivedKey, 2));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only X records change state, by setting AppHelper.profileId; A, G, N, V and other leading
     * letters are ignored, and a missing, empty or unreadable file changes nothing. The file is
     * decoded as ISO 8859-1, one character per byte.
     */
    public static void loadIniFile() {
        if (new File(AppHelpers.getIniFilePath()).exists()) {
            String iniFilePath = AppHelpers.getIniFilePath();
            byte[] content = null;
            File file = new File(iniFilePath);
            if (file.exists()) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    content = new byte[(int) file.length()];
                    fileInputStream.read(content, 0, (int) file.length());
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppHelpers.recordThrowable(e);
                    Log.d("qh0", "ReadFile: " + e.getMessage());
                    content = null;
                }
            }
            if (content == null || content.length <= 0) {
                return;
            }
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(content), "8859_1"), content.length);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    if (line != "" && line.length() > 0) {
                        // The -1 limit keeps trailing empty fields. Example: "XþP1" splits into
                        // "X" and "P1" and sets profileId to "P1"; "Xþ" gives an empty id, while
                        // "X" alone has no second field and its exception ends parsing in the
                        // outer catch.
                        String[] parts = line.split("þ", -1);
                        switch (parts[0].charAt(0)) {
                            case 'A':
                                break;
                            case 'G':
                                break;
                            case 'N':
                                break;
                            case 'V':
                                break;
                            case 'X':
                                String value = parts[1];
                                synchronized (AppHelper.class) {
                                    AppHelper.profileId = value;
                                }
                                break;
                        }
                    }
                }
                bufferedReader.close();
            } catch (Exception e2) {
                Log.d("gb1", "MobilIni: " + e2.getMessage());
            }
        }
    }

    /**
     * Repeats the encryptPassword pipeline with the iteration count and salt from the stored
     * string and compares the results; empty input, a field count other than three or a crypto
     * exception gives false.
     */
    public static boolean verifyPassword(String password, String storedHash) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(storedHash)) {
            return false;
        }
        // "[|]" matches a literal bar; the bare regex "|" would split between every character.
        String[] parts = storedHash.split("[|]");
        if (parts.length != 3) {
            return false;
        }
        int iterations = AppHelper.parseIntOrZero(parts[0]);
        byte[] salt = Base64.decode(parts[1], 2);
        byte[] expected = Base64.decode(parts[2], 2);
        try {
            // expected.length becomes keyLength, but deriveKey always returns 64 bytes, so only a
            // 64-byte stored hash can match.
            return Arrays.equals(expected, deriveKey(hmacSignature(password), salt, iterations, expected.length));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException | InvalidKeyException | java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
    }
}
