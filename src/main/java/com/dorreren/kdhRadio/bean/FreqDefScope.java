package com.dorreren.kdhRadio.bean;

/**
 * A model's frequency bands in MHz: VHF low and high, UHF low and high.
 */
public class FreqDefScope {
    private int vhfMin;
    private int vhfMax;
    private int uhfMin;
    private int uhfMax;

    public FreqDefScope(int vhfMin, int vhfMax, int uhfMin, int uhfMax) {
        this.vhfMin = vhfMin;
        this.vhfMax = vhfMax;
        this.uhfMin = uhfMin;
        this.uhfMax = uhfMax;
    }

    public int getVhfMin() {
        return vhfMin;
    }

    public int getVhfMax() {
        return vhfMax;
    }

    public int getUhfMin() {
        return uhfMin;
    }

    public int getUhfMax() {
        return uhfMax;
    }
}
