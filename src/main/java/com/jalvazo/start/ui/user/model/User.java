/*
 * Holds a user profile as received from the server and moves it between screens and storage.
 * Parcelable is implemented by hand: writeToParcel and the Parcel constructor must write and read
 * the same fields in the same order. In that format, booleans go as bytes, reputation as a
 * Serializable, photos as a list and the mount as a JSON string. Identity is the id alone, since
 * equals and hashCode compare only id. clone gives a shallow copy that shares lists and nested
 * objects.
 */
package com.jalvazo.start.ui.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.jalvazo.start.ui.live.model.MountsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息。Passed in Intents both as Parcelable and as Serializable, and saved with
 * SharePreferenceUtils.saveObject. getId() and getUserID() read the same field.
 */
public class User implements Serializable, Parcelable, Cloneable {

    /**
     * The only identity field: equals and hashCode use just this, and getUserID returns it too.
     */
    private String id;
    private String nickname;
    private String avatarUrl;
    private String signatureText;
    private String nobilityRole;       //贵族身份
    private boolean male;
    /**
     * Counts such as star beans, coins and fans are strings as sent by the server, so any
     * arithmetic needs parsing first.
     */
    private String starBean;           //星豆
    private String starCoin;           //星币
    private String fansCount;
    private String followedCount;
    private String guardedMeCount;
    private boolean guardedAnchor;     //是否守护该主播
    private String guardDays;
    private UserReputationInfo userReputationInfo;
    private List<UserPhotoItem> photoList;
    private String mobile;
    private boolean liveBoundedMobile;
    private String newUserlivePermission;
    private MountsInfo mount;          //坐骑
    private boolean fuzzyHead;         //头像是否需要模糊显示

    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * serialize=false stops fastjson from writing a second copy of id under the name userID.
     */
    @JSONField(serialize = false)
    public String getUserID() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignatureText() {
        return signatureText;
    }

    public void setSignatureText(String signatureText) {
        this.signatureText = signatureText;
    }

    public String getNobilityRole() {
        return nobilityRole;
    }

    public void setNobilityRole(String nobilityRole) {
        this.nobilityRole = nobilityRole;
    }

    public boolean isMale() {
        return male;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public String getStarBean() {
        return starBean;
    }

    public void setStarBean(String starBean) {
        this.starBean = starBean;
    }

    public String getStarCoin() {
        return starCoin;
    }

    public void setStarCoin(String starCoin) {
        this.starCoin = starCoin;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getFollowedCount() {
        return followedCount;
    }

    public void setFollowedCount(String followedCount) {
        this.followedCount = followedCount;
    }

    public String getGuardedMeCount() {
        return guardedMeCount;
    }

    public void setGuardedMeCount(String guardedMeCount) {
        this.guardedMeCount = guardedMeCount;
    }

    public boolean getGuardedAnchor() {
        return guardedAnchor;
    }

    public void setGuardedAnchor(boolean guardedAnchor) {
        this.guardedAnchor = guardedAnchor;
    }

    public String getGuardDays() {
        return guardDays;
    }

    public void setGuardDays(String guardDays) {
        this.guardDays = guardDays;
    }

    public UserReputationInfo getUserReputationInfo() {
        return userReputationInfo;
    }

    public void setUserReputationInfo(UserReputationInfo userReputationInfo) {
        this.userReputationInfo = userReputationInfo;
    }

    /**
     * 等级，取自 userReputationInfo；没有时为 0
     */
    @JSONField(serialize = false)
    public int getLevel() {
        // Returns 0 when no reputation info is attached, so a partly loaded user shows level 0
        // instead of failing.
        return userReputationInfo == null ? 0 : userReputationInfo.getLevel();
    }

    public List<UserPhotoItem> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<UserPhotoItem> photoList) {
        this.photoList = photoList;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isLiveBoundedMobile() {
        return liveBoundedMobile;
    }

    public void setLiveBoundedMobile(boolean liveBoundedMobile) {
        this.liveBoundedMobile = liveBoundedMobile;
    }

    public String getNewUserlivePermission() {
        return newUserlivePermission;
    }

    public void setNewUserlivePermission(String newUserlivePermission) {
        this.newUserlivePermission = newUserlivePermission;
    }

    public MountsInfo getMount() {
        return mount;
    }

    public void setMount(MountsInfo mount) {
        this.mount = mount;
    }

    public boolean isFuzzyHead() {
        return fuzzyHead;
    }

    public void setFuzzyHead(boolean fuzzyHead) {
        this.fuzzyHead = fuzzyHead;
    }

    @Override
    public User clone() {
        try {
            // Object.clone copies field values only, so the copy shares photoList,
            // userReputationInfo and mount with the original, and changes to those objects show in
            // both.
            return (User) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because User implements Cloneable; AssertionError marks the case as
            // impossible.
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        // A user with a null id equals no other object, not even another user with a null id,
        // though it still equals itself through the first check. Subclasses such as StealthUser
        // inherit this, so a StealthUser and a User with the same id are equal.
        return id != null && id.equals(((User) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only id, so equal users give equal hashes; a null id hashes to
        // 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format. The Parcel constructor reads in exactly this
        // order, so add or move fields in both places together, or every later field is misread.
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(signatureText);
        dest.writeString(nobilityRole);
        // Booleans go as one byte, 1 or 0, and are read back with != 0.
        dest.writeByte((byte) (male ? 1 : 0));
        dest.writeString(starBean);
        dest.writeString(starCoin);
        dest.writeString(fansCount);
        dest.writeString(followedCount);
        dest.writeString(guardedMeCount);
        dest.writeByte((byte) (guardedAnchor ? 1 : 0));
        dest.writeString(guardDays);
        // Written with Java serialization inside the parcel, so the whole reputation object
        // travels as one value.
        dest.writeSerializable(userReputationInfo);
        // writeList stores each element by its own parcel type, so the elements must be of a type
        // Parcel can write.
        dest.writeList(photoList);
        dest.writeString(mobile);
        dest.writeByte((byte) (liveBoundedMobile ? 1 : 0));
        dest.writeString(newUserlivePermission);
        // The mount goes as a JSON string, with null as a null string, so MountsInfo needs no
        // Parcelable support; the constructor parses it back with fastjson.
        dest.writeString(mount == null ? null : JSON.toJSONString(mount));
        dest.writeByte((byte) (fuzzyHead ? 1 : 0));
    }

    /**
     * Used by CREATOR; reads fields in the same order writeToParcel wrote them.
     */
    protected User(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        avatarUrl = in.readString();
        signatureText = in.readString();
        nobilityRole = in.readString();
        male = in.readByte() != 0;
        starBean = in.readString();
        starCoin = in.readString();
        fansCount = in.readString();
        followedCount = in.readString();
        guardedMeCount = in.readString();
        guardedAnchor = in.readByte() != 0;
        guardDays = in.readString();
        userReputationInfo = (UserReputationInfo) in.readSerializable();
        // readArrayList is given UserPhotoItem's class loader so it can recreate the list
        // elements.
        photoList = in.readArrayList(UserPhotoItem.class.getClassLoader());
        mobile = in.readString();
        liveBoundedMobile = in.readByte() != 0;
        newUserlivePermission = in.readString();
        String mountJson = in.readString();
        // A null string means no mount was written, so mount stays null and no parse is attempted.
        mount = mountJson == null ? null : JSON.parseObject(mountJson, MountsInfo.class);
        fuzzyHead = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild User objects from a parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new User[size];
        }
    };
}
