/*
 * Checks that tone labels convert to their 4-hex-digit memory form and back, using plain JUnit
 * with no Android runtime.
 */
package com.dorreren.kdhRadio.libinterphone;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class InterphoneUtilTest {

    @Test
    public void everyListedToneComesBackFromMemory() {
        List<String> tones = InterphoneUtil.getMuteList();
        // 259 entries: OFF, 50 numeric tones and two blocks of 104 codes.
        assertEquals(1 + 50 + 2 * 104, tones.size());
        for (String tone : tones) {
            // Every listed label must come back unchanged after a trip through memory form.
            assertEquals(tone, InterphoneUtil.parseHexMute(InterphoneUtil.parseDecimalMute(tone)));
        }
    }

    @Test
    public void tonesInMemoryOrder() {
        // 88.5 becomes the digits 0885, written low byte first as 8508, and D023N and D754I become
        // 8023 and c754, written the same way, with high nibble 8 for N and c for I.
        assertEquals("8508", InterphoneUtil.parseDecimalMute("88.5"));
        assertEquals("0000", InterphoneUtil.parseDecimalMute("OFF"));
        assertEquals("2380", InterphoneUtil.parseDecimalMute("D023N"));
        assertEquals("54c7", InterphoneUtil.parseDecimalMute("D754I"));
        // A whole number comes back with one decimal.
        assertEquals("60.0", InterphoneUtil.parseHexMute(InterphoneUtil.parseDecimalMute("60")));
        assertEquals("259.9", InterphoneUtil.parseHexMute(InterphoneUtil.parseDecimalMute("259.9")));
    }

    @Test
    public void emptyAndUnreadableMemoryShowsOff() {
        assertEquals("OFF", InterphoneUtil.parseHexMute("ffff"));
        assertEquals("OFF", InterphoneUtil.parseHexMute("0000"));
        // ffff and 0000 read as OFF, and so does 2390, whose high nibble 9 matches neither code
        // form.
        assertEquals("OFF", InterphoneUtil.parseHexMute("2390"));
    }

    @Test
    public void typedDcsCodesTakeTheListForm() {
        // A two-digit code is padded to three digits.
        assertEquals("D023N", InterphoneUtil.matchSimulateMute("D23N"));
        assertEquals("D754I", InterphoneUtil.matchSimulateMute("D754I"));
    }
}
