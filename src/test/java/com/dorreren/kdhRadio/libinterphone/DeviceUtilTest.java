/*
 * Checks DeviceUtil's static model data: init fills the model and band tables in Variables, and
 * the other helpers read Variables.currDeviceModelId, which each test sets before calling them.
 * Unknown models fall back to 128 channels and device ID 0.
 */
package com.dorreren.kdhRadio.libinterphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorreren.kdhRadio.bean.Variables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @Test
    public void initFillsTheModelTables() {
        DeviceUtil.init(RuntimeEnvironment.getApplication());
        assertEquals("TDX", Variables.DEVICE_TYPE[6]);
        assertEquals("UV-5R", Variables.DEVICE_MODEL[0].getDisplayName());
        assertEquals("BF-UV5R", Variables.DEVICE_MODEL[0].getModel());
        assertEquals(134, Variables.freqDefScopeMap.get("TDX_60D").getVhfMin());
        assertEquals(18, Variables.freqDefScopeMap.get("RT-490Pro").getUhfMin());
        assertTrue(Variables.isEnableFreqDefScope);
    }

    @Test
    public void channelCountDeviceIdAndReadWriteCount() {
        assertEquals(214, DeviceUtil.GetChannelNum("K5"));
        assertEquals(999, DeviceUtil.GetChannelNum("BF-5RMINI"));
        assertEquals(16, DeviceUtil.GetChannelNum("KD-C1"));
        // A name missing from the table gives 128.
        assertEquals(128, DeviceUtil.GetChannelNum("no such model"));

        Variables.currDeviceModelId = "TDX_60D";
        assertEquals(5, DeviceUtil.GetDeviceID());
        // The first argument of DeviceWRNum selects one of two counts for a device ID: ID 5 with 0
        // gives 70.
        assertEquals(70, DeviceUtil.DeviceWRNum(0, 5));
        Variables.currDeviceModelId = "BF-UV13BT";
        assertEquals(12, DeviceUtil.GetDeviceID());
        assertEquals(507, DeviceUtil.DeviceWRNum(0, 12));
        assertEquals(259, DeviceUtil.DeviceWRNum(1, 12));
        Variables.currDeviceModelId = "unknown";
        assertEquals(0, DeviceUtil.GetDeviceID());
        // ID 0 also has counts of its own, 69 and 280, and ID 10 with 1 gives 100.
        assertEquals(69, DeviceUtil.DeviceWRNum(0, 0));
        assertEquals(280, DeviceUtil.DeviceWRNum(1, 0));
        assertEquals(100, DeviceUtil.DeviceWRNum(1, 10));
    }

    @Test
    public void handShakeBytesAreTheAsciiCodes() {
        assertArrayEquals(new byte[]{0x50, 0x52, 0x4f}, DeviceUtil.getHandShakeCode("PRO"));
        // Each character becomes one byte of its code: é (U+00E9) gives the single byte e9, where
        // UTF-8 would give two.
        assertArrayEquals(new byte[]{(byte) 0xe9}, DeviceUtil.getHandShakeCode("\u00e9"));
    }

    @Test
    public void frequencyBandsPerModel() {
        Variables.currDeviceModelId = "BF-UV21PRO";
        // A frequency inside a band gives an empty string, and 174.0 and 350.0 both pass, so band
        // edges count as inside.
        assertEquals("", DeviceUtil.isFreqRange(174.0));
        assertEquals("", DeviceUtil.isFreqRange(350.0));
        // A frequency outside every band gives the model's band list.
        assertEquals("108-136,136-174,220-260,350-390,400-520", DeviceUtil.isFreqRange(200.0));
        Variables.currDeviceModelId = "BF-UV5R";
        assertEquals("108-520", DeviceUtil.isFreqRange(107.9));
        Variables.currDeviceModelId = "RT-490Pro";
        assertEquals("", DeviceUtil.isFreqRange(100.0));
        // 520.1 lies just above RT-490Pro's single band, 100-520.
        assertEquals("100-520", DeviceUtil.isFreqRange(520.1));
    }
}
