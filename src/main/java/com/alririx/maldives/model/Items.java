package com.alririx.maldives.model;

/**
 * One navigation drawer entry: its title and the drawable resource id of its icon.
 */
public class Items {

    private final String mTitle;
    private final int mIcon;

    public Items(String pTitle, int pIcon) {
        mTitle = pTitle;
        mIcon = pIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getIcon() {
        return mIcon;
    }
}
