/*
 * A settings screen for one radio model that shows option values held in the shared
 * Variables.channelDataMap and writes user changes back into it. Each option lives at a fixed byte
 * of a block keyed 0x9000, 0x9010, 0x9020, 0x9030, 0x9040, 0xA000 or 0xD000, stored as a
 * two-character hex string. onCreateView builds the view once and then runs setData, which parses
 * every byte with radix 16 and turns it into a label or switch state. Clicking a label fills the
 * shared datas list, and the one ListViewDialog writes back the picked position, which onItemClick
 * routes by the editView id. Switches, the code field's TextWatcher and the inline DTMF list
 * adapter each write their own bytes directly.
 */
package com.dorreren.kdhRadio.fragment.TDX60D;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lib.vinson.adapter.BaseAdap;
import com.lib.vinson.dialog.ListViewDialog;
import com.lib.vinson.util.MathUtil;
import com.lib.vinson.util.StringUtil;
import com.lib.vinson.widget.NestView2ListView;
import com.lib.vinson.widget.SwitchButton;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;
import com.dorreren.kdhRadio.libinterphone.InterphoneUtil;
import com.dorreren.kdhRadio.util.DialogDtmfTDX60DPRO;
import com.dorreren.kdhRadio.util.IdCodeUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 可选功能的Fragment
 */

public class OptionalFeaturesFrag extends Fragment implements View.OnClickListener {

