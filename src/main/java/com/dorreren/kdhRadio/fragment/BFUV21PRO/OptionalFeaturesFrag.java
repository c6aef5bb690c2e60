/*
 * Shows and edits a radio's optional settings, which are held as hex byte strings in the shared
 * Variables.channelDataMap blocks keyed 0x9000, 0x9010, 0x9020, 0x9030 and 0xA000. onCreateView
 * builds the view once: initUI finds the views, wires listeners and hides rows by device model,
 * and setData decodes each stored byte into a label or switch state. Tapping a text row runs
 * onClick, which fills the shared datas list and records editView; the dialog's onItemClick then
 * uses editView to pick which byte to write, in most cases storing the chosen list index. Switches
 * write 0/1 or a single bit through the inner OnSwitchBtnChangeListener, and DtmfAdap reads and
 * writes ID codes, DTMF names and zone names through IdCodeUtil.
 */
package com.dorreren.kdhRadio.fragment.BFUV21PRO;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lib.vinson.adapter.BaseAdap;
import com.lib.vinson.dialog.ListViewDialog;
import com.lib.vinson.util.MathUtil;
import com.lib.vinson.widget.NestView2ListView;
import com.lib.vinson.widget.SwitchButton;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;
import com.dorreren.kdhRadio.util.IdCodeUtil;

import java.util.ArrayList;

/**
 * The fragment is its own click listener for every text row, so onClick must tell rows apart by
 * view id and hand the option list to mDialog.
 */
public class OptionalFeaturesFrag extends Fragment implements View.OnClickListener {

    /**
     * Root view built once and kept; while it is non-null, onCreateView skips initialization and
     * returns the same tree, so the views and their listeners survive view re-creation.
     */
    private View inflate;
    private TextView tvUhfVhfScope;
    private TextView tvSquelchLevel;
    private SwitchButton sbtnBatterySave;
    private TextView tvVOX;
    private TextView tvAutoBacklight;
    private SwitchButton sbtnDualFreqWait;
    private TextView tvTOT;
    private SwitchButton sbtnBeep;
    private SwitchButton sbtnKeySpeakPrompt;
    private TextView tvVoicePrompt;
    private TextView tvDTMFSt;
    private TextView tvScanWay;
    private TextView tvPTT_id;
    private TextView tvPTTDelay;
    private TextView tvAChannelDisplayWay;
    private TextView tvBChannelDisplayWay;
    private SwitchButton sbtnBCL;
    private TextView tvAutoKeyLock;
    private TextView tvAlarmMode;
    private SwitchButton sbtnAlarmTone;
    private SwitchButton sbtnTailNoiseClear;
    private TextView tvPassRepertNoiseClear;
    private TextView tvPassRepertNoise;
    private TextView tvRogerBeep;
    private SwitchButton sbtnFMRadioEnable;
    private SwitchButton sbtnWorkMode;
    private SwitchButton sbtnWorkModeB;
    private SwitchButton sbtnKeyboardLock;
    private TextView tvPowerOnDisplay;
    private TextView tvRTone;
    private TextView tvVoxDelayTime;
    private TextView tvExitMenuDelayTime;
    private SwitchButton sbtnBle;
    private TextView tvTOTWarn;
    private TextView tvCtcssScanSaveMode;
    private SwitchButton sbtnGps;
    private TextView tvGpsMode;
    private SwitchButton sbtnDisplayOneBand;
    private SwitchButton sbtnVoxKey;
    private TextView tvGpsTimeZone;
    private SwitchButton sbtnRecord;
    private SwitchButton sbtnReset;
    private TextView tvPromptTone;
    private TextView tvHangUpTime;
    private TextView tvDurationTime;
    private TextView tvBreakTime;
    /**
     * One dialog is shared by every text row; its listener decides what a pick means from
     * editView, not from the dialog itself.
     */
    private ListViewDialog mDialog;
    /**
     * Option labels for whichever row was tapped last; onClick clears and refills it, and
     * onItemClick reads the label at the picked index, so both must see the same list.
     */
    private ArrayList<String> datas;
    /**
     * Row most recently tapped, set in onClick; onItemClick switches on its id to decide which
     * byte receives the pick.
     */
    private View editView;
    /**
     * Adapter for the DTMF / radio ID / zone name list, kept so setData can ask it to rebind after
     * the data changes.
     */
    private DtmfAdap mDtmfAdap;

