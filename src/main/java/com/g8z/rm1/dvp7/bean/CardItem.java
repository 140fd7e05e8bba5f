package com.g8z.rm1.dvp7.bean;

import org.litepal.LitePalSupport;

/**
 * A card on the home tab: a title with the date and place it was built for.
 */
public class CardItem extends LitePalSupport {
    private String title;
    private int type;
    private int year;
    private int month;
    private int day;
    private float longitude;
    private float latitude;

    public CardItem() {
    }

    public CardItem(String title, int year, int month, int day, float longitude, float latitude) {
        this.title = title;
        this.year = year;
        this.month = month;
        this.day = day;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return title + "\n" + year + "-" + month + "-" + day;
    }
}
