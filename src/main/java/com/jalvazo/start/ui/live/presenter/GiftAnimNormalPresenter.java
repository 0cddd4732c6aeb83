/*
 * Dispatches ordinary gift messages to two GiftShowView slots and queues any message that neither
 * slot accepts. add offers a message to each slot directly, and queues it under a gift-and-sender
 * key only if both refuse. When the queue reports new data, the first idle slot takes the head
 * message plus every queued message with the same key. Each slot's onAnimationEnd pulls the next
 * head, so the two slots drain the queue independently. add and startAnim both synchronize on this
 * presenter.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalvazo.start.ui.live.listener.OnGiftViewItemClickListener;
import com.jalvazo.start.ui.live.model.Gift;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.user.model.User;
import com.jalvazo.start.util.QueueUtil;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;

/**
 * 动画控制层，调度两个GiftShowView工作
 */
public class GiftAnimNormalPresenter implements QueueUtil.iQueueCallback, GiftShowView.iGiftViewCallback {

    private final String TAG = "GiftAnimNormalPresenter";
    private QueueUtil<MsgModel> mQueueUtil;
    private GiftShowView mGiftShowView1;
    private GiftShowView mGiftShowView2;
    private LinearLayout mViewGroup;
    private Context mContext;
    private boolean mIsLandspace;


    /**
     * mGiftShowView2 gets no top margin, and mGiftShowView1 gets marginTop.
     */
    public GiftAnimNormalPresenter(Context context, LinearLayout linearLayout, boolean isLandspace, int marginTop) {
        mContext = context;
        mViewGroup = linearLayout;
        mIsLandspace = isLandspace;
        mGiftShowView2 = new GiftShowView(context, linearLayout, 0, mIsLandspace, this);
        mGiftShowView1 = new GiftShowView(context, linearLayout, marginTop, mIsLandspace, this);
        mQueueUtil = new QueueUtil(500, this);
    }

    public void setOnGiftViewItemClickListener(OnGiftViewItemClickListener onItemClickListener) {
        if (null != mGiftShowView1) {
            mGiftShowView1.setOnGiftViewItemClickListener(onItemClickListener);
        }
        if (null != mGiftShowView2) {
            mGiftShowView2.setOnGiftViewItemClickListener(onItemClickListener);
        }
    }

    /**
     * Drops any message that lacks gift info, a sender, a gift id or a sender user id.
     */
    public synchronized void add(MsgModel msgModel) {
        if (null != msgModel) { //消息不为空

            Gift imGiftInfo = msgModel.getGiftInfo();
            User imSender = msgModel.getSenderInfo();
            if (null != imGiftInfo && null != imSender) { //消息里的对象不为空

                if (!StringUtil.isNullorEmpty(imGiftInfo.getId()) && !StringUtil.isNullorEmpty(imSender.getUserID())) {//礼物的id，赠送人的id 不为空

                    //尝试添加到动画播放视图里进行播放
                    if (!mGiftShowView1.add(msgModel)) {
                        // A message reaches the queue only when both slots reject it; slot 1 is
                        // always offered first.
                        if (!mGiftShowView2.add(msgModel)) {
                            L.d(TAG, "add  id " + msgModel.getGiftInfo().getId());
                            // Messages of the same gift from the same sender share a key. Gift id
                            // "12" with sender id "7" gives "12_7".
                            String key = imGiftInfo.getId() + "_" + imSender.getId();
                            mQueueUtil.add(key, msgModel, -1);
                        }
                    }
                }
            }
        }
    }

    //有数据刷新
    @Override
    public void hasDataRefresh() {
        // If both slots are busy nothing starts here, and their onAnimationEnd calls pick the
        // message up later.
        L.d(TAG, "hasDataRefresh");

        //启动一个未在播放动画的视图
        if (!mGiftShowView1.isStartAnim()) {
            startAnim(mGiftShowView1);
        } else if (!mGiftShowView2.isStartAnim()) {
            startAnim(mGiftShowView2);
        }
    }

    /**
     * 启动一个view对象
     *
     * @param giftShowView
     */
    private synchronized void startAnim(GiftShowView giftShowView) {

        if (!giftShowView.isStartAnim()) { //视图不在播放动画，那么启动一个新的，否则不处理，等待播放完毕来触发

            //获取队列最前面的数据
            MsgModel msgModel = mQueueUtil.get();
            if (null != msgModel) {
                L.d(TAG, "startAnim  id  " + msgModel.getGiftInfo().getId());
                giftShowView.setAnimData(msgModel);

                //获取要播放的key的相同的list,作是否剩余全删，部分删除列表。
                Gift imGiftInfo = msgModel.getGiftInfo();
                User imSender = msgModel.getSenderInfo();
                // The key is built the same way as in add, so messages group under the same entry.
                String key = imGiftInfo.getId() + "_" + imSender.getId();
                // If the slot refuses the batch, the messages are put back under the same key so
                // they are not lost.
                ArrayList<MsgModel> list = mQueueUtil.getList(key);
                boolean isAdded = giftShowView.addAll(list);
                if (!isAdded) {
                    mQueueUtil.addAll(key, list);
                }
            }
        }
    }

    //播放完一次
    @Override
    public void onAnimationEnd(GiftShowView giftShowView) {
        L.d(TAG, "onAnimationEnd");
        // A finished slot immediately tries the next queued message. With an empty queue it stays
        // idle until the next refresh.
        startAnim(giftShowView);
    }

    /**
     * Clears the queue, then stops the flash animations of both slots.
     */
    public void onDestroy() {
        mQueueUtil.clear();
        if (null != mGiftShowView1) {
            mGiftShowView1.stopFlashAnim();
        }
        if (null != mGiftShowView2) {
            mGiftShowView2.stopFlashAnim();
        }
    }


}
