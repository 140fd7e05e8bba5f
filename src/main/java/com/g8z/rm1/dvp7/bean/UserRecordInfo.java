/*
 * A LitePal row of five strings; the no-argument constructor is there for LitePal to build loaded
 * rows. toString, the title and time joined by two spaces, is the text the record list and the
 * save screen show.
 */
package com.g8z.rm1.dvp7.bean;

import org.litepal.LitePalSupport;

/**
 * A record of the records tab, as HomeActivity.intentGo passes it.
 */
public class UserRecordInfo extends LitePalSupport {
    private String title;
    private String remake;
    private String photoAddress;
    private String remakeAddress;
    private String time;

    public UserRecordInfo() {
    }

    public UserRecordInfo(String title, String remake, String photoAddress, String remakeAddress, String time) {
        this.title = title;
        this.remake = remake;
        this.photoAddress = photoAddress;
        this.remakeAddress = remakeAddress;
        this.time = time;
    }

    public String getPhotoAddress() {
        return photoAddress;
    }

    @Override
    public String toString() {
        return title + "  " + time;
    }
}
