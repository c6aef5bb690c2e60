package com.dorreren.kdhRadio.libinterphone;

import com.lib.vinson.widget.IconEditClearView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InterphoneUtil {

    /** The DTMF symbols; a stored byte value is the index of its symbol. */
    public static final String[] DTMFs = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "*", "#"};

    private static final String[] CTCSS = {
            "67.0", "69.3", "71.9", "74.4", "77.0", "79.7", "82.5", "85.4", "88.5", "91.5",
            "94.8", "97.4", "100.0", "103.5", "107.2", "110.9", "114.8", "118.8", "123.0", "127.3",
            "131.8", "136.5", "141.3", "146.2", "151.4", "156.7", "159.8", "162.2", "165.5", "167.9",
            "171.3", "173.8", "177.3", "179.9", "183.5", "186.2", "189.9", "192.8", "196.6", "199.5",
            "203.5", "206.5", "210.7", "218.1", "225.7", "229.1", "233.6", "241.8", "250.3", "254.1"};

    private static final String[] DCS = {
            "023", "025", "026", "031", "032", "036", "043", "047", "051", "053", "054", "065", "071",
            "072", "073", "074", "114", "115", "116", "122", "125", "131", "132", "134", "143", "145",
            "152", "155", "156", "162", "165", "172", "174", "205", "212", "223", "225", "226", "243",
            "244", "245", "246", "251", "252", "255", "261", "263", "265", "266", "271", "274", "306",
            "311", "315", "325", "331", "332", "343", "346", "351", "356", "364", "365", "371", "411",
            "412", "413", "423", "431", "432", "445", "446", "452", "454", "455", "462", "464", "465",
            "466", "503", "506", "516", "523", "526", "532", "546", "565", "606", "612", "624", "627",
            "631", "632", "654", "662", "664", "703", "712", "723", "731", "732", "734", "743", "754"};

    private static List<String> muteList;

    /** OFF, the CTCSS tones, then the DCS codes, normal (N) and inverted (I). */
    public static List<String> getMuteList() {
        if (muteList == null) {
            List<String> list = new ArrayList<>();
            list.add("OFF");
            list.addAll(Arrays.asList(CTCSS));
            for (String code : DCS) {
                list.add("D" + code + "N");
            }
            for (String code : DCS) {
                list.add("D" + code + "I");
            }
            muteList = Collections.unmodifiableList(list);
        }
        return muteList;
    }

    /**
     * A tone as shown to four hex digits in memory order, the low digit pair first as in the
     * frequency bytes: a CTCSS tone is ten times its value (88.5 gives "8508"), a DCS code its
     * three octal digits under a top digit of 8 for N or c for I (D023N gives "2380"), OFF "0000".
     */
    public static String parseDecimalMute(String tone) {
        String digits;
        if (tone.startsWith("D")) {
            digits = (tone.endsWith("I") ? "c" : "8") + tone.substring(1, tone.length() - 1);
        } else if (!tone.isEmpty() && Character.isDigit(tone.charAt(0))) {
            digits = String.format(Locale.ROOT, "%04d", Math.round(Double.parseDouble(tone) * 10));
        } else {
            digits = "0000";
        }
        return digits.substring(2) + digits.substring(0, 2);
    }

    /** The inverse of parseDecimalMute; 0000, ffff and anything unreadable show OFF. */
    public static String parseHexMute(String hex) {
        if (hex == null || hex.length() != 4) {
            return "OFF";
        }
        String digits = (hex.substring(2) + hex.substring(0, 2)).toLowerCase();
        if (digits.matches("[8c][0-7]{3}")) {
            return "D" + digits.substring(1) + (digits.charAt(0) == 'c' ? "I" : "N");
        }
        if (digits.matches("[0-2][0-9]{3}") && !digits.equals("0000")) {
            int tenths = Integer.parseInt(digits);
            return tenths / 10 + "." + tenths % 10;
        }
        return "OFF";
    }

    /** A typed DCS code such as D23N in the list's form, D023N. */
    public static String matchSimulateMute(String code) {
        StringBuilder digits = new StringBuilder(code.substring(1, code.length() - 1));
        while (digits.length() < 3) {
            digits.insert(0, "0");
        }
        return "D" + digits + code.charAt(code.length() - 1);
    }

    /** Rewrites a number in the field with that many decimals; other text stays as it is. */
    public static void repairZero(IconEditClearView view, int decimals) {
        String text = view.getInputView().getText().toString();
        if (!text.matches("\\d+\\.?\\d*|\\.\\d+")) {
            return;
        }
        String repaired = new BigDecimal(text).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
        if (!repaired.equals(text)) {
            view.setInputInfo(repaired);
        }
    }

    /** The value rounded to a whole number, so that 145.525 * 100000 counts as 14552500. */
    public static double getDouble(double value) {
        return Math.round(value);
    }
}
