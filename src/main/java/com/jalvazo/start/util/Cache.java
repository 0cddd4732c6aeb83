/*
 * Static fields shared app-wide hold ad data: one AdResValue, a list of them, and an int result
 * for each, both starting at 1.
 */
package com.jalvazo.start.util;

import com.obrobex.videoview.AdResValue;

import java.util.ArrayList;

/**
 * @Description: 开放平台缓存广告信息
 */
public class Cache {
    public static AdResValue adResValuePeacock = new AdResValue();
    public static int resultPeacock = 1;
    public static ArrayList<AdResValue> adResValuesInformationFlow = new ArrayList<>();
    public static int resultInformationFlow = 1;
}
