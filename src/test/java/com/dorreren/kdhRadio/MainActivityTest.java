/*
 * Checks the start screen and one model pick under Robolectric, using AppDriver. The list holds
 * the models that have pages and leaves out one without. Opening UV21Pro Series sets the shared
 * state, hides the list, attaches both BFUV21PRO pages and lays down the blank image.
 */
package com.dorreren.kdhRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dorreren.kdhRadio.bean.Variables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsModelsWithPagesAndOpensOneOnABlankImage() {
        MainActivity activity = AppDriver.start();
        ListView models = activity.findViewById(R.id.lv_models);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < models.getCount(); i++) {
            names.add(models.getItemAtPosition(i));
        }
        assertTrue(names.contains("UV21Pro Series"));
        assertTrue(names.contains("TDX60DPro Series"));
        assertTrue(names.contains(activity.getString(R.string.BF_AR152PRO)));
        // BF_UV5R stands for a model that gets no pages and so is not listed.
        assertFalse(names.contains(activity.getString(R.string.BF_UV5R)));

        // open starts a fresh activity, so it replaces the one used for the first check.
        activity = AppDriver.open("UV21Pro Series");
        assertEquals("BF-UV21PRO", Variables.currDeviceModelId);
        assertEquals(100, Variables.channelCount);
        assertEquals(520, Variables.freqScopeUhfMax);
        assertEquals(View.GONE, activity.findViewById(R.id.lv_models).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_channel_page)
                instanceof com.dorreren.kdhRadio.fragment.BFUV21PRO.ChannelInfoFrag);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_options_page)
                instanceof com.dorreren.kdhRadio.fragment.BFUV21PRO.OptionalFeaturesFrag);
        assertTrue(activity.findViewById(R.id.iecv_receive_freq).isShown());
        assertTrue(activity.findViewById(R.id.tv_squelch_level).isShown());
        // the blank image: channel rows ff (the loaded channel 1 got its tones set OFF), options 00
        assertEquals("ffffffffffffffffffffffffffffffff", AppDriver.row(999 * 32 + 16));
        // 0x9030 is the last of the four rows from 0x9000 to 0x903F.
        assertEquals("00000000000000000000000000000000", AppDriver.row(0x9030));
        // 0xB1F0 is the last of the 32 rows from 0xB000.
        assertEquals("ffffffffffffffffffffffffffffffff", AppDriver.row(0xB1F0));
        assertEquals(1000, Variables.channelNameList.size());
    }
}
