/*
 * Converts a byte array to a hex string; for example, the byte 0xAB becomes "ab".
 */
package app.ui.translate;

public final class HexUtils {

    /**
     * Lower-case hex, two digits per byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask drops the sign bits that remain after the byte is promoted to int, so 0xAB
            // gives 10 and the digit 'a'.
            sb.append(Character.forDigit(b >>> 4 & 0xf, 16));
            sb.append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
