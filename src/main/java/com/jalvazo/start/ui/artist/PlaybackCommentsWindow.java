/*
 * Shows a full-screen, transparent popup that lists the comments of one timeline entry and lets
 * the user post a comment or reply to someone else's. The constructor sizes the content panel,
 * builds the views and asks CommentPresenter for page 0. Presenter callbacks then fill the
 * adapter, reload after a publish or delete, and refresh the count label. mChangedCommentsNum
 * holds the net change made while the window is open. It is shown added to the starting count and
 * handed to the listener on dismiss. A layout listener shrinks the panel when the soft keyboard
 * takes more than 80dp and restores it when the keyboard closes.
 */
package com.jalvazo.start.ui.artist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutPlaybackCommentsBinding;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.stat.DynamicStat;
import com.jalvazo.start.ui.artist.adapter.CommentsListAdapter;
import com.jalvazo.start.ui.artist.model.CommentsBean;
import com.jalvazo.start.ui.artist.presenter.CommentPresenter;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

/**
 * 点播信息 评论列表
 */
public class PlaybackCommentsWindow extends PopupWindow implements View.OnClickListener, ListviewLoadMoreHelper.ILoadMoreListListener, CommentPresenter.OnGetCommentsCallback, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public static final String ARG_USERID = "userID";

    private Context mContext;
    private String mTimelineId;
    private String mPublisherId;
    /**
     * Called from the dismiss listener with mChangedCommentsNum, so the caller can adjust its own
     * count.
     */
    private OnCommentsChangeListener mOnCommentsChangeListener;

    private CommentsListAdapter mAdapter;

    /**
     * 发表评论
     */
    private CommentPresenter mCommentPresenter;
    /**
     * Set when another user's comment is tapped, and cleared after a successful publish. While it
     * is set and still present in the text, commits are sent as replies to that commenter.
     */
    private ReplyNameSpan mReplyNameSpan;
    private PromptHelper mPromptHelper;


    /**
     * 评论回调
     */
    public interface OnCommentsChangeListener {
        /**
         * 刷新评论
         */
        void onCommentsCountChanged(int changedCommentsCount);
    }

    private ListviewLoadMoreHelper mLoadMoreHelper;
    /**
     * Goes up by one for each successful publish and down by one for each confirmed delete, so it
     * can go negative.
     */
    private int mChangedCommentsNum = 0;
    private int mTotalCommentsCount;
    /**
     * This is the panel height while no keyboard is shown, set to three fifths of the screen
     * height.
     */
    private int mDeaultContentHeight = 0;
    /**
     * This is the minimum drop in root height that counts as a keyboard change, so small layout
     * shifts are ignored.
     */
    private int mLayoutChangeHeight = 0;

    private LayoutPlaybackCommentsBinding mActivityBinding;

    /**
     * 把界面完全放在这里初始化
     */
    public PlaybackCommentsWindow(final Context context, OnCommentsChangeListener listener, String timeLineId, String publisherId, int commentsCount) {
        super(context);
        mContext = context;
        mTimelineId = timeLineId;
        mPublisherId = publisherId;
        mOnCommentsChangeListener = listener;
        mTotalCommentsCount = commentsCount;
        // Multiplying before dividing keeps integer precision, for example 2340 * 3 / 5 = 1404
        // pixels.
        mDeaultContentHeight = mContext.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        mLayoutChangeHeight = (int) UIUtil.dip2px(context, 80.0F);
        setAnimationStyle(R.style.Gift_window_Animation);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, which is what fires the
        // layout-change listener below.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mActivityBinding = LayoutPlaybackCommentsBinding.inflate(LayoutInflater.from(context), null, false);

        // initView needs the inflated binding and sets the panel height before the root is
        // attached as content.
        initView();
        setContentView(mActivityBinding.getRoot());
        updateCommentsCount();

        setOnDismissListener(() -> {
            //关闭弹出窗口
            mOnCommentsChangeListener.onCommentsCountChanged(mChangedCommentsNum);
        });
        // The presenter reports back through this window's callbacks, so the first page 0 load
        // lands in onCommentsData.
        mCommentPresenter = new CommentPresenter(context, this);
        mCommentPresenter.getComments(mTimelineId, 0);

        // Each branch fires only when the root bottom moves by more than mLayoutChangeHeight.
        // Suppose the threshold is 240px and the default height 1404. If bottom drops from 2340 to
        // 1200, the panel becomes 1200 tall so it fits above the keyboard. If bottom drops from
        // 2340 to 1500, the panel keeps 1404.
        mActivityBinding.getRoot().addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)->{
            if (oldBottom > bottom && (oldBottom - bottom) > mLayoutChangeHeight) { //键盘弹出
                if(bottom < mDeaultContentHeight){  //总布局高度小于默认内容高度 改变为总布局高度
                    ViewGroup.LayoutParams layoutParams = mActivityBinding.layoutContent.getLayoutParams();
                    layoutParams.height = bottom;
                    mActivityBinding.layoutContent.setLayoutParams(layoutParams);
                }
            } else if (bottom > oldBottom && (bottom - oldBottom) > mLayoutChangeHeight) { //键盘收缩
                // Any large growth resets the panel to the default height, undoing the shrink
                // above.
                ViewGroup.LayoutParams layoutParams = mActivityBinding.layoutContent.getLayoutParams();
                layoutParams.height = mDeaultContentHeight;
                mActivityBinding.layoutContent.setLayoutParams(layoutParams);
            }
        });

        // Touches reach the root only when no child consumes them. layoutContent is made clickable
        // in initView, so only taps outside the panel dismiss the window. Returning false leaves
        // the event unconsumed.
        mActivityBinding.getRoot().setOnTouchListener((View v, MotionEvent event)->{
            int action = event.getAction();
            if(action == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        });
    }

    /**
     * 更新评论
     */
    private void updateCommentsCount() {
        // The label shows the starting count plus the net change from this session, for example 10
        // + 1 = 11 after one publish.
        mActivityBinding.commentsCount.setText(mContext.getString(R.string.comments, (mTotalCommentsCount + mChangedCommentsNum)));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mPromptHelper = new PromptHelper(mActivityBinding.getRoot());

        mActivityBinding.listview.setAdapter(mAdapter = new CommentsListAdapter(mContext));
        mActivityBinding.listview.setOnItemClickListener(this);
        mActivityBinding.listview.setOnItemLongClickListener(this);
        // The helper watches the list and calls onLoadMore when more should be fetched.
        mLoadMoreHelper = new ListviewLoadMoreHelper(mActivityBinding.listview, this);
        mActivityBinding.btnCommitComment.setOnClickListener(this);
        mActivityBinding.close.setOnClickListener(this);

        // Any of these IME actions, or a hardware Enter key-down, sends the comment and consumes
        // the action.
        mActivityBinding.etComments.setOnEditorActionListener((TextView v, int actionId, KeyEvent event)->{
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                commitComment();
                handled = true;
            }
            return handled;
        });

        ViewGroup.LayoutParams layoutParams = mActivityBinding.layoutContent.getLayoutParams();
        layoutParams.height = mDeaultContentHeight;
        mActivityBinding.layoutContent.setLayoutParams(layoutParams);
        // The click listener makes the panel clickable, so taps inside it are consumed and never
        // reach the root's dismiss-on-touch listener. onClick ignores this view.
        mActivityBinding.layoutContent.setOnClickListener(this);
    }


    //显示
    public void show(final Activity activity) {
        // Anchored to the activity's decor view so the popup covers the whole window from the
        // bottom.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit_comment) {
            commitComment();
        } else if (v == mActivityBinding.close) {
            hideSoftInput();
            // Dismissal is posted so it runs after this click finishes, once the keyboard hide
            // request has been issued.
            mActivityBinding.getRoot().post(() -> dismiss());
        }
    }

    /**
     * 发表评论
     */
    private void commitComment() {
        // The statistic is reported on every attempt, including empty ones that return below.
        DynamicStat.reportComment(mContext, "REPLAY", mTimelineId, mPublisherId);
        // The span is checked in the text again, because the user may have deleted the "> " marker
        // after choosing a reply target. In that case the text is sent as a plain comment.
        if (mReplyNameSpan != null && mReplyNameSpan.hasSpan(mActivityBinding.etComments)) {
            String message = mReplyNameSpan.getMessage(mActivityBinding.etComments);
            if (StringUtil.isNullorEmpty(message))
                return;

            mCommentPresenter.publishComment(mTimelineId, message, mReplyNameSpan.getReplyUserId());
        } else {
            String message = mActivityBinding.etComments.getText().toString();
            if (StringUtil.isNullorEmpty(message))
                return;
            mCommentPresenter.publishComment(mTimelineId, message, null);
        }

        // This is reached only after a non-empty message was handed to the presenter. Empty input
        // leaves the keyboard open.
        hideSoftInput();
    }


    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivityBinding.etComments.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    public void onLoadMore() {
        // The next page is the presenter's current page plus one.
        mCommentPresenter.getComments(mTimelineId, (mCommentPresenter.getCurPage() + 1));
    }

    @Override
    public void onCommentsData(boolean clear, CommentsBean bean) {
        // A null bean leaves the adapter untouched, but the empty prompt is still updated from
        // whatever is already listed.
        if (bean != null) {
            // The hasNext flag tells the helper whether to keep offering further loads.
            mLoadMoreHelper.onLoadCompleted(bean.isHasNext());

            if (clear)//重新加载
                mAdapter.setData(bean.getContent());
            else
                mAdapter.addData(bean.getContent());
        }
        if (mAdapter.getCount() > 0) {
            mPromptHelper.hidePrompt();
        } else {
            mPromptHelper.showPrompt(R.drawable.empty_no_msg_s, R.string.empty_comments);
        }
    }

    @Override
    public void onPraiseResult(boolean praised) {
    }

    @Override
    public void onPublishCommentResult(boolean result) {
        if (result) {
            // Page 0 is reloaded so the new comment shows in the list.
            mCommentPresenter.getComments(mTimelineId, 0);
            // 评论成功
            Toast.makeText(mContext, R.string.comment_success, 1).show();
            // Clearing the text and the reply target makes the next comment a plain one again.
            mActivityBinding.etComments.setText("");
            mReplyNameSpan = null;
            // 评论总数累加
            mChangedCommentsNum++;
            updateCommentsCount();
        }
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onDeleteCommitSuccess() {
        // After the count is decremented, the list reloads from page 0 so the deleted comment
        // disappears.
        mChangedCommentsNum--;
        mCommentPresenter.getComments(mTimelineId, 0);
        updateCommentsCount();

        Toast.makeText(mContext, R.string.delete_comment_success, 1).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentsBean.ContentBean bean = mAdapter.getItem(position);
        // 点击的不是自己的评论
        if (!UserInfoManager.getManager(mContext).isOneself(String.valueOf(bean.getCommenterId()))) {
            // The span covers only the ">" at index 0 to 1, and the trailing space stays plain
            // text. The cursor is then moved to the end so typing follows the marker.
            SpannableStringBuilder builder = new SpannableStringBuilder("> ");
            mReplyNameSpan = new ReplyNameSpan(mContext, bean, mActivityBinding.etComments.getTextSize());
            builder.setSpan(mReplyNameSpan, 0, ">".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mActivityBinding.etComments.setText(builder);
            mActivityBinding.etComments.setSelection(mActivityBinding.etComments.getText().length());

            // 键盘设置
            showInput();
        }
    }

    private void showInput() {
        mActivityBinding.etComments.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivityBinding.etComments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mActivityBinding.etComments, 0);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent's adapter. A null result skips the dialog.
        CommentsBean.ContentBean bean = (CommentsBean.ContentBean) parent.getAdapter().getItem(position);
        boolean resut = false;
        if (bean != null) {
            // 只有发布者能删除评论
            if (UserInfoManager.getManager(mContext).isOneself(mPublisherId)) {
                StarTDialog dialog = new StarTDialog(mContext, (ViewGroup)mActivityBinding.getRoot());
                dialog.show(mContext.getString(R.string.delete_comment_content));
                // Confirming asks the presenter to delete the comment. The count and list update
                // only when onDeleteCommitSuccess arrives.
                dialog.setBtnOkCallback(()-> {
                    mCommentPresenter.deleteCommit(bean.getCommentId());
                    return true;
                });
                dialog.setBtnCancelCallback(() -> {
                    dialog.dismiss();
                    return true;
                });
                resut = true;
            }
        }
        return resut;
    }
}
