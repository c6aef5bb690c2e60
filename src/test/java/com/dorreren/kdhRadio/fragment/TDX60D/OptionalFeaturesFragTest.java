/*
 * Opens the TDX60DPro options page and checks where each pick, switch and text lands in the stored
 * rows. It then reloads the page with setData after two option bytes are set to ff. Last, it
 * writes a GPS contact straight into rows 0xB000 and 0xB050 and checks how the contact dialog
 * lists it.
 */
package com.dorreren.kdhRadio.fragment.TDX60D;

import static com.dorreren.kdhRadio.AppDriver.pick;
import static com.dorreren.kdhRadio.AppDriver.row;
import static com.dorreren.kdhRadio.AppDriver.typeRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreren.kdhRadio.AppDriver;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;
import com.lib.vinson.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionalFeaturesFragTest {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void writesOptionsCodesAndShowsGpsContacts() {
        OptionalFeaturesFrag frag = (OptionalFeaturesFrag) AppDriver.open("TDX60DPro Series")
                .getSupportFragmentManager().findFragmentById(R.id.fl_options_page);
        View page = frag.getView();
        assertFalse(page.findViewById(R.id.tv_dtmf).isShown());

        page.findViewById(R.id.tv_battery_save).performClick();
        pick(2, "Level 2");
        page.findViewById(R.id.tv_side_key_1_short).performClick();
        pick(0, "FM radio");
        page.findViewById(R.id.tv_side_key_1_long).performClick();
        pick(1, "Scan");
        page.findViewById(R.id.tv_radio_id).performClick();
        pick(3, "Both");
        // Level 2, at position 2, is stored as 02 at byte 1 of 0x9000.
        assertEquals("02", row(0x9000).substring(2, 4));
        // Side-key values are codes, not positions: FM radio (position 0) is 07 and Scan (position
        // 1) is 05, at bytes 12 and 13 of 0x9020.
        assertEquals("0705", row(0x9020).substring(24, 28));
        assertEquals("03", row(0x9030).substring(0, 2));

        // the FM switch is stored inverted; the three work-mode switches share one byte
        SwitchButton fm = page.findViewById(R.id.sbtn_FM_radio_enable);
        assertTrue(fm.isChecked());
        fm.performClick();
        page.findViewById(R.id.sbtn_work_mode_c).performClick();
        // Turning FM off writes 01 at byte 9, and work mode c alone sets 10 at byte 10.
        assertEquals("01", row(0x9010).substring(18, 20));
        assertEquals("10", row(0x9010).substring(20, 22));

        ((EditText) page.findViewById(R.id.iecv_y_code)).setText("中A1");
        // The Chinese character takes the two GBK bytes d6 d0, A and 1 take one ASCII byte each,
        // and the checked bytes after them are ff.
        assertEquals("d6d04131ffffffffffffffff", row(0x9040).substring(0, 24));

        ListView codes = page.findViewById(R.id.nvlv_dtmf);
        // Each code is stored one key per byte with ff after it: # as 0f, lowercase a as 0a, and
        // x, which is no key, dropped.
        typeRow(codes, 2, R.id.et_value, "9#");
        typeRow(codes, 16, R.id.et_value, "a1x");
        typeRow(codes, 17, R.id.et_value, "5");
        // Clearing row 17 does not erase it, so 05 stays stored.
        typeRow(codes, 17, R.id.et_value, "");
        // Row 2 lands at byte 8 of 0xA020, row 16 at byte 0 of 0xA010 and row 17 at byte 8 of
        // 0xA010.
        assertEquals("090fffffffff", row(0xA020).substring(16, 28));
        assertEquals("0a01ffffffff", row(0xA010).substring(0, 12));
        assertEquals("05ffffffffff", row(0xA010).substring(16, 28));

        page.findViewById(R.id.tv_sending_duration_time).performClick();
        pick(1, "100MS");
        page.findViewById(R.id.tv_sending_break_time).performClick();
        pick(4, "500MS");

        // reading the page again shows what was stored, erased (ff) option bytes too
        Variables.channelDataMap.get(0x9000).setByte04("ff");
        Variables.channelDataMap.get(0x9010).setByte04("ff");
        frag.setData();
        // The list labels are 100MS and 500MS, but the reloaded page shows them in lower case.
        assertEquals("100ms", text(page, R.id.tv_sending_duration_time));
        assertEquals("500ms", text(page, R.id.tv_sending_break_time));
        assertTrue(((SwitchButton) page.findViewById(R.id.sbtn_tail_noise_clear)).isChecked());
        assertEquals("FM radio", text(page, R.id.tv_side_key_1_short));
        assertEquals("Scan", text(page, R.id.tv_side_key_1_long));
        assertFalse(fm.isChecked());
        assertEquals("中A1", text(page, R.id.iecv_y_code));
        // The field shows the whole text again, but get_dead_code(0) gives only A1.
        assertEquals("A1", OptionalFeaturesFrag.get_dead_code(0));

        // a contact put into the image: ID 12345 (second slot of 3 bytes), name Tom
        DataByteBean ids = Variables.channelDataMap.get(0xB000);
        ids.setByte03("12");
        ids.setByte04("34");
        ids.setByte05("5f");
        DataByteBean name = Variables.channelDataMap.get(0xB050);
        name.setByte00("54");
        name.setByte01("6f");
        name.setByte02("6d");
        page.findViewById(R.id.tv_gps_contact).performClick();
        // Runs the queued work so that the dialog is up before the latest dialog is fetched.
        AppDriver.idle();
        Dialog contacts = ShadowDialog.getLatestDialog();
        ViewGroup rows = contacts.findViewById(R.id.ll_dtmf_rows);
        // The dialog lists 20 contacts, each row showing a number, an ID and a name.
        assertEquals(20, rows.getChildCount());
        ViewGroup second = (ViewGroup) rows.getChildAt(1);
        // Rows are numbered from 1, so the second slot shows 2.
        assertEquals("2", ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals("12345", ((TextView) second.getChildAt(1)).getText().toString());
        assertEquals("Tom", ((TextView) second.getChildAt(2)).getText().toString());
        contacts.findViewById(R.id.btn_dtmf_sure).performClick();
        assertFalse(contacts.isShowing());
    }
}
