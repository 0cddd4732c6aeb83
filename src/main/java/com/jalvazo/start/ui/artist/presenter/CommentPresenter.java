/*
 * Sends timeline comment requests (list, post, praise, delete post, delete comment) through
 * BasePresenter's get and post. Each reply is routed to one OnGetCommentsCallback by checking
 * which path the URL contains. Comment lists are parsed into CommentsBean in the async step, and
 * onSucceed then hands them on. The requested page and praise state are stored when a request is
 * made and read again when its reply arrives.
 */
package com.jalvazo.start.ui.artist.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.artist.model.CommentsBean;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CommentPresenter extends BasePresenter {

    private final String URL_GETCOMMENTS = "/timeline/comments";  //获取动态评论
    private final String URL_POSTCOMMENT = "/timeline/post-comment";  //发表动态评论
    private final String URL_PRAISE = "/timeline/praise";  //点赞
    private final String URL_DELETE = "/timeline/del-timeline";   //删除动态
    private final String URL_DELETE_COMMENT = "/timeline/del-comment";   //删除动态中的评论

    private Context mContext;
    private OnGetCommentsCallback mCallback;
    /**
     * Set by praise and sent back unchanged in onPraiseResult, so the callback receives the
     * requested state rather than a server value. A second praise call before the first reply
     * overwrites it.
     */
    private boolean mNextPraised = false; //点赞或取消点赞,临时变量
    /**
     * Changes only when a comment page request succeeds, so after a failure getCurPage still gives
     * the last loaded page.
     */
    private int mPage = 0;  //当前评论数据页
    /**
     * The page asked for by the latest getComments call; 0 marks a refresh.
     */
    private int mNextPage = 0;  //请求的页数

    public CommentPresenter(Context context, OnGetCommentsCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void getComments(String timelineId, int page) {
        mNextPage = page;
        Map<String, Object> param = new HashMap<>();
        param.put("timelineId", timelineId);
        param.put("page", page);
        get(getUrl(URL_GETCOMMENTS), param, mContext);
    }

    public void publishComment(String timelineId, String msg, String replyToId) {
        Map<String, Object> param = new HashMap<>();
        param.put("commenterId", UserInfoManager.getManager(mContext).getUserId());
        param.put("timelineId", timelineId);
        param.put("message", msg);
        // The reply target is sent only when an id is given, so a null or empty id posts a
        // top-level comment.
        if (!StringUtil.isNullorEmpty(replyToId)) {
            param.put("replyTo", replyToId);
        }
        post(getUrl(URL_POSTCOMMENT), param, mContext);
    }

    public int getCurPage() {
        return mPage;
    }

    public void praise(String timelineId, boolean enable) {
        mNextPraised = enable;
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("timelineId", timelineId);
        // The enable flag becomes the operType text sent to the server.
        param.put("operType", enable ? "enable" : "disable");
        post(getUrl(URL_PRAISE), param, mContext);
    }

    public void delete(String timelineId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("timelineId", timelineId);
        post(getUrl(URL_DELETE), param, mContext);
    }

    public void deleteCommit(String commitId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserInfoManager.getManager(mContext).getUserId());
        param.put("commentId", commitId);
        post(getUrl(URL_DELETE_COMMENT), param, mContext);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        // Only the comment list is parsed here; all other replies fall through to the base class.
        if (url.contains(URL_GETCOMMENTS)) {  //解析评论数据
            return JSON.parseObject(resultModel.getData(), CommentsBean.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        super.onSucceed(url, resultModel);
        if (null == mCallback) {
            return;
        }
        if (url.contains(URL_GETCOMMENTS)) {  //获取动态评论数据
            Object object = resultModel.getDataModel();
            if (null != object) {
                // Page 0 counts as a refresh: getComments(id, 0) gives isRefresh true, and
                // getComments(id, 2) gives false. A null data model skips the callback but still
                // advances mPage.
                mCallback.onCommentsData(mNextPage == 0 ? true : false, (CommentsBean) object);
            }
            mPage = mNextPage;
        } else if (url.contains(URL_POSTCOMMENT)) {   //发表评论
            mCallback.onPublishCommentResult(true);
        } else if (url.contains(URL_PRAISE)) {  //点赞
            mCallback.onPraiseResult(mNextPraised);
        } else if (url.contains(URL_DELETE)) {  //删除动态
            mCallback.onDeleteSuccess();
        } else if (url.contains(URL_DELETE_COMMENT)) {  //删除评论
            mCallback.onDeleteCommitSuccess();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        // Only list and post failures reach the callback; a failed praise or delete reports
        // nothing to it.
        if (null != mCallback) {
            if (url.contains(URL_GETCOMMENTS)) {  //获取动态评论数据
                mCallback.onCommentsData(false, null);
            } else if (url.contains(URL_POSTCOMMENT)) {  //发表评论
                mCallback.onPublishCommentResult(false);
            }
        }
    }

    public interface OnGetCommentsCallback {
        void onCommentsData(boolean isRefresh, CommentsBean commentsBean);

        void onPublishCommentResult(boolean isSuccess);

        void onPraiseResult(boolean isSuccess);

        void onDeleteSuccess();

        void onDeleteCommitSuccess();
    }

}
