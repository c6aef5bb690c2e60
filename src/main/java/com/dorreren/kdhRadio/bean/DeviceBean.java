package com.dorreren.kdhRadio.bean;

/**
 * One entry of the model table: display name, model string, channel count and the index of its
 * type in Variables.DEVICE_TYPE.
 */
public class DeviceBean {
    private String displayName;
    private String model;
    private int channelCount;
    private int typeIndex;

    public DeviceBean(String displayName, String model, int channelCount, int typeIndex) {
        this.displayName = displayName;
        this.model = model;
        this.channelCount = channelCount;
        this.typeIndex = typeIndex;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getModel() {
        return model;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getTypeIndex() {
        return typeIndex;
    }
}
