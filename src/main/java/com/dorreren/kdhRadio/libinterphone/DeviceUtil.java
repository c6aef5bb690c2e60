/*
 * Builds the radio-model catalogue and answers per-model questions from it. init fills static
 * state in Variables: the type-name array, the model list, and a frequency-scope map keyed by
 * model id string. It then turns scope checking on, so it must run before code that reads those
 * fields. GetChannelNum and isFreqRange map a model id to a channel count or a band check.
 * GetDeviceID turns the currently selected model id into a small integer, which DeviceWRNum maps
 * to a read/write count. getHandShakeCode turns a text code into raw bytes through an ASCII-hex
 * string.
 */
package com.dorreren.kdhRadio.libinterphone;

import android.content.Context;

import com.lib.vinson.util.MathUtil;
import com.dorreren.kdhRadio.R;
import com.dorreren.kdhRadio.bean.DeviceBean;
import com.dorreren.kdhRadio.bean.FreqDefScope;
import com.dorreren.kdhRadio.bean.Variables;

/**
 * Holds only static methods and keeps no fields of its own; everything it configures or reads
 * lives in Variables, so results depend on what init and the current model selection have stored
 * there.
 */
public class DeviceUtil {

    /**
     * Needs a Context that can resolve the app's string resources, because most display names come
     * from ctx.getString; the entries given as literal text are not looked up. Calling it again
     * builds fresh arrays and puts the same keys into freqDefScopeMap again, replacing the earlier
     * values instead of adding duplicates.
     */
    public static void init(Context ctx) {
        Variables.AppType = 0;
        // The array position is the type number: the fourth DeviceBean argument below is an index
        // into this array, so reordering or inserting names here silently changes the type of
        // every model that points past the change.
        Variables.DEVICE_TYPE = new String[]{
                "JJCC",      //机器类型0
                "SHX",       //1
                "BaoFeng",   //2
                "KD",        //3
                "QuanSheng", //4
                "Talkpad",   //5
                "TDX",       //6
                "Radtel",    //7
                "BinTalk",   //8
                "QianYong",  //9
                "BUXUN",     //10
                "JT",        //11
                "ZASTONE"    //12
        };


        // The second argument is the model id string that the switches in this class and the
        // freqDefScopeMap keys match on exactly. A model added here with no matching cases falls
        // to each switch's default: 128 channels, device ID 0, and the 100-520 band. The channel
        // count given here is a separate value from the one GetChannelNum returns for the same id.
        Variables.DEVICE_MODEL = new DeviceBean[]{
                //DeviceBean(显示名称，型号，频道数，机器类型(DEVICE_TYPE下标))
                new DeviceBean(ctx.getString(R.string.BF_UV5R), "BF-UV5R", 128, 2),
                new DeviceBean(ctx.getString(R.string.JJCC_A36S), "A36plus", 256, 5),
                new DeviceBean(ctx.getString(R.string.JJCC_A37), "UV-A37", 256, 5),
                new DeviceBean(ctx.getString(R.string.JJCC_8811), "JJCC-8811", 256, 0),
                new DeviceBean("RT-470X Series", "RT-470X", 256, 7),
                new DeviceBean(ctx.getString(R.string.JJCC_8629), "JJCC-8629", 128, 0),
                new DeviceBean("JJCC-8629Pro Series", "JJCC-8629Pro", 256, 0),
                new DeviceBean(ctx.getString(R.string.SHX_8800), "SHX-8800", 128, 1),
                new DeviceBean(ctx.getString(R.string.KD_C1), "KD-C1", 16, 3),
                new DeviceBean(ctx.getString(R.string.K5), "K5", 200, 4),
                new DeviceBean(ctx.getString(R.string.BF_MUV5R), "BF-MUV5R", 128, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV5RGMRS), "BF-UV5RGMRS", 128, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV5RHX), "BF-UV5RHX", 999, 2),

