/*
 * Holds a role string and a list of string-keyed maps; the setter stores the caller's list
 * reference and the getter hands it back, so later edits on either side are shared.
 */
package com.jalvazo.start.privilege.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 一种贵族身份及其特权列表（每项 {code, value}）；保存在 SharedPreferences 中，所以可序列化。
 */
public class PrivilegeCombination implements Serializable {
    private String role;
    /**
     * Java serialization succeeds only if the list and map instances stored here are themselves
     * serializable.
     */
    private List<Map<String, String>> privilegeList;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<Map<String, String>> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<Map<String, String>> privilegeList) {
        this.privilegeList = privilegeList;
    }
}
