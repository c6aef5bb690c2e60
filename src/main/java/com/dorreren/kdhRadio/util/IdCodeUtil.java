package com.dorreren.kdhRadio.util;

import com.lib.vinson.util.MathUtil;
import com.lib.vinson.util.StringUtil;
import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;
import com.dorreren.kdhRadio.libinterphone.InterphoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes the codes and names kept in Variables.channelDataMap. Byte address a lies in
 * the row keyed a - a % 16, at field a % 16. A setter writes the whole field, the value then ff to
 * its end; a getter stops at the first ff (names also at 00). A missing row reads as empty and is
 * not written.
 */
public class IdCodeUtil {

    /** A code of up to 5 DTMF symbols in bytes 00-04 of the 16-byte slot at base + index * 16. */
    public static String get_dtmf_5(int base, int index) {
        return getDtmf(base + index * 16, 5);
    }

    public static void set_dtmf_5(int base, int index, String value) {
        setDtmf(base + index * 16, 5, value);
    }

    /** A code of up to 6 DTMF symbols in the 8-byte slot at base + index * 8. */
    public static String get_dtmf_6(int base, int index) {
        return getDtmf(base + index * 8, 6);
    }

    public static void set_dtmf_6(int base, int index, String value) {
        setDtmf(base + index * 8, 6, value);
    }

    /** A name of up to 10 GBK bytes in bytes 06-15 of the slot that holds its code. */
    public static String get_dtmf_name_10(int base, int index) {
        return getName(base + index * 16 + 6, 10);
    }

    public static void set_dtmf_name_10(int base, int index, String value) {
        setName(base + index * 16 + 6, 10, value);
    }

    /** A zone name of up to 10 GBK bytes in bytes 00-09 of the slot at base + index * 16. */
    public static String get_zone_name_10(int base, int index) {
        return getName(base + index * 16, 10);
    }

    public static void set_zone_name_10(int base, int index, String value) {
        setName(base + index * 16, 10, value);
    }

    /** A contact's ID: 3 bytes at base + index * 3, two decimal digits a byte, f for no digit. */
    public static String get_id_code_id(int base, int index) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            String b = getByte(base + index * 3 + i);
            if (b == null) {
                break;
            }
            id.append(b);
        }
        return id.toString().replace("f", "");
    }

    /** A contact's name of up to 10 GBK bytes in the slot at base + index * 16. */
    public static String get_id_code_name_10(int base, int index) {
        return getName(base + index * 16, 10);
    }

    private static String getDtmf(int address, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            String b = getByte(address + i);
            int symbol = b == null ? InterphoneUtil.DTMFs.length : Integer.parseInt(b, 16);
            if (symbol >= InterphoneUtil.DTMFs.length) {
                break;
            }
            code.append(InterphoneUtil.DTMFs[symbol]);
        }
        return code.toString();
    }

    private static void setDtmf(int address, int length, String value) {
        List<String> symbols = Arrays.asList(InterphoneUtil.DTMFs);
        List<String> bytes = new ArrayList<>();
        for (char c : value.toUpperCase(Locale.ROOT).toCharArray()) {
            int symbol = symbols.indexOf(String.valueOf(c));
            if (symbol >= 0) {
                bytes.add(MathUtil.decimal2Hex(symbol));
            }
        }
        writeField(address, length, bytes);
    }

    private static String getName(int address, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length; i++) {
            String b = getByte(address + i);
            if (b == null) {
                break;
            }
            hex.append(b);
        }
        return StringUtil.decode(hex.toString(), "GBK");
    }

    private static void setName(int address, int length, String value) {
        String hex = StringUtil.encode(value, "GBK");
        List<String> bytes = new ArrayList<>();
        for (int i = 0; i + 2 <= hex.length(); i += 2) {
            bytes.add(hex.substring(i, i + 2));
        }
        writeField(address, length, bytes);
    }

    /** The bytes, cut to the field, then ff to its end. */
    private static void writeField(int address, int length, List<String> bytes) {
        for (int i = 0; i < length; i++) {
            setByte(address + i, i < bytes.size() ? bytes.get(i) : "ff");
        }
    }

    private static String getByte(int address) {
        DataByteBean row = Variables.channelDataMap.get(address - address % 16);
        if (row == null) {
            return null;
        }
        switch (address % 16) {
            case 0:
                return row.getByte00();
            case 1:
                return row.getByte01();
            case 2:
                return row.getByte02();
            case 3:
                return row.getByte03();
            case 4:
                return row.getByte04();
            case 5:
                return row.getByte05();
            case 6:
                return row.getByte06();
            case 7:
                return row.getByte07();
            case 8:
                return row.getByte08();
            case 9:
                return row.getByte09();
            case 10:
                return row.getByte10();
            case 11:
                return row.getByte11();
            case 12:
                return row.getByte12();
            case 13:
                return row.getByte13();
            case 14:
                return row.getByte14();
            case 15:
                return row.getByte15();
            default:
                return null;
        }
    }

    private static void setByte(int address, String value) {
        DataByteBean row = Variables.channelDataMap.get(address - address % 16);
        if (row == null) {
            return;
        }
        switch (address % 16) {
            case 0:
                row.setByte00(value);
                break;
            case 1:
                row.setByte01(value);
                break;
            case 2:
                row.setByte02(value);
                break;
            case 3:
                row.setByte03(value);
                break;
            case 4:
                row.setByte04(value);
                break;
            case 5:
                row.setByte05(value);
                break;
            case 6:
                row.setByte06(value);
                break;
            case 7:
                row.setByte07(value);
                break;
            case 8:
                row.setByte08(value);
                break;
            case 9:
                row.setByte09(value);
                break;
            case 10:
                row.setByte10(value);
                break;
            case 11:
                row.setByte11(value);
                break;
            case 12:
                row.setByte12(value);
                break;
            case 13:
                row.setByte13(value);
                break;
            case 14:
                row.setByte14(value);
                break;
            case 15:
                row.setByte15(value);
                break;
        }
    }
}
