/*
 * Holds one prize slot's type index, odds and odds label, and maps the type index to one of ten
 * prize drawables.
 */
package com.jalvazo.start.ui.live.game.prizeclaw;

import android.support.annotation.DrawableRes;

import com.jalvazo.start.R;

public class PrizeItem {
    /**
     * Index of the prize type in the server's item list, not a unique key; copies of one type
     * share it.
     */
    public int id;
    public int odds;
    public String des;

    @DrawableRes
    public int getIconResId() {
        // Any id outside 0 to 9 falls back to the first icon, so every item gets a valid drawable.
        int iconResId = R.drawable.prizeitem_01;
        switch (id) {
            case 0:
                iconResId = R.drawable.prizeitem_01;
                break;
            case 1:
                iconResId = R.drawable.prizeitem_02;
                break;
            case 2:
                iconResId = R.drawable.prizeitem_03;
                break;
            case 3:
                iconResId = R.drawable.prizeitem_04;
                break;
            case 4:
                iconResId = R.drawable.prizeitem_05;
                break;
            case 5:
                iconResId = R.drawable.prizeitem_06;
                break;
            case 6:
                iconResId = R.drawable.prizeitem_07;
                break;
            case 7:
                iconResId = R.drawable.prizeitem_08;
                break;
            case 8:
                iconResId = R.drawable.prizeitem_09;
                break;
            case 9:
                iconResId = R.drawable.prizeitem_10;
                break;
        }
        return iconResId;
    }
}
