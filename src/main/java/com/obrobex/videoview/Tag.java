/*
 * Holds one targeting tag; Gson writes its fields under the keys tagName and wight.
 */
package com.obrobex.videoview;

class Tag {
    String tagName;
    String wight;

    protected Tag(String tagName, String wight) {
        this.tagName=tagName;
        this.wight=wight;
    }
}