    /**
     * Root view built on the first onCreateView call. Later calls return the same view, so widget
     * state and listeners survive and initialisation does not run twice.
     */
    private View inflate;
    private TextView tvUhfVhfScope;
    private TextView tvSquelchLevel;
    private TextView tvBatterySave;
    private TextView tvVOX;
    private TextView tvAutoBacklight;
    private TextView tvDualFreqWait;
    private TextView tvTOT;
    private SwitchButton sbtnPromptTone;
    private TextView tvVoicePrompt;
    private SwitchButton sbtnKeySpeakPrompt;
    private TextView tvDTMFSt;
    private TextView tvScanWay;
    private TextView tvPTT_id;
    private TextView tvPTTDelay;
    private TextView tvAChannelDisplayWay;
    private TextView tvBChannelDisplayWay;
    private TextView tvCChannelDisplayWay;
    private SwitchButton sbtnBcl;
    private TextView tvAutoKeyLock;
    private TextView tvAlarmMode;
    private SwitchButton sbtnAlarmTone;
    private SwitchButton sbtnTailNoiseClear;
    private TextView tvPassRepertNoiseClear;
    private TextView tvPassRepertNoise;
    private SwitchButton sbtnRogerBeep;
    private SwitchButton sbtnFMRadioEnable;
    private SwitchButton sbtnWorkMode;
    private SwitchButton sbtnWorkModeB;
    private SwitchButton sbtnWorkModeC;
    private SwitchButton sbtnKeyboardLock;
    private SwitchButton sbtnPowerOnDisplay;
    private SwitchButton sbtnBle;
    private TextView tvRTone;
    private TextView tvVoxDelayTime;
    private TextView tvExitMenuDelayTime;
    private SwitchButton sbtnTxStartTone;
    private TextView tvGpsTimeZone;
    private SwitchButton sbtnRemote;
    private SwitchButton sbtnIdDisplay;
    private SwitchButton sbtnSecondScreen;
    private TextView tvWeatherNum;
    private SwitchButton sbtnGpsSwitch;
    private SwitchButton sbtnRxBacklight;
    private SwitchButton sbtnTxBacklight;
    private TextView tvSideKey1Short;
    private TextView tvSideKey1Long;
    private TextView tvRadioId;
    private SwitchButton sbtnSecondScreenDir;
    private SwitchButton sbtnYCodeKey;
    private SwitchButton sbtnYCodeTone;
    private EditText iecvYCode;
    private SwitchButton sbtn350M;
    /**
     * The view that opened the list dialog. onClick sets it, and onItemClick switches on its id to
     * decide which byte the picked position goes to.
     */
    private View editView;
    /**
     * The one list dialog shared by every list-type option. It carries no option of its own; each
     * choice is routed by editView.
     */
    private ListViewDialog mDialog;
    /**
     * The option labels for the dialog. onClick clears and refills it, and onItemClick reads the
     * picked label back by the same position, so both must see one list in one order.
     */
    private ArrayList<String> datas;
    private TextView tvBreakTime;
    private TextView tvDurationTime;
    /**
     * Adapter for the inline DTMF list. setData refreshes it after loading so its rows rebind from
     * the current map.
     */
    private DtmfAdap mDtmfAdap;
    /**
     * Row that opens the DTMF detail dialog. initUI gives it a click listener and then sets it
     * GONE.
     */
    private LinearLayout tvDTMF;
    private LinearLayout tvGPS;
    /**
     * The detail dialog. update_dtmfDialog replaces it with a new instance on each call.
     */
    private DialogDtmfTDX60DPRO dtmfDialog;
    /**
     * These are the values written for the side-key choices, indexed by the position picked in the
     * dialog. The entry is stored, not the position. For example, 0x1C goes out as "1c", which is
     * the form setData matches.
     */
    private static int[] side_key_value = {0x07, 0x05, 0x1C, 0x03};

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and take no arguments.
     */
    public OptionalFeaturesFrag() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds and loads the view. On later calls the map is not reread
        // here, and the screen shows what it last showed until setData is called again.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.optional_tdx60d, null);
            // The order matters. initUI must fill the view fields before initDialog,
            // initViewListener and setData use them, and initViewListener attaches the code
            // watcher before setData puts text in that field.
            initUI();
            initDialog();
            initViewListener();
            setData();
        }
        return inflate;
    }

    /**
     * Attaches the one TextWatcher that keeps the code field and bytes 00 to 11 of block 0x9040 in
     * step. Only onTextChanged does work.
     */
    private void initViewListener() {
        // The watcher is registered before setData runs. The setText in setData therefore fires it
        // too, and the loaded code is encoded back into the block keyed 0x9040.
        iecvYCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Bytes 00 to 11 of the block keyed 0x9040 hold the code as GBK bytes, one
                // two-character hex pair per byte, padded with "ff". Every edit resets all twelve
                // to "ff" first, so a shorter code leaves no tail from a longer one.
                DataByteBean dataByteBean = Variables.channelDataMap.get(0x9040);
                dataByteBean.setByte00("ff");
                dataByteBean.setByte01("ff");
                dataByteBean.setByte02("ff");
                dataByteBean.setByte03("ff");
                dataByteBean.setByte04("ff");
                dataByteBean.setByte05("ff");
                dataByteBean.setByte06("ff");
                dataByteBean.setByte07("ff");
                dataByteBean.setByte08("ff");
                dataByteBean.setByte09("ff");
                dataByteBean.setByte10("ff");
                dataByteBean.setByte11("ff");
                // An empty field returns here with all twelve bytes at ff, which setData later
                // treats as no code.
                if (charSequence.toString().equals("")) {
                    dataByteBean = Variables.channelDataMap.get(0x9040);
                    dataByteBean.setByte00("ff");
                    dataByteBean.setByte01("ff");
                    dataByteBean.setByte02("ff");
                    dataByteBean.setByte03("ff");
                    dataByteBean.setByte04("ff");
                    dataByteBean.setByte05("ff");
                    dataByteBean.setByte06("ff");
                    dataByteBean.setByte07("ff");
                    dataByteBean.setByte08("ff");
                    dataByteBean.setByte09("ff");
                    dataByteBean.setByte10("ff");
                    dataByteBean.setByte11("ff");
                    return;
                }
                // The string form of the code, two hex characters per byte, is cut into pairs
                // below.
                String result = StringUtil.encode(charSequence.toString(), "GBK");
                // Only results of at most 24 characters (12 bytes) are stored. A longer result
                // skips the block, and all twelve bytes stay at the ff set above. A two-byte code
                // gives a 4-character result: byte00 and byte01 get its two pairs, and byte02 to
                // byte11 keep ff.
                if (result.length() <= 24) {
                    // Each length test guards its substring, so a short result never indexes past
                    // its end and the unused bytes keep the ff padding.
                    dataByteBean.setByte00(result.length() >= 2 ? result.substring(0, 2) : "ff");
                    dataByteBean.setByte01(result.length() >= 4 ? result.substring(2, 4) : "ff");
                    dataByteBean.setByte02(result.length() >= 6 ? result.substring(4, 6) : "ff");
                    dataByteBean.setByte03(result.length() >= 8 ? result.substring(6, 8) : "ff");
                    dataByteBean.setByte04(result.length() >= 10 ? result.substring(8, 10) : "ff");
                    dataByteBean.setByte05(result.length() >= 12 ? result.substring(10, 12) : "ff");
                    dataByteBean.setByte06(result.length() >= 14 ? result.substring(12, 14) : "ff");
                    dataByteBean.setByte07(result.length() >= 16 ? result.substring(14, 16) : "ff");
                    dataByteBean.setByte08(result.length() >= 18 ? result.substring(16, 18) : "ff");
                    dataByteBean.setByte09(result.length() >= 20 ? result.substring(18, 20) : "ff");
                    dataByteBean.setByte10(result.length() >= 22 ? result.substring(20, 22) : "ff");
                    dataByteBean.setByte11(result.length() >= 24 ? result.substring(22, 24) : "ff");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds the shared list dialog once. Its listener turns a picked position into the stored
     * byte value, mostly by storing the position itself through decimal2Hex, which setData reads
     * back with parseInt radix 16.
     */
    private void initDialog() {
        mDialog = new ListViewDialog(getContext(), "");
        mDialog.setOnListViewDialogListener(new ListViewDialog.onListViewDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every list option comes through here. editView decides the target byte, and
                // position indexes the datas list that onClick built for the same view.
                switch (editView.getId()) {
                    case R.id.tv_squelch_level://静噪等级
                        // The squelch list is 0 to 9, so the position is also the label and the
                        // stored level. Picking 3 stores 3, and setData shows it as "3".
                        tvSquelchLevel.setText(String.valueOf(position));
                        // Position 3 goes through decimal2Hex, and setData's parseInt with radix
                        // 16 turns it back into 3, so the round trip gives the same value.
                        Variables.channelDataMap.get(0x9000).setByte00(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_battery_save://省电设置
                        tvBatterySave.setText(datas.get(position));
                        // Positions 0 to 3 match setData's decode, where 0 (or any value above 3)
                        // shows off and 1 to 3 show the three battery-save levels.
                        Variables.channelDataMap.get(0x9000).setByte01(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_VOX://VOX电平
                        tvVOX.setText(datas.get(position));
                        // The VOX list is off followed by 1 to 9, so position equals level.
                        // Position 0 is stored as 0, which setData shows as off.
                        Variables.channelDataMap.get(0x9000).setByte02(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_auto_backlight://自动屏幕背光
                        tvAutoBacklight.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte03(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_dual_freq_wait://双频等待
                        tvDualFreqWait.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte04(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_time_out_timer://遥控发射超时计时器
                        tvTOT.setText(datas.get(position));
                        // The stored byte is the position, not the seconds shown. Position 4,
                        // labelled "120", stores 4, and setData multiplies by 30 to show 120
                        // again.
                        Variables.channelDataMap.get(0x9000).setByte05(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_voice_prompt://语音提示
                        tvVoicePrompt.setText(datas.get(position));
                        // 0 means English, and setData shows every other value as Chinese.
                        Variables.channelDataMap.get(0x9000).setByte08(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_DTMF_ST://DTMF_ST
                        tvDTMFSt.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte09(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_scan_way://扫描方式
                        tvScanWay.setText(datas.get(position));
                        // Positions 0 to 2 match setData's three scan-way labels.
                        Variables.channelDataMap.get(0x9000).setByte10(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_PTT_ID://PTT_ID
                        tvPTT_id.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte11(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_PTT_delay://PTT延迟
                        tvPTTDelay.setText(datas.get(position));
                        // The PTT delay step is not linear. Position 3 stores 3, which setData
                        // shows as 400ms, not 300ms.
                        Variables.channelDataMap.get(0x9000).setByte12(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_A_channel_display_way://A频道内容显示方式
                        tvAChannelDisplayWay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte13(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_B_channel_display_way://B频道内容显示方式
                        tvBChannelDisplayWay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte14(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_C_channel_display_way://C频道内容显示方式
                        tvCChannelDisplayWay.setText(datas.get(position));
                        // The C channel setting is byte09 of the block keyed 0x9020, not part of
                        // the block that holds A and B.
                        Variables.channelDataMap.get(0x9020).setByte09(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_auto_key_lock://自动按键锁定
                        tvAutoKeyLock.setText(datas.get(position));
                        // Stored as the position. setData shows 1 to 3 as value × 5, so position
                        // 2, labelled "10", comes back as "10".
                        Variables.channelDataMap.get(0x9010).setByte00(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_alarm_mode://报警模式
                        tvAlarmMode.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte01(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_pass_repert_noise_clear://越中继消噪延迟
                        tvPassRepertNoiseClear.setText(datas.get(position));
                        // Both repeater delays store the position 0 to 10, and setData shows it ×
                        // 100 ms. Position 7 stores 7, which shows as "700ms".
                        Variables.channelDataMap.get(0x9010).setByte05(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_pass_repert_noise://越中继消噪确认延迟
                        tvPassRepertNoise.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte06(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_r_tone://R音
                        tvRTone.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte14(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_vox_delay_time://VOX延迟时间
                        tvVoxDelayTime.setText(datas.get(position));
                        // Positions 0 to 15 stand for 0.5S to 2.0S. setData adds 5 and multiplies
                        // by 0.1, so position 10 comes back as "1.5S".
                        Variables.channelDataMap.get(0x9020).setByte00(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_exit_menu_delay_time://退出菜单延迟时间
                        tvExitMenuDelayTime.setText(datas.get(position));
                        // Positions 0 to 9 show (position + 1) × 5 seconds in setData, and
                        // position 10 is the "60S" entry.
                        Variables.channelDataMap.get(0x9020).setByte01(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_gps_time_zone://GPS时区
                        tvGpsTimeZone.setText(datas.get(position));
                        // The list runs from -12 to +12, so the stored byte is the zone plus 12.
                        // Position 20 (zone 8) is stored through decimal2Hex, parsed back as 20,
                        // and shown as 20 - 12 = 8.
                        Variables.channelDataMap.get(0x9020).setByte03(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_weather_num://天气预报通道号
                        tvWeatherNum.setText(datas.get(position));
                        // Weather channel numbers 0 to 9 are stored as themselves.
                        Variables.channelDataMap.get(0x9020).setByte07(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_side_key_1_short://侧键1短按定义
                        tvSideKey1Short.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte12(MathUtil.decimal2Hex(side_key_value[position]));

                        break;
                    case R.id.tv_side_key_1_long://侧键长按定义
                        tvSideKey1Long.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte13(MathUtil.decimal2Hex(side_key_value[position]));
                        break;
                    case R.id.tv_radio_id://电台ID功能
                        tvRadioId.setText(datas.get(position));
                        // setData matches the exact strings "00" to "03" for this byte, so the
                        // stored form has to be the two-character one decimal2Hex gives for
                        // positions 0 to 3.
                        Variables.channelDataMap.get(0x9030).setByte00(MathUtil.decimal2Hex(position));

                        break;
                    case R.id.tv_sending_duration_time://发射时长
                        tvDurationTime.setText(datas.get(position));
                        // Transmit duration and interval live in bytes 07 and 08 of the block
                        // keyed 0xA000.
                        Variables.channelDataMap.get(0xA000).setByte07(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_sending_break_time://发射间隔
                        tvBreakTime.setText(datas.get(position));
                        // Uses the same position scheme as the duration above: 0 to 4 stand for
                        // 50, 100, 200, 300 and 500 ms.
                        Variables.channelDataMap.get(0xA000).setByte08(MathUtil.decimal2Hex(position));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrollBottom() {

            }
        });
    }

    private void initUI() {
        // Created once and shared by onClick and the dialog listener for the life of the fragment.
        datas = new ArrayList<>();

        /**
         * 初始化控件
         */
        tvUhfVhfScope = inflate.findViewById(R.id.tv_uhf_vhf_scope);
        tvSquelchLevel = inflate.findViewById(R.id.tv_squelch_level);
        tvBatterySave = inflate.findViewById(R.id.tv_battery_save);
        tvVOX = inflate.findViewById(R.id.tv_VOX);
        tvAutoBacklight = inflate.findViewById(R.id.tv_auto_backlight);
        tvDualFreqWait = inflate.findViewById(R.id.tv_dual_freq_wait);
        tvTOT = inflate.findViewById(R.id.tv_time_out_timer);
        sbtnPromptTone = inflate.findViewById(R.id.sbtn_prompt_tone);
        tvVoicePrompt = inflate.findViewById(R.id.tv_voice_prompt);
        sbtnKeySpeakPrompt = inflate.findViewById(R.id.sbtn_key_speak_prompt);
        tvDTMFSt = inflate.findViewById(R.id.tv_DTMF_ST);
        tvScanWay = inflate.findViewById(R.id.tv_scan_way);
        tvPTT_id = inflate.findViewById(R.id.tv_PTT_ID);
        tvPTTDelay = inflate.findViewById(R.id.tv_PTT_delay);
        tvAChannelDisplayWay = inflate.findViewById(R.id.tv_A_channel_display_way);
        tvBChannelDisplayWay = inflate.findViewById(R.id.tv_B_channel_display_way);
        tvCChannelDisplayWay = inflate.findViewById(R.id.tv_C_channel_display_way);
        sbtnBcl = inflate.findViewById(R.id.sbtn_bcl);
        tvAutoKeyLock = inflate.findViewById(R.id.tv_auto_key_lock);
        tvAlarmMode = inflate.findViewById(R.id.tv_alarm_mode);
        sbtnAlarmTone = inflate.findViewById(R.id.sbtn_alarm_tone);
        sbtnTailNoiseClear = inflate.findViewById(R.id.sbtn_tail_noise_clear);
        tvPassRepertNoiseClear = inflate.findViewById(R.id.tv_pass_repert_noise_clear);
        tvPassRepertNoise = inflate.findViewById(R.id.tv_pass_repert_noise);
        sbtnRogerBeep = inflate.findViewById(R.id.sbtn_roger_beep);
        sbtnFMRadioEnable = inflate.findViewById(R.id.sbtn_FM_radio_enable);
        sbtnWorkMode = inflate.findViewById(R.id.sbtn_work_mode);
        sbtnWorkModeB = inflate.findViewById(R.id.sbtn_work_mode_b);
        sbtnWorkModeC = inflate.findViewById(R.id.sbtn_work_mode_c);
        sbtnKeyboardLock = inflate.findViewById(R.id.sbtn_keyboard_lock);
        sbtnPowerOnDisplay = inflate.findViewById(R.id.sbtn_power_on_display);
        sbtnBle = inflate.findViewById(R.id.sbtn_ble);
        tvRTone = inflate.findViewById(R.id.tv_r_tone);
        tvVoxDelayTime = inflate.findViewById(R.id.tv_vox_delay_time);
        tvExitMenuDelayTime = inflate.findViewById(R.id.tv_exit_menu_delay_time);
        sbtnTxStartTone = inflate.findViewById(R.id.sbtn_tx_start_tone);
        tvGpsTimeZone = inflate.findViewById(R.id.tv_gps_time_zone);
        sbtnRemote = inflate.findViewById(R.id.sbtn_remote_and_un_remote);
        sbtnIdDisplay = inflate.findViewById(R.id.sbtn_id_display);
        sbtnSecondScreen = inflate.findViewById(R.id.sbtn_second_screen);
        tvWeatherNum = inflate.findViewById(R.id.tv_weather_num);
        sbtnGpsSwitch = inflate.findViewById(R.id.sbtn_gps_switch);
        sbtnRxBacklight = inflate.findViewById(R.id.sbtn_rx_backlight);
        sbtnTxBacklight = inflate.findViewById(R.id.sbtn_tx_backlight);
        tvSideKey1Short = inflate.findViewById(R.id.tv_side_key_1_short);
        tvSideKey1Long = inflate.findViewById(R.id.tv_side_key_1_long);
        tvRadioId = inflate.findViewById(R.id.tv_radio_id);
        sbtnSecondScreenDir = inflate.findViewById(R.id.sbtn_second_screen_dir);
        sbtnYCodeKey = inflate.findViewById(R.id.sbtn_Y_code_key);
        sbtnYCodeTone = inflate.findViewById(R.id.sbtn_Y_code_tone);
        iecvYCode = inflate.findViewById(R.id.iecv_y_code);
        sbtn350M = inflate.findViewById(R.id.sbtn_enable_350m);
        // Only needed here to attach the adapter. The adapter itself is kept in mDtmfAdap for
        // later refreshes.
        NestView2ListView nvlvDTMF = inflate.findViewById(R.id.nvlv_dtmf);
        tvDurationTime = inflate.findViewById(R.id.tv_sending_duration_time);
        tvBreakTime = inflate.findViewById(R.id.tv_sending_break_time);

        /**
         * 设置控件点击监听
         */
        tvSquelchLevel.setOnClickListener(this);
        tvBatterySave.setOnClickListener(this);
        tvVOX.setOnClickListener(this);
        tvAutoBacklight.setOnClickListener(this);
        tvDualFreqWait.setOnClickListener(this);
        sbtnPromptTone.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvTOT.setOnClickListener(this);
        tvVoicePrompt.setOnClickListener(this);
        sbtnKeySpeakPrompt.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvDTMFSt.setOnClickListener(this);
        tvScanWay.setOnClickListener(this);
        tvPTT_id.setOnClickListener(this);
        tvPTTDelay.setOnClickListener(this);
        tvAChannelDisplayWay.setOnClickListener(this);
        tvBChannelDisplayWay.setOnClickListener(this);
        tvCChannelDisplayWay.setOnClickListener(this);
        sbtnBcl.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvAutoKeyLock.setOnClickListener(this);
        tvAlarmMode.setOnClickListener(this);
        sbtnAlarmTone.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnTailNoiseClear.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvPassRepertNoiseClear.setOnClickListener(this);
        tvPassRepertNoise.setOnClickListener(this);
        sbtnRogerBeep.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnFMRadioEnable.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnWorkMode.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnWorkModeB.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnWorkModeC.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnKeyboardLock.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnPowerOnDisplay.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnBle.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvRTone.setOnClickListener(this);
        tvVoxDelayTime.setOnClickListener(this);
        tvExitMenuDelayTime.setOnClickListener(this);
        sbtnTxStartTone.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvGpsTimeZone.setOnClickListener(this);
        sbtnRemote.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnIdDisplay.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnSecondScreen.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvWeatherNum.setOnClickListener(this);
        sbtnGpsSwitch.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnRxBacklight.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnTxBacklight.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvSideKey1Short.setOnClickListener(this);
        tvSideKey1Long.setOnClickListener(this);
        tvRadioId.setOnClickListener(this);
        sbtnSecondScreenDir.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnYCodeKey.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnYCodeTone.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtn350M.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvDurationTime.setOnClickListener(this);
        tvBreakTime.setOnClickListener(this);

        /**
         * DTMF配置
         */
        nvlvDTMF.setAdapter(mDtmfAdap = new DtmfAdap());
        tvDTMF = inflate.findViewById(R.id.tv_dtmf);
        tvDTMF.setOnClickListener(this);
        // Hidden after its listener is attached. A GONE view is not drawn and takes no clicks, so
        // from this screen only the GPS contact row opens the detail dialog.
        tvDTMF.setVisibility(View.GONE);
        tvGPS = inflate.findViewById(R.id.tv_gps_contact);
        tvGPS.setOnClickListener(this);
        ((View) sbtnBcl.getParent()).setVisibility(View.GONE);
    }

    /**
     * Loads every option from the map into its widget. Each block read here must already be in the
     * map, and each byte must be a hex string, because parseInt with radix 16 throws on null or
     * non-hex text. Where a value matches no case, some branches fall back to a default label and
     * others leave the view's text unchanged.
     */
    public void setData() {
        DataByteBean b0x9000 = Variables.channelDataMap.get(0x9000);
        DataByteBean b0x9010 = Variables.channelDataMap.get(0x9010);
        DataByteBean b0x9020 = Variables.channelDataMap.get(0x9020);
        DataByteBean b0x9030 = Variables.channelDataMap.get(0x9030);
        DataByteBean b0x9040 = Variables.channelDataMap.get(0x9040);
        DataByteBean dataByteBeanDtmf = Variables.channelDataMap.get(0xA000);
        DataByteBean dataByteBean350M = Variables.channelDataMap.get(0xD000);

        // The scope text comes from fixed numbers formatted into a string resource, not from any
        // stored byte.
        tvUhfVhfScope.setText(String.format(getString(R.string.freq_uhf_vhf_scope), 100, 520, 100, 520));

        tvSquelchLevel.setText(String.valueOf(Integer.parseInt(b0x9000.getByte00(), 16)));
        // 1 to 3 pick a named level. 0 and every other value show off, matching the dialog's
        // position 0.
        if (Integer.parseInt(b0x9000.getByte01(), 16) == 1) {
            tvBatterySave.setText(getString(R.string.battery_save_1));
        } else if (Integer.parseInt(b0x9000.getByte01(), 16) == 2) {
            tvBatterySave.setText(getString(R.string.battery_save_2));
        } else if (Integer.parseInt(b0x9000.getByte01(), 16) == 3) {
            tvBatterySave.setText(getString(R.string.battery_save_3));
        } else {
            tvBatterySave.setText(getString(R.string.off));
        }
        int value = Integer.parseInt(b0x9000.getByte02(), 16);
        // Only 1 to 9 show as a number. 0 and anything above 9 show off.
        if (value > 0 && value <= 9) {
            tvVOX.setText(String.valueOf(value));
        } else {
            tvVOX.setText(getString(R.string.off));
        }

        //自动屏幕背光
        switch (Integer.parseInt(b0x9000.getByte03(), 16)) {
            case 1:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_1));
                break;
            case 2:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_2));
                break;
            case 3:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_3));
                break;
            case 4:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_4));
                break;
            case 5:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_5));
                break;
            case 6:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_6));
                break;
            case 7:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_7));
                break;
            case 8:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_8));
                break;
            // 0 and any value outside 1 to 8 fall through to auto_backlight_0, which is also
            // position 0 in the dialog list.
            case 0:
            default:
                tvAutoBacklight.setText(getString(R.string.auto_backlight_0));
                break;
        }

        // The labels follow the dialog order: 0 is off, then A+B, A+C and B+C. Unknown values show
        // off.
        switch (Integer.parseInt(b0x9000.getByte04(), 16)) {
            case 1:                                     //A+B
                tvDualFreqWait.setText("A+B");
                break;
            case 2:                                     //a+c
                tvDualFreqWait.setText("A+C");
                break;
            case 3:                                   //b+c
                tvDualFreqWait.setText("B+C");
                break;
            case 0:
            default:
                tvDualFreqWait.setText(getString(R.string.off));
                break;
        }


        // Values 1 to 8 are shown × 30. A byte of "04" shows "120". Zero or anything above 8 shows
        // off.
        value = Integer.parseInt(b0x9000.getByte05(), 16);
        if (value >= 1 && value <= 8) {
            value = Integer.parseInt(b0x9000.getByte05(), 16) * 30;
            tvTOT.setText(String.valueOf(value));
        } else {
            tvTOT.setText(getString(R.string.off));
        }

        // For every on/off byte read this way, any non-zero value counts as checked, while the
        // switch listener writes back only 0 or 1.
        sbtnPromptTone.setChecked(Integer.parseInt(b0x9000.getByte06(), 16) != 0);
        sbtnKeySpeakPrompt.setChecked(Integer.parseInt(b0x9000.getByte07(), 16) != 0);
        // 0 shows English. Any other value shows the Chinese label.
        if (Integer.parseInt(b0x9000.getByte08(), 16) == 0) {
            tvVoicePrompt.setText("English");
        } else {
            tvVoicePrompt.setText("中文");
        }
        if (Integer.parseInt(b0x9000.getByte09(), 16) == 1) {
            tvDTMFSt.setText(getString(R.string.button));
        } else if (Integer.parseInt(b0x9000.getByte09(), 16) == 2) {
            tvDTMFSt.setText(getString(R.string.identity_code));
        } else if (Integer.parseInt(b0x9000.getByte09(), 16) == 3) {
            tvDTMFSt.setText(getString(R.string.dtmf_st_both));
        } else {
            tvDTMFSt.setText(getString(R.string.off));
        }
        // 0 to 2 set a label. A value above 2 sets no text, so the view keeps whatever it showed
        // before.
        if (Integer.parseInt(b0x9000.getByte10(), 16) == 0) {
            tvScanWay.setText(getString(R.string.time));
        } else if (Integer.parseInt(b0x9000.getByte10(), 16) == 1) {
            tvScanWay.setText(getString(R.string.carrier_wave));
        } else if (Integer.parseInt(b0x9000.getByte10(), 16) == 2) {
            tvScanWay.setText(getString(R.string.search));
        }
        // 0 to 3 follow the dialog order off, down, loosen, both. Other values leave the text
        // unchanged.
        if (Integer.parseInt(b0x9000.getByte11(), 16) == 0) {
            tvPTT_id.setText(getString(R.string.off));
        } else if (Integer.parseInt(b0x9000.getByte11(), 16) == 1) {
            tvPTT_id.setText(getString(R.string.down));
        } else if (Integer.parseInt(b0x9000.getByte11(), 16) == 2) {
            tvPTT_id.setText(getString(R.string.loosen));
        } else if (Integer.parseInt(b0x9000.getByte11(), 16) == 3) {
            tvPTT_id.setText(getString(R.string.both));
        }

        // Maps stored steps to the non-linear delay list. 0 and any unknown value show 0ms.
        switch (Integer.parseInt(b0x9000.getByte12(), 16)) {
            case 1:                         //100MS
                tvPTTDelay.setText("100ms");
                break;
            case 2:                         //200MS
                tvPTTDelay.setText("200ms");
                break;
            case 3:                         //400MS
                tvPTTDelay.setText("400ms");
                break;
            case 4:                         //600MS
                tvPTTDelay.setText("600ms");
                break;
            case 5:                         //800MS
                tvPTTDelay.setText("800ms");
                break;
            case 6:                         //1000MS
                tvPTTDelay.setText("1000ms");
                break;
            case 0:                         //0MS
            default:
                tvPTTDelay.setText("0ms");
                break;
        }
        // A, B and C use the same three labels in the dialog order: channel name, frequency,
        // channel number.
        if (Integer.parseInt(b0x9000.getByte13(), 16) == 0) {
            tvAChannelDisplayWay.setText(getString(R.string.channel_name));
        } else if (Integer.parseInt(b0x9000.getByte13(), 16) == 1) {
            tvAChannelDisplayWay.setText(getString(R.string.frequency));
        } else if (Integer.parseInt(b0x9000.getByte13(), 16) == 2) {
            tvAChannelDisplayWay.setText(getString(R.string.channel_num));
        }
        if (Integer.parseInt(b0x9000.getByte14(), 16) == 0) {
            tvBChannelDisplayWay.setText(getString(R.string.channel_name));
        } else if (Integer.parseInt(b0x9000.getByte14(), 16) == 1) {
            tvBChannelDisplayWay.setText(getString(R.string.frequency));
        } else if (Integer.parseInt(b0x9000.getByte14(), 16) == 2) {
            tvBChannelDisplayWay.setText(getString(R.string.channel_num));
        }

        // C's display mode is read from block 0x9020, where onItemClick also writes it.
        if (Integer.parseInt(b0x9020.getByte09(), 16) == 0) {
            tvCChannelDisplayWay.setText(getString(R.string.channel_name));
        } else if (Integer.parseInt(b0x9020.getByte09(), 16) == 1) {
            tvCChannelDisplayWay.setText(getString(R.string.frequency));
        } else if (Integer.parseInt(b0x9020.getByte09(), 16) == 2) {
            tvCChannelDisplayWay.setText(getString(R.string.channel_num));
        }


        // The busy-lock row is hidden in initUI, but its switch is still loaded and still writes
        // byte15 if toggled.
        sbtnBcl.setChecked(Integer.parseInt(b0x9000.getByte15(), 16) != 0);


        // 1 to 3 show as value × 5, so a byte of "02" shows "10". 0 or larger values show off.
        value = Integer.parseInt(b0x9010.getByte00(), 16);
        if (value > 0 && value <= 3) {
            tvAutoKeyLock.setText(String.valueOf(value * 5));
        } else {
            tvAutoKeyLock.setText(getString(R.string.off));
        }

        // 0 to 3 follow the dialog order. Other values leave the text unchanged.
        if (Integer.parseInt(b0x9010.getByte01(), 16) == 0) {
            tvAlarmMode.setText(getString(R.string.site));
        } else if (Integer.parseInt(b0x9010.getByte01(), 16) == 1) {
            tvAlarmMode.setText(getString(R.string.alarm_sound));
        } else if (Integer.parseInt(b0x9010.getByte01(), 16) == 2) {
            tvAlarmMode.setText(getString(R.string.alarm_code));
        } else if (Integer.parseInt(b0x9010.getByte01(), 16) == 3) {
            tvAlarmMode.setText(getString(R.string.alarm_light_flashing));
        }

        sbtnAlarmTone.setChecked(Integer.parseInt(b0x9010.getByte02(), 16) != 0);
        sbtnTailNoiseClear.setChecked(Integer.parseInt(b0x9010.getByte04(), 16) != 0);
        // No range check here. The stored step is multiplied by 100, so "05" shows "500ms".
        tvPassRepertNoiseClear.setText(Integer.parseInt(b0x9010.getByte05(), 16) * 100 + "ms");
        tvPassRepertNoise.setText(Integer.parseInt(b0x9010.getByte06(), 16) * 100 + "ms");
        sbtnRogerBeep.setChecked(Integer.parseInt(b0x9010.getByte07(), 16) != 0);
        // This switch is inverted: it shows checked when the byte is 0. The listener writes 0 when
        // checked, so the two stay consistent.
        sbtnFMRadioEnable.setChecked(Integer.parseInt(b0x9010.getByte09(), 16) == 0);

        // 工作模式
        int[] arr = MathUtil.hex2BinaryInt(b0x9010.getByte10());
        // A switch is on only when its element is exactly 1. Anything else turns it off.
        if (arr[0] == 1) {
            sbtnWorkMode.setChecked(true);
        } else {
            sbtnWorkMode.setChecked(false);
        }

        if (arr[2] == 1) {
            sbtnWorkModeB.setChecked(true);
        } else {
            sbtnWorkModeB.setChecked(false);
        }
        if (arr[4] == 1) {
            sbtnWorkModeC.setChecked(true);
        } else {
            sbtnWorkModeC.setChecked(false);
        }
        sbtnKeyboardLock.setChecked(Integer.parseInt(b0x9010.getByte11(), 16) != 0);
        sbtnPowerOnDisplay.setChecked(Integer.parseInt(b0x9010.getByte12(), 16) != 0);
        sbtnBle.setChecked(Integer.parseInt(b0x9010.getByte13(), 16) != 0);

        // Values above 3 fall back to the same label as 0.
        if (Integer.parseInt(b0x9010.getByte14(), 16) == 0) {                        //R音
            tvRTone.setText(getString(R.string.r_tone_0));
        } else if (Integer.parseInt(b0x9010.getByte14(), 16) == 1) {
            tvRTone.setText(getString(R.string.r_tone_1));
        } else if (Integer.parseInt(b0x9010.getByte14(), 16) == 2) {
            tvRTone.setText(getString(R.string.r_tone_2));
        } else if (Integer.parseInt(b0x9010.getByte14(), 16) == 3) {
            tvRTone.setText(getString(R.string.r_tone_3));
        } else {
            tvRTone.setText(getString(R.string.r_tone_0));
        }

        // The stored step is offset by 5 and scaled by 0.1. A byte of "0a" (10) gives (10 + 5) ×
        // 0.1 = 1.5, which shows as "1.5S".
        tvVoxDelayTime.setText(String.format("%.1f", ((Integer.parseInt(b0x9020.getByte00(), 16)) + 5) * 0.1) + "S");
        // Step 10 is the separate 60-second case. Any other step n shows (n + 1) × 5, so "03"
        // shows "20S".
        if (Integer.parseInt(b0x9020.getByte01(), 16) == 10) {
            tvExitMenuDelayTime.setText("60S");
        } else {
            tvExitMenuDelayTime.setText(((Integer.parseInt(b0x9020.getByte01(), 16)) + 1) * 5 + "S");
        }

        sbtnTxStartTone.setChecked(Integer.parseInt(b0x9020.getByte02(), 16) != 0);
        // The byte holds zone + 12. A byte of "14" parses to 20 and shows as zone 8.
        int timeZone = Integer.parseInt(b0x9020.getByte03(), 16) - 12;
        tvGpsTimeZone.setText(String.valueOf(timeZone));
        sbtnRemote.setChecked(Integer.parseInt(b0x9020.getByte04(), 16) != 0);
        sbtnIdDisplay.setChecked(Integer.parseInt(b0x9020.getByte05(), 16) != 0);
        sbtnSecondScreen.setChecked(Integer.parseInt(b0x9020.getByte06(), 16) != 0);
        // Shown as the decimal value of the byte.
        tvWeatherNum.setText(String.valueOf(Integer.parseInt(b0x9020.getByte07(), 16)));
        sbtnGpsSwitch.setChecked(Integer.parseInt(b0x9020.getByte08(), 16) != 0);
        sbtnRxBacklight.setChecked(Integer.parseInt(b0x9020.getByte10(), 16) != 0);
        sbtnTxBacklight.setChecked(Integer.parseInt(b0x9020.getByte11(), 16) != 0);

//  设置侧键1短按定义
        if (TextUtils.equals("07", b0x9020.getByte12())) {
            // The side-key bytes are compared as exact lowercase strings. A byte matching none of
            // the four leaves the label as it was.
            tvSideKey1Short.setText(getString(R.string.side_key_0));
        } else if (TextUtils.equals("05", b0x9020.getByte12())) {
            tvSideKey1Short.setText(getString(R.string.gt12_side_key_2));
        } else if (TextUtils.equals("1c", b0x9020.getByte12())) {
            tvSideKey1Short.setText(getString(R.string.side_key_2));
        } else if (TextUtils.equals("03", b0x9020.getByte12())) {
            tvSideKey1Short.setText(getString(R.string.side_key_6));
        }

//    设置侧键1长按定义
        if (TextUtils.equals("07", b0x9020.getByte13())) {
            tvSideKey1Long.setText(getString(R.string.side_key_0));
        } else if (TextUtils.equals("05", b0x9020.getByte13())) {
            tvSideKey1Long.setText(getString(R.string.gt12_side_key_2));
        } else if (TextUtils.equals("1c", b0x9020.getByte13())) {
            tvSideKey1Long.setText(getString(R.string.side_key_2));
        } else if (TextUtils.equals("03", b0x9020.getByte13())) {
            tvSideKey1Long.setText(getString(R.string.side_key_6));
        }

        // The radio-ID byte is compared as text, not parsed. Any string other than "00" to "03"
        // leaves the label unchanged.
        if (b0x9030.getByte00().equals("01")) {
            tvRadioId.setText(getString(R.string.down));
        } else if (b0x9030.getByte00().equals("02")) {
            tvRadioId.setText(getString(R.string.loosen));
        } else if (b0x9030.getByte00().equals("03")) {
            tvRadioId.setText(getString(R.string.both));
        } else if (b0x9030.getByte00().equals("00")) {
            tvRadioId.setText(getString(R.string.off));
        }

        // The screen-direction flag is the second byte of block 0x9030, next to the radio-ID mode.
        sbtnSecondScreenDir.setChecked(Integer.parseInt(b0x9030.getByte01(), 16) != 0);

// 暗码信息
        sbtnYCodeKey.setChecked(Integer.parseInt(b0x9040.getByte12(), 16) != 0);
        // The twelve code bytes are joined in order into one 24-character hex string before
        // decoding.
        sbtnYCodeTone.setChecked(Integer.parseInt(b0x9040.getByte13(), 16) != 0);
        String yCodeVale = "";
        yCodeVale += b0x9040.getByte00();
        yCodeVale += b0x9040.getByte01();
        yCodeVale += b0x9040.getByte02();
        yCodeVale += b0x9040.getByte03();
        yCodeVale += b0x9040.getByte04();
        yCodeVale += b0x9040.getByte05();
        yCodeVale += b0x9040.getByte06();
        yCodeVale += b0x9040.getByte07();
        yCodeVale += b0x9040.getByte08();
        yCodeVale += b0x9040.getByte09();
        yCodeVale += b0x9040.getByte10();
        yCodeVale += b0x9040.getByte11();
        // All ff and all 00 both mean no code and clear the field. Any other content is decoded as
        // GBK and shown.
        if (!TextUtils.equals("ffffffffffffffffffffffff", yCodeVale) && !TextUtils.equals("000000000000000000000000", yCodeVale)) {
            yCodeVale = StringUtil.decode(yCodeVale, "GBK");
            iecvYCode.setText(yCodeVale);
        } else {
            iecvYCode.setText("");
        }


        // The enable flag is the first byte of block 0xD000.
        sbtn350M.setChecked(Integer.parseInt(dataByteBean350M.getByte00(), 16) != 0);

        // Both transmit times are read from block 0xA000, where the dialog listener writes their
        // positions.
        int durationTime = (Integer.parseInt(dataByteBeanDtmf.getByte07(), 16));
        int breakTime = (Integer.parseInt(dataByteBeanDtmf.getByte08(), 16));

        // Both times are stored as the dialog position: 0 to 4 show 50, 100, 200, 300 and 500ms.
        // Any other value shows 50ms.
        String[] dtmfTimes = {"50ms", "100ms", "200ms", "300ms", "500ms"};
        // An unset byte of "ff" parses to 255, which fails the test and shows 50ms. Values below 5
        // index the table directly.
        tvDurationTime.setText(durationTime < 5 ? dtmfTimes[durationTime] : "50ms");
        tvBreakTime.setText(breakTime < 5 ? dtmfTimes[breakTime] : "50ms");
        // Rebinds all DTMF rows so they show the values now in the map.
        mDtmfAdap.notifyDataSetChanged();
    }

    /**
     * Builds the option list for the clicked label in the exact order whose positions onItemClick
     * stores and setData decodes. Changing the order of any list changes what the same stored byte
     * means.
     */
    @Override
    public void onClick(View view) {
        // Clearing first matters because the same list object is reused for every option. Without
        // it, labels from the last option would stay in front and shift every position.
        datas.clear();
        // Saved for onItemClick, which runs later and switches on this view's id.
        editView = view;
        int value;
        switch (view.getId()) {
            case R.id.tv_squelch_level://静噪等级
                // Ten entries, 0 to 9. The position is the level.
                for (int i = 0; i < 10; i++) {
                    datas.add(String.valueOf(i));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_battery_save://省点设置
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.battery_save_1));
                datas.add(getString(R.string.battery_save_2));
                datas.add(getString(R.string.battery_save_3));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_VOX://VOX电平
                datas.add(getString(R.string.off));
                // Off at position 0 and then 1 to 9, so ten entries where position equals VOX
                // level.
                for (int i = 1; i < 10; i++) {
                    datas.add(String.valueOf(i));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_auto_backlight://自动屏幕背光
                datas.add(getString(R.string.auto_backlight_0));
                datas.add(getString(R.string.auto_backlight_1));
                datas.add(getString(R.string.auto_backlight_2));
                datas.add(getString(R.string.auto_backlight_3));
                datas.add(getString(R.string.auto_backlight_4));
                datas.add(getString(R.string.auto_backlight_5));
                datas.add(getString(R.string.auto_backlight_6));
                datas.add(getString(R.string.auto_backlight_7));
                datas.add(getString(R.string.auto_backlight_8));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_dual_freq_wait://双频等待
                datas.add(getString(R.string.off));
                datas.add("A+B");
                datas.add("A+C");
                datas.add("B+C");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_time_out_timer://遥控发射超时计时器
                // Nine entries. Position p stands for p × 30 seconds, and 0 is off, matching the
                // decode of 1 to 8 in setData.
                datas.add(getString(R.string.off));
                datas.add("30");
                datas.add("60");
                datas.add("90");
                datas.add("120");
                datas.add("150");
                datas.add("180");
                datas.add("210");
                datas.add("240");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_voice_prompt://语音提示
                datas.add("English");
                datas.add("中文");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_DTMF_ST://DTMF_ST
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.button));
                datas.add(getString(R.string.identity_code));
                datas.add(getString(R.string.dtmf_st_both));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_scan_way://扫描方式
                datas.add(getString(R.string.time));
                datas.add(getString(R.string.carrier_wave));
                datas.add(getString(R.string.search));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_PTT_ID://PTT_ID
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.down));
                datas.add(getString(R.string.loosen));
                datas.add(getString(R.string.both));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_PTT_delay://PTT延迟
                // Seven entries, where position n is the step setData maps to 0, 100, 200, 400,
                // 600, 800 and 1000 ms.
                datas.add("0MS");
                datas.add("100MS");
                datas.add("200MS");
                datas.add("400MS");
                datas.add("600MS");
                datas.add("800MS");
                datas.add("1000MS");
                mDialog.setDataList(datas);
                break;
            // A, B and C share one list. onItemClick tells them apart by editView and writes each
            // to its own byte.
            case R.id.tv_A_channel_display_way://A频道内容显示方式
            case R.id.tv_B_channel_display_way://B频道内容显示方式
            case R.id.tv_C_channel_display_way://C频道内容显示方式
                datas.add(getString(R.string.channel_name));
                datas.add(getString(R.string.frequency));
                datas.add(getString(R.string.channel_num));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_auto_key_lock://自动按键锁定
                datas.add(getString(R.string.off));
                datas.add("5");
                datas.add("10");
                datas.add("15");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_alarm_mode://报警模式
                datas.add(getString(R.string.site));
                datas.add(getString(R.string.alarm_sound));
                datas.add(getString(R.string.alarm_code));
                datas.add(getString(R.string.alarm_light_flashing));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_pass_repert_noise_clear://允许中继消噪延迟
            case R.id.tv_pass_repert_noise://允许中继噪音确认延迟
                // Eleven entries from 0ms to 1000ms in 100ms steps, shared by both repeater
                // delays.
                for (int i = 0; i < 11; i++) {
                    datas.add(String.valueOf(i * 100) + "ms");
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_r_tone://R音
                datas.add(getString(R.string.r_tone_0));
                datas.add(getString(R.string.r_tone_1));
                datas.add(getString(R.string.r_tone_2));
                datas.add(getString(R.string.r_tone_3));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_vox_delay_time://VOX延迟时间
                value = 5;
                // Sixteen entries. i = 0 gives (5 + 0) × 0.1 = "0.5S", and i = 15 gives "2.0S".
                for (int i = 0; i < 16; i++) {
                    datas.add(String.format("%.1f", (value + i) * 0.1) + "S");
                }
                mDialog.setDataList(datas);

                break;
            case R.id.tv_exit_menu_delay_time://退出菜单延迟时间
                // Positions 0 to 9 give 5S to 50S. The extra "60S" lands at position 10, the
                // special case in setData.
                for (int i = 1; i <= 10; i++) {
                    datas.add(String.valueOf(i * 5) + "S");
                }
                datas.add("60S");
                mDialog.setDataList(datas);

                break;
            case R.id.tv_gps_time_zone://GPS时区
                // 25 entries from -12 to +12, so position = zone + 12.
                for (int i = 0; i < 25; i++) {
                    datas.add(String.valueOf(i - 12));
                }
                mDialog.setDataList(datas);

                break;
            case R.id.tv_weather_num://天气预报通道号
                for (int i = 0; i < 10; i++) {
                    datas.add(String.valueOf(i));
                }
                mDialog.setDataList(datas);

                break;
            case R.id.tv_side_key_1_short://侧键1短按定义
            case R.id.tv_side_key_1_long://侧键长按定义
                // These four labels must stay in the same order as side_key_value, which turns the
                // position into the byte value.
                datas.add(getString(R.string.side_key_0));
                datas.add(getString(R.string.gt12_side_key_2));
                datas.add(getString(R.string.side_key_2));
                datas.add(getString(R.string.side_key_6));
                mDialog.setDataList(datas);

                break;
            case R.id.tv_radio_id://电台ID功能
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.down));
                datas.add(getString(R.string.loosen));
                datas.add(getString(R.string.both));
                mDialog.setDataList(datas);
                break;
            // The two contact rows open the detail dialog instead of the list dialog. datas has
            // already been cleared and stays empty.
            case R.id.tv_dtmf:
                update_dtmfDialog(0);
                break;
            case R.id.tv_gps_contact:
                update_dtmfDialog(1);
                break;
            case R.id.tv_sending_duration_time://发射时长
            case R.id.tv_sending_break_time://发射间隔
                // Five entries whose positions 0 to 4 match the dtmfTimes table in setData.
                datas.add("50MS");
                datas.add("100MS");
                datas.add("200MS");
                datas.add("300MS");
                datas.add("500MS");
                mDialog.setDataList(datas);
                break;
        }
    }

    /**
     * 更新DTMF列表
     */
    public void update_dtmfDialog(int mark) {

        // Builds the rows for the detail dialog, using DataByteBean as a row holder: byte00 is the
        // label, byte01 the value and byte02 the name. Mark 0 gives 16 rows, the radio ID from
        // block 0xA000 and then codes from 0xA020. Any other mark gives 20 ID-code rows from
        // 0xB000, with names from 0xB040.
        ArrayList<DataByteBean> list = new ArrayList<>();
        if (mark == 0) {
            for (int i = 0; i < 16; i++) {
                DataByteBean mBean = new DataByteBean();
                if (i == 0) {
                    mBean.setByte00(getString(R.string.radio_id));
                    mBean.setByte01(IdCodeUtil.get_dtmf_5(0xA000, 0));
                    mBean.setByte02("");
                } else {
                    mBean.setByte00(String.valueOf(i));
                    // Row 0 is the radio ID, so row i shows stored code i - 1. Row 1 reads index
                    // 0.
                    mBean.setByte01(IdCodeUtil.get_dtmf_6(0xA020, i - 1));
                    mBean.setByte02("");
                }
                list.add(mBean);
            }

        } else {
            for (int i = 0; i < 20; i++) {
                DataByteBean mBean = new DataByteBean();
                // Rows are labelled from 1 while the stored index starts at 0.
                mBean.setByte00(String.valueOf(i + 1));
                mBean.setByte01(IdCodeUtil.get_id_code_id(0xB000, i));
                mBean.setByte02(IdCodeUtil.get_id_code_name_10(0xB040, i));
                list.add(mBean);
            }

        }

        // A new dialog is built on every call, so it always shows the list just built from the
        // map.
        dtmfDialog = new DialogDtmfTDX60DPRO(getContext(), 3, list, mark);
        dtmfDialog.setBtnOnelickListener(new DialogDtmfTDX60DPRO.onBtnOnelickListener() {
            @Override
            public void onOneClick() {
                // The dialog's one button only closes it. Nothing is written back here.
                dtmfDialog.cancel();
            }
        });
        dtmfDialog.show();
    }

    /**
     * 获取DTMF死码
     */
    public static String get_dead_code(int type) {

        // Reads six stored bytes and turns each into a DTMFs entry, stopping at the first byte of
        // 16 or more. With bytes 01, 02, ff, …, the result is DTMFs[1] followed by DTMFs[2]. A
        // first byte of ff gives an empty string.
        int b1, b2, b3, b4, b5, b6;
        // Type 0 uses bytes 00 to 05 of the block keyed 0xA010, and any other type uses bytes 08 to
        // 13. A missing block gives an empty string.
        DataByteBean v = Variables.channelDataMap.get(0xA010);
        if (v == null) {
            return "";
        }
        if (type == 0) {
            // Each byte must be hex text, because parseInt with radix 16 throws otherwise.
            b1 = Integer.parseInt(v.getByte00(), 16);
            b2 = Integer.parseInt(v.getByte01(), 16);
            b3 = Integer.parseInt(v.getByte02(), 16);
            b4 = Integer.parseInt(v.getByte03(), 16);
            b5 = Integer.parseInt(v.getByte04(), 16);
            b6 = Integer.parseInt(v.getByte05(), 16);
        } else {
            b1 = Integer.parseInt(v.getByte08(), 16);
            b2 = Integer.parseInt(v.getByte09(), 16);
            b3 = Integer.parseInt(v.getByte10(), 16);
            b4 = Integer.parseInt(v.getByte11(), 16);
            b5 = Integer.parseInt(v.getByte12(), 16);
            b6 = Integer.parseInt(v.getByte13(), 16);
        }
        String s = "";

        // The nesting makes the first byte of 16 or more end the code. Bytes after it are ignored
        // even if they are below 16.
        if (b1 < 16) {
            s += InterphoneUtil.DTMFs[b1];
            if (b2 < 16) {
                s += InterphoneUtil.DTMFs[b2];
                if (b3 < 16) {
                    s += InterphoneUtil.DTMFs[b3];
                    if (b4 < 16) {
                        s += InterphoneUtil.DTMFs[b4];
                        if (b5 < 16) {
                            s += InterphoneUtil.DTMFs[b5];
                            if (b6 < 16) {
                                s += InterphoneUtil.DTMFs[b6];
                            }
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * Writes a code of up to six characters into the same bytes get_dead_code reads. Null or empty
     * input returns before anything is reset, so the stored code is kept.
     */
    public static void set_dead_code(String value, int type) {
        if (value == null || TextUtils.equals("", value))
            return;
        DataByteBean v = Variables.channelDataMap.get(0xA010);
        if (v == null) {
            return;
        }

        // All six target bytes are reset to ff first, so a shorter code leaves ff after its last
        // digit, and get_dead_code stops there.
        if (type == 0) {
            v.setByte00("ff");
            v.setByte01("ff");
            v.setByte02("ff");
            v.setByte03("ff");
            v.setByte04("ff");
            v.setByte05("ff");
        } else {
            v.setByte08("ff");
            v.setByte09("ff");
            v.setByte10("ff");
            v.setByte11("ff");
            v.setByte12("ff");
            v.setByte13("ff");
        }
        // Only a to d are upper-cased, so lower-case letters find their entries in DTMFs.
        value = value.replace("a", "A");
        value = value.replace("b", "B");
        value = value.replace("c", "C");
        value = value.replace("d", "D");

        // Each character is stored as its index in DTMFs. A value of "12" fills the first two
        // bytes, leaves the other four at ff, and ignores any character past the sixth.
        if (value.length() >= 1) {
            if (type == 0) {
                v.setByte00(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(0, 1))));
            } else {
                v.setByte08(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(0, 1))));
            }
        }
        if (value.length() >= 2) {
            if (type == 0) {
                v.setByte01(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(1, 2))));
            } else {
                v.setByte09(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(1, 2))));
            }
        }
        if (value.length() >= 3) {
            if (type == 0) {
                v.setByte02(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(2, 3))));
            } else {
                v.setByte10(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(2, 3))));
            }
        }
        if (value.length() >= 4) {
            if (type == 0) {
                v.setByte03(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(3, 4))));
            } else {
                v.setByte11(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(3, 4))));
            }
        }
        if (value.length() >= 5) {
            if (type == 0) {
                v.setByte04(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(4, 5))));
            } else {
                v.setByte12(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(4, 5))));
            }
        }
        if (value.length() >= 6) {
            if (type == 0) {
                v.setByte05(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(5, 6))));
            } else {
                v.setByte13(MathUtil.decimal2Hex(Arrays.asList(InterphoneUtil.DTMFs).indexOf(value.substring(5, 6))));
            }
        }

    }

    /**
     * Returns true without checking any field.
     */
    public boolean isRightData() {
        return true;
    }

    /**
     * 按钮改变的监听
     */
    class OnSwitchBtnChangeListener implements com.lib.vinson.myinterface.OnSwitchBtnChangeListener {

        /**
         * Each switch writes 1 or 0 to its own byte, with the FM switch inverted. The value comes
         * from the switch field's isChecked, not from the isChecked argument.
         */
        @Override
        public void onSwitchBtnChange(View view, boolean isChecked) {
            switch (view.getId()) {

                case R.id.sbtn_prompt_tone://提示音
                    Variables.channelDataMap.get(0x9000).setByte06(MathUtil.decimal2Hex(sbtnPromptTone.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_key_speak_prompt://按键提示
                    Variables.channelDataMap.get(0x9000).setByte07(MathUtil.decimal2Hex(sbtnKeySpeakPrompt.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_bcl://忙锁功能
                    Variables.channelDataMap.get(0x9000).setByte15(MathUtil.decimal2Hex(sbtnBcl.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_alarm_tone://报警音
                    Variables.channelDataMap.get(0x9010).setByte02(MathUtil.decimal2Hex(sbtnAlarmTone.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_tail_noise_clear://尾音消除
                    Variables.channelDataMap.get(0x9010).setByte04(MathUtil.decimal2Hex(sbtnTailNoiseClear.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_roger_beep://收发提示音数
                    Variables.channelDataMap.get(0x9010).setByte07(MathUtil.decimal2Hex(sbtnRogerBeep.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_FM_radio_enable://FM广播使能
                    // The FM switch writes 0 when checked, the reverse of the others, matching the
                    // == 0 test in setData.
                    Variables.channelDataMap.get(0x9010).setByte09(MathUtil.decimal2Hex(sbtnFMRadioEnable.isChecked() ? 0 : 1));
                    break;
                case R.id.sbtn_keyboard_lock://键盘锁功能使能
                    Variables.channelDataMap.get(0x9010).setByte11(MathUtil.decimal2Hex(sbtnKeyboardLock.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_power_on_display://开机画面显示
                    Variables.channelDataMap.get(0x9010).setByte12(MathUtil.decimal2Hex(sbtnPowerOnDisplay.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_ble://蓝牙
                    Variables.channelDataMap.get(0x9010).setByte13(MathUtil.decimal2Hex(sbtnBle.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_tx_start_tone://发射启动音
                    Variables.channelDataMap.get(0x9020).setByte02(MathUtil.decimal2Hex(sbtnTxStartTone.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_remote_and_un_remote:
                    Variables.channelDataMap.get(0x9020).setByte04(MathUtil.decimal2Hex(sbtnRemote.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_id_display:
                    Variables.channelDataMap.get(0x9020).setByte05(MathUtil.decimal2Hex(sbtnIdDisplay.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_second_screen:
                    Variables.channelDataMap.get(0x9020).setByte06(MathUtil.decimal2Hex(sbtnSecondScreen.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_gps_switch:
                    Variables.channelDataMap.get(0x9020).setByte08(MathUtil.decimal2Hex(sbtnGpsSwitch.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_rx_backlight://接收背光
                    Variables.channelDataMap.get(0x9020).setByte10(MathUtil.decimal2Hex(sbtnRxBacklight.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_tx_backlight:
                    Variables.channelDataMap.get(0x9020).setByte11(MathUtil.decimal2Hex(sbtnTxBacklight.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_second_screen_dir:
                    Variables.channelDataMap.get(0x9030).setByte01(MathUtil.decimal2Hex(sbtnSecondScreenDir.isChecked() ? 1 : 0));
                    break;
//              暗码功能开关
                case R.id.sbtn_Y_code_key:
                    Variables.channelDataMap.get(0x9040).setByte12(MathUtil.decimal2Hex(sbtnYCodeKey.isChecked() ? 1 : 0));

                    break;
                case R.id.sbtn_Y_code_tone:
                    Variables.channelDataMap.get(0x9040).setByte13(MathUtil.decimal2Hex(sbtnYCodeTone.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_enable_350m:
                    Variables.channelDataMap.get(0xD000).setByte00(MathUtil.decimal2Hex(sbtn350M.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_work_mode:
                    // Byte10 of the block keyed 0x9010 packs several flags. Elements 0, 2 and 4 of
                    // the array from hex2BinaryInt belong to the A, B and C work-mode switches.
                    // The byte is read, one element is changed and the result is written back, so
                    // the other bits keep their values.
                    int[] arr = MathUtil.hex2BinaryInt(Variables.channelDataMap.get(0x9010).getByte10());
                    // If the byte cannot be split into bits, the listener returns and the stored
                    // byte is left as it was.
                    if (arr == null)
                        return;
                    arr[0] = sbtnWorkMode.isChecked() ? 1 : 0;
                    Variables.channelDataMap.get(0x9010).setByte10(MathUtil.binaryInt2Hex(arr, 2));

                    break;
                case R.id.sbtn_work_mode_b:
                    arr = MathUtil.hex2BinaryInt(Variables.channelDataMap.get(0x9010).getByte10());
                    if (arr == null)
                        return;
                    // Only element 2 changes. The A and C flags and any other bits come from the
                    // current byte and are written back unchanged.
                    arr[2] = sbtnWorkModeB.isChecked() ? 1 : 0;
                    Variables.channelDataMap.get(0x9010).setByte10(MathUtil.binaryInt2Hex(arr, 2));

                    break;
                case R.id.sbtn_work_mode_c:
                    arr = MathUtil.hex2BinaryInt(Variables.channelDataMap.get(0x9010).getByte10());
                    if (arr == null)
                        return;
                    // Only element 4 changes. The other flags are kept as read.
                    arr[4] = sbtnWorkModeC.isChecked() ? 1 : 0;
                    Variables.channelDataMap.get(0x9010).setByte10(MathUtil.binaryInt2Hex(arr, 2));

                    break;
            }
        }
    }

    /**
     * DTMF适配器
     */
    class DtmfAdap extends BaseAdap<DtmfAdap.Holder> implements TextWatcher, View.OnFocusChangeListener {

        /**
         * Index of the row whose EditText has focus. onFocusChange sets it and onTextChanged uses
         * it to pick the target bytes. One adapter instance serves as the watcher for every row.
         */
        private int position;

        /**
         * Row 0 is the radio ID from block 0xA000, rows 1 to 15 are codes 0 to 14 from 0xA020, and
         * rows 16 and 17 are the two dead codes of types 0 and 1. The row index is stored as a tag
         * for onFocusChange.
         */
        @Override
        public void bindHolder(Holder holder, int position) {

            if (position > 0 && position <= 15) {
                holder.mTvName.setText(String.valueOf(position));
                holder.mEtValue.setText(IdCodeUtil.get_dtmf_6(0xA020, position - 1));
            } else if (position == 0) {
                holder.mTvName.setText(getString(R.string.radio_id));
                holder.mEtValue.setText(IdCodeUtil.get_dtmf_5(0xA000, 0));
            } else if (position == 16) {
                holder.mTvName.setText(getString(R.string.remote_dead_code));
                holder.mEtValue.setText(get_dead_code(0));
            } else if (position == 17) {
                holder.mTvName.setText(getString(R.string.un_remote_dead_code));
                holder.mEtValue.setText(get_dead_code(1));
            }
            // onFocusChange reads this tag to know which row's data an edit belongs to.
            holder.mEtValue.setTag(position);
            // The focus listener is set on every bind because holders are reused for different
            // rows.
            holder.mEtValue.setOnFocusChangeListener(this);
        }

        @Override
        public Holder onCreateHolder() {
            // Each row is a name label and an editable value from the item layout.
            return new Holder(View.inflate(getContext(), R.layout.item_dtmf, null));
        }

        @Override
        public int getAdapCount() {
            // 18 rows: the radio ID, 15 codes and the two dead codes.
            return 18;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Uses the same row-to-data mapping as bindHolder, so text typed in a row lands in the
         * bytes that row was loaded from.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String value = s.toString();
            if (position > 0 && position <= 15) {
                IdCodeUtil.set_dtmf_6(0xA020, position - 1, value);
            } else if (position == 0) {
                IdCodeUtil.set_dtmf_5(0xA000, 0, value);
            } else if (position == 16) {
                set_dead_code(value, 0);
            } else if (position == 17) {
                set_dead_code(value, 1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * The watcher is attached only while an EditText has focus and removed when focus leaves.
         * setText calls on unfocused rows in bindHolder therefore write nothing back to the map.
         */
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText et = (EditText) v;
            if (hasFocus) {
                et.addTextChangedListener(this);
                // Must come from the tag bindHolder set, so the recorded row matches the EditText
                // being edited.
                position = (int) et.getTag();
            } else {
                et.removeTextChangedListener(this);
            }
        }

        class Holder extends BaseAdap.Holder {

            private final TextView mTvName;
            private final EditText mEtValue;

            /**
             * Looks up the label and the value field once per holder, so bindHolder does no view
             * lookups.
             */
            protected Holder(View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_name);
                mEtValue = itemView.findViewById(R.id.et_value);
            }
        }


    }
}
