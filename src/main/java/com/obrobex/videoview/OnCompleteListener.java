package com.obrobex.videoview;

/**
 * <p>说明:OnCompleteListener接口描述框架回调相应的监听，实现此接口即可接受框架回调的状态<br/>
 *
 * @see com.obrobex.videoview.AdResValue
 */
public interface OnCompleteListener {
    /**
     * 框架响应广告已播放完成，建议关闭当前页面
     *
     * @param adInfo {@link AdResValue}
     */
    void onCompletion(Object adInfo);

    /**
     * 框架广告播放得中间触发错误，建议关闭当前页面
     *
     * @param adInfo {@link AdResValue}
     */
    void onError(Object adInfo);

    /**
     * Third callback beside completion and error, and it also receives the ad info typed as
     * Object.
     */
    void onSkip(Object adInfo);
}
