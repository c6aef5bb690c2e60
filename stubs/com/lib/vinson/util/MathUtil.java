/*
 * Stand-in for com.lib.vinson.util.MathUtil, an outside library that no registry serves: only the
 * members that this app calls, written from their callers.
 */
package com.lib.vinson.util;

public class MathUtil {

    /** The low byte of value as two lowercase hex digits: 0x1D gives "1d", 10 gives "0a". */
    public static String decimal2Hex(int value) {
        return String.format("%02x", value & 0xff);
    }

    /** The 8 bits of a hex byte, element i being bit i; null where the text is no hex byte. */
    public static int[] hex2BinaryInt(String hex) {
        if (hex == null || !hex.matches("[0-9a-fA-F]{1,2}")) {
            return null;
        }
        int value = Integer.parseInt(hex, 16);
        int[] bits = new int[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (value >> i) & 1;
        }
        return bits;
    }

    /** The inverse of hex2BinaryInt, as len lowercase hex digits. */
    public static String binaryInt2Hex(int[] bits, int len) {
        int value = 0;
        for (int i = 0; i < bits.length; i++) {
            value |= (bits[i] & 1) << i;
        }
        return String.format("%0" + len + "x", value);
    }

    /** The hex of each character's ASCII code: "AB" gives "4142". */
    public static String str2AsciiHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02x", (int) c));
        }
        return hex.toString();
    }
}
