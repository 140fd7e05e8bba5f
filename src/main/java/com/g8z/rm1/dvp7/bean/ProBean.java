package com.g8z.rm1.dvp7.bean;

/**
 * One page of the pro dialog: the picture's resource id.
 */
public class ProBean {
    private int src;

    public ProBean() {
    }

    public ProBean(int src) {
        this.src = src;
    }

    public int getSrc() {
        return src;
    }

    public void setSrc(int src) {
        this.src = src;
    }
}