    /**
     * The thirteen rows from here down are shown or hidden by device model at the end of initUI;
     * their values live mainly in blocks 0x9020 and 0x9030.
     */
    private TextView tvUv29proBle;
    private TextView tvUv29proCurzoneA;
    private TextView tvUv29proCurzoneB;
    private TextView tvUv29proBleVoice;
    private TextView tvUv29proUv;
    private TextView tvUv29proUvSpeak;
    private TextView tvUv29proSidekey1short;
    private TextView tvUv29proSidekey2short;
    private TextView tvUv29proSidekey1long;
    private TextView tvUv29pro28low;
    private TextView tvUv29pro28high;
    private TextView tvUv29pro29;
    private TextView tvUv29pro30;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialization runs only on the first call, because the inflated tree is kept in a field
        // and reused.
        if (inflate == null) {
            // No parent is passed, so the layout is not attached here; the fragment machinery
            // attaches the returned view.
            inflate = inflater.inflate(R.layout.optional_bfuv21pro, null);
            // initUI must run before setData, which writes into the views it finds and relies on
            // mDtmfAdap being assigned.
            initUI();
            initDialog();
            initViewListener();
            setData();
        }
        return inflate;
    }

    /**
     * Builds the shared pick dialog and its item handler; the handler writes the pick to the view
     * and to channelDataMap, and relies on onClick having set editView and filled datas first.
     */
    private void initDialog() {
        mDialog = new ListViewDialog(getContext(), "");
        mDialog.setOnListViewDialogListener(new ListViewDialog.onListViewDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // editView is the view passed to the last onClick, so a pick always targets the
                // row that opened the dialog.
                int viewId = editView.getId();
                switch (viewId) {
                    // The squelch list is "0".."5", so the picked position is the level itself and
                    // is shown directly instead of read from datas.
                    case R.id.tv_squelch_level: //静噪等级
                        tvSquelchLevel.setText(String.valueOf(position));
                        Variables.channelDataMap.get(0x9000).setByte00(MathUtil.decimal2Hex(position));
                        break;
                    // The VOX list shows "1".."9" but the byte stores the 0-based position:
                    // picking "3" stores 2, and setData adds one back when displaying.
                    case R.id.tv_VOX: //VOX
                        tvVOX.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte02(MathUtil.decimal2Hex(position));
                        break;
                    // Stores the list index; setData shows the stored value times 5, with 0 shown
                    // as off.
                    case R.id.tv_auto_backlight://自动背光时间
                        tvAutoBacklight.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte03(MathUtil.decimal2Hex(position));
                        break;
                    // Position 0 is "off" and positions 1..12 are 15 s steps, so picking "60s"
                    // stores 4, which setData turns back into 4 × 15 = 60 s.
                    case R.id.tv_time_out_timer://超时设定
                        tvTOT.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte05(MathUtil.decimal2Hex(position));
                        break;
                    // Position 0 is English and 1 is 中文, matching the values setData checks for
                    // byte 08.
                    case R.id.tv_voice_prompt://语音提示
                        tvVoicePrompt.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte08(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_DTMF_ST://DTMF ST
                        tvDTMFSt.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte09(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_scan_way://扫描方式
                        tvScanWay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte10(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_PTT_ID://PTT_ID
                        tvPTT_id.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte11(MathUtil.decimal2Hex(position));
                        break;
                    // The list starts at 100ms, so position p means (p + 1) × 100 ms; picking
                    // "500ms" stores 4.
                    case R.id.tv_PTT_delay://PTT预延迟时间
                        tvPTTDelay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte12(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_A_channel_display_way://A频道显示方式
                        tvAChannelDisplayWay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte13(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_B_channel_display_way://B频道显示方式
                        tvBChannelDisplayWay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte14(MathUtil.decimal2Hex(position));
                        break;
                    // Position 0 is off and 1 is on; setData treats any non-zero stored value as
                    // on.
                    case R.id.tv_auto_key_lock://自动键盘锁
                        tvAutoKeyLock.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte00(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_alarm_mode://报警模式
                        tvAlarmMode.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte01(MathUtil.decimal2Hex(position));
                        break;
                    // Positions 0..10 label 0..1000ms in 100 ms steps, so the stored index times
                    // 100 gives back the label.
                    case R.id.tv_pass_repert_noise_clear://关闭静噪延时
                        tvPassRepertNoiseClear.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte05(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_pass_repert_noise://重复噪音消除
                        tvPassRepertNoise.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte06(MathUtil.decimal2Hex(position));
                        break;
                    // Position 0 is off and positions 1 and 2 are the two beep styles, matching
                    // the values setData decodes.
                    case R.id.tv_roger_beep://ROGER BEEP
                        tvRogerBeep.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte07(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_r_tone://R TONE
                        tvRTone.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte13(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_power_on_display:
                        tvPowerOnDisplay.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9010).setByte12(MathUtil.decimal2Hex(position));
                        break;
                    // Writes byte 06 of 0x9000, the same byte the beep switch sets to 0 or 1, so
                    // the two controls overwrite each other.
                    case R.id.tv_prompt_tone:
                        tvPromptTone.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9000).setByte06(MathUtil.decimal2Hex(position));
                        break;
                    // The list starts at 0.5S, so position p means (p + 5) × 0.1 s; picking "0.8S"
                    // stores 3.
                    case R.id.tv_vox_delay_time://Vox延时
                        tvVoxDelayTime.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte00(MathUtil.decimal2Hex(position));
                        break;
                    // Positions 0..9 are 5S..50S and position 10 is the extra "60S" entry, which
                    // setData recognizes as stored value 0x0A.
                    case R.id.tv_exit_menu_delay_time://退出菜单延迟时间
                        tvExitMenuDelayTime.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte01(MathUtil.decimal2Hex(position));
                        break;
                    // The list is "0S".."10S", so the stored position equals the seconds shown.
                    case R.id.tv_time_out_timer_warn://超时预警时间
                        tvTOTWarn.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte08(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_ctcss_scan_save_mode://亚音扫描
                        tvCtcssScanSaveMode.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte11(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_gps_mode://GPS模式
                        tvGpsMode.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9030).setByte01(MathUtil.decimal2Hex(position));
                        break;
                    // The list runs -12..12, so position p stands for time zone p - 12; picking
                    // "8" stores 20.
                    case R.id.tv_gps_time_zone://GPS时区
                        tvGpsTimeZone.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9030).setByte11(MathUtil.decimal2Hex(position));
                        break;
                    // The list is "3".."10", so the stored position is the value minus 3; setData
                    // adds 3 back and appends "s".
                    case R.id.tv_hang_up_time://挂起时间
                        tvHangUpTime.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9030).setByte09(MathUtil.decimal2Hex(position));
                        break;
                    // Position 0 is 50MS and positions 1..5 are 100..500MS; setData matches the
                    // stored text against "01".."05" and treats anything else as 50 ms.
                    case R.id.tv_sending_duration_time://时长时间
                        tvDurationTime.setText(datas.get(position));
                        Variables.channelDataMap.get(0xA000).setByte07(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_sending_break_time://间隔时间
                        tvBreakTime.setText(datas.get(position));
                        Variables.channelDataMap.get(0xA000).setByte08(MathUtil.decimal2Hex(position));
                        break;
                    // Writes byte 02 of 0x9020, the same byte the hidden Bluetooth switch writes 0
                    // or 1 into; here the value can be 0, 1 or 2.
                    case R.id.tv_uv29pro_ble://蓝牙
                        tvUv29proBle.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte02(MathUtil.decimal2Hex(position));
                        break;
                    // The list is "1".."10", so the stored position is one less than the label;
                    // setData only displays stored values below 10.
                    case R.id.tv_uv29pro_curzone_a://好友区A
                        tvUv29proCurzoneA.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte05(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_uv29pro_curzone_b://好友区B
                        tvUv29proCurzoneB.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte06(MathUtil.decimal2Hex(position));
                        break;
                    // The list is "1".."5" and stores position, which setData shows plus one when
                    // below 5.
                    case R.id.tv_uv29pro_ble_voice://蓝牙语音
                        tvUv29proBleVoice.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte07(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_uv29pro_uv://UV双守
                        tvUv29proUv.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte09(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_uv29pro_uv_speak://UV同播
                        tvUv29proUvSpeak.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9020).setByte10(MathUtil.decimal2Hex(position));
                        break;
                    // The position is translated through a code table instead of stored directly:
                    // on a non-21AIC model picking the third item (position 2) stores
                    // side_key_value[2] = 0x1D, which setData shows with the same label. The table
                    // must match the list onClick built for the current model.
                    case R.id.tv_uv29pro_sidekey1short://侧健1短按
                        tvUv29proSidekey1short.setText(datas.get(position));
                        if (Variables.currDeviceModelId.equals("BF-UV21AIC")) {
                            Variables.channelDataMap.get(0x9030).setByte02(MathUtil.decimal2Hex(side_key_value_21AIC[position]));
                        } else {
                            Variables.channelDataMap.get(0x9030).setByte02(MathUtil.decimal2Hex(side_key_value[position]));
                        }
                        break;
                    case R.id.tv_uv29pro_sidekey1long://侧健1长按
                        tvUv29proSidekey1long.setText(datas.get(position));
                        if (Variables.currDeviceModelId.equals("BF-UV21AIC")) {
                            Variables.channelDataMap.get(0x9030).setByte03(MathUtil.decimal2Hex(side_key_value_21AIC[position]));
                        } else {
                            Variables.channelDataMap.get(0x9030).setByte03(MathUtil.decimal2Hex(side_key_value[position]));
                        }
                        break;
                    case R.id.tv_uv29pro_sidekey2short://侧健2短按
                        tvUv29proSidekey2short.setText(datas.get(position));
                        // Always uses the 19BTGMRS table regardless of model; onClick builds the
                        // matching five-item list only on that model, which is also the only model
                        // where this row is visible.
                        Variables.channelDataMap.get(0x9030).setByte04(MathUtil.decimal2Hex(side_key_value_19BTGMRS[position]));
                        break;
                    // Byte 12 of 0x9030 packs two hex digits: the first is the enable flag chosen
                    // here, the second is the down-time index. Only the first digit is replaced:
                    // stored "02" with "on" (position 1) becomes "12".
                    case R.id.tv_uv29pro_28high:
                        tvUv29pro28high.setText(datas.get(position));
                        // Reads the second hex digit so it can be written back unchanged; this
                        // expects byte 12 to hold two characters.
                        int b0x9030_28low = Integer.parseInt(Variables.channelDataMap.get(0x9030).getByte12().substring(1), 16);
                        String hex1 = Integer.toHexString(position) + Integer.toHexString(b0x9030_28low);
                        Variables.channelDataMap.get(0x9030).setByte12(hex1);
                        break;
                    // Replaces only the second digit, keeping the enable flag: stored "12" with
                    // "30" (position 3) becomes "13". Positions 0..3 mean 75, 60, 45, 30.
                    case R.id.tv_uv29pro_28low:    //下调时间
                        tvUv29pro28low.setText(datas.get(position));
                        int b0x9030_28high = Integer.parseInt(Variables.channelDataMap.get(0x9030).getByte12().substring(0, 1), 16);
                        String hex2 = Integer.toHexString(b0x9030_28high) + Integer.toHexString(position);
                        Variables.channelDataMap.get(0x9030).setByte12(hex2);
                        break;
                    // The list starts at 10s, so position p means p + 10 seconds; this is byte 13
                    // of 0x9030, which the hidden record switch also reads and writes.
                    case R.id.tv_uv29pro_29:    //通播时间
                        tvUv29pro29.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9030).setByte13(MathUtil.decimal2Hex(position));
                        break;
                    // Same offset-by-10 scheme as the broadcast time, but for byte 14 and a list
                    // that ends at 254s.
                    case R.id.tv_uv29pro_30:    //ID通播时间
                        tvUv29pro30.setText(datas.get(position));
                        Variables.channelDataMap.get(0x9030).setByte14(MathUtil.decimal2Hex(position));
                        break;
                    default:
                        break;
                }
            }

            // Nothing loads on scrolling, since every list is built in full in onClick.
            @Override
            public void onScrollBottom() {
            }
        });
    }


    /**
     * Side-key codes for models other than BF-UV21AIC, indexed by list position: radio, PTT-ID,
     * F-/F+, dual, lamp, per the comments in setData.
     */
    private static int[] side_key_value = new int[]{
            0x07, 0x1C, 0x1D, 0x2D, 0x08
    };
    /**
     * BF-UV21AIC side-key codes, in the order of its four-item list; 0x01 backs the last entry,
     * which setData shows for any unmatched code.
     */
    private static int[] side_key_value_21AIC = new int[]{
            0x1D, 0x2D, 0x08, 0x01
    };

    /**
     * BF-UV19BTGMRS side-key codes for side key 2, in the order of its five-item list; 0x01 backs
     * the last entry, which setData shows for unmatched codes.
     */
    private static int[] side_key_value_19BTGMRS = new int[]{
            0x07, 0x1D, 0x2D, 0x08, 0x01
    };

    /**
     * Finds every view in the inflated layout, wires listeners, hides rows this screen never uses,
     * sets the adapter and then shows or hides the model-specific rows.
     */
    private void initUI() {
        // Created here because onClick clears and refills it, and onItemClick reads from it.
        datas = new ArrayList<>();
        tvUhfVhfScope = inflate.findViewById(R.id.tv_uhf_vhf_scope); //频段
        tvSquelchLevel = inflate.findViewById(R.id.tv_squelch_level);//静噪音量
        sbtnBatterySave = inflate.findViewById(R.id.sbtn_battery_save);//省电
        tvVOX = inflate.findViewById(R.id.tv_VOX);//VOX
        tvAutoBacklight = inflate.findViewById(R.id.tv_auto_backlight);//自动背光
        sbtnDualFreqWait = inflate.findViewById(R.id.sbtn_dual_freq_wait);//双频同听
        tvTOT = inflate.findViewById(R.id.tv_time_out_timer);//发射时显
        sbtnBeep = inflate.findViewById(R.id.sbtn_beep);//声音提示
        sbtnKeySpeakPrompt = inflate.findViewById(R.id.sbtn_key_speak_prompt);//按键音
        tvVoicePrompt = inflate.findViewById(R.id.tv_voice_prompt);//语音提示
        tvDTMFSt = inflate.findViewById(R.id.tv_DTMF_ST);//DTMF ST
        tvScanWay = inflate.findViewById(R.id.tv_scan_way);//扫描方式
        tvPTT_id = inflate.findViewById(R.id.tv_PTT_ID);//PTT-ID
        tvPTTDelay = inflate.findViewById(R.id.tv_PTT_delay);//PTT预延时
        tvAChannelDisplayWay = inflate.findViewById(R.id.tv_A_channel_display_way);//A频道显示方式
        tvBChannelDisplayWay = inflate.findViewById(R.id.tv_B_channel_display_way);//B频道显示方式
        sbtnBCL = inflate.findViewById(R.id.sbtn_BCL);//busy channel lockout 忙锁
        tvAutoKeyLock = inflate.findViewById(R.id.tv_auto_key_lock);//自动键盘锁
        tvAlarmMode = inflate.findViewById(R.id.tv_alarm_mode);//报警模式
        sbtnAlarmTone = inflate.findViewById(R.id.sbtn_alarm_tone);//报警声
        sbtnTailNoiseClear = inflate.findViewById(R.id.sbtn_tail_noise_clear);//关闭静噪延时使能
        tvPassRepertNoiseClear = inflate.findViewById(R.id.tv_pass_repert_noise_clear);//关闭静噪延时
        tvPassRepertNoise = inflate.findViewById(R.id.tv_pass_repert_noise);//重复噪音消除
        tvRogerBeep = inflate.findViewById(R.id.tv_roger_beep);//Roger beep发射结束特别声
        sbtnFMRadioEnable = inflate.findViewById(R.id.sbtn_FM_radio_enable);//收音机功能
        sbtnWorkMode = inflate.findViewById(R.id.sbtn_work_mode);//工作模式
        sbtnWorkModeB = inflate.findViewById(R.id.sbtn_work_mode_b);//工作模式
        sbtnKeyboardLock = inflate.findViewById(R.id.sbtn_keyboard_lock);//键盘锁设定
        tvPowerOnDisplay = inflate.findViewById(R.id.tv_power_on_display);//开机显示
        tvRTone = inflate.findViewById(R.id.tv_r_tone);//R TONE
        tvVoxDelayTime = inflate.findViewById(R.id.tv_vox_delay_time);//VOX延时
        tvExitMenuDelayTime = inflate.findViewById(R.id.tv_exit_menu_delay_time);//退出菜单延时时间
        sbtnBle = inflate.findViewById(R.id.sbtn_ble);//蓝牙开关
        ((View) sbtnBle.getParent()).setVisibility(View.GONE);
        tvTOTWarn = inflate.findViewById(R.id.tv_time_out_timer_warn);//超时预警时间
        tvCtcssScanSaveMode = inflate.findViewById(R.id.tv_ctcss_scan_save_mode);//亚音扫描
        sbtnGps = inflate.findViewById(R.id.sbtn_gps_switch);//GPS开关
        ((View) sbtnGps.getParent()).setVisibility(View.GONE);
        tvGpsMode = inflate.findViewById(R.id.tv_gps_mode);//GPS模式
        ((View) tvGpsMode.getParent()).setVisibility(View.GONE);
        sbtnDisplayOneBand = inflate.findViewById(R.id.sbtn_display_one_band);//仅显示一个频段信息
        ((View) sbtnDisplayOneBand.getParent()).setVisibility(View.GONE);
        sbtnVoxKey = inflate.findViewById(R.id.sbtn_vox_key);//VOX开关
        tvGpsTimeZone = inflate.findViewById(R.id.tv_gps_time_zone);//GPS时区
        ((View) tvGpsTimeZone.getParent()).setVisibility(View.GONE);
        sbtnRecord = inflate.findViewById(R.id.sbtn_record);//录音开关
        ((View) sbtnRecord.getParent()).setVisibility(View.GONE);
        sbtnReset = inflate.findViewById(R.id.sbtn_reset);//重置开关
        tvPromptTone = inflate.findViewById(R.id.tv_prompt_tone);//发射提示音
        tvHangUpTime = inflate.findViewById(R.id.tv_hang_up_time);//挂起时间
        ((View) tvPromptTone.getParent()).setVisibility(View.GONE);
        // Kept local because only the adapter needs to be reached later.
        NestView2ListView nvlv_dtmf = inflate.findViewById(R.id.nvlv_dtmf);//DTMF名字、ID码
        tvDurationTime = inflate.findViewById(R.id.tv_sending_duration_time);//时长时间
        tvBreakTime = inflate.findViewById(R.id.tv_sending_break_time);//间隔时间

        // Text rows open the pick dialog through onClick, while switches report through the inner
        // listener, which writes the new state straight into the byte.
        tvSquelchLevel.setOnClickListener(this);
        // Each switch gets its own listener instance, but the class keeps no state and dispatches
        // on view id, so one shared instance would behave the same.
        sbtnBatterySave.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvVOX.setOnClickListener(this);
        tvAutoBacklight.setOnClickListener(this);
        sbtnDualFreqWait.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvTOT.setOnClickListener(this);
        sbtnBeep.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnKeySpeakPrompt.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvVoicePrompt.setOnClickListener(this);
        tvDTMFSt.setOnClickListener(this);
        tvScanWay.setOnClickListener(this);
        tvPTT_id.setOnClickListener(this);
        tvPTTDelay.setOnClickListener(this);
        tvAChannelDisplayWay.setOnClickListener(this);
        tvBChannelDisplayWay.setOnClickListener(this);
        sbtnBCL.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvAutoKeyLock.setOnClickListener(this);
        tvAlarmMode.setOnClickListener(this);
        sbtnAlarmTone.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnTailNoiseClear.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvPassRepertNoiseClear.setOnClickListener(this);
        tvPassRepertNoise.setOnClickListener(this);
        tvRogerBeep.setOnClickListener(this);
        sbtnFMRadioEnable.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnWorkMode.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnWorkModeB.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnKeyboardLock.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvPowerOnDisplay.setOnClickListener(this);
        tvRTone.setOnClickListener(this);
        tvVoxDelayTime.setOnClickListener(this);
        tvExitMenuDelayTime.setOnClickListener(this);
        sbtnBle.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvTOTWarn.setOnClickListener(this);
        tvCtcssScanSaveMode.setOnClickListener(this);
        sbtnGps.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvGpsMode.setOnClickListener(this);
        sbtnDisplayOneBand.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnVoxKey.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvGpsTimeZone.setOnClickListener(this);
        sbtnRecord.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnReset.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvPromptTone.setOnClickListener(this);
        tvHangUpTime.setOnClickListener(this);
        tvDurationTime.setOnClickListener(this);
        tvBreakTime.setOnClickListener(this);


        // The adapter must be set before setData, which calls notifyDataSetChanged on it.
        nvlv_dtmf.setAdapter(mDtmfAdap = new DtmfAdap());
        tvUv29proBle = inflate.findViewById(R.id.tv_uv29pro_ble);
        tvUv29proCurzoneA = inflate.findViewById(R.id.tv_uv29pro_curzone_a);
        tvUv29proCurzoneB = inflate.findViewById(R.id.tv_uv29pro_curzone_b);
        tvUv29proBleVoice = inflate.findViewById(R.id.tv_uv29pro_ble_voice);
        tvUv29proUv = inflate.findViewById(R.id.tv_uv29pro_uv);
        tvUv29proUvSpeak = inflate.findViewById(R.id.tv_uv29pro_uv_speak);
        tvUv29proSidekey1short = inflate.findViewById(R.id.tv_uv29pro_sidekey1short);
        tvUv29proSidekey2short = inflate.findViewById(R.id.tv_uv29pro_sidekey2short);
        tvUv29proSidekey1long = inflate.findViewById(R.id.tv_uv29pro_sidekey1long);
        tvUv29pro28low = inflate.findViewById(R.id.tv_uv29pro_28low);
        tvUv29pro28high = inflate.findViewById(R.id.tv_uv29pro_28high);
        tvUv29pro29 = inflate.findViewById(R.id.tv_uv29pro_29);
        tvUv29pro30 = inflate.findViewById(R.id.tv_uv29pro_30);
        tvUv29proBle.setOnClickListener(this);
        tvUv29proCurzoneA.setOnClickListener(this);
        tvUv29proCurzoneB.setOnClickListener(this);
        tvUv29proBleVoice.setOnClickListener(this);
        tvUv29proUv.setOnClickListener(this);
        tvUv29proUvSpeak.setOnClickListener(this);
        tvUv29proSidekey1short.setOnClickListener(this);
        tvUv29proSidekey1long.setOnClickListener(this);
        tvUv29proSidekey2short.setOnClickListener(this);
        tvUv29pro28low.setOnClickListener(this);
        tvUv29pro28high.setOnClickListener(this);
        tvUv29pro29.setOnClickListener(this);
        tvUv29pro30.setOnClickListener(this);

        // Model-dependent rows: BF-UV29PRO shows all of them except side key 2, BF-UV21AIC shows
        // only the two side key 1 rows, BF-UV19BTGMRS shows only side key 2, and any other model
        // hides all thirteen.
        if (Variables.currDeviceModelId.equals("BF-UV29PRO")) {
            ((View) tvUv29proBle.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proCurzoneA.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proCurzoneB.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proBleVoice.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proUv.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proUvSpeak.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proSidekey1short.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proSidekey1long.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proSidekey2short.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro28low.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29pro28high.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29pro29.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29pro30.getParent()).setVisibility(View.VISIBLE);
        } else if (Variables.currDeviceModelId.equals("BF-UV21AIC")) {
            ((View) tvUv29proBle.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proCurzoneA.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proCurzoneB.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proBleVoice.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proUv.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proUvSpeak.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey1short.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proSidekey1long.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29proSidekey2short.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro28low.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro28high.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro29.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro30.getParent()).setVisibility(View.GONE);
        } else if (Variables.currDeviceModelId.equals("BF-UV19BTGMRS")) {
            ((View) tvUv29proBle.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proCurzoneA.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proCurzoneB.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proBleVoice.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proUv.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proUvSpeak.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey1short.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey1long.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey2short.getParent()).setVisibility(View.VISIBLE);
            ((View) tvUv29pro28low.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro28high.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro29.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro30.getParent()).setVisibility(View.GONE);
        } else {
            ((View) tvUv29proBle.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proCurzoneA.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proCurzoneB.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proBleVoice.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proUv.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proUvSpeak.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey1short.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey1long.getParent()).setVisibility(View.GONE);
            ((View) tvUv29proSidekey2short.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro28low.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro28high.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro29.getParent()).setVisibility(View.GONE);
            ((View) tvUv29pro30.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Decodes every displayed setting from the five channelDataMap blocks. It is public and
     * refreshes only the views, so it can be called again after new data is loaded; the dialog and
     * switch handlers write bytes but do not call it.
     */
    public void setData() {

        // Each block is a bean whose getByteNN methods return hex text; most fields below are
        // parsed with radix 16.
        DataByteBean b0x9000 = Variables.channelDataMap.get(0x9000);
        DataByteBean b0x9010 = Variables.channelDataMap.get(0x9010);
        DataByteBean b0x9020 = Variables.channelDataMap.get(0x9020);
        DataByteBean b0x9030 = Variables.channelDataMap.get(0x9030);
        DataByteBean b0xA000 = Variables.channelDataMap.get(0xA000);

        // If any of the five blocks is missing, nothing is decoded and the views keep their layout
        // text; the handlers still look these blocks up on their own.
        if (b0x9000 == null || b0x9010 == null || b0x9020 == null || b0x9030 == null || b0xA000 == null) {
            return;
        }

        //频段
        tvUhfVhfScope.setText(String.format(getString(R.string.freq_uhf_vhf_scope),
                Variables.freqScopeUhfMin, Variables.freqScopeUhfMax, Variables.freqScopeVhfMin, Variables.freqScopeVhfMax));
        //静噪等级
        tvSquelchLevel.setText(String.valueOf(Integer.parseInt(b0x9000.getByte00(), 16)));
        //省电模式
        sbtnBatterySave.setChecked(Integer.parseInt(b0x9000.getByte01(), 16) != 0);
        //VOX等级
        int voxlevel = Integer.parseInt(b0x9000.getByte02(), 16);
        // Stored as 0-based; stored 2 shows "3".
        tvVOX.setText(String.valueOf(voxlevel + 1));
        //自动背光
        int autoBacklight = Integer.parseInt(b0x9000.getByte03(), 16) * 5;
        // Stored 3 shows "15", while 0 shows the localized "off" text.
        tvAutoBacklight.setText(autoBacklight == 0 ? getString(R.string.off) : autoBacklight + "");
        //双频同听
        sbtnDualFreqWait.setChecked(Integer.parseInt(b0x9000.getByte04(), 16) != 0);
        //发射时显(超时设定)
        int time_out_timer = Integer.parseInt(b0x9000.getByte05(), 16);
        // Values 1..12 are 15 s steps, so stored 4 shows "60s"; 0 and anything above 12 show off.
        if (time_out_timer > 0 && time_out_timer <= 12) {
            tvTOT.setText(time_out_timer * 15 + "s");
        } else {
            tvTOT.setText(getString(R.string.off));
        }
        //发射提示音
        if (Integer.parseInt(b0x9000.getByte06(), 16) == 0) {
            // Only 0..3 are decoded; any other value leaves the text already in the view.
            tvPromptTone.setText(getString(R.string.off));
        } else if (Integer.parseInt(b0x9000.getByte06(), 16) == 1) {
            tvPromptTone.setText(getString(R.string.gt12_prompt_tone_1));
        } else if (Integer.parseInt(b0x9000.getByte06(), 16) == 2) {
            tvPromptTone.setText(getString(R.string.gt12_prompt_tone_2));
        } else if (Integer.parseInt(b0x9000.getByte06(), 16) == 3) {
            tvPromptTone.setText(getString(R.string.gt12_prompt_tone_3));
        }

        //声音提示
        sbtnBeep.setChecked(Integer.parseInt(b0x9000.getByte06(), 16) != 0);
//按键音
        sbtnKeySpeakPrompt.setChecked(Integer.parseInt(b0x9000.getByte07(), 16) != 0);
//语音提示  00英文  01中文
        if (Integer.parseInt(b0x9000.getByte08(), 16) == 0x00) {
            // Values other than 0 and 1 leave the previous text in place.
            tvVoicePrompt.setText("English");
        } else if (Integer.parseInt(b0x9000.getByte08(), 16) == 0x01) {
            tvVoicePrompt.setText("中文");
        }
//DTMF ST
        if (Integer.parseInt(b0x9000.getByte09(), 16) == 0x00) {
            // Four states, 0..3, in the same order as the dialog list; other values change
            // nothing.
            tvDTMFSt.setText(getString(R.string.off));
        } else if (Integer.parseInt(b0x9000.getByte09(), 16) == 0x01) {
            tvDTMFSt.setText(getString(R.string.button));
        } else if (Integer.parseInt(b0x9000.getByte09(), 16) == 0x02) {
            tvDTMFSt.setText(getString(R.string.identity_code));
        } else if (Integer.parseInt(b0x9000.getByte09(), 16) == 0x03) {
            tvDTMFSt.setText(getString(R.string.dtmf_st_both));
        }
//扫描方式
        if (Integer.parseInt(b0x9000.getByte10(), 16) == 0) {
            // Three scan modes, 0..2, in dialog order; other values leave the text untouched.
            tvScanWay.setText(getString(R.string.time));
        } else if (Integer.parseInt(b0x9000.getByte10(), 16) == 1) {
            tvScanWay.setText(getString(R.string.carrier_wave));
        } else if (Integer.parseInt(b0x9000.getByte10(), 16) == 2) {
            tvScanWay.setText(getString(R.string.search));
        }
//PTT_delay
        int ptt_delay = Integer.parseInt(b0x9000.getByte12(), 16);
        // Stored 4 gives (4 + 1) × 100 = "500ms".
        tvPTTDelay.setText((ptt_delay + 1) * 100 + "ms");
//A频道显示方式
        if (Integer.parseInt(b0x9000.getByte13(), 16) == 0) {
            // A channel display mode 0..2: name, frequency, channel number, same order as the
            // dialog.
            tvAChannelDisplayWay.setText(getString(R.string.channel_name));
        } else if (Integer.parseInt(b0x9000.getByte13(), 16) == 1) {
            tvAChannelDisplayWay.setText(getString(R.string.frequency));
        } else if (Integer.parseInt(b0x9000.getByte13(), 16) == 2) {
            tvAChannelDisplayWay.setText(getString(R.string.channel_num));
        }
//B频道显示方式
        if (Integer.parseInt(b0x9000.getByte14(), 16) == 1) {
            // Same mapping as channel A, only tested in a different order.
            tvBChannelDisplayWay.setText(getString(R.string.frequency));
        } else if (Integer.parseInt(b0x9000.getByte14(), 16) == 2) {
            tvBChannelDisplayWay.setText(getString(R.string.channel_num));
        } else if (Integer.parseInt(b0x9000.getByte14(), 16) == 0) {
            tvBChannelDisplayWay.setText(getString(R.string.channel_name));
        }
//BCL
        sbtnBCL.setChecked(Integer.parseInt(b0x9000.getByte15(), 16) != 0);
//自动键盘锁
        if (Integer.parseInt(b0x9010.getByte00(), 16) == 0) {
            // Any non-zero value counts as on.
            tvAutoKeyLock.setText(getString(R.string.off));
        } else {
            tvAutoKeyLock.setText(getString(R.string.on));
        }
//报警模式
        if (Integer.parseInt(b0x9010.getByte01(), 16) == 0) {
            // Alarm modes 0..2 in dialog order; other values leave the text unchanged.
            tvAlarmMode.setText(getString(R.string.site));
        } else if (Integer.parseInt(b0x9010.getByte01(), 16) == 1) {
            tvAlarmMode.setText(getString(R.string.alarm_sound));
        } else if (Integer.parseInt(b0x9010.getByte01(), 16) == 2) {
            tvAlarmMode.setText(getString(R.string.alarm_code));
        }
//报警声
        sbtnAlarmTone.setChecked(Integer.parseInt(b0x9010.getByte02(), 16) != 0);
//关闭静噪延时使能
        sbtnTailNoiseClear.setChecked(Integer.parseInt(b0x9010.getByte04(), 16) != 0);
//关闭静噪延时
        tvPassRepertNoiseClear.setText(Integer.parseInt(b0x9010.getByte05(), 16) * 100 + "ms");
//重复噪音消除
        tvPassRepertNoise.setText(Integer.parseInt(b0x9010.getByte06(), 16) * 100 + "ms");
//ROGER BEEP
        if (Integer.parseInt(b0x9010.getByte07(), 16) == 1) {
            // Only 1 and 2 are named; 0 and every other value show off.
            tvRogerBeep.setText(getString(R.string.roger_beep_1));
        } else if (Integer.parseInt(b0x9010.getByte07(), 16) == 2) {
            tvRogerBeep.setText(getString(R.string.roger_beep_2));
        } else {
            tvRogerBeep.setText(getString(R.string.off));
        }
//收音机功能
        sbtnFMRadioEnable.setChecked(Integer.parseInt(b0x9010.getByte09(), 16) != 0);
//工作模式
        sbtnWorkMode.setChecked(MathUtil.hex2BinaryInt(b0x9010.getByte10())[0] == 1);
        // Each switch shows its own bit of byte 10, the one its listener writes.
        sbtnWorkModeB.setChecked(MathUtil.hex2BinaryInt(b0x9010.getByte10())[4] == 1);
//键盘锁
        sbtnKeyboardLock.setChecked(Integer.parseInt(b0x9010.getByte11(), 16) != 0);

        // Only 1 selects the second label; every other value shows the first.
        if (Integer.parseInt(b0x9010.getByte12(), 16) == 1) {
            tvPowerOnDisplay.setText(getString(R.string.gt12_power_on_display_1));
        } else {
            tvPowerOnDisplay.setText(getString(R.string.gt12_power_on_display_0));
        }
//R TONE
        if (Integer.parseInt(b0x9010.getByte13(), 16) == 0) {
            // Values above 3 fall back to the same label as 0.
            tvRTone.setText(getString(R.string.r_tone_0));
        } else if (Integer.parseInt(b0x9010.getByte13(), 16) == 1) {
            tvRTone.setText(getString(R.string.r_tone_1));
        } else if (Integer.parseInt(b0x9010.getByte13(), 16) == 2) {
            tvRTone.setText(getString(R.string.r_tone_2));
        } else if (Integer.parseInt(b0x9010.getByte13(), 16) == 3) {
            tvRTone.setText(getString(R.string.r_tone_3));
        } else {
            tvRTone.setText(getString(R.string.r_tone_0));
        }
//VOX延时
        tvVoxDelayTime.setText(String.format("%.1f", (Integer.parseInt(b0x9020.getByte00(), 16) + 5) * 0.1) + "S");
//退出菜单延时时间
        if (Integer.parseInt(b0x9020.getByte01(), 16) == 0x0A) {
            // 0x0A is the 60S entry; other values follow (n + 1) × 5, so stored 3 shows "20S".
            tvExitMenuDelayTime.setText("60S");
        } else {
            tvExitMenuDelayTime.setText(((Integer.parseInt(b0x9020.getByte01(), 16)) + 1) * 5 + "S");
        }
//蓝牙
        sbtnBle.setChecked(Integer.parseInt(b0x9020.getByte02(), 16) != 0);
//超时预警时间
        tvTOTWarn.setText(Integer.parseInt(b0x9020.getByte08(), 16) + "S");
//亚音扫描
        if (Integer.parseInt(b0x9020.getByte11(), 16) == 1) {
            // Only 1 and 2 are named; every other value shows mode 0.
            tvCtcssScanSaveMode.setText(getString(R.string.ctcss_scan_save_mode_1));
        } else if (Integer.parseInt(b0x9020.getByte11(), 16) == 2) {
            tvCtcssScanSaveMode.setText(getString(R.string.ctcss_scan_save_mode_2));
        } else {
            tvCtcssScanSaveMode.setText(getString(R.string.ctcss_scan_save_mode_0));
        }
//GPS开关
        sbtnGps.setChecked(Integer.parseInt(b0x9030.getByte00(), 16) != 0);
//GPS模式
        if (Integer.parseInt(b0x9030.getByte01(), 16) == 1) {
            // Decoded even though initUI hides this row; values other than 1 and 2 show mode 0.
            tvGpsMode.setText(getString(R.string.gps_mode_1));
        } else if (Integer.parseInt(b0x9030.getByte01(), 16) == 2) {
            tvGpsMode.setText(getString(R.string.gps_mode_2));
        } else {
            tvGpsMode.setText(getString(R.string.gps_mode_0));
        }
//重置开关
        sbtnReset.setChecked(Integer.parseInt(b0x9030.getByte07(), 16) != 0);
//仅显示一个频段信息
        sbtnDisplayOneBand.setChecked(Integer.parseInt(b0x9030.getByte08(), 16) != 0);
//挂起时间
        tvHangUpTime.setText(Integer.parseInt(b0x9030.getByte09(), 16) + 3 + "s");
//VOX开关
        sbtnVoxKey.setChecked(Integer.parseInt(b0x9030.getByte10(), 16) != 0);
//GPS时区
        int gpsTimeZone = Integer.parseInt(b0x9030.getByte11(), 16) - 12;
        // Stored 20 gives 20 - 12 = 8; stored 0 gives -12.
        tvGpsTimeZone.setText(String.valueOf(gpsTimeZone));
//录音开关
        sbtnRecord.setChecked(Integer.parseInt(b0x9030.getByte13(), 16) != 0);
//        dtmf 发送时长
        if (b0xA000.getByte07().equals("01")) {
            // Compared as text, so only the exact strings "01".."05" match; any other stored text,
            // "00" included, shows 50ms.
            tvDurationTime.setText("100ms");
        } else if (b0xA000.getByte07().equals("02")) {
            tvDurationTime.setText("200ms");
        } else if (b0xA000.getByte07().equals("03")) {
            tvDurationTime.setText("300ms");
        } else if (b0xA000.getByte07().equals("04")) {
            tvDurationTime.setText("400ms");
        } else if (b0xA000.getByte07().equals("05")) {
            tvDurationTime.setText("500ms");
        } else {
            tvDurationTime.setText("50ms");
        }
//        dtmf 之间  间隔时长
        if (b0xA000.getByte08().equals("01")) {
            // Same text mapping as the duration, for byte 08.
            tvBreakTime.setText("100ms");
        } else if (b0xA000.getByte08().equals("02")) {
            tvBreakTime.setText("200ms");
        } else if (b0xA000.getByte08().equals("03")) {
            tvBreakTime.setText("300ms");
        } else if (b0xA000.getByte08().equals("04")) {
            tvBreakTime.setText("400ms");
        } else if (b0xA000.getByte08().equals("05")) {
            tvBreakTime.setText("500ms");
        } else {
            tvBreakTime.setText("50ms");
        }

        //PTT_ID
        if (Integer.parseInt(b0x9000.getByte11(), 16) == 0x00) {
            // PTT-ID modes 0..3 in dialog order; other values leave the text unchanged.
            tvPTT_id.setText(getString(R.string.SendPTT_sign_0));
        } else if (Integer.parseInt(b0x9000.getByte11(), 16) == 0x01) {
            tvPTT_id.setText(getString(R.string.SendPTT_sign_1));
        } else if (Integer.parseInt(b0x9000.getByte11(), 16) == 0x02) {
            tvPTT_id.setText(getString(R.string.SendPTT_sign_2));
        } else if (Integer.parseInt(b0x9000.getByte11(), 16) == 0x03) {
            tvPTT_id.setText(getString(R.string.SendPTT_sign_3));
        }

        // Byte 02 of 0x9020 also drives the hidden Bluetooth switch above; here 0..2 select one of
        // three labels.
        int ble = Integer.parseInt(b0x9020.getByte02(), 16);
        if (ble == 0) {
            tvUv29proBle.setText(getString(R.string.uv29pro_ble_0));
        } else if (ble == 1) {
            tvUv29proBle.setText(getString(R.string.uv29pro_ble_1));
        } else if (ble == 2) {
            tvUv29proBle.setText(getString(R.string.uv29pro_ble_2));
        }

        int curzonea = Integer.parseInt(b0x9020.getByte05(), 16);
        // Values of 10 and above leave the old text; stored 0 shows "1".
        if (curzonea < 10) {
            tvUv29proCurzoneA.setText(String.valueOf(curzonea + 1));
        }

        int curzoneb = Integer.parseInt(b0x9020.getByte06(), 16);
        if (curzoneb < 10) {
            tvUv29proCurzoneB.setText(String.valueOf((curzoneb) + 1));
        }

        int ble_vox_gain_level = Integer.parseInt(b0x9020.getByte07(), 16);
        // Only 0..4 are shown, as 1..5.
        if (ble_vox_gain_level < 5) {
            tvUv29proBleVoice.setText(String.valueOf((ble_vox_gain_level) + 1));
        }

        // Any non-zero value counts as on.
        if (Integer.parseInt(b0x9020.getByte09(), 16) != 0) {
            tvUv29proUv.setText(getString(R.string.on));
        } else {
            tvUv29proUv.setText(getString(R.string.off));
        }

        if (Integer.parseInt(b0x9020.getByte10(), 16) != 0) {
            tvUv29proUvSpeak.setText(getString(R.string.on));
        } else {
            tvUv29proUvSpeak.setText(getString(R.string.off));
        }

        // Prints the 0x9030 bean to standard output through its toString, one line per setData
        // call.
        System.out.println("KDH_Radio byte0 :" + b0x9030);

        if (Variables.currDeviceModelId.equals("BF-UV19BTGMRS")) {
            /*侧键2  07：收音机 1D：F-、F+  2D: 双向  08：LAMP  其它：音频  */
            if (TextUtils.equals("07", b0x9030.getByte04())) {
                // Side-key codes are compared as lowercase text such as "1d"; any code not listed
                // shows the side_key_4 label, which matches the 0x01 entry of the 19BTGMRS table.
                tvUv29proSidekey2short.setText(getString(R.string.side_key_radio));
            } else if (TextUtils.equals("1d", b0x9030.getByte04())) {
                tvUv29proSidekey2short.setText(getString(R.string.side_key_3));
            } else if (TextUtils.equals("2d", b0x9030.getByte04())) {
                tvUv29proSidekey2short.setText(getString(R.string.gt12_side_key_7));
            } else if (TextUtils.equals("08", b0x9030.getByte04())) {
                tvUv29proSidekey2short.setText("LAMP");
            } else {
                tvUv29proSidekey2short.setText(getString(R.string.side_key_4));
            }
        } else if (Variables.currDeviceModelId.equals("BF-UV21AIC")) {
            /*侧键1短按、侧键1长按   其它：音频 */
            if (TextUtils.equals("1d", b0x9030.getByte02())) {
                // BF-UV21AIC decodes both side key 1 bytes with the same rule: 1d, 2d and 08 are
                // named, and every other code shows side_key_4.
                tvUv29proSidekey1short.setText(getString(R.string.gt12_side_key_3));
            } else if (TextUtils.equals("2d", b0x9030.getByte02())) {
                tvUv29proSidekey1short.setText(getString(R.string.gt12_side_key_7));
            } else if (TextUtils.equals("08", b0x9030.getByte02())) {
                tvUv29proSidekey1short.setText(getString(R.string.side_key_11));
            } else {
                tvUv29proSidekey1short.setText(getString(R.string.side_key_4));
            }

            if (TextUtils.equals("1d", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.gt12_side_key_3));
            } else if (TextUtils.equals("2d", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.gt12_side_key_7));
            } else if (TextUtils.equals("08", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.side_key_11));
            } else {
                tvUv29proSidekey1long.setText(getString(R.string.side_key_4));
            }
        } else {
            /*侧键1  07：收音机
             * 1C：PTT-ID 1D：F-、F+  2D: 双向  08：LAMP  */
            if (TextUtils.equals("07", b0x9030.getByte02())) {
                // Other models name five codes; an unmatched code leaves the previous text because
                // there is no else branch.
                tvUv29proSidekey1short.setText(getString(R.string.side_key_radio));
            } else if (TextUtils.equals("1c", b0x9030.getByte02())) {
                tvUv29proSidekey1short.setText(getString(R.string.gt12_side_key_6));
            } else if (TextUtils.equals("1d", b0x9030.getByte02())) {
                tvUv29proSidekey1short.setText(getString(R.string.gt12_side_key_3));
            } else if (TextUtils.equals("2d", b0x9030.getByte02())) {
                tvUv29proSidekey1short.setText(getString(R.string.gt12_side_key_7));
            } else if (TextUtils.equals("08", b0x9030.getByte02())) {
                tvUv29proSidekey1short.setText(getString(R.string.side_key_11));
            }
            /*侧键1 （长按）  07：收音机
             * 1C：PTT-ID 1D：F-、F+  2D: 双向  08：LAMP  */
            if (TextUtils.equals("07", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.side_key_radio));
            } else if (TextUtils.equals("1c", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.gt12_side_key_6));
            } else if (TextUtils.equals("1d", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.gt12_side_key_3));
            } else if (TextUtils.equals("2d", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.gt12_side_key_7));
            } else if (TextUtils.equals("08", b0x9030.getByte03())) {
                tvUv29proSidekey1long.setText(getString(R.string.side_key_11));
            }
        }

        // Byte 12 packs the enable flag in its first hex digit and the down-time index in its
        // second; a parse failure falls back to 75 and off instead of stopping setData.
        try {
            String b0x9030_28 = b0x9030.getByte12();
            // Only an exact two-character value is decoded; otherwise both views keep their
            // current text.
            if (b0x9030_28 != null && b0x9030_28.length() == 2) {
                int b0x9030_28high = Integer.parseInt(b0x9030_28.substring(0, 1), 16);
                int b0x9030_28low = Integer.parseInt(b0x9030_28.substring(1), 16);
                // Index 1..3 maps to 60, 45, 30, and every other digit, 0 included, to 75; this
                // order matches the dialog list 75, 60, 45, 30.
                switch (b0x9030_28low) {
                    case 1:                              //下调时间
                        tvUv29pro28low.setText("60");
                        break;
                    case 2:                              //下调时间
                        tvUv29pro28low.setText("45");
                        break;
                    case 3:
                        tvUv29pro28low.setText("30");
                        break;
                    default:                             //下调时间   75 60 45 30
                        tvUv29pro28low.setText("75");
                        break;
                }
                // Any non-zero first digit counts as enabled.
                if (b0x9030_28high != 0) {                //额定电压下调使能
                    tvUv29pro28high.setText(getString(R.string.on));
                } else {
                    tvUv29pro28high.setText(getString(R.string.off));
                }
            }
        } catch (Exception e) {
            // Reached when a digit is not valid hex; shows the same defaults as the zero case.
            tvUv29pro28low.setText("75");
            tvUv29pro28high.setText(getString(R.string.off));
        }
        // Stored values run 0..255 from two hex digits, so the sum reaches 265; any sum of 256 or
        // more shows 10. Stored 5 shows "15".
        int broadcastTime = Integer.parseInt(b0x9030.getByte13(), 16) + 10;
        if (broadcastTime < 256) {
            tvUv29pro29.setText(String.valueOf(broadcastTime));
        } else {
            tvUv29pro29.setText(String.valueOf(10));
        }

        // Same offset of 10, but sums of 255 or more show 10, matching the dialog list that ends
        // at 254.
        int idBroadcastTime = Integer.parseInt(b0x9030.getByte14(), 16) + 10;
        if (idBroadcastTime < 255) {
            tvUv29pro30.setText(String.valueOf(idBroadcastTime));
        } else {
            tvUv29pro30.setText(String.valueOf(10));
        }

//dtmf and ANI
        mDtmfAdap.notifyDataSetChanged();
    }


    /**
     * Builds the option list for the tapped row, so the dialog's item positions line up with what
     * onItemClick writes; switches never come here.
     */
    @Override
    public void onClick(View v) {
        // The list is reused for every dialog, so it is emptied first; otherwise the new options
        // would be added after the previous ones.
        datas.clear();
        // Stored before the list is built so onItemClick can later tell which byte the pick
        // belongs to.
        editView = v;
        int vid = v.getId();
        switch (vid) {
            case R.id.tv_squelch_level: //静噪等级
                // Six levels, 0..5, where position equals level.
                for (int i = 0; i < 6; i++) {
                    datas.add(String.valueOf(i));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_auto_backlight://自动背光
                datas.add(getString(R.string.auto_backlight_0));
                datas.add(getString(R.string.auto_backlight_1));
                datas.add(getString(R.string.auto_backlight_2));
                datas.add(getString(R.string.auto_backlight_3));
                datas.add(getString(R.string.auto_backlight_4));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_VOX://VOX
                // Labels 1..9 sit at positions 0..8, which is why the byte holds one less than the
                // label.
                for (int i = 1; i < 10; i++) {
                    datas.add(String.valueOf(i));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_time_out_timer://超时设定
                datas.add(getString(R.string.off));
                // "off" at position 0, then 15s..180s at positions 1..12.
                for (int i = 1; i <= 12; i++) {
                    datas.add(String.valueOf(i * 15) + "s");
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_voice_prompt://语音提示
                datas.add("English");
                datas.add("中文");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_DTMF_ST://DTMF ST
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
            case R.id.tv_PTT_ID:
                datas.add(getString(R.string.SendPTT_sign_0));
                datas.add(getString(R.string.SendPTT_sign_1));
                datas.add(getString(R.string.SendPTT_sign_2));
                datas.add(getString(R.string.SendPTT_sign_3));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_PTT_delay://PTT预延迟时间
                // Thirty entries, 100ms..3000ms, with position p meaning (p + 1) × 100 ms.
                for (int i = 1; i <= 30; i++) {
                    datas.add(String.valueOf(i * 100) + "ms");
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_A_channel_display_way://A频道显示方式
            // A and B share one list because both bytes use the same 0..2 encoding.
            case R.id.tv_B_channel_display_way://B频道显示方式
                datas.add(getString(R.string.channel_name));
                datas.add(getString(R.string.frequency));
                datas.add(getString(R.string.channel_num));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_auto_key_lock://自动键盘锁
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.on));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_alarm_mode://报警模式
                datas.add(getString(R.string.site));
                datas.add(getString(R.string.alarm_sound));
                datas.add(getString(R.string.alarm_code));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_pass_repert_noise_clear://关闭静噪延时
            case R.id.tv_pass_repert_noise://重复噪音消除
                // Both delay rows share an eleven-item list from 0ms to 1000ms in 100 ms steps.
                for (int i = 0; i <= 10; i++) {
                    datas.add(String.valueOf(i * 100) + "ms");
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_roger_beep://ROGER BEEP
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.roger_beep_1));
                datas.add(getString(R.string.roger_beep_2));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_r_tone://R TONE
                datas.add(getString(R.string.r_tone_0));
                datas.add(getString(R.string.r_tone_1));
                datas.add(getString(R.string.r_tone_2));
                datas.add(getString(R.string.r_tone_3));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_power_on_display:
                datas.add(getString(R.string.gt12_power_on_display_0));
                datas.add(getString(R.string.gt12_power_on_display_1));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_prompt_tone:
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.gt12_prompt_tone_1));
                datas.add(getString(R.string.gt12_prompt_tone_2));
                datas.add(getString(R.string.gt12_prompt_tone_3));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_vox_delay_time://Vox延时
                // Sixteen entries from 0.5S to 2.0S, matching the (n + 5) × 0.1 decoding in
                // setData.
                for (int i = 5; i <= 20; i++) {
                    datas.add(String.format("%.1f", i * 0.1) + "S");
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_exit_menu_delay_time://退出菜单延迟时间
                // 5S..50S at positions 0..9, then 60S at position 10.
                for (int i = 1; i <= 10; i++) {
                    datas.add(String.valueOf(i * 5) + "S");
                }
                datas.add("60S");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_hang_up_time://挂起时间
                // Eight entries, "3".."10", with no unit suffix.
                for (int i = 0; i < 8; i++) {
                    datas.add(String.valueOf(i + 3));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_time_out_timer_warn://超时预警时间
                // Eleven entries, 0S..10S, where position equals seconds.
                for (int i = 0; i <= 10; i++) {
                    datas.add(String.valueOf(i) + "S");
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_ctcss_scan_save_mode://亚音扫描
                datas.add(getString(R.string.ctcss_scan_save_mode_0));
                datas.add(getString(R.string.ctcss_scan_save_mode_1));
                datas.add(getString(R.string.ctcss_scan_save_mode_2));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_gps_mode://GPS模式
                datas.add(getString(R.string.gps_mode_0));
                datas.add(getString(R.string.gps_mode_1));
                datas.add(getString(R.string.gps_mode_2));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_gps_time_zone://GPS时区
                // Twenty-five entries from -12 to 12, so position 12 is zone 0.
                for (int i = 0; i < 25; i++) {
                    datas.add(String.valueOf(i - 12));
                }
                mDialog.setDataList(datas);
                break;
            // Both DTMF timing rows share six entries, 50MS first, so the stored index 1..5 lines
            // up with "01".."05" in setData.
            case R.id.tv_sending_break_time:
            case R.id.tv_sending_duration_time:
                datas.add("50MS");
                datas.add("100MS");
                datas.add("200MS");
                datas.add("300MS");
                datas.add("400MS");
                datas.add("500MS");
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_ble:
                datas.add(getString(R.string.uv29pro_ble_0));
                datas.add(getString(R.string.uv29pro_ble_1));
                datas.add(getString(R.string.uv29pro_ble_2));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_curzone_b://好友区B
            case R.id.tv_uv29pro_curzone_a://好友区A
                // Ten zones labelled 1..10, at positions 0..9.
                for (int i = 0; i < 10; i++) {
                    datas.add(String.valueOf(i + 1));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_ble_voice://蓝牙语音
                // Five levels labelled 1..5.
                for (int i = 0; i < 5; i++) {
                    datas.add(String.valueOf(i + 1));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_uv://UV双守
            case R.id.tv_uv29pro_uv_speak://UV同播
            // These three rows share an off/on list, so position 0 is off and 1 is on; for 28high
            // the position becomes the first hex digit of byte 12.
            case R.id.tv_uv29pro_28high:
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.on));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_sidekey1long:  //侧健1长按
            case R.id.tv_uv29pro_sidekey1short: //侧健1短按
            case R.id.tv_uv29pro_sidekey2short: //侧健2短按
                // The list depends on the model, and its order must match the code table
                // onItemClick uses for the same row and model; all three side-key rows share this
                // branch.
                if (Variables.currDeviceModelId.equals("BF-UV19BTGMRS")) {
                    datas.add(getString(R.string.side_key_radio));
                    datas.add(getString(R.string.side_key_3));
                    datas.add(getString(R.string.gt12_side_key_7));
                    datas.add("LAMP");
                    datas.add(getString(R.string.side_key_4));
                } else if (Variables.currDeviceModelId.equals("BF-UV21AIC")) {
                    datas.add(getString(R.string.gt12_side_key_3));
                    datas.add(getString(R.string.gt12_side_key_7));
                    datas.add(getString(R.string.side_key_11));
                    datas.add(getString(R.string.side_key_4));
                } else {
                    datas.add(getString(R.string.side_key_radio));
                    datas.add(getString(R.string.gt12_side_key_6));
                    datas.add(getString(R.string.gt12_side_key_3));
                    datas.add(getString(R.string.gt12_side_key_7));
                    datas.add(getString(R.string.side_key_11));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_28low:    //下调时间    75 60 45 30
                // Order 75, 60, 45, 30 mirrors the low-digit decoding in setData.
                datas.add(String.valueOf(75));
                datas.add(String.valueOf(60));
                datas.add(String.valueOf(45));
                datas.add(String.valueOf(30));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_29:    //通播时间
                // 246 entries, 10s..255s, with position p meaning p + 10 seconds.
                for (int i = 10; i <= 255; i++) {
                    String data = i + "s";
                    datas.add(data);
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_uv29pro_30:    //ID通播时间
                // 245 entries, 10s..254s, matching the upper limit setData accepts for this byte.
                for (int i = 10; i <= 254; i++) {
                    String data = i + "s";
                    datas.add(data);
                }
                mDialog.setDataList(datas);
                break;

            // Any other view leaves datas empty.
            default:
                break;
        }
    }

    /**
     * No listeners are attached here; initUI already wires every row.
     */
    private void initViewListener() {

    }


    /**
     * Does no checking and always reports the data as valid.
     */
    public boolean isRightData() {
        return true;
    }

    /**
     * Writes a switch's new state straight into channelDataMap; it reads the state from the switch
     * field rather than from isChecked, and does not refresh any other view.
     */
    class OnSwitchBtnChangeListener implements com.lib.vinson.myinterface.OnSwitchBtnChangeListener {

        @Override
        public void onSwitchBtnChange(View v, boolean isChecked) {

            // Dispatch is by view id, so one class serves every switch registered in initUI.
            int id = v.getId();
            switch (id) {
                case R.id.sbtn_battery_save:
                    // Each simple switch stores 1 for on and 0 for off in its own byte.
                    Variables.channelDataMap.get(0x9000).setByte01(MathUtil.decimal2Hex(sbtnBatterySave.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_dual_freq_wait://双频同听
                    Variables.channelDataMap.get(0x9000).setByte04(MathUtil.decimal2Hex(sbtnDualFreqWait.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_beep://声音提示
                    // Byte 06 of 0x9000 is also written by the prompt-tone list with values 0..3;
                    // turning the switch on stores 1 whatever that list held.
                    Variables.channelDataMap.get(0x9000).setByte06(MathUtil.decimal2Hex(sbtnBeep.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_key_speak_prompt://按键音
                    Variables.channelDataMap.get(0x9000).setByte07(MathUtil.decimal2Hex(sbtnKeySpeakPrompt.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_BCL://BCL
                    Variables.channelDataMap.get(0x9000).setByte15(MathUtil.decimal2Hex(sbtnBCL.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_alarm_tone://报警声
                    Variables.channelDataMap.get(0x9010).setByte02(MathUtil.decimal2Hex(sbtnAlarmTone.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_tail_noise_clear://关闭静噪延时使能
                    Variables.channelDataMap.get(0x9010).setByte04(MathUtil.decimal2Hex(sbtnTailNoiseClear.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_FM_radio_enable://收音机使能
                    Variables.channelDataMap.get(0x9010).setByte09(MathUtil.decimal2Hex(sbtnFMRadioEnable.isChecked() ? 1 : 0));
                    break;

                case R.id.sbtn_work_mode://工作模式
                    // Read-modify-write: the byte is split into bits, only element 0 is changed
                    // and the rest are written back, so the other flags in byte 10 are kept.
                    int[] work_mode = MathUtil.hex2BinaryInt(Variables.channelDataMap.get(0x9010).getByte10());
                    if (sbtnWorkMode.isChecked()) {
                        work_mode[0] = 1;
                    } else {
                        work_mode[0] = 0;
                    }
                    Variables.channelDataMap.get(0x9010).setByte10(MathUtil.binaryInt2Hex(work_mode, 2));
                    break;

                case R.id.sbtn_work_mode_b://工作模式
                    // Same read-modify-write as above but on element 4, which is the element
                    // setData reads for this switch.
                    int[] work_mode_b = MathUtil.hex2BinaryInt(Variables.channelDataMap.get(0x9010).getByte10());
                    if (sbtnWorkModeB.isChecked()) {
                        work_mode_b[4] = 1;
                    } else {
                        work_mode_b[4] = 0;
                    }
                    Variables.channelDataMap.get(0x9010).setByte10(MathUtil.binaryInt2Hex(work_mode_b, 2));
                    break;

                case R.id.sbtn_keyboard_lock://键盘锁
                    Variables.channelDataMap.get(0x9010).setByte11(MathUtil.decimal2Hex(sbtnKeyboardLock.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_ble://蓝牙开关
                    // Writes the same byte as the Bluetooth pick list, with only 0 or 1.
                    Variables.channelDataMap.get(0x9020).setByte02(MathUtil.decimal2Hex(sbtnBle.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_gps_switch://GPS开关
                    Variables.channelDataMap.get(0x9030).setByte00(MathUtil.decimal2Hex(sbtnGps.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_display_one_band://仅显示一个频段信息
                    Variables.channelDataMap.get(0x9030).setByte08(MathUtil.decimal2Hex(sbtnDisplayOneBand.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_vox_key://VOX开关
                    Variables.channelDataMap.get(0x9030).setByte10(MathUtil.decimal2Hex(sbtnVoxKey.isChecked() ? 1 : 0));
                    break;
                // Byte 13 of 0x9030 is also the broadcast-time byte written by the tv_uv29pro_29
                // pick.
                case R.id.sbtn_record:       //录音开关
                    Variables.channelDataMap.get(0x9030).setByte13(MathUtil.decimal2Hex(sbtnRecord.isChecked() ? 1 : 0));
                    break;
                case R.id.sbtn_reset:        //重置开关
                    // Stores 0 or 1 in byte 07 of 0x9030, which setData reads back into this
                    // switch.
                    Variables.channelDataMap.get(0x9030).setByte07(MathUtil.decimal2Hex(sbtnReset.isChecked() ? 1 : 0));
                    break;

            }
        }
    }


    /**
     * Backs the 51-row list of radio ID, DTMF codes, DTMF names and zone names. Each row shows
     * either a code field or a name field, and edits go straight to IdCodeUtil while a field has
     * focus.
     */
    class DtmfAdap extends BaseAdap<DtmfAdap.Holder> implements TextWatcher, View.OnFocusChangeListener {

        /**
         * Row of the field that currently has focus, taken from its tag; onTextChanged writes to
         * this row, not to the row being bound.
         */
        private int position;

        @Override
        public int getAdapCount() {
            // One radio ID row, 20 DTMF code rows, 20 DTMF name rows and 10 zone name rows: 1 + 20
            // + 20 + 10 = 51.
            return 51;
        }

        @Override
        public Holder onCreateHolder() {
            // Rows come from item_dtmf_uv20, which holds a label and two edit fields; only one
            // field is visible per row.
            return new Holder(View.inflate(getContext(), R.layout.item_dtmf_uv20, null));
        }

        @Override
        public void bindHolder(Holder holder, int position) {

            // Positions 1..20 show the DTMF code at index position - 1 in block 0xA020; the tag
            // carries the list position so focus can find the row again.
            if (position > 0 && position <= 20) {
                holder.mTvName.setText(String.valueOf(position));
                holder.mEtValue.setText(IdCodeUtil.get_dtmf_5(0xA020, position - 1));
                holder.mEtValue.setTag(position);
                holder.mEtValue.setOnFocusChangeListener(this);
                holder.mEtValue.setVisibility(View.VISIBLE);
                holder.mEtName.setVisibility(View.GONE);
            } else if (position > 20 && position <= 40) {
                // Positions 21..40 show DTMF names from block 0xA020 at index position - 21,
                // labelled 1..20; position 25 shows name index 4 as "5".
                holder.mTvName.setText(String.valueOf(position - 20));
                holder.mEtName.setText(IdCodeUtil.get_dtmf_name_10(0xA020, position - 21));
                holder.mEtName.setTag(position);
                holder.mEtName.setOnFocusChangeListener(this);
                holder.mEtValue.setVisibility(View.GONE);
                holder.mEtName.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                // Position 0 is the radio's own ID, read from index 0 of block 0xA000.
                holder.mTvName.setText(getString(R.string.radio_id));
                holder.mEtValue.setText(IdCodeUtil.get_dtmf_5(0xA000, 0));
                holder.mEtValue.setTag(position);
                holder.mEtValue.setOnFocusChangeListener(this);
                holder.mEtValue.setVisibility(View.VISIBLE);
                holder.mEtName.setVisibility(View.GONE);
            } else if (position > 40) {
                // Positions 41..50 show zone names from block 0xA200 at index position - 41,
                // labelled with the zone number 1..10.
                holder.mTvName.setText(getString(R.string.zone_name) + String.valueOf(position - 40));
                holder.mEtName.setText(IdCodeUtil.get_zone_name_10(0xA200, position - 41));
                holder.mEtName.setTag(position);
                holder.mEtName.setOnFocusChangeListener(this);
                holder.mEtValue.setVisibility(View.GONE);
                holder.mEtName.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Holds one row's three views so bindHolder can switch between the code field and the name
         * field without looking them up again.
         */
        class Holder extends BaseAdap.Holder {

            private final TextView mTvName;
            private final EditText mEtValue;
            private final EditText mEtName;

            protected Holder(View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_name);
                mEtValue = itemView.findViewById(R.id.et_value);
                mEtName = itemView.findViewById(R.id.et_name);
            }
        }

        //输入前的监听
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        //输入的时候的监听
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Uses the same position ranges as bindHolder to send the new text to the matching
            // setter: code, DTMF name, radio ID or zone name.
            String value = s.toString();
            int position = this.position;
            if (position > 0 && position <= 20) {// DTMF  ID CODE
                position = position - 1;
                IdCodeUtil.set_dtmf_5(0xA020, position, value);
            } else if (position > 20 && position <= 40) {// DTMF  NAME
                position = position - 21;
                IdCodeUtil.set_dtmf_name_10(0xA020, position, value);
            } else if (position == 0) {// Radio   ID
                IdCodeUtil.set_dtmf_5(0xA000, 0, value);
            } else if (position > 40) {// zone    NAME
                position = position - 41;
                IdCodeUtil.set_zone_name_10(0xA200, position, value);
            }
        }

        //输入后的监听
        @Override
        public void afterTextChanged(Editable s) {


        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only the focused field carries the text watcher, so text set while binding unfocused
            // rows is not written back.
            EditText editText = (EditText) v;
            if (hasFocus) {
                // Records the row from the tag at the moment focus arrives, which onTextChanged
                // then uses for every keystroke.
                editText.addTextChangedListener(this);
                position = (int) editText.getTag();
            } else {
                // Removing the watcher on focus loss stops a field from writing after the user has
                // moved to another row.
                editText.removeTextChangedListener(this);
            }
        }
    }
}
