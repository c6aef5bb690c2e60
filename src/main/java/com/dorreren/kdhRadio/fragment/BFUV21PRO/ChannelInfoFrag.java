/*
 * Shows and edits the settings of one radio channel, the one indexed by Variables.currChannelNum,
 * by reading and writing two-character byte strings in the shared Variables.channelDataMap. Each
 * channel's main record sits at key currChannelNum * 32, and its name record sits at that key plus
 * 16. setChannelData copies a record into the views. The text, focus, switch and list-dialog
 * listeners installed at creation write each edit straight back into the same record, so there is
 * no separate save step. The channel and zone pickers change currChannelNum and then call
 * setChannelData to reload the views.
 */
package com.dorreren.kdhRadio.fragment.BFUV21PRO;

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
 * Acts as the click handler for the zone label, the picker icons and the option labels. onClick
 * records which view was tapped, so the single list dialog knows which setting a chosen row
 * belongs to.
 */
public class ChannelInfoFrag extends Fragment implements View.OnClickListener{

    /**
     * Inflated once and kept. onCreateView returns the same view on later calls, so the views are
     * not looked up and the listeners are not installed a second time.
     */
    private View rootView;

    private TextView tvZone;
    private IconEditClearView iecvChannelNum, iecvReceiveMute, iecvTransmitMute, iecvReceiveFreq, iecvTransmitFreq;
    private TextView tvSignalCode, tvPTT_ID, tvPower, tvMuteWay;

    private EditText etChannelName;

    private SwitchButton sbtnW_N_band, sbtnBusyLockout, sbtnScanAdd, sbtnFreqHopping;

    /**
     * Grid of channel cells. Each cell position maps to a channel inside the current zone.
     */
    private RecycleViewDialog<ChannelChoiceHolder> mChannelChoiceDialog;
    /**
     * One list dialog shared by every option picker. Its row handler branches on editView to
     * decide what to write.
     */
    private ListViewDialog mDialog;
    /**
     * Rows of the current option picker, refilled by onClick. onItemClick reads the chosen label
     * from this list, so it must still hold the list that was last loaded. The tone pickers use
     * InterphoneUtil.getMuteList instead.
     */
    private ArrayList<String> datas = new ArrayList<>();

    /**
     * True when the loaded channel had an empty receive frequency (byte00 was "ff"). The next
     * focus loss of the receive field then writes the default tone and option bytes once.
     */
    private boolean isFirst;
    /**
     * View last tapped in onClick. The list dialog uses it to decide which byte the chosen row is
     * written to.
     */
    private View editView;

    /**
     * False only for the model BF-5RMINI. It is boxed, so onCreateView must set it before initUI
     * unboxes it.
     */
    private Boolean isZone;
    /**
     * Channels per zone, used to turn a zone and a position into an absolute channel index; for
     * example, zone 2 and position 7 give 2 * 100 + 7 = 207. Without zones it equals the whole
     * channel count, so index % each_zone_ch_num is just the index.
     */
    private int each_zone_ch_num = 100;

    /**
     * Returns false when any of the five input fields shows an error. Focus is cleared first, so
     * any focus-loss handling on those fields runs before the error flags are read.
     */
    public boolean isRightData() {
        clearInputFocus();
        if (iecvChannelNum.isHasError() || iecvReceiveMute.isHasError() || iecvTransmitMute.isHasError()
                || iecvReceiveFreq.isHasError() || iecvTransmitFreq.isHasError()
        ) {
            return false;
        }
        return true;
    }