                new DeviceBean(ctx.getString(R.string.BF_UV17RX), "BF-UV17RX", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_K5PRO), "BF-K5PRO", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_S9PLUS), "BF-S9PLUS", 128, 2),
                new DeviceBean(ctx.getString(R.string.BF_9RPRO), "BF-9RPRO", 128, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV9RPROV1), "BF-UV9RPROV1", 128, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV152), "BF-152", 128, 2),
                new DeviceBean(ctx.getString(R.string.BF_480), "BF-480", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_666), "BF-666", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_888), "BF-888S", 16, 2),
                new DeviceBean("V1 Series", "BF-V1", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV82), "BF-UV82", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_WP970), "BF-WP970", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV5RH), "BF-UV5RH", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV25), "BF-UV25", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_MBPRO), "BF-MBPRO", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV17), "BF-UV17", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV18), "BF-UV18", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV21), "BF-UV21", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV21_GPS), "BF-UV21-GPS", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV21_GMRS), "BF-UV21-GMRS", 999, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV20), "BF-UV20", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV26SHELL), "BF-UV26SHELL", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV18PRO), "BF-UV18PRO", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV17PRO), "BF-UV17PRO", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV25PRO), "BF-UV25PRO", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV26PRO), "BF-UV26PRO", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_T20), "BF-T20", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV5RH_GMRS), "BF-UV5RH-GMRS", 16, 2),
                new DeviceBean(ctx.getString(R.string.BF_AR152PRO), "BF-AR152PRO", 100, 2),
                new DeviceBean("UV32Pro Series", "BF-UV32PRO", 100, 2),
                new DeviceBean(ctx.getString(R.string.BF_UV28PRO), "BF-UV28PRO", 100, 2),
                new DeviceBean("UV21Pro Series", "BF-UV21PRO", 100, 2),
                new DeviceBean("UV29Pro Series", "BF-UV29PRO", 100, 2),
                new DeviceBean("UV36Pro Series", "BF-UV36PRO", 100, 2),

                new DeviceBean("UV-21M Series", "BF-UV21AIC", 100, 2),
                new DeviceBean("UV19BT Series", "BF-UV19BT", 100, 2),
                new DeviceBean("TDX60DPro Series", "TDX_60D", 256, 6),
                new DeviceBean("UV13BT Series", "BF-UV13BT", 999, 2),
                new DeviceBean("5RMINI Series", "BF-5RMINI", 999, 2),
                new DeviceBean("UV19-BT GMRS Series", "BF-UV19BTGMRS", 100, 2),
                new DeviceBean("UV17-BT Series", "BF-UV17BT", 100, 2),


                new DeviceBean("BT8000Pro Series", "BT-8000", 256, 8),
                new DeviceBean("BT8200Pro Series", "BT-8200", 256, 8),
                new DeviceBean("RT-900 Series", "RT-900", 256, 7),
                new DeviceBean("RT-910 Series", "RT-910", 256, 7),
                new DeviceBean("RT-490Pro Series", "RT-490Pro", 256, 7),
                new DeviceBean( "Q2 Series","QY-Q2", 16, 9),
                new DeviceBean( "UV110D Series","UV110D", 256, 10),
                new DeviceBean("9988 Series", "JT9988", 256, 11),
                new DeviceBean("ZT-M8 Series", "ZT-M8", 256, 12),
        };
        
        //根据机器ID将机器频率范围定义在此
        Variables.freqDefScopeMap.put("A36plus", new FreqDefScope(134, 176, 400, 520));
        // Each FreqDefScope takes four numbers. Most entries repeat one span in both halves, for
        // example 100, 520 twice, while a few give two different spans, such as 134-176 and
        // 400-520. A key must equal the model id exactly, or the entry is never found.
        Variables.freqDefScopeMap.put("UV-A37", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("JJCC-8811", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("RT-470X", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("SHX-8800", new FreqDefScope(134, 176, 400, 520));

        Variables.freqDefScopeMap.put("JJCC-8629Pro", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("JJCC-8629", new FreqDefScope(134, 176, 400, 520));
        Variables.freqDefScopeMap.put("KD-C1", new FreqDefScope(400, 520, 400, 520));
        Variables.freqDefScopeMap.put("TDX_60D", new FreqDefScope(134, 176, 400, 520));


        Variables.freqDefScopeMap.put("K5", new FreqDefScope(108, 600, 108, 600));
        Variables.freqDefScopeMap.put("BF-UV5R", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV5RGMRS", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-480", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-666", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-888S", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV82", new FreqDefScope(100, 520, 100, 520));

        Variables.freqDefScopeMap.put("BF-WP970", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV5RH", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV25", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV5RHX", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-K5PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV17", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV17RX", new FreqDefScope(100, 520, 100, 520));


        Variables.freqDefScopeMap.put("BF-UV20", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-T20", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-S9PLUS", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-9RPRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV9RPROV1", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-152", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-MBPRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-MUV5R", new FreqDefScope(100, 520, 100, 520));

        Variables.freqDefScopeMap.put("BF-UV18PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV17PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV25PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV26PRO", new FreqDefScope(100, 520, 100, 520));

        Variables.freqDefScopeMap.put("BF-UV18", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV21", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV21-GPS", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV26SHELL", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV5RH-GMRS", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV21-GMRS", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-AR152PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV28PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV21PRO", new FreqDefScope(100, 520, 100, 520));

        Variables.freqDefScopeMap.put("BF-UV19BTGMRS", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV17BT", new FreqDefScope(100, 520, 100, 520));

        Variables.freqDefScopeMap.put("BF-UV21AIC", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV19BT", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV32PRO", new FreqDefScope(100, 520, 100, 520));


        Variables.freqDefScopeMap.put("BT-8000", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("RT-900", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BT-8200", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("RT-910", new FreqDefScope(100, 520, 100, 520));
        // This entry's lower bound is 18 in both halves, well below the 100 or 108 used by most
        // other entries; any change to its band must be made here.
        Variables.freqDefScopeMap.put("RT-490Pro", new FreqDefScope(18, 520, 18, 520));

        Variables.freqDefScopeMap.put("QY-Q2", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("UV110D", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("JT9988", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("ZT-M8", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV29PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV36PRO", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-UV13BT", new FreqDefScope(100, 520, 100, 520));
        Variables.freqDefScopeMap.put("BF-5RMINI", new FreqDefScope(100, 520, 100, 520));



        // The flag is set last, after every put above has run.
        Variables.isEnableFreqDefScope = true;

    }


    /**
     * Picks the channel count with a switch on the model id string; a null id throws
     * NullPointerException, as any switch on a String does. An id that matches no case lands on
     * the default branch shared with the 128 group, so it returns 128, not the starting value of
     * 16.
     */
    public static int GetChannelNum(String deviceModel) {
        // Only a starting value: the switch has a default branch, so every path assigns a new
        // count before the return.
        int nChannelNum=16;

        switch (deviceModel) {
            case "JJCC-8629Pro":
            case "JJCC-8811":
            case "RT-470X":
            case "UV-A37":
            case "A36plus":
            case "TDX_60D":
            case "BT-8000":
            case "BT-8200":
            case "RT-910":
            case "UV110D":
            case "ZT-M8":
            case "JT9988":
            case "RT-900":
            case "RT-490Pro":
                nChannelNum=256;
                break;
            case "K5":
                nChannelNum=214;
                break;
            case "BF-UV5R":
            case "SHX-8800":
            case "SHX-GT12":
            case "JJCC-8629":
            case "BF-MUV5R":
            case "BF-S9PLUS":
            case "BF-9RPRO":
            case "BF-WP970":
            case "BF-UV82":
            case "BF-UV5RGMRS":
            case "BF-UV9RPROV1":
            case "BF-152":
            // In Java the default branch is taken only when no case label matches, wherever it
            // appears, so the labels listed after it still select their own counts. The labels
            // just above default give the same 128 as default does.
            default:
                nChannelNum=128;
                break;
            case "YF_6800":
                nChannelNum=64;
                break;

            case "BF-UV20":
            case "BF-UV18PRO":
            case "BF-UV17PRO":
            case "BF-UV25PRO":
            case "BF-UV26PRO":
            case "BF-H1801PRO":
            case "BF-AR152PRO":
            case "BF-UV28PRO":
            case "BF-UV21PRO":
            case "BF-UV29PRO":
            case "BF-UV36PRO":
            case "BF-UV21AIC":
            case "BF-UV26SHELL":
            case "BF-UV32PRO":
            case "BF-UV19BT":
            case "BF-UV19BTGMRS":
            case "BF-UV17BT":
                nChannelNum=100;
                break;
            case "BF-UV5RH":
            case "BF-UV5RHX":
            case "BF-MBPRO":
            case "BF-K5PRO":
            case "BF-UV17":
            case "BF-UV17RX":
            case "BF-UV18":
            case "BF-UV21":
            case "BF-UV25":
            case "BF-UV5RH-GMRS":
            case "BF-UV21-GPS":
            case "BF-UV21-GMRS":
            case "BF-UV13BT":
            case "BF-5RMINI":
                nChannelNum=999;
                break;
            case "BF-480":
            case "BF-666":
            case "BF-888S":
            case "BF-V1":
            case "BF-T20":
            case "OX-988":
            case "QY-Q2":
            case "KD-C1":
                nChannelNum=16;
                break;
        }

        return nChannelNum;
    }

    /**
     * Takes no parameter and reads the shared Variables.currDeviceModelId instead, so the current
     * model must be set before this is called; a null id throws NullPointerException. Several
     * models share one ID and therefore get the same DeviceWRNum count.
     */
    public static int GetDeviceID(){
        int deviceID=0;

        switch (Variables.currDeviceModelId){
            case "JJCC-8629Pro":
            case "RT-490Pro":
                deviceID=18;break;
            case "JJCC-8629":
                deviceID=3;break;
            case "SHX_GT12":deviceID=7;break;
            case "YF_6800":
                deviceID=8;break;
            case "OX-988":
                deviceID=10;break;
            case "JJCC-8811":
            case "RT-470X":
                deviceID=17;break;
            case "UV-A37":
            case "A36plus":
                deviceID=6;break;
            case "SHX-8800":
                deviceID=4;break;
            case "KD-C1":
            case "BF-T20":
                deviceID=9;break;

            case "BF-UV26SHELL":
                deviceID=11;break;
            case "TDX_60D":
                deviceID=5;break;

            case "BF-UV13":
                deviceID=13;break;
            case "BF-UV18PRO":
            case "BF-UV17PRO":
            case "BF-UV25PRO":
            case "BF-UV26PRO":
            case "BF-H1801PRO":
            case "BF-UV20":
                deviceID=14;break;
            case "BF-UV13BT":
            case "BF-UV17RX":
            case "BF-UV17":
            case "BF-K5PRO":
            case "BF-UV18":
            case "BF-UV21":
            case "BF-UV21-GPS":
            case "BF-UV21-GMRS":
            case "BF-UV25":
            case "BF-UV5RH":
            case "BF-MBPRO":
            case "BF-UV5RH-GMRS":
            case "BF-UV5RHX":
                deviceID=12;break;
            case "K5":
                deviceID=15;break;
            case "BF-480":
            case "BF-666":
            case "BF-888S":
            case "BF-V1":
                deviceID=2;break;
            case "BF-AR152PRO":
            case "BF-UV28PRO":
            case "BF-UV32PRO":
                deviceID=16;break;
            case "BF-UV21PRO":
            case "BF-UV21AIC":
            case "BF-UV19BT":
            case "BF-UV29PRO":
            case "BF-UV36PRO":
            case "BF-5RMINI":
            case "BF-UV19BTGMRS":
                deviceID=19;break;
            case "RT-900":
            case "BT-8000":
            case "RT-910":
            case "BT-8200":
            case "UV110D":
            case "ZT-M8":
                deviceID=20;break;
            case "QY-Q2":
                deviceID=21;break;
            case "JT9988":
                deviceID=22;break;
            case "BF-UV17BT":
                deviceID=23;break;

            // 0 is also a real key in both DeviceWRNum tables, so an unknown model gets that
            // table's 0 entry (69 for type 0, 280 otherwise), not the table's default of 100.
            default:
                deviceID = 0;
                break;

        }
        return deviceID;
    }

    /**
     * Asks MathUtil for a hex string of strCode's characters, then parses each pair of hex digits
     * as one byte. For example, a hex string of "4142" gives a two-byte array holding 0x41 and
     * 0x42.
     */
    public static byte[] getHandShakeCode(String strCode){
        String hexStr= MathUtil.str2AsciiHex(strCode);
        // Integer division drops a trailing odd digit, so only complete pairs are converted and
        // the array is half the hex length rounded down.
        byte[] rev = new byte[hexStr.length()/2];
        for(int i =0;i<rev.length;i++) {
            // The narrowing cast wraps pairs of 0x80 or above to negative bytes, for example "FF"
            // becomes -1. parseInt throws NumberFormatException if a pair holds a non-hex
            // character.
            rev[i] = (byte) Integer.parseInt(hexStr.substring(2*i, 2*i + 2), 16);
        }
        return rev;
    }

    /**
     *  根据机器ID（GetDeviceID的返回值）得到读写数量，type为0与非0时取值不同
     */
    public static int DeviceWRNum(int type,int deviceID){
        int ipNum=0;
        // The two tables disagree for several IDs. For example, ID 9 gives 6 when type is 0 but 12
        // otherwise, ID 23 gives 508 against 259, and ID 4 gives 69 against 138. Callers must pass
        // the type matching the operation they perform.
        if(type==0) {
            switch (deviceID) {
                case 0:
                case 4:
                    ipNum = 69;
                    break;
                case 1:
                case 2:
                    ipNum = 50;
                    break;
                case 3:
                case 7:
                    ipNum = 180;
                    break;
                case 5:
                    ipNum = 70;
                    break;
                case 6:
                case 17:
                    ipNum = 150;
                    break;
                case 8:
                    ipNum = 280;
                    break;
                case 9:
                    ipNum = 6;
                    break;
                case 11:
                case 12:
                case 13:
                    ipNum = 507;
                    break;
                case 14:
                case 23:
                    ipNum = 508;
                    break;
                case 15:
                    ipNum = 247;
                    break;
                case 16:
                case 19:
                    ipNum = 259;
                    break;
                case 18:
                    ipNum = 75;
                    break;
                case 20:
                    ipNum = 133;
                    break;
                case 21:
                    ipNum =18;
                    break;
                case 22:
                    ipNum = 65;
                    break;
                // Any ID without a case, such as 10 or a negative value, falls back to 100 in this
                // table.
                default:
                    ipNum = 100;
            }
        }else{
            switch (deviceID) {
                case 0:
                case 8:
                    ipNum = 280;
                    break;
                case 1:
                    ipNum = 32;
                    break;
                case 2:
                    ipNum = 47;
                    break;
                case 3:
                    ipNum = 180;
                    break;
                case 4:
                    ipNum = 138;
                    break;
                case 5:
                    ipNum = 70;
                    break;
                case 6:
                case 17:
                    ipNum = 150;
                    break;
                case 7:
                    ipNum = 128;
                    break;
                case 9:
                    ipNum = 12;
                    break;
                case 11:
                case 12:
                    // In the nonzero table, IDs 11 and 12 normally share 507, but one specific
                    // current model id gets 259 instead. This reads the shared currDeviceModelId,
                    // so a null current id throws NullPointerException here.
                    if(Variables.currDeviceModelId.equals("BF-UV13BT")){
                        ipNum = 259;
                    }else{
                        ipNum = 507;
                    }
                    break;
                case 13:
                    ipNum = 507;
                    break;
                case 14:
                    ipNum = 508;
                    break;
                case 15:
                    ipNum = 247;
                    break;
                case 16:
                case 19:
                case 23:
                    ipNum = 259;
                    break;
                case 18:
                    ipNum = 75;
                    break;
                case 20:
                    ipNum = 133;
                    break;
                case 21:
                    ipNum =16;
                    break;
                case 22:
                    ipNum = 65;
                    break;
                // Unlisted IDs, for example 10, again give 100, the same fallback as the type-0
                // table.
                default:
                    ipNum = 100;
            }
        }
        return ipNum;
    }

    /**
     * 判断频率是否在当前机型允许的范围内
     * @param freq 频率
     * @return 在范围内返回空串，否则返回允许的频段
     */
    public static String isFreqRange(Double freq){
        String radioList="";
        // The allowed bands depend on the shared current model id, in three groups: split bands,
        // one 108-520 band, and 100-520 for every other id. freq is auto-unboxed, so a null
        // argument throws NullPointerException. A NaN fails every comparison and gets the band
        // text back.
        switch (Variables.currDeviceModelId){
            case "BF-UV21PRO":
            case "BF-UV21AIC":
            case "BF-UV19BT":
            case "BF-UV29PRO":
            case "BF-UV36PRO":
            case "BF-AR152PRO":
            case "BF-UV28PRO":
            case "BF-UV32PRO":
            case "BF-UV19BTGMRS":
            case "BF-UV13BT":
            case "BT-8000":
            case "JT9988":
            case "RT-900":
            case "RT-910":
            case "UV110D":
            case "BT-8200":
            case "BF-5RMINI":
                // All bounds are inclusive and the bands leave gaps. For example, 174 passes,
                // while 200 lies between 174 and 220, matches no branch and returns the full band
                // list.
                if((freq>=108&&freq<=174))
                {
                    radioList="";
                }else if((freq>=220&&freq<=260))
                {
                    radioList="";
                }else if((freq>=350&&freq<=390))
                {
                    radioList="";
                }else if((freq>=400&&freq<=520))
                {
                    radioList="";
                }else{
                    // The returned text shows the first span as two pieces, 108-136 and 136-174,
                    // while the test above accepts 108 through 174 as one span.
                    radioList="108-136,136-174,220-260,350-390,400-520";
                }
                break;

            case "BF-MUV5R":
            case "BF-UV5R":
            case "BF-S9PLUS":
            case "BF-9RPRO":
            case "BF-WP970":
            case "BF-UV82":
            case "BF-UV5RGMRS":
            case "BF-UV9RPROV1":
            case "BF-152":
                // Stricter at the low end than the default group: 100 fails here and returns
                // "108-520", but the same value passes for a model that uses the default.
                if((freq>=108&&freq<=520))
                {
                    radioList="";
                }else{
                    radioList="108-520";
                }
                break;


            default:
                // Models without a case above, including ids no switch knows, accept 100 through
                // 520 inclusive, so 99.9 returns "100-520" and 520 returns an empty string.
                if((freq>=100&&freq<=520))
                {
                    radioList="";
                }else{
                    radioList="100-520";
                }
                break;
        }
        return radioList;
    }

}
