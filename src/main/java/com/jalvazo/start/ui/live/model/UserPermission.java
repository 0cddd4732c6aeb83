/*
 * Carries a single flag for whether the current user has supervisor rights. It stays false until
 * set, so an unset object grants none.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

public class UserPermission extends BaseModel {

    /**
     * 是否有超管权限
     */
    private boolean supervisorPermission;


    public boolean isSupervisorPermission() {
        return supervisorPermission;
    }

    public void setSupervisorPermission(boolean supervisorPermission) {
        this.supervisorPermission = supervisorPermission;
    }
}
