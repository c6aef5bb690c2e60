/*
 * Checks how IdCodeUtil reads and writes codes and names in the static Variables.channelDataMap,
 * keyed by row address. Before each test the map holds only the rows from 0xA000 to 0xA0F0, all
 * ff, so any other address is missing.
 */
package com.dorreren.kdhRadio.util;

import static org.junit.Assert.assertEquals;

import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;

import org.junit.Before;
import org.junit.Test;

public class IdCodeUtilTest {

    @Before
    public void blankRows() {
        // The map is static and shared, so rows left by earlier tests are cleared first.
        Variables.channelDataMap.clear();
        for (int address = 0xA000; address < 0xA100; address += 16) {
            DataByteBean row = new DataByteBean();
            row.setByte00("ff");
            row.setByte01("ff");
            row.setByte02("ff");
            row.setByte03("ff");
            row.setByte04("ff");
            row.setByte05("ff");
            row.setByte06("ff");
            row.setByte07("ff");
            row.setByte08("ff");
            row.setByte09("ff");
            row.setByte10("ff");
            row.setByte11("ff");
            row.setByte12("ff");
            row.setByte13("ff");
            row.setByte14("ff");
            row.setByte15("ff");
            Variables.channelDataMap.put(address, row);
        }
    }

    @Test
    public void codesRoundTripAndEndWithFf() {
        // Slot 1 of these 5-key codes lies in row 0xA030, 16 bytes after the base.
        IdCodeUtil.set_dtmf_5(0xA020, 1, "12345");
        assertEquals("12345", IdCodeUtil.get_dtmf_5(0xA020, 1));
        IdCodeUtil.set_dtmf_5(0xA020, 1, "d*");
        // Lowercase d is stored as 0d and read back as D.
        assertEquals("D*", IdCodeUtil.get_dtmf_5(0xA020, 1));
        assertEquals("0d", Variables.channelDataMap.get(0xA030).getByte00());
        // The shorter code is followed by ff, which ends it and hides the older keys after it.
        assertEquals("ff", Variables.channelDataMap.get(0xA030).getByte02());

        // 8-byte slots: the third starts in the middle of row 0xA020
        IdCodeUtil.set_dtmf_6(0xA018, 1, "1234567");
        // Only 6 keys fit, so the seventh is dropped and ff follows the sixth.
        assertEquals("123456", IdCodeUtil.get_dtmf_6(0xA018, 1));
        // Slot 1 from base 0xA018 begins at row 0xA020, so its sixth key is byte 5 of that row.
        assertEquals("06", Variables.channelDataMap.get(0xA020).getByte05());
        assertEquals("ff", Variables.channelDataMap.get(0xA020).getByte06());
        IdCodeUtil.set_dtmf_6(0xA018, 1, "9x#");
        // x is no key and is dropped.
        assertEquals("9#", IdCodeUtil.get_dtmf_6(0xA018, 1));
    }

    @Test
    public void namesRoundTripBesideTheirCode() {
        IdCodeUtil.set_dtmf_5(0xA020, 0, "777");
        IdCodeUtil.set_dtmf_name_10(0xA020, 0, "Station 12345");
        // A name keeps only its first 10 bytes.
        assertEquals("Station 12", IdCodeUtil.get_dtmf_name_10(0xA020, 0));
        IdCodeUtil.set_dtmf_name_10(0xA020, 0, "北京");
        assertEquals("北京", IdCodeUtil.get_dtmf_name_10(0xA020, 0));
        // The shorter name leaves ff behind it, as checked at byte 10.
        assertEquals("ff", Variables.channelDataMap.get(0xA020).getByte10());
        // The code in the same slot survives both name writes.
        assertEquals("777", IdCodeUtil.get_dtmf_5(0xA020, 0));

        IdCodeUtil.set_zone_name_10(0xA000, 3, "Zone");
        assertEquals("Zone", IdCodeUtil.get_zone_name_10(0xA000, 3));
    }

    @Test
    public void missingRowsReadEmptyAndAreNotWritten() {
        // A write to a missing row is skipped without creating the row, and reads from it give an
        // empty string.
        IdCodeUtil.set_zone_name_10(0xA200, 0, "North");
        assertEquals("", IdCodeUtil.get_zone_name_10(0xA200, 0));
        assertEquals(null, Variables.channelDataMap.get(0xA200));
        // ID codes at a missing row also read as an empty string.
        assertEquals("", IdCodeUtil.get_id_code_id(0xB000, 0));
    }
}