    /**
     * Drops focus from the frequency and tone fields so their focus-loss listeners can run. It is
     * called before dialogs, switch writes and validation.
     */
    private void clearInputFocus() {
        iecvReceiveFreq.getInputView().clearFocus();
        iecvTransmitFreq.getInputView().clearFocus();
        iecvReceiveMute.getInputView().clearFocus();
        iecvTransmitMute.getInputView().clearFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_channel_bfuv20, null);
            // The model decides the zone layout before the views are built.
            if (Variables.currDeviceModelId.equals("BF-5RMINI")) {
                isZone = false;
                each_zone_ch_num = Variables.channelCount;
            } else {
                isZone = true;
            }
            // initDialog must run before initListener, because the channel-number listener calls
            // mChannelChoiceDialog, which initDialog creates.
            initUI();
            initDialog();
            initListener();
        }
        return rootView;
    }

    /**
     * Installs the edit handlers. Each handler checks its field and, on valid input, writes the
     * encoded value into the current channel's record.
     */
    private void initListener() {
        iecvChannelNum.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // Accepts 1..Variables.channelCount and places the typed number inside the current
                // zone; for example, zone index 1 and input 5 give 1 * 100 + 5 - 1 = 104. Empty or
                // non-positive input only shows the range text and leaves the channel unchanged.
                if (!TextUtils.isEmpty(s) && Integer.valueOf(s.toString()) > 0) {
                    Integer channelNum = Integer.valueOf(s.toString());
                    if (channelNum >= 1 && channelNum <= Variables.channelCount) {
                        if (!isZone) {
                            Variables.currChannelNum = channelNum - 1;
                        } else {
                            Variables.currChannelNum = Variables.currChannelZone * each_zone_ch_num + channelNum - 1;
                        }
                        // Refreshes the grid's checked cell and reloads every setting from the
                        // newly selected record.
                        iecvChannelNum.clearError();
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

        //=====> 频道名 <=====
        tvZone.setText(String.valueOf(Variables.currChannelZone + 1));
        // Shows the position inside the zone; for example, channel index 257 with 100 per zone
        // shows 58.
        iecvChannelNum.setInputInfo(String.valueOf((Variables.currChannelNum % each_zone_ch_num) + 1));

        // The input filter below returns early when its source is empty, so deletions never reach
        // storage there. This listener re-saves the name when the delete key is pressed instead.
        // No key action is checked, so it runs on both key-down and key-up, and the key-up pass
        // sees the text after the character was removed.
        etChannelName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 匹配删除键的 keyCode
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                     String channelName = etChannelName.getText().toString();
                     String channelNameCode = StringUtil.encode(channelName, "GBK");
                     // A name whose code exceeds 24 characters (12 two-character pairs) is not
                     // stored.
                     if (channelNameCode.length() <= 24) {
                         //保存数据
                         Variables.channelNameList.set(Variables.currChannelNum, StringUtil.decode(channelNameCode, "GBK"));
                         // The name record is the second 16-entry row of the channel, at offset
                         // +16 from the main record.
                         DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32 + 16);
                         // The code string is split into two-character pairs, and pairs past its
                         // end become "ff". For example, a 6-character code fills three slots and
                         // the other nine get "ff".
                         String byte02 = channelNameCode.length() >= 2 ? channelNameCode.substring(0, 2) : "ff";
                         String byte03 = channelNameCode.length() >= 4 ? channelNameCode.substring(2, 4) : "ff";
                         String byte04 = channelNameCode.length() >= 6 ? channelNameCode.substring(4, 6) : "ff";
                         String byte05 = channelNameCode.length() >= 8 ? channelNameCode.substring(6, 8) : "ff";
                         String byte06 = channelNameCode.length() >= 10 ? channelNameCode.substring(8, 10) : "ff";
                         String byte07 = channelNameCode.length() >= 12 ? channelNameCode.substring(10, 12) : "ff";
                         String byte08 = channelNameCode.length() >= 14 ? channelNameCode.substring(12, 14) : "ff";
                         String byte09 = channelNameCode.length() >= 16 ? channelNameCode.substring(14, 16) : "ff";
                         String byte10 = channelNameCode.length() >= 18 ? channelNameCode.substring(16, 18) : "ff";
                         String byte11 = channelNameCode.length() >= 20 ? channelNameCode.substring(18, 20) : "ff";
                         String byte12 = channelNameCode.length() >= 22 ? channelNameCode.substring(20, 22) : "ff";
                         String byte13 = channelNameCode.length() >= 24 ? channelNameCode.substring(22, 24) : "ff";
                         // The local byteNN names are offset by two from the slots they feed: pair
                         // 0 (byte02) lands in byte04 and pair 11 (byte13) lands in byte15.
                         dataByteBean.setByte04(byte02);
                         dataByteBean.setByte05(byte03);
                         dataByteBean.setByte06(byte04);
                         dataByteBean.setByte07(byte05);
                         dataByteBean.setByte08(byte06);
                         dataByteBean.setByte09(byte07);
                         dataByteBean.setByte10(byte08);
                         dataByteBean.setByte11(byte09);
                         dataByteBean.setByte12(byte10);
                         dataByteBean.setByte13(byte11);
                         dataByteBean.setByte14(byte12);
                         dataByteBean.setByte15(byte13);
                     }
                }
                // Returning false lets the EditText handle the key normally, so the deletion still
                // happens.
                return false;
            }
        });
        // 限制保存数据时长度
        etChannelName.setFilters(new InputFilter[]{
                new InputFilter() {
                    // Returning "" rejects the incoming text, and returning null keeps it as
                    // typed. A kept edit is saved into the channel record here, before the view
                    // shows it.
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                        String sourceStr = source.toString();
                        String destStr = dest.toString();

                        // An empty source means a deletion or an empty replacement. Returning ""
                        // lets it happen but skips storage, which the delete-key listener covers.
                        if (TextUtils.isEmpty(sourceStr)) {
                            return "";
                        }

                        // 特殊输入字符管控
                        Pattern pattern = Pattern.compile("[^A-Za-z0-9\u4e00-\u9fa5]");
                        // matches() needs the whole source to be one character outside letters,
                        // digits and the CJK range. So a single such keystroke is rejected, and a
                        // longer source is not rejected by this check.
                        Matcher matchers = pattern.matcher(source);
                        if (matchers.matches()){
                            return "";
                        }

                        String sourceCode = StringUtil.encode(destStr + sourceStr, "GBK");
                        // When the cursor is not at the end, the new text is encoded at its real
                        // position, in place of any replaced range. This way the stored bytes follow
                        // the order the user sees.
                        if (dstart < destStr.length()) {
                            // Prefix and suffix come from the current text around the replaced
                            // range [dstart, dend).
                            String prefixStr = destStr.substring(0, dstart);
                            String suffixStr = destStr.substring(dend, destStr.length());
                            sourceCode = StringUtil.encode(prefixStr + sourceStr + suffixStr, "GBK");
                        } else {
                            sourceCode = StringUtil.encode(destStr + sourceStr, "GBK");
                        }
                        // 目标长度 大于 自定义长度
                        if (sourceCode.length() > 24) {
                            // 24 code characters is the 12-slot capacity of the name row. An edit
                            // that would exceed it is dropped entirely rather than trimmed.
                            return "";
                        }

                        //保存数据
                        Variables.channelNameList.set(Variables.currChannelNum, StringUtil.decode(sourceCode, "GBK"));

                        // The shared name list gets the decoded form of the same code, keeping it
                        // in step with the stored pairs. The pair split and slot mapping below
                        // match the delete-key listener, applied to the text as it will look after
                        // this edit.
                        DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32 + 16);
                        String byte02 = sourceCode.length() >= 2 ? sourceCode.substring(0, 2) : "ff";
                        String byte03 = sourceCode.length() >= 4 ? sourceCode.substring(2, 4) : "ff";
                        String byte04 = sourceCode.length() >= 6 ? sourceCode.substring(4, 6) : "ff";
                        String byte05 = sourceCode.length() >= 8 ? sourceCode.substring(6, 8) : "ff";
                        String byte06 = sourceCode.length() >= 10 ? sourceCode.substring(8, 10) : "ff";
                        String byte07 = sourceCode.length() >= 12 ? sourceCode.substring(10, 12) : "ff";
                        String byte08 = sourceCode.length() >= 14 ? sourceCode.substring(12, 14) : "ff";
                        String byte09 = sourceCode.length() >= 16 ? sourceCode.substring(14, 16) : "ff";
                        String byte10 = sourceCode.length() >= 18 ? sourceCode.substring(16, 18) : "ff";
                        String byte11 = sourceCode.length() >= 20 ? sourceCode.substring(18, 20) : "ff";
                        String byte12 = sourceCode.length() >= 22 ? sourceCode.substring(20, 22) : "ff";
                        String byte13 = sourceCode.length() >= 24 ? sourceCode.substring(22, 24) : "ff";
                        dataByteBean.setByte04(byte02);
                        dataByteBean.setByte05(byte03);
                        dataByteBean.setByte06(byte04);
                        dataByteBean.setByte07(byte05);
                        dataByteBean.setByte08(byte06);
                        dataByteBean.setByte09(byte07);
                        dataByteBean.setByte10(byte08);
                        dataByteBean.setByte11(byte09);
                        dataByteBean.setByte12(byte10);
                        dataByteBean.setByte13(byte11);
                        dataByteBean.setByte14(byte12);
                        dataByteBean.setByte15(byte13);
                        return null;
                    }
                }
        });
        // Plain text input type. The filter above is what limits the characters and the length.
        etChannelName.setInputType(InputType.TYPE_CLASS_TEXT);

        //=====> 接收频率 <=====
        iecvReceiveFreq.setOnIconEditClearListener(new OnIconEditClearListener() {
            // For the receive frequency, empty input marks the record empty with byte00 = "ff".
            // Valid input is written as four digit pairs and may also fill an empty transmit
            // frequency.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Both frequency fields go through repairZero with 5, the same decimal count
                    // passed to setReservedDecimal for them in initUI.
                    InterphoneUtil.repairZero(iecvReceiveFreq, 5);
                    InterphoneUtil.repairZero(iecvTransmitFreq, 5);
                    // One-time defaults for a channel that was loaded empty. isFirst is cleared
                    // first, so this block runs at most once per load. Then tones and
                    // byte12..byte14 become "00" and byte15 becomes "02". The views are set to
                    // high power, PTT off and signal code 1, which is how setChannelData reads
                    // those zero bytes.
                    if (isFirst) {
                        isFirst = false;
                        DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                        dataByteBean.setByte08("00");
                        dataByteBean.setByte09("00");
                        dataByteBean.setByte10("00");
                        dataByteBean.setByte11("00");
                        dataByteBean.setByte12("00");
                        dataByteBean.setByte13("00");
                        dataByteBean.setByte14("00");
                        dataByteBean.setByte15("02");
                        // The tone fields are refilled by parsing the just-written zero bytes, so
                        // they show whatever parseHexMute gives for "0000".
                        iecvReceiveMute.setInputInfo(InterphoneUtil.parseHexMute(dataByteBean.getByte08() + dataByteBean.getByte09()));
                        iecvTransmitMute.setInputInfo(InterphoneUtil.parseHexMute(dataByteBean.getByte10() + dataByteBean.getByte11()));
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

            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." counts as empty.
                if (!TextUtils.isEmpty(s) && !TextUtils.equals(".", s)) {
                    notEmpty(s.toString());
                } else {
                    iecvReceiveFreq.clearError();
                    DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                    // "ff" in byte00 is the empty marker that setChannelData tests, both to blank
                    // the field and to arm isFirst.
                    dataByteBean.setByte00("ff");
                }
            }

            private void notEmpty(String string) {
                // DeviceUtil.isFreqRange returns "" for an allowed value and otherwise the error
                // text to show.
                Double value = KDHMath.DoubleValue(string);
                if (TextUtils.equals("", DeviceUtil.isFreqRange(value))) {
                    // The value must be a multiple of 0.00005. For example, 145.50005 gives
                    // 14550005, which is divisible by 5 and passes, while 145.50001 gives 14550001
                    // and is rejected.
                    if (InterphoneUtil.getDouble(value * 100000) % 5 != 0) {
                        iecvReceiveFreq.setErrorInfo(getString(R.string.freq_diff_jjcc));
                    } else {
                        // Pads to three integer and five decimal digits and drops the point, so
                        // 145.5 becomes "14550000". The pairs are stored lowest first: byte00 =
                        // "00", byte01 = "00", byte02 = "55", byte03 = "14".
                        DecimalFormat decimalFormat = new DecimalFormat("000.00000");
                        String digits = decimalFormat.format(value).replace(".", "");
                        char[] charr = digits.toCharArray();
                        DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                        dataByteBean.setByte00(charr[6]+"" + charr[7]+"");
                        dataByteBean.setByte01(charr[4]+"" + charr[5]+"");
                        dataByteBean.setByte02(charr[2]+"" + charr[3]+"");
                        dataByteBean.setByte03(charr[0]+"" + charr[1]+"");
                        // Copies the receive value into an empty transmit frequency only once all
                        // nine characters (ddd.ddddd) are typed, so partial input is not copied.
                        // The transmit text is rebuilt from the stored pairs, highest first, with
                        // the point after three digits.
                        if (dataByteBean.getByte04().startsWith("ff") && string.length() == 9) {
                            dataByteBean.setByte04(charr[6]+"" + charr[7]+"");
                            dataByteBean.setByte05(charr[4]+"" + charr[5]+"");
                            dataByteBean.setByte06(charr[2]+"" + charr[3]+"");
                            dataByteBean.setByte07(charr[0]+"" + charr[1]+"");
                            StringBuilder txFreq = new StringBuilder(dataByteBean.getByte07() + dataByteBean.getByte06() + dataByteBean.getByte05() + dataByteBean.getByte04());
                            txFreq.insert(3, ".");
                            iecvTransmitFreq.setInputInfo(txFreq.toString());
                            iecvTransmitFreq.clearError();
                        }
                        iecvReceiveFreq.clearError();
                    }
                } else {
                    iecvReceiveFreq.setErrorInfo(DeviceUtil.isFreqRange(value));
                }
            }
        });

        //=====> 发射频率 <=====
        iecvTransmitFreq.setOnIconEditClearListener(new OnIconEditClearListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InterphoneUtil.repairZero(iecvTransmitFreq, 5);
                }
            }

            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                // Same empty rule as the receive field, except that byte04 = "ff" marks an empty
                // transmit frequency. The receive handler checks that marker before copying.
                if (!TextUtils.isEmpty(s) && !TextUtils.equals(".", s)) {
                    notEmpty(s.toString());
                } else {
                    iecvTransmitFreq.clearError();
                    DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                    dataByteBean.setByte04("ff");
                }
            }

            // Same range check, step check and digit-pair layout as the receive handler, written
            // to byte04..byte07 instead.
            private void notEmpty(String string) {
                Double value = KDHMath.DoubleValue(string);
                if (TextUtils.equals("", DeviceUtil.isFreqRange(value))) {
                    if (InterphoneUtil.getDouble(value * 100000) % 5 != 0) {
                        iecvTransmitFreq.setErrorInfo(getString(R.string.freq_diff_jjcc));
                    } else {
                        DecimalFormat decimalFormat = new DecimalFormat("000.00000");
                        String digits = decimalFormat.format(value).replace(".", "");
                        char[] charr = digits.toCharArray();
                        DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                        dataByteBean.setByte04(charr[6]+"" + charr[7]+"");
                        dataByteBean.setByte05(charr[4]+"" + charr[5]+"");
                        dataByteBean.setByte06(charr[2]+"" + charr[3]+"");
                        dataByteBean.setByte07(charr[0]+"" + charr[1]+"");
                        iecvTransmitFreq.clearError();
                    }
                } else {
                    iecvTransmitFreq.setErrorInfo(DeviceUtil.isFreqRange(value));
                }
            }
        });

        //=====> 接收亚音 <=====
        iecvReceiveMute.setOnIconEditClearListener(new OnIconEditClearListener() {
            // For the receive tone, list entries, D-codes ending in N or I, numeric tones in
            // 60..259.9 and OFF are accepted. Each is written as two parts into byte08 and byte09.
            // Empty input is an error here, unlike in the frequency fields.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InterphoneUtil.repairZero(iecvReceiveMute, 1);
                }
            }

            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                if (!TextUtils.isEmpty(s)) {
                    // Only text that is a list entry or starts with a digit goes further. Any
                    // other text shows the range error.
                    if (InterphoneUtil.getMuteList().contains(s.toString()) || Character.isDigit(s.charAt(0))) {
                        // D-codes are matched through matchSimulateMute. Typed text that is not
                        // exactly a list entry is replaced by the matched tone, while an exact
                        // entry is left as typed.
                        if (s.toString().startsWith("D") && (s.toString().endsWith("N") || s.toString().endsWith("I"))) {
                            String tone = InterphoneUtil.matchSimulateMute(s.toString());
                            if (!InterphoneUtil.getMuteList().contains(s.toString())) {
                                iecvReceiveMute.setInputInfo(tone);
                            }
                            iecvReceiveMute.clearError();
                            // The result of parseDecimalMute is split after its first two
                            // characters: those go to byte08 and the rest to byte09.
                            String decimalMute = InterphoneUtil.parseDecimalMute(tone);
                            dataByteBean.setByte08(decimalMute.substring(0,2));
                            dataByteBean.setByte09(decimalMute.substring(2));
                        } else {
                            if (Character.isDigit(s.charAt(0)) ) {
                                Double value = Double.valueOf(s.toString());
                                // Numeric range check. For example, 88.5 passes, while 50 or 260
                                // shows the range error without touching the record.
                                if (value >=60 && value <= 259.9) {
                                    iecvReceiveMute.clearError();
                                    String decimalMute = InterphoneUtil.parseDecimalMute(s.toString());
                                    dataByteBean.setByte08(decimalMute.substring(0,2));
                                    dataByteBean.setByte09(decimalMute.substring(2));
                                } else {
                                    iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                                }
                            } else {
                                // Reached only for a non-digit list entry that is not a D-code.
                                // OFF is stored as "00" "00", the same value the empty-channel
                                // defaults write.
                                if ( TextUtils.equals(s.toString(),"OFF")) {
                                    iecvReceiveMute.clearError();
                                    dataByteBean.setByte08("00");
                                    dataByteBean.setByte09("00");
                                } else {
                                    iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                                }
                            }
                        }
                    } else {
                        iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                    }
                } else {
                    iecvReceiveMute.setErrorInfo(getString(R.string.mute_scope));
                }
            }
        });

        //=====> 发射亚音 <=====
        iecvTransmitMute.setOnIconEditClearListener(new OnIconEditClearListener() {
            // The transmit tone follows the same rules as the receive tone, written to byte10 and
            // byte11.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InterphoneUtil.repairZero(iecvTransmitMute, 1);
                }
            }

            @Override
            public void OnTextChanged(CharSequence s, int start, int before, int count) {
                DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                if (!TextUtils.isEmpty(s)) {
                    if (InterphoneUtil.getMuteList().contains(s.toString()) || Character.isDigit(s.charAt(0))) {
                        if (s.toString().startsWith("D") && (s.toString().endsWith("N") || s.toString().endsWith("I"))) {
                            String tone = InterphoneUtil.matchSimulateMute(s.toString());
                            if (!InterphoneUtil.getMuteList().contains(s.toString())) {
                                iecvTransmitMute.setInputInfo(tone);
                            }
                            iecvTransmitMute.clearError();
                            String decimalMute = InterphoneUtil.parseDecimalMute(tone);
                            dataByteBean.setByte10(decimalMute.substring(0,2));
                            dataByteBean.setByte11(decimalMute.substring(2));
                        } else {
                            if (Character.isDigit(s.charAt(0))) {
                                Double value = Double.valueOf(s.toString());
                                if (value >=60 && value <= 259.9) {
                                    iecvTransmitMute.clearError();
                                    String decimalMute = InterphoneUtil.parseDecimalMute(s.toString());
                                    dataByteBean.setByte10(decimalMute.substring(0,2));
                                    dataByteBean.setByte11(decimalMute.substring(2));
                                } else {
                                    iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));
                                }
                            } else {
                                if (TextUtils.equals(s.toString(),"OFF")) {
                                    iecvTransmitMute.clearError();
                                    dataByteBean.setByte10("00");
                                    dataByteBean.setByte11("00");
                                } else {
                                    iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));
                                }
                            }
                        }
                    } else {
                        iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));
                    }
                } else {
                    iecvTransmitMute.setErrorInfo(getString(R.string.mute_scope));
                }
            }
        });
    }

    /**
     * Builds the channel grid and the shared list dialog. A chosen row is written to the record
     * byte that matches editView.
     */
    private void initDialog() {
        setChannelChoice();
        mDialog = new ListViewDialog(getContext(), "");
        mDialog.setOnListViewDialogListener(new ListViewDialog.onListViewDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
                // With no record for the current channel, the choice is ignored and no label
                // changes either.
                if (dataByteBean == null) {
                    return;
                }
                switch (editView.getId()) {
                    // Tone rows come from InterphoneUtil.getMuteList, the list onClick loaded for
                    // these icons, so position indexes it directly.
                    case R.id.iv_edit_receive_mute:
                        iecvReceiveMute.setInputInfo(InterphoneUtil.getMuteList().get(position));
                        String decimalMute = InterphoneUtil.parseDecimalMute(InterphoneUtil.getMuteList().get(position));
                        dataByteBean.setByte08(decimalMute.substring(0,2));
                        dataByteBean.setByte09(decimalMute.substring(2));
                        break;
                    case R.id.iv_edit_transmit_mute:
                        iecvTransmitMute.setInputInfo(InterphoneUtil.getMuteList().get(position));
                        String decimalMute1 = InterphoneUtil.parseDecimalMute(InterphoneUtil.getMuteList().get(position));
                        dataByteBean.setByte10(decimalMute1.substring(0,2));
                        dataByteBean.setByte11(decimalMute1.substring(2));
                        break;
                    // The row position is stored, so the label "1" writes 0 and "20" writes 19,
                    // the range setChannelData accepts.
                    case R.id.tv_signal_code:
                        tvSignalCode.setText(datas.get(position));
                        dataByteBean.setByte12(MathUtil.decimal2Hex(position));
                        break;
                    // The row order off, down, loosen, both gives positions 0..3, and
                    // setChannelData maps byte13 back in that same order.
                    case R.id.tv_PTT_ID:
                        tvPTT_ID.setText(datas.get(position));
                        dataByteBean.setByte13(MathUtil.decimal2Hex(position));
                        break;
                    // The row order is high, low, mid, so position 2 stores mid power.
                    // setChannelData reads 0 as high, 2 as mid and anything else as low.
                    case R.id.tv_power:
                        tvPower.setText(datas.get(position));
                        dataByteBean.setByte14(MathUtil.decimal2Hex(position));
                        break;
                    // Only flag index 4 of byte15 changes: row 1 (channel_mute_way_2) sets it and
                    // row 0 clears it. The other flags are written back as read.
                    case R.id.tv_channel_mute_way:
                        tvMuteWay.setText(datas.get(position));
                        int[] binaryByte15 = MathUtil.hex2BinaryInt(dataByteBean.getByte15());
                        if (binaryByte15 == null) {
                            return;
                        }
                        if (position != 1) {
                            binaryByte15[4] = 0;
                        } else {
                            binaryByte15[4] = 1;
                        }
                        dataByteBean.setByte15(MathUtil.binaryInt2Hex(binaryByte15, 2));
                        break;
                    // Switching zones keeps the position within the zone. For example, with 100
                    // per zone, channel index 57 and zone row 2 give 2 * 100 + 57 = 257. The
                    // setting views then reload from that record.
                    case R.id.tv_zone:
                        tvZone.setText(datas.get(position));
                        Variables.currChannelZone = position;
                        Variables.currChannelNum = Variables.currChannelZone * each_zone_ch_num + Variables.currChannelNum % each_zone_ch_num;
                        setChannelData();
                        mChannelChoiceDialog.notifyDatasChang();
                        break;
                }
            }

            @Override
            public void onScrollBottom() {
            }
        });
    }

    /**
     * Looks up the views and wires them to this fragment's click handler or to switch listeners.
     * isZone must already be set when this runs.
     */
    private void initUI() {
        tvZone = rootView.findViewById(R.id.tv_zone);
        iecvChannelNum = rootView.findViewById(R.id.iecv_channel_num);
        etChannelName = rootView.findViewById(R.id.channel_name);
        iecvReceiveMute = rootView.findViewById(R.id.iecv_edit_receive_mute);
        iecvTransmitMute = rootView.findViewById(R.id.iecv_edit_transmit_mute);
        tvSignalCode = rootView.findViewById(R.id.tv_signal_code);
        tvPTT_ID = rootView.findViewById(R.id.tv_PTT_ID);
        iecvReceiveFreq = rootView.findViewById(R.id.iecv_receive_freq);
        iecvTransmitFreq = rootView.findViewById(R.id.iecv_transmit_freq);
        tvPower = rootView.findViewById(R.id.tv_power);
        sbtnW_N_band = rootView.findViewById(R.id.sbtn_W_N_band);
        tvMuteWay = rootView.findViewById(R.id.tv_channel_mute_way);
        sbtnBusyLockout = rootView.findViewById(R.id.sbtn_busy_lockout);
        sbtnScanAdd = rootView.findViewById(R.id.sbtn_scan_add);
        sbtnFreqHopping = rootView.findViewById(R.id.sbtn_freq_hopping);

        iecvChannelNum.setSeletionEnd();
        iecvReceiveMute.setSeletionEnd();
        iecvTransmitMute.setSeletionEnd();
        iecvReceiveFreq.setSeletionEnd();
        iecvTransmitFreq.setSeletionEnd();

        tvZone.setOnClickListener(this);
        // The decimal counts given here, 5 for frequencies and 1 for tones, are the same ones the
        // focus listeners pass to repairZero.
        iecvReceiveFreq.setReservedDecimal(3, 5, null);
        iecvTransmitFreq.setReservedDecimal(3, 5, null);
        iecvReceiveMute.setReservedDecimal(3, 1, null);
        // The tone fields suggest entries from the same list that the tone validation and the list
        // dialog use.
        iecvReceiveMute.setAutoComplete(R.layout.item_mute_autocomplete, InterphoneUtil.getMuteList());
        iecvTransmitMute.setReservedDecimal(3, 1, null);
        iecvTransmitMute.setAutoComplete(R.layout.item_mute_autocomplete, InterphoneUtil.getMuteList());

        rootView.findViewById(R.id.iv_channel_num).setOnClickListener(this);
        rootView.findViewById(R.id.iv_edit_receive_mute).setOnClickListener(this);
        rootView.findViewById(R.id.iv_edit_transmit_mute).setOnClickListener(this);

        tvSignalCode.setOnClickListener(this);
        tvPTT_ID.setOnClickListener(this);
        tvPower.setOnClickListener(this);
        // Each switch gets its own instance of the shared listener class, which tells the switches
        // apart by view id.
        sbtnW_N_band.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        tvMuteWay.setOnClickListener(this);
        sbtnBusyLockout.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnScanAdd.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());
        sbtnFreqHopping.setOnSwitchBtnChangeListener(new OnSwitchBtnChangeListener());

        // Without zones the whole zone row is hidden, not just its label.
        if (!isZone) {
            ((View)tvZone.getParent()).setVisibility(View.GONE);
        } else {
            ((View)tvZone.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates only the zone label, the channel number and the grid marks, not the setting fields.
     * setChannelData reloads those.
     */
    public void setChannelData2() {
        tvZone.setText(String.valueOf(Variables.currChannelZone + 1));
        iecvChannelNum.setInputInfo(String.valueOf((Variables.currChannelNum % each_zone_ch_num) + 1));
        mChannelChoiceDialog.notifyDatasChang();
    }

    /**
     * Copies the current channel's record into the setting views. Frequencies come from digit
     * pairs, tones from parseHexMute, the signal code, PTT and power from hex bytes, and the
     * switches from byte15's flags.
     */
    public void setChannelData() {
        DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
        //=====> 频道名 <=====
        etChannelName.setText(Variables.channelNameList.get(Variables.currChannelNum));

        // The name is loaded before this check, so it updates even without a main record. Its
        // setText also passes through the input filter above, which re-encodes the name into the
        // name row.
        if (dataByteBean == null) return;

        // An empty receive frequency arms the one-time defaults in the receive field's focus
        // handler.
        isFirst = dataByteBean.getByte00().equals("ff");
        //=====> 接收频率 <=====
        StringBuilder rxFreq = new StringBuilder(dataByteBean.getByte03() + dataByteBean.getByte02() + dataByteBean.getByte01() + dataByteBean.getByte00());
        // Pairs are joined highest first and the point goes after three digits, so 14 55 00 00
        // becomes "145.50000".
        rxFreq.insert(3, ".");

        //FF是空的 不显示
        if (!TextUtils.equals("", DeviceUtil.isFreqRange(KDHMath.DoubleValue(rxFreq.toString()))) && TextUtils.equals("ff", dataByteBean.getByte00())) {
            // The field is blank only when the value is out of range and byte00 holds the "ff"
            // marker. Otherwise the decoded text is shown.
            iecvReceiveFreq.setInputInfo("");
        } else {
            iecvReceiveFreq.setInputInfo(rxFreq.toString());
        }

        //=====> 发射频率 <=====
        StringBuilder txFreq = new StringBuilder(dataByteBean.getByte07() + dataByteBean.getByte06() + dataByteBean.getByte05() + dataByteBean.getByte04());
        txFreq.insert(3, ".");
        // The transmit frequency is shown only when it is in range and byte04 is not "ff".
        // Otherwise the field is blank.
        if (TextUtils.equals("", DeviceUtil.isFreqRange(KDHMath.DoubleValue(txFreq.toString()))) && !TextUtils.equals("ff", dataByteBean.getByte04())) {
            iecvTransmitFreq.setInputInfo(txFreq.toString());
        } else {
            iecvTransmitFreq.setInputInfo("");
        }

        //=====> 亚音 <=====
        iecvReceiveMute.setInputInfo(InterphoneUtil.parseHexMute((dataByteBean.getByte08() + dataByteBean.getByte09())));
        iecvTransmitMute.setInputInfo(InterphoneUtil.parseHexMute(dataByteBean.getByte10() + dataByteBean.getByte11()));

        //信令码最多20个
        if (Integer.parseInt(dataByteBean.getByte12(), 16) <= 19) {
            // byte12 is read as hex and shown plus one, so 0x13 shows 20. A value above 19 is
            // reset to "00" in the record and shows 1.
            tvSignalCode.setText(String.valueOf(Integer.parseInt(dataByteBean.getByte12(), 16) + 1));
        } else {
            dataByteBean.setByte12("00");
            tvSignalCode.setText(String.valueOf(1));
        }
        //PTT_ID
        if (dataByteBean.getByte13().equals("01")) {
            // Any byte13 other than "01", "02" or "03" shows off.
            tvPTT_ID.setText(getString(R.string.down));
        } else if (dataByteBean.getByte13().equals("02")) {
            tvPTT_ID.setText(getString(R.string.loosen));
        } else if (dataByteBean.getByte13().equals("03")) {
            tvPTT_ID.setText(getString(R.string.both));
        } else {
            tvPTT_ID.setText(getString(R.string.off));
        }
        //发射功率
        if (Integer.parseInt(dataByteBean.getByte14(), 16) == 0) {
            tvPower.setText(getString(R.string.high_power));
        } else if (Integer.parseInt(dataByteBean.getByte14(), 16) == 2) {
            tvPower.setText(getString(R.string.mid_power));
        } else {
            tvPower.setText(getString(R.string.low_power));
        }
        //信道控制
        int[] binaryByte15 = MathUtil.hex2BinaryInt(dataByteBean.getByte15());
        // Flag indexes in byte15: 6 sbtnW_N_band, 3 busy lockout, 2 scan add, 0 frequency hopping,
        // 4 mute way. The switch listener and the dialog write the same indexes. A null array
        // leaves the switches and the mute way label as they were.
        if (binaryByte15 != null) {
            sbtnW_N_band.setChecked(binaryByte15[6] != 0);
            sbtnBusyLockout.setChecked(binaryByte15[3] != 0);
            sbtnScanAdd.setChecked(binaryByte15[2] != 0);
            sbtnFreqHopping.setChecked(binaryByte15[0] != 0);
            if (binaryByte15[4] == 1) {
                tvMuteWay.setText(R.string.channel_mute_way_2);
            } else {
                tvMuteWay.setText(R.string.channel_mute_way_0);
            }
        }
    }

    /**
     * Remembers the tapped view for onItemClick, clears input focus, then loads the matching rows
     * into the shared dialog. The channel-number icon opens the channel grid instead.
     */
    @Override
    public void onClick(View v) {
        editView = v;
        clearInputFocus();
        switch (v.getId()) {
            case R.id.iv_channel_num:
                mChannelChoiceDialog.show();
                break;
            case R.id.iv_edit_receive_mute:
            case R.id.iv_edit_transmit_mute:
                mDialog.setDataList(InterphoneUtil.getMuteList());
                break;
            case R.id.tv_signal_code:
                datas.clear();
                // Twenty signal codes, labelled 1..20 and stored as 0..19.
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
                datas.clear();
                // The order here fixes the stored value: position 1 is low and position 2 is mid.
                datas.add(getString(R.string.high_power));
                datas.add(getString(R.string.low_power));
                datas.add(getString(R.string.mid_power));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_channel_mute_way:
                datas.clear();
                datas.add(getString(R.string.channel_mute_way_0));
                datas.add(getString(R.string.channel_mute_way_2));
                mDialog.setDataList(datas);
                break;
            case R.id.tv_zone:
                datas.clear();
                // Ten zones, labelled 1..10. The chosen row position becomes currChannelZone.
                for (int i = 0; i < 10; i++) {
                    datas.add(String.valueOf(i + 1));
                }
                mDialog.setDataList(datas);
                break;
        }
    }

    /**
     * Builds the channel grid with three columns and one cell per channel, up to
     * Variables.channelCount.
     */
    private void setChannelChoice() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        mChannelChoiceDialog = new RecycleViewDialog<ChannelChoiceHolder>(getContext(), getString(R.string.channel_choice), gridLayoutManager) {
            @Override
            public ChannelChoiceHolder onCreateHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getContext(), R.layout.item_channel_choice, null);
                return new ChannelChoiceHolder(view);
            }

            @Override
            public int getCount() {
                return Variables.channelCount;
            }

            @Override
            public void onBindHolder(ChannelChoiceHolder holder, int position) {
                holder.cbInterphoneChannel.setText("CH" + (position + 1));
                // A cell is checked when its position, offset into the current zone, equals the
                // current channel index.
                if (Variables.currChannelNum == Variables.currChannelZone * each_zone_ch_num + position) {
                    holder.cbInterphoneChannel.setChecked(true);
                } else {
                    holder.cbInterphoneChannel.setChecked(false);
                }
                holder.cbInterphoneChannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a cell selects that channel in the current zone, refreshes the
                        // marks, shows the number, reloads the fields and closes the grid.
                        Variables.currChannelNum = Variables.currChannelZone * each_zone_ch_num + position;
                        notifyDatasChang();
                        iecvChannelNum.setInputInfo(String.valueOf(position + 1));
                        setChannelData();
                        cancel();
                    }
                });
            }
        };
        mChannelChoiceDialog.setWindowBg(R.drawable.bg_white_r10);
    }

    /**
     * Holds the checkbox that labels and selects one grid cell.
     */
    class ChannelChoiceHolder extends RecyclerView.ViewHolder {
        private final CheckBox cbInterphoneChannel;

        public ChannelChoiceHolder(View itemView) {
            super(itemView);
            cbInterphoneChannel = itemView.findViewById(R.id.cb_interphone_channel);
        }
    }


    /**
     * Writes one flag of byte15 from the switch that changed. The byte is read as a flag array,
     * the index for that switch is set from its state, and the array is encoded back, so the other
     * flags keep their values.
     */
    class OnSwitchBtnChangeListener implements com.lib.vinson.myinterface.OnSwitchBtnChangeListener{

        @Override
        public void onSwitchBtnChange(View view, boolean isOpen) {
            // Clears input focus first, so a field being edited gets its focus-loss handling
            // before the flags change.
            clearInputFocus();
            DataByteBean dataByteBean = Variables.channelDataMap.get(Variables.currChannelNum * 32);
            int[] byte15 = MathUtil.hex2BinaryInt(dataByteBean.getByte15());
            // If the byte cannot be read as flags, nothing is written.
            if (byte15 == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.sbtn_W_N_band:
                    byte15[6] = sbtnW_N_band.isChecked() ? 1 : 0;
                    break;
                case R.id.sbtn_busy_lockout:
                    byte15[3] = sbtnBusyLockout.isChecked() ? 1 : 0;
                    break;
                case R.id.sbtn_scan_add:
                    byte15[2] = sbtnScanAdd.isChecked() ? 1 : 0;
                    break;
                case R.id.sbtn_freq_hopping:
                    byte15[0] = sbtnFreqHopping.isChecked() ? 1 : 0;
                    break;
            }

            dataByteBean.setByte15(MathUtil.binaryInt2Hex(byte15, 2));
        }
    }

}
