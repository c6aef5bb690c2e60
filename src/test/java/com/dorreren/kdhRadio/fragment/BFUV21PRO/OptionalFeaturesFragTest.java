/*
 * Opens the options page for several models of one family and checks, through row(address), the
 * byte that each list pick or switch writes, and through setData that the page reads those bytes
 * back. The second test also checks which rows each model's layout shows, such as the BLE rows,
 * shown only on UV29Pro, and the side-key rows, which differ per model. A stored value is not
 * always the list position, so each pick is checked against its own byte.
 */
package com.dorreren.kdhRadio.fragment.BFUV21PRO;

import static com.dorreren.kdhRadio.AppDriver.pick;
import static com.dorreren.kdhRadio.AppDriver.row;
import static com.dorreren.kdhRadio.AppDriver.typeRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreren.kdhRadio.AppDriver;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.util.IdCodeUtil;
import com.lib.vinson.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionalFeaturesFragTest {

    /**
     * Each call opens the app afresh on the given model and takes the fragment hosted in
     * fl_options_page.
     */
    private static OptionalFeaturesFrag frag(String model) {
        return (OptionalFeaturesFrag) AppDriver.open(model).getSupportFragmentManager().findFragmentById(R.id.fl_options_page);
    }

    private static View page(String model) {
        return frag(model).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void writesListRowsSwitchesAndTheDtmfList() {
        OptionalFeaturesFrag frag = frag("UV21Pro Series");
        View page = frag.getView();
        assertEquals("UHF 100-520 MHz, VHF 100-520 MHz", ((TextView) page.findViewById(R.id.tv_uhf_vhf_scope)).getText().toString());
        page.findViewById(R.id.tv_squelch_level).performClick();
        pick(3, "3");
        page.findViewById(R.id.tv_time_out_timer).performClick();
        pick(4, "60s");
        page.findViewById(R.id.tv_PTT_delay).performClick();
        pick(2, "300ms");
        page.findViewById(R.id.sbtn_battery_save).performClick();
        page.findViewById(R.id.sbtn_BCL).performClick();
        // The picked positions 3, 4 and 2 are stored as they are at bytes 0, 5 and 11, and the two
        // switches set bytes 1 and 15 to 01.
        assertEquals("03010000000400000000000002000001", row(0x9000));
        assertEquals("60s", ((TextView) page.findViewById(R.id.tv_time_out_timer)).getText().toString());

        page.findViewById(R.id.tv_roger_beep).performClick();
        pick(2, "Roger 2");

        // the two work-mode switches share byte 10 of 0x9010, and reading it back shows each its own bit
        page.findViewById(R.id.sbtn_work_mode_b).performClick();
        // setData reloads every control from the stored rows, and the roger-beep pick must survive
        // it.
        frag.setData();
        assertFalse(((SwitchButton) page.findViewById(R.id.sbtn_work_mode)).isChecked());
        assertTrue(((SwitchButton) page.findViewById(R.id.sbtn_work_mode_b)).isChecked());
        assertEquals("Roger 2", text(page, R.id.tv_roger_beep));
        page.findViewById(R.id.sbtn_work_mode).performClick();
        // With both switches on, byte 10 reads 11, one switch owning bit 0 and the other bit 4.
        assertEquals("11", row(0x9010).substring(20, 22));

        ListView dtmf = page.findViewById(R.id.nvlv_dtmf);
        // The first DTMF row has no name field.
        assertEquals(View.GONE, dtmf.getChildAt(0).findViewById(R.id.et_name).getVisibility());
        typeRow(dtmf, 0, R.id.et_value, "12A*");
        typeRow(dtmf, 23, R.id.et_name, "Base");
        typeRow(dtmf, 45, R.id.et_name, "Town");
        // 12A* is stored one key per byte, as 01 02 0a 0e, with * as 0e, then ff.
        assertEquals("01020a0eff", row(0xA000).substring(0, 10));
        // List row 23 lands in name slot 2 of the table at 0xA020.
        assertEquals("Base", IdCodeUtil.get_dtmf_name_10(0xA020, 2));
        // Row 45's name is ASCII, padded with ff to 10 bytes.
        assertEquals("546f776effffffffffff", row(0xA240).substring(0, 20));
        assertEquals(View.GONE, ((View) page.findViewById(R.id.tv_uv29pro_ble).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.sbtn_ble).getParent()).getVisibility());
    }

    @Test
    public void showsEachModelItsOwnRows() {
        OptionalFeaturesFrag frag = frag("UV29Pro Series");
        View page = frag.getView();
        // UV29Pro shows the 28 rows but not the second side key's short press.
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.tv_uv29pro_28low).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.tv_uv29pro_sidekey2short).getParent()).getVisibility());
        page.findViewById(R.id.tv_uv29pro_sidekey1short).performClick();
        pick(1, "PTT-ID");
        page.findViewById(R.id.tv_uv29pro_28low).performClick();
        pick(3, "30");
        page.findViewById(R.id.tv_uv29pro_28high).performClick();
        pick(1, "On");
        // Here the stored value is not the position: PTT-ID, at position 1, is written as 1c at
        // byte 2 of 0x9030.
        assertEquals("1c", row(0x9030).substring(4, 6));
        assertEquals("13", row(0x9030).substring(24, 26));
        page.findViewById(R.id.tv_uv29pro_ble).performClick();
        pick(2, "Auto");
        page.findViewById(R.id.tv_uv29pro_ble_voice).performClick();
        pick(4, "5");
        // The BLE picks are stored as their positions, 2 at byte 2 and 4 at byte 7 of 0x9020.
        assertEquals("02", row(0x9020).substring(4, 6));
        assertEquals("04", row(0x9020).substring(14, 16));
        frag.setData();
        assertEquals("Auto", text(page, R.id.tv_uv29pro_ble));
        assertEquals("5", text(page, R.id.tv_uv29pro_ble_voice));

        // page() opens a new UV-21M page, which shows the first side key's long press but no BLE
        // rows.
        page = page("UV-21M Series");
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.tv_uv29pro_sidekey1long).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.tv_uv29pro_ble).getParent()).getVisibility());
        page.findViewById(R.id.tv_uv29pro_sidekey1long).performClick();
        pick(3, "Audio");
        // Audio, at position 3, is written as 01 at byte 3 of 0x9030.
        assertEquals("01", row(0x9030).substring(6, 8));

        // UV19-BT GMRS shows the second side key's short press instead of the first, and Dual
        // watch at position 2 becomes 2d at byte 4.
        page = page("UV19-BT GMRS Series");
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.tv_uv29pro_sidekey2short).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) page.findViewById(R.id.tv_uv29pro_sidekey1short).getParent()).getVisibility());
        page.findViewById(R.id.tv_uv29pro_sidekey2short).performClick();
        pick(2, "Dual watch");
        assertEquals("2d", row(0x9030).substring(8, 10));
    }
}
