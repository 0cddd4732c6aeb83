/*
 * Maps each of a set of names to a unique small int id, so other code can pass or compare a name
 * as a number instead of a string. The ids run without gaps from 0 for _all up to 124 for
 * viewStyle, in the names' ASCII sort order, where capital letters come before lowercase ones.
 * Each field is a static final int with a constant initializer, so the compiler copies its value
 * into every class that reads it, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.jalvazo.start;

/**
 * Holds only static constants: 125 fields, each pairing one name with one id, and no two fields
 * share a value, so an id read back from elsewhere names exactly one field.
 */
public class BR {
    /**
     * Zero belongs to _all alone, and each named id is at least 1, so a check against 0 never
     * matches a single named field.
     */
    public static final int _all = 0;
    public static final int audience = 1;
    /**
     * avatarUrl and the numbered avatarUrl1 to avatarUrl3 are separate names with separate ids, 2
     * to 5; the sort places the bare name before its suffixed forms.
     */
    public static final int avatarUrl = 2;
    public static final int avatarUrl1 = 3;
    public static final int avatarUrl2 = 4;
    public static final int avatarUrl3 = 5;
    public static final int balance = 6;
    public static final int board = 7;
    public static final int bottomText = 8;
    public static final int btn1 = 9;
    public static final int btn2 = 10;
    public static final int cacheSize = 11;
    public static final int commentContent = 12;
    public static final int commentCount = 13;
    public static final int content = 14;
    public static final int contribution = 15;
    public static final int currency = 16;
    public static final int deposit = 17;
    public static final int des = 18;
    public static final int detail = 19;
    public static final int endinfo = 20;
    public static final int followed = 21;
    public static final int gameCoin = 22;
    public static final int gameCount = 23;
    public static final int gamenameurl = 24;
    public static final int gift = 25;
    public static final int gold = 26;
    public static final int guardTime = 27;
    public static final int guardedAnchor = 28;
    public static final int hasRecorded = 29;
    public static final int hasUnReadFlag = 30;
    public static final int headerUrl = 31;
    public static final int hide = 32;
    public static final int icon = 33;
    public static final int image = 34;
    public static final int imageUrl = 35;
    public static final int index = 36;
    public static final int indexDrawable = 37;
    public static final int indexStr = 38;
    public static final int introduceRemainNumber = 39;
    public static final int isAnchorGuarder = 40;
    public static final int isAnchorLaunchGame = 41;
    public static final int isAnchorPush = 42;
    public static final int isBindMobile = 43;
    public static final int isEditable = 44;
    public static final int isExchange = 45;
    public static final int isGuarder = 46;
    public static final int isLinkMicIng = 47;
    public static final int isMale = 48;
    public static final int isManager = 49;
    public static final int isRoomNum = 50;
    public static final int isSelected = 51;
    public static final int isSendVoice = 52;
    public static final int isSystem = 53;
    public static final int isgameroom = 54;
    public static final int ishorn = 55;
    public static final int isperson = 56;
    public static final int item = 57;
    public static final int ivRight = 58;
    public static final int lastMessageTime = 59;
    public static final int leftAvatarUrl = 60;
    public static final int level = 61;
    public static final int levelInfo = 62;
    public static final int live0 = 63;
    public static final int live1 = 64;
    public static final int live2 = 65;
    public static final int live3 = 66;
    public static final int live4 = 67;
    public static final int liveuser = 68;
    public static final int location = 69;
    public static final int looking = 70;
    public static final int mainCamera = 71;
    public static final int moneyCount = 72;
    public static final int msg = 73;
    public static final int name = 74;
    public static final int needBindPhoneNum = 75;
    /**
     * nickName and nickname differ only in the case of one letter, yet they are two fields, 76 and
     * 77, so using the wrong one quietly picks the other id and still compiles.
     */
    public static final int nickName = 76;
    public static final int nickname = 77;
    public static final int nicknameRetainNum = 78;
    public static final int nobilityRole = 79;
    public static final int num = 80;
    public static final int participants = 81;
    public static final int postTime = 82;
    public static final int praiseCount = 83;
    public static final int praised = 84;
    public static final int rechargeName = 85;
    public static final int redPacketGetMount = 86;
    public static final int redPacketGetType = 87;
    public static final int retainNum = 88;
    public static final int reversationInfo = 89;
    public static final int rightAvatarUrl = 90;
    public static final int rmb = 91;
    public static final int roomNum = 92;
    /**
     * section comes before section0 to section2, giving 93 to 96, since a name sorts before any
     * longer name it begins; live0 to live4 follow the same pattern.
     */
    public static final int section = 93;
    public static final int section0 = 94;
    public static final int section1 = 95;
    public static final int section2 = 96;
    public static final int shareCount = 97;
    public static final int showFootLine = 98;
    public static final int signatureText = 99;
    public static final int starCoin = 100;
    public static final int starCoinCount = 101;
    public static final int starCount = 102;
    public static final int starId = 103;
    public static final int subCurrency = 104;
    public static final int subGold = 105;
    public static final int taskName = 106;
    public static final int taskNum = 107;
    public static final int taskReward = 108;
    public static final int text = 109;
    public static final int time = 110;
    public static final int title = 111;
    public static final int topic = 112;
    public static final int txRight = 113;
    public static final int unReadComment = 114;
    public static final int unReadSystemMessage = 115;
    public static final int unReadTotal = 116;
    public static final int url = 117;
    public static final int user = 118;
    public static final int userId = 119;
    public static final int userInfo = 120;
    public static final int userMediaInfo = 121;
    public static final int userName = 122;
    /**
     * viewHeigth is the field's exact spelling, and code that refers to it must use that spelling,
     * since any other will not compile.
     */
    public static final int viewHeigth = 123;
    /**
     * viewStyle holds the highest id, 124, so a table indexed by these ids needs 125 slots to
     * cover _all and every named entry.
     */
    public static final int viewStyle = 124;
}
