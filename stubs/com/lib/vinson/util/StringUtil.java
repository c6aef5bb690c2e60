/*
 * Stand-in for com.lib.vinson.util.StringUtil, an outside library that no registry serves: only the
 * members that this app calls, written from their callers.
 */
package com.lib.vinson.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class StringUtil {

    /** The text's bytes in the charset as lowercase hex, two digits a byte. */
    public static String encode(String text, String charset) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(Charset.forName(charset))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Hex bytes back to text, ending at the first ff or 00 filler byte. */
    public static String decode(String hex, String charset) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            int b = Integer.parseInt(hex.substring(i, i + 2), 16);
            if (b == 0xff || b == 0x00) {
                break;
            }
            bytes.write(b);
        }
        return new String(bytes.toByteArray(), Charset.forName(charset));
    }
}
