/*
 * Holds a report payload as a JSON string, a flag for whether the report was sent before login,
 * and an arbitrary tag object, on top of BaseModel. All three start as null or false.
 */
package com.jalvazo.start.ui.home.model;

import com.jalvazo.start.common.BaseModel;

public class Spreader extends BaseModel {

    private String mReportJsonString = null;
    private boolean mHasReportBeforeLogin = false;
    private Object mTag = null;

    public String getReportJsonString() {
        return mReportJsonString;
    }

    public void setReportJsonString(String reportJsonString) {
        mReportJsonString = reportJsonString;
    }

    public boolean isHasReportBeforeLogin() {
        return mHasReportBeforeLogin;
    }

    public void setHasReportBeforeLogin(boolean hasReportBeforeLogin) {
        this.mHasReportBeforeLogin = hasReportBeforeLogin;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpreaderParams: ");
        sb.append(mReportJsonString);
        sb.append(", HasReportBeforeLogin: ");
        sb.append(mHasReportBeforeLogin);
        sb.append(", hasTag: ");
        sb.append(mTag == null ? "no" : "yes");
        return sb.toString();
    }

}
