/*
 * Builds a model list from Variables.DEVICE_MODEL and keeps only models whose DeviceUtil id is 16,
 * 19 or 5, the ids for which openModel adds pages. Picking a model sets the shared Variables state
 * for it: id, channel count, current channel and zone, and band limits. It then fills
 * Variables.channelDataMap and channelNameList with a blank image, adds the model's pages in one
 * transaction and swaps the list for the page area. The order matters, because the state and the
 * image must be in place before the pages attach and read them.
 */
package com.dorreren.kdhRadio;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.DeviceBean;
import com.dorreren.kdhRadio.bean.FreqDefScope;
import com.dorreren.kdhRadio.bean.Variables;
import com.dorreren.kdhRadio.libinterphone.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: lists the models whose pages this program has, and opens the picked model's pages on
 * a blank memory image. Reading and writing a real radio is not part of this program.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Kept in step with the names shown, so one list position indexes both the same way.
     */
    private final List<DeviceBean> models = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DeviceUtil.init(this);
        List<String> names = new ArrayList<>();
        for (DeviceBean device : Variables.DEVICE_MODEL) {
            // GetDeviceID takes no model, so the loop sets currDeviceModelId to each model before
            // asking for its id. Afterwards it is left on the last model, which openModel
            // overwrites.
            Variables.currDeviceModelId = device.getModel();
            int deviceId = DeviceUtil.GetDeviceID();
            if (deviceId == 16 || deviceId == 19 || deviceId == 5) {
                models.add(device);
                names.add(device.getDisplayName());
            }
        }
        ListView lvModels = findViewById(R.id.lv_models);
        lvModels.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvModels.setOnItemClickListener((parent, view, position, id) -> openModel(models.get(position)));
    }

    private void openModel(DeviceBean device) {
        Variables.currDeviceModelId = device.getModel();
        // BF-UV21PRO gets 100 channels here, as MainActivityTest checks.
        Variables.channelCount = DeviceUtil.GetChannelNum(device.getModel());
        // Channel and zone go back to 0, so the pages open on the first slot whichever model was
        // open before.
        Variables.currChannelNum = 0;
        Variables.currChannelZone = 0;
        // The model's FreqDefScope band limits are copied into Variables; for BF-UV21PRO the UHF
        // top is 520.
        FreqDefScope scope = Variables.freqDefScopeMap.get(device.getModel());
        Variables.freqScopeVhfMin = scope.getVhfMin();
        Variables.freqScopeVhfMax = scope.getVhfMax();
        Variables.freqScopeUhfMin = scope.getUhfMin();
        Variables.freqScopeUhfMax = scope.getUhfMax();
        openBlankImage();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The id is asked for again now that currDeviceModelId has been set to the picked model.
        switch (DeviceUtil.GetDeviceID()) {
            case 16:
                addPage(transaction, R.id.fl_channel_page, new com.dorreren.kdhRadio.fragment.BFAR152PRO.ChannelInfoFrag());
                break;
            case 19:
                addPage(transaction, R.id.fl_channel_page, new com.dorreren.kdhRadio.fragment.BFUV21PRO.ChannelInfoFrag());
                addPage(transaction, R.id.fl_options_page, new com.dorreren.kdhRadio.fragment.BFUV21PRO.OptionalFeaturesFrag());
                break;
            case 5:
                addPage(transaction, R.id.fl_options_page, new com.dorreren.kdhRadio.fragment.TDX60D.OptionalFeaturesFrag());
                break;
        }
        // commitNow attaches the pages before openModel returns, so findFragmentById finds them
        // straight after the click.
        transaction.commitNow();
        findViewById(R.id.lv_models).setVisibility(View.GONE);
        findViewById(R.id.ll_pages).setVisibility(View.VISIBLE);
    }

    private void addPage(FragmentTransaction transaction, int containerId, Fragment page) {
        // The container is made visible as its page goes in; a container the model does not use is
        // left as the layout has it.
        findViewById(containerId).setVisibility(View.VISIBLE);
        transaction.add(containerId, page);
    }

    /**
     * 1000 empty channels (every byte ff) with empty names, the option rows 0x9000-0x903F (every
     * byte 00), and the rows 0x9040-0x904F, 0xA000-0xA2FF, 0xB000-0xB1FF and 0xD000-0xD00F (every
     * byte ff).
     */
    private static void openBlankImage() {
        // Cleared first, so opening another model starts from a fresh image and not from the last
        // model's edits.
        Variables.channelDataMap.clear();
        Variables.channelNameList.clear();
        // One empty name per channel slot, indexed like Variables.currChannelNum.
        for (int i = 0; i < 1000; i++) {
            Variables.channelNameList.add("");
        }
        // Each channel takes 32 bytes, which is two rows, so 1000 channels fill 2000 rows at
        // addresses 0 through 31984 (999 * 32 + 16).
        fillRows(0, 1000 * 32, "ff");
        fillRows(0x9000, 0x9040, "00");
        fillRows(0x9040, 0x9050, "ff");
        fillRows(0xA000, 0xA300, "ff");
        fillRows(0xB000, 0xB200, "ff");
        fillRows(0xD000, 0xD010, "ff");
    }

    private static void fillRows(int from, int to, String value) {
        // to is exclusive, and from must be a multiple of 16 because rows are looked up at address
        // - address % 16; 0xA000 to 0xA300 gives 48 rows.
        for (int address = from; address < to; address += 16) {
            // A new bean for each row, so no two addresses share one object and a write to one row
            // leaves the others alone.
            DataByteBean row = new DataByteBean();
            row.setByte00(value);
            row.setByte01(value);
            row.setByte02(value);
            row.setByte03(value);
            row.setByte04(value);
            row.setByte05(value);
            row.setByte06(value);
            row.setByte07(value);
            row.setByte08(value);
            row.setByte09(value);
            row.setByte10(value);
            row.setByte11(value);
            row.setByte12(value);
            row.setByte13(value);
            row.setByte14(value);
            row.setByte15(value);
            Variables.channelDataMap.put(address, row);
        }
    }
}
