/*
 * Carries the style, space id and location for an ad-slot request in package-visible fields. No
 * value is checked, so nulls are stored as given.
 */
package com.obrobex.videoview;

/**
 * <p>说明:SpaceInfo类描述广告位信息<br/>
 * <p>style:请求的广告类型<br/>
 * <p>space_id:广告位
 *
 * @see com.obrobex.videoview.Style
 */

public class SpaceInfo {
    /**
     * <p>说明:该参数为广告类别请参照{@link Style}<br/>
     */
    String style;
    /**
     * <p>说明:广告位<br/>
     * <p>
     */
    String space_id;
    /**
     * <p>说明:请求广告的地理位置<br/>
     * <p>
     */
    String location;

    public SpaceInfo(String style, String space_id, String location) {
        this.style = style;
        this.space_id = space_id;
        this.location = location;
    }

    /**
     * Stores the int style as its decimal string, so 30 becomes "30", equal to Style.PEACOCK. Both
     * constructors then give the same field.
     */
    public SpaceInfo(int style, String space_id, String location) {
        this.style = String.valueOf(style);
        this.space_id = space_id;
        this.location = location;
    }
}
