/*
 * Edits one radio channel's settings, reading and writing them as two-character hex strings in the
 * shared Variables.channelDataMap, where a channel's first row sits at key currChannelNum*32 and
 * its name row 16 keys later. Choosing a channel through the number field, the grid dialog or the
 * zone picker sets Variables.currChannelNum and then calls setChannelData, which fills every
 * control from the stored bytes. Each control's listener writes back at once: frequency and tone
 * inputs check their text before encoding it, list pickers share one ListViewDialog whose meaning
 * depends on the last clicked view, and switches flip single entries of byte15's bit array. The
 * BF-5RMINI model has no zones and treats all channels as one block.
 */
package com.dorreren.kdhRadio.fragment.BFAR152PRO;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.vinson.dialog.ListViewDialog;
import com.lib.vinson.dialog.RecycleViewDialog;
import com.lib.vinson.myinterface.OnIconEditClearListener;
import com.lib.vinson.util.MathUtil;
import com.lib.vinson.util.StringUtil;
import com.lib.vinson.widget.IconEditClearView;
import com.lib.vinson.widget.SwitchButton;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.DataByteBean;
import com.dorreren.kdhRadio.bean.Variables;
import com.dorreren.kdhRadio.libinterphone.DeviceUtil;
import com.dorreren.kdhRadio.libinterphone.InterphoneUtil;
import com.dorreren.kdhRadio.util.KDHMath;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One onClick handles the zone label, the channel-number and mute icons, and the signal code, PTT
 * ID, power and mute way labels, telling them apart by view id.
 */
public class ChannelInfoFrag extends Fragment implements View.OnClickListener {
    /**
     * Cached root view; because onCreateView only builds it while this is null, the UI setup and
     * listeners are installed once per fragment instance.
     */
    private View inflate;
    private SwitchButton sbtnW_N_band, sbtnBusyLockout, sbtnScanAdd, sbtnFreqHopping;
    private TextView tvSignalCode;
    private TextView tvPTT_ID;
    private TextView tvPower, tvMuteWay, tvZone;
    private EditText etChannelName;
    private IconEditClearView iecvChannelNum, iecvReceiveFreq, iecvTransmitFreq, iecvReceiveMute, iecvTransmitMute;
    /**
     * Grid picker of channel numbers for the current zone; initListener relies on it already
     * existing, because the number listener refreshes it.
     */
    private RecycleViewDialog<ChannelChoiceHolder> mChannelChoiceDialog;
    /**
     * One list dialog shared by every list picker; onItemClick reads editView to decide which
     * setting the chosen position belongs to.
     */
    private ListViewDialog mDialog;
    /**
     * Reused backing list for the zone, signal code, PTT ID, power and mute way pickers; onClick
     * clears and refills it, so a position in onItemClick indexes whatever was loaded last.
     */
    private ArrayList<String> datas;
    /**
     * False only for BF-5RMINI; it is set in onCreateView before initUI, which uses it to hide or
     * show the zone row.
     */
    private Boolean isZone;
    /**
     * True while the loaded channel has no receive frequency (byte00 is ff); the first time the
     * receive field then loses focus, default settings are written and the flag is cleared.
     */
    private boolean isFirst;
    /**
     * Last view passed to onClick, used later by the dialog's item handler.
     */
    private View editView;
    /**
     * Channels per zone used in every index calculation; stays 100 in zone mode, and without zones
     * becomes the full channel count, so zone index 0 spans all channels.
     */
    private int each_zone_ch_num;

    public ChannelInfoFrag() {
        datas = new ArrayList<>();
        each_zone_ch_num = 100;
    }

    /**
     * Returns true only when none of the five numeric inputs reports an error; the name field has
     * no error flag and is not checked.
     */
    public boolean isRightData() {
        // Focus is cleared first so focus-loss handling, such as zero padding and first-time
        // defaults, is done before the error flags are read.
        clearInputFocus();
        if (!iecvChannelNum.isHasError() && !iecvReceiveMute.isHasError() && !iecvTransmitMute.isHasError() && !iecvReceiveFreq.isHasError() && !iecvTransmitFreq.isHasError()) {
            return true;
        }
        return false;
    }


    /**
     * Clears focus only from the two frequency and two tone inputs; the channel number and name
     * fields are left as they are.
     */
    private void clearInputFocus() {
        iecvReceiveFreq.getInputView().clearFocus();
        iecvTransmitFreq.getInputView().clearFocus();
        iecvReceiveMute.getInputView().clearFocus();
        iecvTransmitMute.getInputView().clearFocus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached view keeps earlier listeners and field contents when the fragment's
        // view is requested again.
        if (inflate == null) {
            inflate = inflater.inflate(R.layout.frag_channel_bfuv20, null);
            // With 128 channels on BF-5RMINI, each_zone_ch_num becomes 128, so every modulo on the
            // channel number leaves it unchanged and no zone offset is added.
            if (Variables.currDeviceModelId.equals("BF-5RMINI")) {
                isZone = false;
                each_zone_ch_num = Variables.channelCount;
            } else {
                isZone = true;
            }
            // initDialog must run before initListener, because the number listener installed there
            // calls mChannelChoiceDialog, which initDialog creates.
            initUI();
            initDialog();
            initListener();
        }
        return inflate;
    }

