/*
 * Walks one BF-AR152PRO channel page through a series of user steps. It types frequencies, picks
 * tones and power, switches channels, a zone and a grid cell, edits a name, and enters a frequency
 * outside the bands. After each step it checks the text fields and the raw bytes in
 * Variables.channelDataMap.
 */
package com.dorreren.kdhRadio.fragment.BFAR152PRO;

import static com.dorreren.kdhRadio.AppDriver.pick;
import static com.dorreren.kdhRadio.AppDriver.row;
import static com.dorreren.kdhRadio.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorreren.kdhRadio.AppDriver;
import com.dorreren.kdhRadio.MainActivity;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.Variables;
import com.lib.vinson.widget.IconEditClearView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoFragTest {

    @Test
    public void editsAChannelOfAZoneFromTheGrid() {
        MainActivity activity = AppDriver.open(RuntimeEnvironment.getApplication().getString(R.string.BF_AR152PRO));
        ChannelInfoFrag page = (ChannelInfoFrag) activity.getSupportFragmentManager().findFragmentById(R.id.fl_channel_page);
        IconEditClearView rx = activity.findViewById(R.id.iecv_receive_freq);
        IconEditClearView tx = activity.findViewById(R.id.iecv_transmit_freq);

        // RX on an empty channel: stored low pair first, copied to the empty TX, defaults written
        type(rx, "145.5");
        assertEquals("145.50000", rx.getInputView().getText().toString());
        assertEquals("145.50000", tx.getInputView().getText().toString());
        // 145.5 * 100000 = 14550000, which is bytes 14 55 00 00, stored reversed as 00 00 55 14 in
        // bytes 0-3 for RX and again in bytes 4-7 for TX.
        assertEquals("00005514000055140000000000000002", row(0));
        assertEquals("High", ((TextView) activity.findViewById(R.id.tv_power)).getText().toString());

        type(tx, "440.125");
        activity.findViewById(R.id.iv_edit_receive_mute).performClick();
        pick(9, "88.5");
        type(activity.findViewById(R.id.iecv_edit_transmit_mute), "D023N");
        activity.findViewById(R.id.tv_power).performClick();
        pick(2, "Mid");
        // 440.125 gives 00 25 01 44 in bytes 4-7, and 88.5 and D023N give 8508 and 2380 in bytes
        // 8-11. Byte 14 turns from 00 to 02 with the Mid pick.
        assertEquals("00005514002501448508238000000202", row(0));
        assertEquals("Mid", ((TextView) activity.findViewById(R.id.tv_power)).getText().toString());

        // an empty channel shown in between puts no defaults on the programmed one
        type(activity.findViewById(R.id.iecv_channel_num), "2");
        type(activity.findViewById(R.id.iecv_channel_num), "1");
        type(rx, "145.5");
        // Retyping the same RX leaves the row as it was, tones and power included.
        assertEquals("00005514002501448508238000000202", row(0));

        // zone 2, then channel 5 from the grid
        activity.findViewById(R.id.tv_zone).performClick();
        pick(1, "2");
        activity.findViewById(R.id.iv_channel_num).performClick();
        AppDriver.idle();
        Dialog grid = ShadowDialog.getLatestDialog();
        RecyclerView channels = (RecyclerView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        channels.findViewHolderForAdapterPosition(4).itemView.performClick();
        AppDriver.idle();
        assertFalse(grid.isShowing());
        // 104 is 100 for zone 2 plus grid position 4.
        assertEquals(104, Variables.currChannelNum);
        assertEquals("5", ((IconEditClearView) activity.findViewById(R.id.iecv_channel_num)).getInputView().getText().toString());

        EditText name = activity.findViewById(R.id.channel_name);
        name.getText().append("CH5");
        name.getText().replace(0, 2, "AB");
        // The name list follows each edit, not only the final text.
        assertEquals("AB5", Variables.channelNameList.get(104));
        name.getText().replace(0, 3, "CH5");
        assertEquals("CH5", Variables.channelNameList.get(104));
        // Channel 104's second row starts at 104 * 32 + 16 = 3344. CH5 sits in its bytes 4-6 as 43
        // 48 35, with ff on either side.
        assertEquals("ffffffff434835ffffffffffffffffff", row(104 * 32 + 16));

        // a frequency outside every band
        type(rx, "600");
        // Child 1 of the field shows the model's bands in MHz, and none of them holds 600.
        assertEquals("108-136,136-174,220-260,350-390,400-520", ((TextView) ((ViewGroup) rx).getChildAt(1)).getText().toString());
        assertTrue(rx.isHasError());
        assertFalse(page.isRightData());
    }
}
