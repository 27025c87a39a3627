// Stand-in for the byte/number/text conversions of the KDC barcode-reader SDK (pelvatia.kdc.sdk.KDCConverter),
// which no registry serves and the tree's copy of the SDK lacks. Only the members the SDK's classes call.
// Multi-byte numbers are big-endian; command replies are ASCII text.
package pelvatia.kdc.sdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class KDCConverter {
    /** Date text of the set/get time commands. */
    private static final String DATE_FORMAT = "yyyyMMddHHmmss";

    private KDCConverter() {
    }

    public static byte[] To2ByteArray(short value) {
        return new byte[] {(byte) (value >> 8), (byte) value};
    }

    public static byte[] To4ByteArray(int value) {
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** Big-endian value of up to four bytes; null or empty gives 0. */
    public static int ToInt(byte[] bytes) {
        int value = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                value = (value << 8) | (b & 0xFF);
            }
        }
        return value;
    }

    public static short ToShort(byte[] bytes) {
        return (short) ToInt(bytes);
    }

    /** A numeric command reply ("12", "0"): its decimal value, 0 when there is none. */
    public static int ToInt32(byte[] reply) {
        if (reply == null) {
            return 0;
        }
        String text = new String(reply).trim();
        StringBuilder digits = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c) || (c == '-' && digits.length() == 0)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        try {
            return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A switch reply: true for a non-zero number. */
    public static boolean ToBoolean(byte[] reply) {
        return ToInt32(reply) != 0;
    }

    public static String ToString(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * The device time reply in the format ToString writes, read as the reader library reads it: one month ahead of the
     * reader's clock, which the app moves back (KdcTimeSyncTask); null when it is missing or unreadable.
     */
    public static Date ToDateTime(byte[] reply) {
        if (reply == null) {
            return null;
        }
        try {
            Calendar date = Calendar.getInstance();
            date.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(new String(reply).trim()));
            date.add(Calendar.MONTH, 1);
            return date.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** A packet time stamp: seconds since 1970 in four big-endian bytes. */
    public static Date FourBytesToDateTime(byte[] bytes) {
        return new Date((ToInt(bytes) & 0xFFFFFFFFL) * 1000L);
    }

    public static String ToHexString(byte value) {
        return String.format(Locale.US, "%02X", value & 0xFF);
    }

    /** An int as hex digits, at least two, e.g. 300 gives "12C". */
    public static String ToHexString(int value) {
        return String.format(Locale.US, "%02X", value);
    }

    public static String ToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(ToHexString(b));
            }
        }
        return sb.toString();
    }

    /** "0A1B" gives {0x0A, 0x1B}; an odd last digit is dropped. */
    public static byte[] HexString2HexBytes(String hex) {
        int n = hex == null ? 0 : hex.length() / 2;
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static int ByteToUnsignedInt(byte value) {
        return value & 0xFF;
    }

    /** The byte with only bit n (0..7) set. */
    public static byte MakeByteFromBitNumber(int bitNumber) {
        return (byte) (1 << bitNumber);
    }

    /** Reverses the array in place. */
    public static void Reverse(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte t = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = t;
        }
    }

    /** The eight bits, most significant first, e.g. "00000101". */
    public static String ShowBitsForByte(byte value) {
        StringBuilder sb = new StringBuilder();
        for (int bit = 7; bit >= 0; bit--) {
            sb.append(((value >> bit) & 1) == 1 ? '1' : '0');
        }
        return sb.toString();
    }
}
