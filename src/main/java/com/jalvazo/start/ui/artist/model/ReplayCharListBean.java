/*
 * Replay chat script: timed messages plus the gifts and users those messages refer to. The
 * messages hold only numeric ids, while the full Gift and User objects sit in the separate lists,
 * so a message is resolved by matching its ids against them.
 */
package com.jalvazo.start.ui.artist.model;

import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.user.model.User;

import java.util.List;

/**
 * 直播回放的聊天脚本（/timeline/live-replay-script）：消息，以及其中引用的礼物和用户
 */
public class ReplayCharListBean {

    private List<MsgsBean> msgs;
    private List<Gift> gifts;
    private List<User> users;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public static class MsgsBean {

        private String msg;
        /**
         * Message kind as a raw int; no codes are defined in this class.
         */
        private int type;
        /**
         * Stored as an int with no unit conversion here.
         */
        private int time;
        /**
         * Gift id; 0 when absent, since a long field defaults to 0.
         */
        private long gId;
        /**
         * Two user ids; both default to 0 when absent, which a reader cannot tell apart from an id
         * of 0.
         */
        private long rUid;
        private long sUid;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public long getGId() {
            return gId;
        }

        public void setGId(long gId) {
            this.gId = gId;
        }

        public long getRUid() {
            return rUid;
        }

        public void setRUid(long rUid) {
            this.rUid = rUid;
        }

        public long getSUid() {
            return sUid;
        }

        public void setSUid(long sUid) {
            this.sUid = sUid;
        }

    }
}
