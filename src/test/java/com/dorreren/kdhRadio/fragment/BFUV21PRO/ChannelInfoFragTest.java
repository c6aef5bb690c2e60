/*
 * Drives the channel page of two radio models through AppDriver, typing into fields and picking
 * from lists, then checks the hex text that row(address) gives for a 16-byte row of the channel
 * image. Channels are typed 1-based but stored 0-based, and each takes 32 bytes: the first row
 * holds the frequencies and tones, and the row 16 bytes on holds the name. The first test also
 * checks that invalid input is refused, that reloading a channel keeps its data and how an index
 * is split into zone and channel. The second checks the zoneless Mini and its 999-channel limit.
 */
package com.dorreren.kdhRadio.fragment.BFUV21PRO;

import static com.dorreren.kdhRadio.AppDriver.pick;
import static com.dorreren.kdhRadio.AppDriver.row;
import static com.dorreren.kdhRadio.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorreren.kdhRadio.AppDriver;
import com.dorreren.kdhRadio.MainActivity;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.Variables;
import com.lib.vinson.widget.IconEditClearView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoFragTest {

    /**
     * Reads an IconEditClearView through its inner input view and casts anything else to TextView,
     * so a view of another kind throws ClassCastException.
     */
    private static String text(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof IconEditClearView ? ((IconEditClearView) view).getInputView().getText().toString()
                : ((TextView) view).getText().toString();
    }

    @Test
    public void editsAChannelAndItsSwitches() {
        MainActivity activity = AppDriver.open("UV21Pro Series");
        ChannelInfoFrag page = (ChannelInfoFrag) activity.getSupportFragmentManager().findFragmentById(R.id.fl_channel_page);

        // Typing channel 7 selects index 6, so its rows start at 6 * 32.
        type(activity.findViewById(R.id.iecv_channel_num), "7");
        assertEquals(6, Variables.currChannelNum);
        type(activity.findViewById(R.id.iecv_receive_freq), "438.525");
        activity.findViewById(R.id.iv_edit_transmit_mute).performClick();
        // Position 155 = 1 + 50 + 104 in the tone list counted by InterphoneUtilTest, past OFF,
        // the 50 numeric tones and the first block of 104 codes.
        pick(1 + 50 + 104, "D023I");
        type(activity.findViewById(R.id.iecv_edit_receive_mute), "100");
        // A typed numeric tone is shown with one decimal, 100 as 100.0.
        assertEquals("100.0", text(activity, R.id.iecv_edit_receive_mute));
        activity.findViewById(R.id.tv_signal_code).performClick();
        pick(2, "3");
        activity.findViewById(R.id.tv_PTT_ID).performClick();
        pick(1, "Press");
        activity.findViewById(R.id.sbtn_busy_lockout).performClick();
        activity.findViewById(R.id.tv_channel_mute_way).performClick();
        pick(1, "Tone mode 2");
        // 438.525 is kept as the digits 43852500, written low byte first as 00 25 85 43, then
        // again for transmit; bytes 8 to 11 hold tone 100.0 as 0010 and D023I as 23c0.
        assertEquals("0025854300258543001023c00201001a", row(6 * 32));
        assertTrue(page.isRightData());

        // off the 50 Hz step, and a tone out of range: neither is stored
        type(activity.findViewById(R.id.iecv_transmit_freq), "438.52501");
        type(activity.findViewById(R.id.iecv_edit_receive_mute), "300");
        assertEquals("0025854300258543001023c00201001a", row(6 * 32));
        // isRightData turns false while the page holds the rejected input, although the row is
        // unchanged.
        assertFalse(page.isRightData());

        // the name as the user overwrites part of it
        EditText name = activity.findViewById(R.id.channel_name);
        // The field starts empty, so append gives AB and replacing index 1 gives ACD.
        name.getText().append("AB");
        name.getText().replace(1, 2, "CD");
        // The name starts at byte 4 of the channel's second row, as ASCII 41 43 44, with unused
        // bytes left ff.
        assertEquals("414344ffffffffff", row(6 * 32 + 16).substring(8, 24));

        // loading the channel again, after an empty one, shows what was stored and keeps it
        type(activity.findViewById(R.id.iecv_channel_num), "8");
        type(activity.findViewById(R.id.iecv_channel_num), "7");
        // Retyping the stored frequency leaves the row as it was.
        type(activity.findViewById(R.id.iecv_receive_freq), "438.525");
        assertEquals("0025854300258543001023c00201001a", row(6 * 32));
        assertEquals("438.52500", text(activity, R.id.iecv_receive_freq));
        assertEquals("D023I", text(activity, R.id.iecv_edit_transmit_mute));
        assertEquals("Press", text(activity, R.id.tv_PTT_ID));
        assertTrue(((com.lib.vinson.widget.SwitchButton) activity.findViewById(R.id.sbtn_busy_lockout)).isChecked());

        // Index 309 in zone 3, both 0-based, shows as zone 4, channel 10 (309 - 3 * 100 + 1), and
        // setChannelData2 keeps the global index.
        Variables.currChannelZone = 3;
        Variables.currChannelNum = 309;
        page.setChannelData2();
        assertEquals("4", text(activity, R.id.tv_zone));
        assertEquals("10", text(activity, R.id.iecv_channel_num));
        assertEquals(309, Variables.currChannelNum);
    }

    @Test
    public void theMiniHasNoZonesAndTakesChannel999() {
        MainActivity activity = AppDriver.open("5RMINI Series");
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.tv_zone).getParent()).getVisibility());
        IconEditClearView number = activity.findViewById(R.id.iecv_channel_num);
        type(number, "999");
        // This model has 999 channels, so 999 is accepted and stored as index 998.
        assertFalse(number.isHasError());
        assertEquals(998, Variables.currChannelNum);
        type(activity.findViewById(R.id.iecv_receive_freq), "146");
        // 146 becomes the digits 14600000, stored low byte first as 00 00 60 14, for receive and
        // for transmit.
        assertEquals("0000601400006014", row(998 * 32).substring(0, 16));
        type(number, "1000");
        assertTrue(number.isHasError());
    }
}
