/*
 * Two roles, passed to setLinkMicRole on the push interface.
 */
package com.talnotor.android.base.livepushsdk;

/**
 * 连麦中的角色：主播（混流并推流）或副主播（连麦的观众）。
 */
public enum LinkMicRole {
    ANCHOR,
    VICEANCHOR
}
