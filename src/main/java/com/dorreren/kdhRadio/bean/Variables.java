package com.dorreren.kdhRadio.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state that the whole process shares: the model tables, the chosen model and channel, and
 * the memory image, one DataByteBean per 16-byte row keyed by the row's byte address.
 */
public class Variables {
    public static int AppType;
    public static String[] DEVICE_TYPE;
    public static DeviceBean[] DEVICE_MODEL;
    public static Map<String, FreqDefScope> freqDefScopeMap = new HashMap<>();
    public static boolean isEnableFreqDefScope;

    public static String currDeviceModelId;
    public static int channelCount;
    public static int currChannelNum;
    public static int currChannelZone;
    public static List<String> channelNameList = new ArrayList<>();
    public static Map<Integer, DataByteBean> channelDataMap = new HashMap<>();

    public static int freqScopeUhfMin;
    public static int freqScopeUhfMax;
    public static int freqScopeVhfMin;
    public static int freqScopeVhfMax;
}