    private void initListener() {
        iecvChannelNum.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or zero fails here and shows the range message without changing the
                // current channel.
                if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) > 0) {
                    Integer channelNum = Integer.valueOf(s.toString());
                    // The upper limit is Variables.channelCount in both modes; only the message
                    // text differs.
                    if (channelNum >= 1 && channelNum <= Variables.channelCount) {
                        if (!isZone) {
                            Variables.currChannelNum = channelNum - 1;
                        } else {
                            // Zone index 2 with number 5 typed gives 2*100+5-1 = 204 as the flat
                            // channel index.
                            Variables.currChannelNum = Variables.currChannelZone * each_zone_ch_num + channelNum - 1;//每个zone的信道个数
                        }
                        iecvChannelNum.clearError();
                        // The grid is refreshed so its checked box follows the new channel, then
                        // the form is reloaded from that channel's bytes.
                        mChannelChoiceDialog.notifyDatasChang();
                        setChannelData();
                    } else {
                        if (!isZone) {
                            iecvChannelNum.setErrorInfo("1-" + String.valueOf(Variables.channelCount));
                        } else {
                            iecvChannelNum.setErrorInfo("1-100");
                        }

                    }
                } else {
                    if (!isZone) {
                        iecvChannelNum.setErrorInfo("1-" + String.valueOf(Variables.channelCount));
                    } else {
                        iecvChannelNum.setErrorInfo("1-100");
                    }
                }
            }
        });
        // The zone label is one-based, so zone index 0 shows as 1.
        tvZone.setText(String.valueOf(Variables.currChannelZone + 1));
        // Shows the position inside the zone, one-based: a flat index of 215 with 100 per zone
        // shows 16.
        iecvChannelNum.setInputInfo(Variables.currChannelNum % each_zone_ch_num + 1 + "");


        // Deletes give the input filter below an empty source, which it returns early on without
        // touching the name bytes, so this key listener rewrites the name bytes from the field's
        // text when the delete key is seen.
        etChannelName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    String name = etChannelName.getText().toString();
                    // The name is turned into a GBK-based string of two characters per byte; 24
                    // characters is the limit, filling the twelve name bytes byte04 through
                    // byte15.
                    String encode = StringUtil.encode(name, "GBK");
                    if (encode.length() <= 24) {
                        // Storing the decoded form keeps the name list holding exactly what the
                        // encoded bytes will reproduce.
                        Variables.channelNameList.set(Variables.currChannelNum, StringUtil.decode(encode, "GBK"));//防乱码
                        // The name lives in the channel's second 16-byte row, 16 keys after its
                        // first row.
                        DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32 + 16);
                        // Each byte takes the next two characters or ff when the text has run out;
                        // for a four-character encoding, byte04 and byte05 get its two pairs and
                        // byte06 through byte15 are ff.
                        d.setByte04((encode.length() >= 2) ? encode.substring(0, 2) : "ff");
                        d.setByte05((encode.length() >= 4) ? encode.substring(2, 4) : "ff");
                        d.setByte06((encode.length() >= 6) ? encode.substring(4, 6) : "ff");
                        d.setByte07((encode.length() >= 8) ? encode.substring(6, 8) : "ff");
                        d.setByte08((encode.length() >= 10) ? encode.substring(8, 10) : "ff");
                        d.setByte09((encode.length() >= 12) ? encode.substring(10, 12) : "ff");
                        d.setByte10((encode.length() >= 14) ? encode.substring(12, 14) : "ff");
                        d.setByte11((encode.length() >= 16) ? encode.substring(14, 16) : "ff");
                        d.setByte12((encode.length() >= 18) ? encode.substring(16, 18) : "ff");
                        d.setByte13((encode.length() >= 20) ? encode.substring(18, 20) : "ff");
                        d.setByte14((encode.length() >= 22) ? encode.substring(20, 22) : "ff");
                        d.setByte15((encode.length() >= 24) ? encode.substring(22, 24) : "ff");
                    }
                }
                // Returning false lets the delete key go on to its normal editing.
                return false;
            }
        });
        etChannelName.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sources = source.toString();
                String dests = dest.toString();
                // An empty source is a deletion; returning an empty string lets it through
                // unchanged.
                if (TextUtils.isEmpty(sources))
                    return "";
                // Allowed characters are ASCII letters, digits and CJK ideographs.
                String regEx = "[^A-Za-z0-9\u4e00-\u9fa5]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(source);
                // matches needs the whole source to be one character, so only a single disallowed
                // character typed alone is rejected here.
                if (m.matches()) {
                    return "";
                }
                String sName = null;
                // Builds the text the field would hold after the edit, splicing the source into
                // the replaced range when the edit is not at the end.
                if (dstart < dests.length()) {//不在最后
                    //追加在中间
                    sName = StringUtil.encode(dests.substring(0, dstart) + sources + dests.substring(dend, dests.length()), "GBK");
                } else {
                    //追加在尾部
                    sName = StringUtil.encode(dests + sources, "GBK");
                }
                // An edit whose encoding would pass 24 characters, that is twelve bytes, is
                // refused by returning an empty replacement.
                if (sName.length() > 24) {//24 最大长度
                    //不输入
                    return "";
                }
                //输入
                Variables.channelNameList.set(Variables.currChannelNum, StringUtil.decode(sName, "GBK"));//防乱码
                DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32 + 16);
                d.setByte04((sName.length() >= 2) ? sName.substring(0, 2) : "ff");
                d.setByte05((sName.length() >= 4) ? sName.substring(2, 4) : "ff");
                d.setByte06((sName.length() >= 6) ? sName.substring(4, 6) : "ff");
                d.setByte07((sName.length() >= 8) ? sName.substring(6, 8) : "ff");
                d.setByte08((sName.length() >= 10) ? sName.substring(8, 10) : "ff");
                d.setByte09((sName.length() >= 12) ? sName.substring(10, 12) : "ff");
                d.setByte10((sName.length() >= 14) ? sName.substring(12, 14) : "ff");
                d.setByte11((sName.length() >= 16) ? sName.substring(14, 16) : "ff");
                d.setByte12((sName.length() >= 18) ? sName.substring(16, 18) : "ff");
                d.setByte13((sName.length() >= 20) ? sName.substring(18, 20) : "ff");
                d.setByte14((sName.length() >= 22) ? sName.substring(20, 22) : "ff");
                d.setByte15((sName.length() >= 24) ? sName.substring(22, 24) : "ff");
                // Returning null keeps the source as typed.
                return null;
            }
        }});
        etChannelName.setInputType(InputType.TYPE_CLASS_TEXT);

        iecvReceiveFreq.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, or leaving just a dot, marks the receive frequency unset by
                // writing ff to byte00, the marker that setChannelData reads as an empty channel.
                if (TextUtils.isEmpty(s) || TextUtils.equals(".", s)) {
                    iecvReceiveFreq.clearError();//排除错误提示信息
                    DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                    d.setByte00("ff");

                } else {
                    // Any other text is checked for range and step before it is encoded.
                    notEmpty(s.toString());
                }
            }

            private void notEmpty(String strs) {
                Double freq = KDHMath.DoubleValue(strs);
                // DeviceUtil.isFreqRange returns an empty string for an accepted frequency and
                // error text otherwise, which is shown as is.
                if (!TextUtils.equals("", DeviceUtil.isFreqRange(freq))) {
                    iecvReceiveFreq.setErrorInfo(DeviceUtil.isFreqRange(freq));
                } else if (InterphoneUtil.getDouble(freq * 100000) % 5 != 0) {
                    //判断是否能被5整除
                    iecvReceiveFreq.setErrorInfo(getString(R.string.freq_diff_jjcc));
                } else {//符合要求
                    // Formatting 145.5 gives 145.50000, and removing the dot leaves the eight
                    // digits 14550000.
                    DecimalFormat df = new DecimalFormat("000.00000");
                    String freqText = df.format(freq);
                    String ls = freqText.replace(".", "");
                    char[] frechars = ls.toCharArray();
                    DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                    // Digit pairs are stored lowest first, so 14550000 becomes byte00 00, byte01
                    // 00, byte02 55, byte03 14; setChannelData reverses this.
                    d.setByte00(frechars[6] + "" + frechars[7]);//频率低八
                    d.setByte01(frechars[4] + "" + frechars[5]);//频率中八
                    d.setByte02(frechars[2] + "" + frechars[3]);//频率中八
                    d.setByte03(frechars[0] + "" + frechars[1]);//频率高八

                    // The transmit frequency is copied from receive only when it is unset and the
                    // typed text is complete at nine characters, such as 145.50000, so partial
                    // input does not fill it.
                    if (d.getByte04().startsWith("ff") && strs.length() == 9) {//发射频率为空且输入完整时同步为发射频率
                        d.setByte04(frechars[6] + "" + frechars[7]);//频率低八
                        d.setByte05(frechars[4] + "" + frechars[5]);//频率中八
                        d.setByte06(frechars[2] + "" + frechars[3]);//频率中八
                        d.setByte07(frechars[0] + "" + frechars[1]);//频率高八

                        // Rebuilds the dotted text from the transmit bytes, highest pair first,
                        // with the dot after three digits.
                        String tx_freq = new StringBuilder(d.getByte07() + d.getByte06() + d.getByte05() + d.getByte04()).insert(3, ".").toString();
                        iecvTransmitFreq.setInputInfo(tx_freq);
                        iecvTransmitFreq.clearError();
                    }
                    iecvReceiveFreq.clearError();
                }

            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {//格式标准化输出
                if (!hasFocus) {
                    // Pads both frequency fields to five decimals, since editing receive may also
                    // have filled transmit.
                    InterphoneUtil.repairZero(iecvReceiveFreq, 5);
                    InterphoneUtil.repairZero(iecvTransmitFreq, 5);


                    // For a channel loaded with no receive frequency, the first focus loss writes
                    // default tones, signal code, PTT ID, power and flag byte, and resets the
                    // matching controls.
                    if (isFirst) {//空信道首次设置时写入默认数据
                        isFirst = false;
                        DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                        d.setByte08("00");
                        d.setByte09("00");
                        d.setByte10("00");
                        d.setByte11("00");
                        d.setByte12("00");
                        d.setByte13("00");
                        d.setByte14("00");
                        // Byte15 02 is the default flag byte; the four switches and the mute way
                        // label are reset alongside it to match.
                        d.setByte15("02");
                        // Tones are shown from the zeroed bytes, so the fields show parseHexMute's
                        // form of 0000, the value the OFF entry writes.
                        iecvReceiveMute.setInputInfo(InterphoneUtil.parseHexMute(d.getByte08() + d.getByte09()));
                        iecvTransmitMute.setInputInfo(InterphoneUtil.parseHexMute(d.getByte10() + d.getByte11()));
                        sbtnW_N_band.setChecked(false);
                        sbtnBusyLockout.setChecked(false);
                        sbtnScanAdd.setChecked(false);
                        sbtnFreqHopping.setChecked(false);
                        tvMuteWay.setText(R.string.channel_mute_way_0);
                        tvPower.setText(getString(R.string.high_power));
                        tvPTT_ID.setText(getString(R.string.off));
                        tvSignalCode.setText(String.valueOf(1));
                    }

                }
            }
        });
        iecvTransmitFreq.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field writes ff to byte04, which setChannelData reads as no
                // transmit frequency and the receive handler reads as allowing a copy.
                if (TextUtils.isEmpty(s) || TextUtils.equals(".", s)) {
                    iecvTransmitFreq.clearError();
                    DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                    d.setByte04("ff");

                } else notEmpty(s.toString());
            }

            // Same range, step and digit-pair encoding as the receive handler, writing byte04
            // through byte07 and never touching receive.
            private void notEmpty(String strs) {
                Double freq = KDHMath.DoubleValue(strs);
                if (!TextUtils.equals("", DeviceUtil.isFreqRange(freq))) {
                    iecvTransmitFreq.setErrorInfo(DeviceUtil.isFreqRange(freq));
                } else if (InterphoneUtil.getDouble(freq * 100000) % 5 != 0) {
                    iecvTransmitFreq.setErrorInfo(getString(R.string.freq_diff_jjcc));
                } else {
                    DecimalFormat df = new DecimalFormat("000.00000");
                    String freqText = df.format(freq);
                    String ls = freqText.replace(".", "");
                    char[] frechars = ls.toCharArray();
                    DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                    d.setByte04(frechars[6] + "" + frechars[7]);//频率低八
                    d.setByte05(frechars[4] + "" + frechars[5]);//频率中八
                    d.setByte06(frechars[2] + "" + frechars[3]);//频率中八
                    d.setByte07(frechars[0] + "" + frechars[1]);//频率高八
                    iecvTransmitFreq.clearError();
                }

            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Pads the transmit field to five decimals when it loses focus.
                    InterphoneUtil.repairZero(iecvTransmitFreq, 5);
                }
            }
        });

        iecvReceiveMute.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // The receive tone is held in byte08 and byte09 of the channel's first row.
                DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                if (TextUtils.isEmpty(s)) {
                    iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                } else {
                    // Text is refused unless it is a mute-list entry or starts with a digit.
                    if (!InterphoneUtil.getMuteList().contains(s.toString()) && !Character.isDigit(s.charAt(0))) {
                        iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                    } else {
                        //不为空
                        if (s.toString().startsWith("D") && (s.toString().endsWith("N") || s.toString().endsWith("I"))) {
                            String decima = InterphoneUtil.matchSimulateMute(s.toString());// 模式数据处理
                            if (!InterphoneUtil.getMuteList().contains(s.toString())) {
                                iecvReceiveMute.setInputInfo(decima);
                            }
                            iecvReceiveMute.clearError();
                            // parseDecimalMute returns four characters, split into two bytes.
                            String str = InterphoneUtil.parseDecimalMute(decima);
                            d.setByte08(str.substring(0, 2));
                            d.setByte09(str.substring(2));
                        } else if (Character.isDigit(s.charAt(0))) {
                            // A leading digit means a tone value, accepted from 60 to 259.9: 67.0
                            // is stored, 300 is refused.
                            Double tone = Double.valueOf(s.toString());
                            if (tone >= 60 && tone <= 259.9) {
                                iecvReceiveMute.clearError();
                                String str = InterphoneUtil.parseDecimalMute(s.toString());
                                d.setByte08(str.substring(0, 2));
                                d.setByte09(str.substring(2));
                            } else {
                                iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                            }
                        } else if (TextUtils.equals(s.toString(), "OFF")) {
                            iecvReceiveMute.clearError();
                            d.setByte08("00");
                            d.setByte09("00");
                        } else {
                            iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                        }
                    }
                }
            }

            @Override
            public void onFocusChange(View v, boolean b) {
                // Pads the tone to one decimal place when the field loses focus.
                if (!b) InterphoneUtil.repairZero(iecvReceiveMute, 1);
            }
        });
        iecvTransmitMute.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // The transmit tone follows the receive rules but writes byte10 and byte11.
                DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                if (TextUtils.isEmpty(s)) {
                    iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));
                } else {
                    //不为空
                    if (!InterphoneUtil.getMuteList().contains(s.toString()) && !Character.isDigit(s.charAt(0))) {
                        iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));
                    } else {
                        if (s.toString().startsWith("D") && (s.toString().endsWith("N") || s.toString().endsWith("I"))) {
                            String decima = InterphoneUtil.matchSimulateMute(s.toString());// 模式数据处理
                            if (!InterphoneUtil.getMuteList().contains(s.toString())) {
                                iecvTransmitMute.setInputInfo(decima);
                            }
                            iecvTransmitMute.clearError();
                            String str = InterphoneUtil.parseDecimalMute(decima);
                            d.setByte10(str.substring(0, 2));
                            d.setByte11(str.substring(2));
                        } else if (Character.isDigit(s.charAt(0))) {
                            Double tone = Double.valueOf(s.toString());
                            if (tone >= 60 && tone <= 259.9) {
                                iecvTransmitMute.clearError();
                                String str = InterphoneUtil.parseDecimalMute(s.toString());
                                d.setByte10(str.substring(0, 2));
                                d.setByte11(str.substring(2));
                            } else {
                                iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));

                            }
                        } else if (TextUtils.equals(s.toString(), "OFF")) {
                            iecvTransmitMute.clearError();
                            d.setByte10("00");
                            d.setByte11("00");
                        } else {
                            iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));

                        }
                    }
                }
            }

            @Override
            public void onFocusChange(View v, boolean b) {
                if (!b) InterphoneUtil.repairZero(iecvTransmitMute, 1);
            }
        });
    }

    /**
     * Builds the channel grid and the shared list dialog; the list handler maps a chosen position
     * to bytes according to editView.
     */
    private void initDialog() {
        setChannelChoice();
        mDialog = new ListViewDialog(getContext(), "");
        mDialog.setOnListViewDialogListener(new ListViewDialog.onListViewDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataByteBean channelDataBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);

                // With no stored row for the current channel, choices are ignored, including zone
                // changes.
                if (channelDataBean == null) return;
                switch (editView.getId()) {
                    case R.id.tv_zone:
                        tvZone.setText(datas.get(position));
                        Variables.currChannelZone = position;
                        // Keeps the position inside the zone while moving to the chosen zone: flat
                        // index 215 and zone index 4 give 4*100+15 = 415.
                        Variables.currChannelNum = Variables.currChannelZone * each_zone_ch_num + Variables.currChannelNum % each_zone_ch_num;
                        setChannelData();
                        mChannelChoiceDialog.notifyDatasChang();
                        break;
                    case R.id.iv_edit_receive_mute:
                        // The mute icons load the mute list itself into the dialog, so the
                        // position indexes that list directly.
                        iecvReceiveMute.setInputInfo(InterphoneUtil.getMuteList().get(position));
                        String decima = InterphoneUtil.parseDecimalMute(InterphoneUtil.getMuteList().get(position));

                        channelDataBean.setByte08(decima.substring(0, 2));
                        channelDataBean.setByte09(decima.substring(2));
                        break;
                    case R.id.iv_edit_transmit_mute:
                        iecvTransmitMute.setInputInfo(InterphoneUtil.getMuteList().get(position));
                        String decima2 = InterphoneUtil.parseDecimalMute(InterphoneUtil.getMuteList().get(position));

                        channelDataBean.setByte10(decima2.substring(0, 2));
                        channelDataBean.setByte11(decima2.substring(2));
                        break;
                    case R.id.tv_signal_code:
                        tvSignalCode.setText(datas.get(position));
                        // The code list is 1 to 20, so position 12 shows 13 and stores 12
                        // converted to hex in byte12.
                        channelDataBean.setByte12(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_PTT_ID:
                        tvPTT_ID.setText(datas.get(position));
                        // Positions follow the list order off, down, loosen, both, which
                        // setChannelData reads back as 00 to 03.
                        channelDataBean.setByte13(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_power:
                        tvPower.setText(datas.get(position));
                        // The power list order is high, low, mid, so positions 0, 1 and 2 are
                        // stored; setChannelData reads 0 as high, 2 as mid and anything else as
                        // low.
                        channelDataBean.setByte14(MathUtil.decimal2Hex(position));
                        break;
                    case R.id.tv_channel_mute_way:
                        tvMuteWay.setText(datas.get(position));
                        // The mute way is entry 4 of byte15's bit array: position 1 sets it and
                        // position 0 clears it, leaving the other entries as they were.
                        int[] binaryInt = MathUtil.hex2BinaryInt(channelDataBean.getByte15());
                        if (binaryInt == null) return;
                        if (position == 1) {
                            binaryInt[4] = 1;
                        } else {
                            binaryInt[4] = 0;
                        }
                        channelDataBean.setByte15(MathUtil.binaryInt2Hex(binaryInt, 2));
                        break;
                }

            }

            @Override
            public void onScrollBottom() {

            }
        });
    }

    /**
     * Finds the views, wires click and switch listeners, and sets input formats; the zone row's
     * visibility depends on isZone being set already.
     */
    private void initUI() {
        tvZone = inflate.findViewById(R.id.tv_zone);
        iecvChannelNum = inflate.findViewById(R.id.iecv_channel_num);
        etChannelName = inflate.findViewById(R.id.channel_name);
        iecvReceiveMute = inflate.findViewById(R.id.iecv_edit_receive_mute);
        iecvTransmitMute = inflate.findViewById(R.id.iecv_edit_transmit_mute);
        iecvReceiveFreq = inflate.findViewById(R.id.iecv_receive_freq);
        iecvTransmitFreq = inflate.findViewById(R.id.iecv_transmit_freq);
        iecvChannelNum.setSeletionEnd();
        iecvReceiveMute.setSeletionEnd();
        iecvTransmitMute.setSeletionEnd();
        iecvReceiveFreq.setSeletionEnd();
        // Cursor placement at the end is set on all five numeric inputs.
        iecvTransmitFreq.setSeletionEnd();//设置光标在结尾处

        tvZone.setOnClickListener(this);

        // Frequency inputs keep five decimals, matching the 000.00000 format used when encoding
        // them.
        iecvReceiveFreq.setReservedDecimal(3, 5, null);//设置保留小数位长
        iecvTransmitFreq.setReservedDecimal(3, 5, null);
        iecvReceiveMute.setReservedDecimal(3, 1, null);
        // Tone inputs offer the mute list as completions, the same list the tone checks accept.
        iecvReceiveMute.setAutoComplete(R.layout.item_mute_autocomplete, InterphoneUtil.getMuteList());
        iecvTransmitMute.setReservedDecimal(3, 1, null);
        iecvTransmitMute.setAutoComplete(R.layout.item_mute_autocomplete, InterphoneUtil.getMuteList());

        // The channel-number and both mute icons are looked up without fields and handled only
        // through onClick.
        inflate.findViewById(R.id.iv_channel_num).setOnClickListener(this);
        inflate.findViewById(R.id.iv_edit_receive_mute).setOnClickListener(this);
        inflate.findViewById(R.id.iv_edit_transmit_mute).setOnClickListener(this);
        tvSignalCode = inflate.findViewById(R.id.tv_signal_code);
        tvPTT_ID = inflate.findViewById(R.id.tv_PTT_ID);
        tvPower = inflate.findViewById(R.id.tv_power);
        sbtnW_N_band = inflate.findViewById(R.id.sbtn_W_N_band);
        tvMuteWay = inflate.findViewById(R.id.tv_channel_mute_way);
        sbtnBusyLockout = inflate.findViewById(R.id.sbtn_busy_lockout);
        sbtnScanAdd = inflate.findViewById(R.id.sbtn_scan_add);
        sbtnFreqHopping = inflate.findViewById(R.id.sbtn_freq_hopping);

        tvSignalCode.setOnClickListener(this);
        tvPTT_ID.setOnClickListener(this);
        tvPower.setOnClickListener(this);
        // Each switch gets its own listener object, and all of them share one handler keyed by
        // view id.
        sbtnW_N_band.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvMuteWay.setOnClickListener(this);
        sbtnBusyLockout.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnScanAdd.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnFreqHopping.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());

        // The whole zone row, the label's parent, is hidden when the model has no zones.
        if (!isZone) {
            ((View) tvZone.getParent()).setVisibility(View.GONE);
        } else {
            ((View) tvZone.getParent()).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refreshes only the zone label, the in-zone number and the grid's checked state from the
     * shared channel index.
     */
    public void setChannelData2() {
        tvZone.setText(String.valueOf(Variables.currChannelZone + 1));

        iecvChannelNum.setInputInfo(Variables.currChannelNum % each_zone_ch_num + 1 + "");
        mChannelChoiceDialog.notifyDatasChang();

    }

    /**
     * 设置不同信道的数据
     */
    public void setChannelData() {
        // Loads every control from the current channel's first row; the name comes from the name
        // list, not from the row.
        DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
        etChannelName.setText(Variables.channelNameList.get((Variables.currChannelNum)));

        // Without a stored row only the name is updated and the other fields keep their old
        // contents.
        if (d == null) return;

        // A receive byte00 of ff marks a channel with no frequency set, which arms the first-time
        // defaults.
        isFirst = d.getByte00().equals("ff");
        // Reverses the encoding: byte03 14, byte02 55, byte01 00, byte00 00 give 14550000, shown
        // as 145.50000.
        String rx_freq = new StringBuilder(d.getByte03() + d.getByte02() + d.getByte01() + d.getByte00()).insert(3, ".").toString();
        // The receive field is left empty only when the value is out of range and byte00 is ff;
        // any other out-of-range value is still shown.
        if (!TextUtils.equals("", DeviceUtil.isFreqRange(KDHMath.DoubleValue(rx_freq))) && TextUtils.equals("ff", d.getByte00())) {//接收频率不合理且为ff时置空
            iecvReceiveFreq.setInputInfo("");
        } else {
            iecvReceiveFreq.setInputInfo(rx_freq);
        }

        String tx_freq = new StringBuilder(d.getByte07() + d.getByte06() + d.getByte05() + d.getByte04()).insert(3, ".").toString();
        // The transmit field shows a value only when it is in range and byte04 is not ff;
        // otherwise it is emptied.
        if (TextUtils.equals("", DeviceUtil.isFreqRange(KDHMath.DoubleValue(tx_freq))) && !TextUtils.equals("ff", d.getByte04())) {//发射频率合理且不为ff时有效
            iecvTransmitFreq.setInputInfo(tx_freq);
        } else {
            iecvTransmitFreq.setInputInfo("");
        }
        // Both tones are shown through parseHexMute from their two-byte pairs.
        iecvReceiveMute.setInputInfo(InterphoneUtil.parseHexMute((d.getByte08() + d.getByte09())));
        iecvTransmitMute.setInputInfo(InterphoneUtil.parseHexMute((d.getByte10() + d.getByte11())));

        // Codes 0 to 19 show as 1 to 20; anything larger is reset to 00 in the stored row and
        // shown as 1.
        if (Integer.parseInt(d.getByte12(), 16) <= 19) {
            tvSignalCode.setText(String.valueOf(Integer.parseInt(d.getByte12(), 16) + 1));
        } else {
            d.setByte12("00");
            tvSignalCode.setText(String.valueOf(1));
        }

        // Byte13 01 to 03 show down, loosen and both; any other value shows off.
        if (d.getByte13().equals("01")) {
            tvPTT_ID.setText(getString(R.string.down));
        } else if (d.getByte13().equals("02")) {
            tvPTT_ID.setText(getString(R.string.loosen));
        } else if (d.getByte13().equals("03")) {
            tvPTT_ID.setText(getString(R.string.both));
        } else {
            tvPTT_ID.setText(getString(R.string.off));
        }

        if (Integer.parseInt(d.getByte14(), 16) == 0) {
            tvPower.setText(getString(R.string.high_power));
        } else if (Integer.parseInt(d.getByte14(), 16) == 2) {
            tvPower.setText(getString(R.string.mid_power));
        } else {
            tvPower.setText(getString(R.string.low_power));
        }
        // Byte15 is read as a bit array; entries 6, 3, 2 and 0 drive the four switches and entry 4
        // the mute way, with all left unchanged when conversion returns null.
        int[] binaryInt = MathUtil.hex2BinaryInt(d.getByte15());
        if (binaryInt != null) {
            sbtnW_N_band.setChecked(binaryInt[6] != 0);
            sbtnBusyLockout.setChecked(binaryInt[3] != 0);
            sbtnScanAdd.setChecked(binaryInt[2] != 0);
            sbtnFreqHopping.setChecked(binaryInt[0] != 0);
            if (binaryInt[4] == 1) {
                tvMuteWay.setText(R.string.channel_mute_way_2);
            } else {
                tvMuteWay.setText(R.string.channel_mute_way_0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded first so the dialog's item handler knows which setting the later choice applies
        // to.
        editView = v;
        // Clearing focus first lets a field being edited finish its focus-loss handling before a
        // picker opens.
        clearInputFocus();
        switch (v.getId()) {
            case R.id.iv_channel_num:
                mChannelChoiceDialog.show();
                break;
            case R.id.tv_zone:
                // Zones are listed as 1 to 10, so the chosen position is the zero-based zone
                // index.
                datas.clear();
                for (int i = 0; i < 10; i++) {
                    datas.add(String.valueOf(i + 1));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.iv_edit_receive_mute:
            case R.id.iv_edit_transmit_mute:
                // Both mute icons share this list; editView decides which tone bytes receive the
                // choice.
                mDialog.setDataList(InterphoneUtil.getMuteList());
                break;
            case R.id.tv_signal_code:
                datas.clear();
                // Twenty codes, 1 to 20, stored as their zero-based positions.
                for (int i = 0; i < 20; i++) {
                    datas.add(String.valueOf(i + 1));
                }
                mDialog.setDataList(datas);
                break;
            case R.id.tv_PTT_ID:
                datas.clear();
                datas.add(getString(R.string.off));
                datas.add(getString(R.string.down));
                datas.add(getString(R.string.loosen));
                datas.add(getString(R.string.both));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_power:
                // This order fixes the position stored for each power level, so it must match the
                // reading in setChannelData.
                datas.clear();
                datas.add(getString(R.string.high_power));
                datas.add(getString(R.string.low_power));
                datas.add(getString(R.string.mid_power));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_channel_mute_way:
                datas.clear();
                // Two mute ways, so position 1 sets bit-array entry 4 and position 0 clears it.
                datas.add(getString(R.string.channel_mute_way_0));
                datas.add(getString(R.string.channel_mute_way_2));
                mDialog.setDataList(datas);
                break;
        }
    }


    /**
     * 设置信道List
     */
    private void setChannelChoice() {
        // Three channel boxes per row in a vertical grid.
        int columnCount = 3;
        GridLayoutManager manager = new GridLayoutManager(getContext(), columnCount, GridLayoutManager.VERTICAL, false);//每行3个，竖向排列
        (mChannelChoiceDialog = new RecycleViewDialog<ChannelChoiceHolder>(getContext(), getString(R.string.channel_choice), manager) {
            @Override
            public ChannelChoiceHolder onCreateHolder(ViewGroup parent, int pos) {
                View view = View.inflate(getContext(), R.layout.item_channel_choice, null);
                return new ChannelChoiceHolder(view);
            }

            @Override
            public int getCount() {
                // The grid shows Variables.channelCount boxes, whose positions are offset by the
                // current zone when matched and chosen.
                return Variables.channelCount;
            }

            @Override
            public void onBindHolder(ChannelChoiceHolder holder, int pos) {
                holder.cbInterphoneChannel.setText("CH" + (pos + 1));
                // A box is checked when zone times channels per zone plus its position equals the
                // current flat index.
                if (Variables.currChannelNum == Variables.currChannelZone * each_zone_ch_num + pos)
                    holder.cbInterphoneChannel.setChecked(true);
                else holder.cbInterphoneChannel.setChecked(false);
                holder.cbInterphoneChannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a box sets the flat index, refreshes the checks, shows the
                        // one-based number, reloads the form and closes the dialog.
                        Variables.currChannelNum = Variables.currChannelZone * each_zone_ch_num + pos;
                        notifyDatasChang();
                        iecvChannelNum.setInputInfo(String.valueOf(pos + 1));
                        setChannelData();
                        cancel();
                    }
                });
            }

        }).setWindowBg(R.drawable.bg_white_r10);
    }

    /**
     * Holds the checkbox of one channel box in the grid.
     */
    class ChannelChoiceHolder extends RecyclerView.ViewHolder {
        private final CheckBox cbInterphoneChannel;

        public ChannelChoiceHolder(@NonNull View itemView) {
            super(itemView);
            cbInterphoneChannel = itemView.findViewById(R.id.cb_interphone_channel);
        }
    }

    /**
     * Writes a switch's state into its entry of byte15's bit array; the entry for each view id
     * matches the one setChannelData reads.
     */
    class OnSwitchBtnChangeListener implements com.lib.vinson.myinterface.OnSwitchBtnChangeListener {

        @Override
        public void onSwitchBtnChange(View v, boolean isChecked) {
            clearInputFocus();
            DataByteBean d = Variables.channelDataMap.get(Variables.currChannelNum * 32);
            // Byte15 is expanded into a bit array; if conversion returns null the change is not
            // stored.
            int[] binaryInt = MathUtil.hex2BinaryInt(d.getByte15());
            if (binaryInt == null) return;
            switch (v.getId()) {
                case R.id.sbtn_W_N_band:
                    binaryInt[6] = sbtnW_N_band.isChecked() ? 1 : 0;
                    break;
                case R.id.sbtn_busy_lockout:
                    binaryInt[3] = sbtnBusyLockout.isChecked() ? 1 : 0;
                    break;
                case R.id.sbtn_scan_add:
                    binaryInt[2] = sbtnScanAdd.isChecked() ? 1 : 0;
                    break;
                case R.id.sbtn_freq_hopping:
                    binaryInt[0] = sbtnFreqHopping.isChecked() ? 1 : 0;
                    break;

            }
            // The updated array is packed back into a two-character hex byte15, so only the entry
            // for the toggled switch changes.
            d.setByte15(MathUtil.binaryInt2Hex(binaryInt, 2));
        }
    }
}
