/*
 * Posts a gift-message record to the server, naming the receiving user, the sending user and the
 * gift's worth. No response handlers are overridden, so the reply is handled only by the inherited
 * presenter logic.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;

import com.jalvazo.start.common.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Desc:赠送礼物
 * </p>
 */

public class PlaybackGiveGiftPresenter extends BasePresenter {
    private final String GIVE_GIFT_MSG = "/timeline/give-gift-msg";
    private Context mContext;

    public PlaybackGiveGiftPresenter(Context context) {
        mContext = context;
    }

    public void postGiveGiftCount(String recUserId, String sendUserId,int account) {
        Map<String, Object> params = new HashMap<>();
        params.put("recUserId", recUserId);
        params.put("sendUserId", sendUserId);
        params.put("worth", account);
        post(getUrl(GIVE_GIFT_MSG), params, mContext);
    }
}
