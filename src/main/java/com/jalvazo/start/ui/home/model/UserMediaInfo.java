package com.jalvazo.start.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvazo.start.ui.user.model.User;

/**
 * 一条媒体（直播、回放、视频、图文、话题）。mediaType: LIVE / TOPIC / REPLAY / VIDEO / PIC_TXT。
 * 可 Parcel，在列表页和播放页之间传递；anchorInfo 以 Parcelable、gameTinyInfo 以 Serializable 写入。
 */
public class UserMediaInfo implements Parcelable {

    private String mediaId;
    private String mediaType;
    private String status;
    private String coverPicUrl;
    private String href;
    private User anchorInfo;
    private int count;
    private int flexoCount;
    private String flexoText;
    private GameInfo gameTinyInfo;
    private String activityLogo;
    private String city;
    private String title;
    private String message;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public User getAnchorInfo() {
        return anchorInfo;
    }

    public void setAnchorInfo(User anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFlexoCount() {
        return flexoCount;
    }

    public void setFlexoCount(int flexoCount) {
        this.flexoCount = flexoCount;
    }

    public String getFlexoText() {
        return flexoText;
    }

    public void setFlexoText(String flexoText) {
        this.flexoText = flexoText;
    }

    public GameInfo getGameTinyInfo() {
        return gameTinyInfo;
    }

    public void setGameTinyInfo(GameInfo gameTinyInfo) {
        this.gameTinyInfo = gameTinyInfo;
    }

    public String getActivityLogo() {
        return activityLogo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserMediaInfo() {
    }

    protected UserMediaInfo(Parcel in) {
        mediaId = in.readString();
        mediaType = in.readString();
        status = in.readString();
        coverPicUrl = in.readString();
        href = in.readString();
        anchorInfo = in.readParcelable(User.class.getClassLoader());
        count = in.readInt();
        flexoCount = in.readInt();
        flexoText = in.readString();
        gameTinyInfo = (GameInfo) in.readSerializable();
        activityLogo = in.readString();
        city = in.readString();
        title = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(mediaType);
        dest.writeString(status);
        dest.writeString(coverPicUrl);
        dest.writeString(href);
        dest.writeParcelable(anchorInfo, flags);
        dest.writeInt(count);
        dest.writeInt(flexoCount);
        dest.writeString(flexoText);
        dest.writeSerializable(gameTinyInfo);
        dest.writeString(activityLogo);
        dest.writeString(city);
        dest.writeString(title);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserMediaInfo> CREATOR = new Creator<UserMediaInfo>() {
        @Override
        public UserMediaInfo createFromParcel(Parcel in) {
            return new UserMediaInfo(in);
        }

        @Override
        public UserMediaInfo[] newArray(int size) {
            return new UserMediaInfo[size];
        }
    };
}
