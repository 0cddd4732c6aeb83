/*
 * Carries the user targeting that postData fills, serialized by Gson as sex, year_birth and a tag
 * array of Tag objects.
 */
package com.obrobex.videoview;

import java.util.ArrayList;

class UserInfo {
    String sex;
    String year_birth;
    ArrayList<Tag> tag;

    protected UserInfo(final String sex, final String year_birth, final ArrayList<Tag> tag) {
        this.sex=sex;
        this.year_birth=year_birth;
        this.tag=tag;
    }

}
