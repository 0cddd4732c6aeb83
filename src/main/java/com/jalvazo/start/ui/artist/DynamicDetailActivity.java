/*
 * Shows one timeline post, identified by the intent extra, as a list view: a header holds the
 * author, message, counts and action buttons, and the rows below are the paged comments. onCreate
 * builds the views and starts two presenters, and their callbacks fill and update the shared
 * mDynamicDetailBean and header binding; the detail callback also adds a picture or video
 * fragment. Button clicks, the comment box and list taps turn into presenter calls such as praise,
 * publish and delete. Tapping another user's comment makes the next comment a reply, through a
 * ReplyNameSpan placed in the input.
 */
package com.jalvazo.start.ui.artist;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityArtistDynamicdetailBinding;
import com.jalvazo.start.databinding.LayoutArtistArticledetailHeadBinding;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.share.ShareWindow;
import com.jalvazo.start.stat.DynamicStat;
import com.jalvazo.start.stat.ShareStat;
import com.jalvazo.start.stat.TopicStat;
import com.jalvazo.start.ui.artist.adapter.CommentsListAdapter;
import com.jalvazo.start.ui.artist.model.CommentsBean;
import com.jalvazo.start.ui.artist.model.DynamicDetailBean;
import com.jalvazo.start.ui.artist.presenter.CommentPresenter;
import com.jalvazo.start.ui.artist.presenter.DynamicDetailPresenter;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.live.ReportSelectDialog;
import com.jalvazo.start.ui.live.model.MsgModel;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.jalvazo.start.util.ImageLoadUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.widget.StarTDialog;
import com.jalvazo.start.widget.helper.ListviewLoadMoreHelper;
import com.jalvazo.start.widget.helper.PromptHelper;
import com.thinkdit.lib.util.NetworkUtils;
import com.thinkdit.lib.util.StringUtil;
import com.thinkdit.lib.util.UIUtil;

import java.util.List;

public class DynamicDetailActivity extends BaseActivity
        implements View.OnClickListener, DynamicDetailPresenter.OnGetDynamicDetailCallback,
        ListviewLoadMoreHelper.ILoadMoreListListener, CommentPresenter.OnGetCommentsCallback,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Intent extra key for the timeline id, which is read once in onCreate and sent with every
     * detail, comment, praise and delete request.
     */
    public static final String ARG_TIMELINEID = "timelineId";
    private ActivityArtistDynamicdetailBinding mActivityBinding;
    /**
     * Serves as the list header, the host of the empty-comments prompt and the parent of both
     * confirmation dialogs.
     */
    private LayoutArtistArticledetailHeadBinding mHeadBinding;//头部

    private String mTimelineId;
    private PromptHelper mPromptHelper;
    private CommentsListAdapter mAdapter;
    private DynamicDetailPresenter mDynamicDetailPresenter;
    private ListviewLoadMoreHelper mLoadMoreHelper;
    private CommentPresenter mCommentPresenter;
    /**
     * Null until onDynamicDetailData receives a non-null bean, so the click handlers and the topic
     * span check it before use.
     */
    private DynamicDetailBean mDynamicDetailBean;
    private ShareWindow mShareWindow;
    private StarTDialog mStarTDialog;//删除动态对话框
    /**
     * Set when another user's comment is tapped and cleared after a publish succeeds; while its
     * span is still in the input, commitComment sends a reply.
     */
    private ReplyNameSpan mReplyNameSpan;
    /**
     * Copied from the bean in addMediaFragment and used only for the share statistic.
     */
    private String mMediaType;
    /**
     * First element of TopicPresenter.getMessage for a message starting with "#", reported when
     * the topic span is clicked.
     */
    private String mTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTimelineId = getIntent().getStringExtra(ARG_TIMELINEID);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_artist_dynamicdetail);
        initToolBar();
        // initView runs before initData so the bindings, adapter and load-more helper exist before
        // any presenter callback writes to them.
        initView();
        initData();
    }

    private void initView() {
        // Inflated with the list as parent but not attached, so it gets list layout params and
        // joins the list only through addHeaderView.
        mHeadBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_artist_articledetail_head, mActivityBinding.listview, false);
        mActivityBinding.listview.addHeaderView(mHeadBinding.getRoot());
        // The empty-comments prompt lives inside the header, so it appears under the post while
        // the comment list is empty.
        mPromptHelper = new PromptHelper(mHeadBinding.getRoot());
        mAdapter = new CommentsListAdapter(this);
        mActivityBinding.listview.setAdapter(mAdapter);
        // The helper calls onLoadMore for the next page and is told through onLoadCompleted
        // whether more pages exist.
        mLoadMoreHelper = new ListviewLoadMoreHelper(mActivityBinding.listview, this);

        mHeadBinding.btnComment.setOnClickListener(this);
        mHeadBinding.btnPraise.setOnClickListener(this);
        mHeadBinding.btnShare.setOnClickListener(this);
        mHeadBinding.layoutUser.setOnClickListener(this);
        mActivityBinding.btnCommitComment.setOnClickListener(this);
        // Any of these IME actions, or a hardware Enter key-down, sends the comment; event is null
        // for soft-keyboard actions, hence the null check, and returning true consumes the action.
        mActivityBinding.etComments.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                commitComment();
                return true;
            }
            return false;
        });
        mActivityBinding.listview.setOnItemClickListener(this);
        mActivityBinding.listview.setOnItemLongClickListener(this);
    }

    /**
     * Focus is requested first because showSoftInput acts on the view that has focus.
     */
    private void showInput() {
        mActivityBinding.etComments.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivityBinding.etComments.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mActivityBinding.etComments, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_comment:
                commitComment();
                // The comment statistic is reported whenever the bean is loaded, even when
                // commitComment returned early on empty input.
                if (mDynamicDetailBean != null) {
                    DynamicStat.reportComment(this, mDynamicDetailBean.getMediaType(), mDynamicDetailBean.getTimelineId(), mDynamicDetailBean.getUserId());
                }
                break;
            case R.id.btn_comment:
                showInput();
                break;
            case R.id.btn_praise:
                if (mDynamicDetailBean != null) {
                    // Asks for the opposite of the current praised state; the bean itself changes
                    // only in onPraiseResult, and the statistic is sent only when turning praise
                    // on.
                    mCommentPresenter.praise(mTimelineId, !mDynamicDetailBean.isPraised());
                    if (!mDynamicDetailBean.isPraised()) {
                        DynamicStat.reportPraise(this, mDynamicDetailBean.getMediaType(), mDynamicDetailBean.getTimelineId(), mDynamicDetailBean.getUserId());
                    }
                }
                break;
            case R.id.btn_share:
                // Created once and reused, and onActivityResult forwards results to this same
                // instance.
                if (mShareWindow == null) {
                    mShareWindow = new ShareWindow(this);
                    mShareWindow.setData("timeline", mTimelineId);
                }
                if (mDynamicDetailBean != null) {
                    DynamicStat.reportShare(this, mMediaType, mTimelineId, mDynamicDetailBean.getUserId());
                }
                mShareWindow.show();
                ShareStat.reportShareClick(this, R.string.share_label_share_click_dynamic);
                break;
            case R.id.layout_user:
                if (mDynamicDetailBean != null) {
                    Intent intent = new Intent(this, ArtistHomeActivity.class);
                    intent.putExtra("userId", mDynamicDetailBean.getUserId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 动态详情成功之后就显示图片或者视频
     *
     * @param dynamicBean
     */
    private void addMediaFragment(DynamicDetailBean dynamicBean) {
        // Stored for the share statistic before the type decides which fragment to show.
        mMediaType = dynamicBean.getMediaType();
        DynamicStat.reportDetail(this, dynamicBean.getMediaType(), mTimelineId, dynamicBean.getUserId());
        // "PIC_TXT" adds the photo fragment and "VIDEO" adds the video fragment; any other type
        // adds nothing and leaves the title unset.
        if ("PIC_TXT".equals(dynamicBean.getMediaType())) {
            mActivityBinding.setTitle(getString(R.string.pic_detail));
            ArticlePhotoFragment articlePhotoFragment = ArticlePhotoFragment.newInstance(dynamicBean.getPicUrl(), false);
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_media, articlePhotoFragment);
            fragmentTransaction.commit();
        } else if ("VIDEO".equals(dynamicBean.getMediaType())) {
            //保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mActivityBinding.setTitle(getString(R.string.video_detail));
            // The video fragment also gets the current Wi-Fi state, the timeline id and the author
            // id.
            ArticleVideoFragment videoFragment = ArticleVideoFragment.newInstance(dynamicBean.getVideoUrl(), dynamicBean.getPicUrl(), NetworkUtils.isWifi(this), mTimelineId, dynamicBean.getUserId());
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content_media, videoFragment);
            fragmentTransaction.commit();
        }
    }

    private void initData() {
        mDynamicDetailPresenter = new DynamicDetailPresenter(this, this);
        // The first comment page, page 0, is requested without waiting for the detail, so
        // onCommentsData does not depend on mDynamicDetailBean.
        mDynamicDetailPresenter.getDynamicDetail(mTimelineId);
        //评论
        mCommentPresenter = new CommentPresenter(this, this);
        mCommentPresenter.getComments(mTimelineId, 0);
    }

    @Override
    public void onDynamicDetailData(DynamicDetailBean dynamicBean) {
        // A null bean is treated as a missing post: a toast is shown and the screen closes.
        if (dynamicBean != null) {
            mDynamicDetailBean = dynamicBean;
            mHeadBinding.setDetail(dynamicBean);
            ImageLoadUtil.loadUserAvatar35(mHeadBinding.ivAvatar, dynamicBean.getUserInfo().getAvatarUrl());
            // An empty message hides the text view, and checkMessageState then does nothing
            // because an empty string does not start with "#".
            if (StringUtil.isNullorEmpty(dynamicBean.getMessage())) {
                mHeadBinding.messageTv.setVisibility(View.GONE);
            }
            mHeadBinding.setPostTime(ToolsUtil.getTimeElapse(dynamicBean.getPostTime()));
            checkMessageState(dynamicBean.getMessage());
            // The owner gets a delete item that opens a confirmation dialog; others get a report
            // dialog as wide as the screen minus 40dp, for example 1080 - 120 = 960 px at density
            // 3.
            initToolBarWithRightMenu(isMe() ? getString(R.string.delete) : getString(R.string.report), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMe()) {
                        showDeleleDialog();
                    } else {
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        new ReportSelectDialog(DynamicDetailActivity.this, mDynamicDetailBean.getUserId(),
                                screenWidth - (int) UIUtil.dip2px(DynamicDetailActivity.this, 40f)).show();
                    }
                }
            });
            // The fragment is added only after the header is bound, so a null bean never reaches
            // addMediaFragment.
            addMediaFragment(dynamicBean);
        } else {
            Toast.makeText(this, R.string.comment_empty, 0).show();
            finish();
        }
    }

    @Override
    public void onDynamicChatList(List<MsgModel> modelList, boolean hasNext) {

    }

    /**
     * Opens the post's topic link through SchemeManager, and draws the topic in the main color
     * without an underline.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (mDynamicDetailBean != null) {
                SchemeManager.getInstance().jumpToActivity(DynamicDetailActivity.this, mDynamicDetailBean.getTopicHref());
                TopicStat.reportCheckTopic(DynamicDetailActivity.this, mTopic);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.main_color));
            ds.setUnderlineText(false);
        }
    };

    private void checkMessageState(String message) {
        // Only messages starting with "#" get the span, which covers characters 0 up to the length
        // of the first getMessage element; if that element is 7 characters long, characters 0 to 6
        // are clickable.
        if (message != null && message.startsWith("#")) {
            String topic = TopicPresenter.getMessage(message)[0];
            mTopic = topic;
            SpannableString msp = new SpannableString(message);
            msp.setSpan(clickableSpan, 0, topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mHeadBinding.messageTv.setText(msp);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            mHeadBinding.messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Dereferences mDynamicDetailBean, so it is only valid after a detail has loaded; its callers
     * are the right-menu listener set up once the bean exists.
     */
    private boolean isMe() {
        return UserInfoManager.getManager(this).isOneself(mDynamicDetailBean.getUserId());
    }

    /*加载更多*/
    @Override
    public void onLoadMore() {
        // Requests the page after the presenter's current page, for example page 2 when page 1 was
        // last loaded.
        mCommentPresenter.getComments(mTimelineId, mCommentPresenter.getCurPage() + 1);
    }

    @Override
    public void onCommentsData(boolean isClear, CommentsBean bean) {
        // isClear true replaces the rows, as in page-0 reloads, and false appends them; a null
        // bean leaves the rows and load-more state as they were, but the prompt is still updated.
        if (bean != null) {
            mLoadMoreHelper.onLoadCompleted(bean.isHasNext());
            if (isClear) {
                mAdapter.setData(bean.getContent());
            } else {
                mAdapter.addData(bean.getContent());
            }
        }
        if (mAdapter.getCount() > 0) {
            mPromptHelper.hidePrompt();
        } else {
            mPromptHelper.showPrompt(R.drawable.empty_no_msg_s, R.string.empty_comments);
        }
    }

    @Override
    public void onPublishCommentResult(boolean success) {
        if (success) {
            // Reloads from page 0 so the new comment shows, while the header count is raised
            // locally by one instead of being refetched.
            mCommentPresenter.getComments(mTimelineId, 0);
            Toast.makeText(this, R.string.comment_success, 1).show();
            mActivityBinding.etComments.setText("");
            if (mDynamicDetailBean != null) {
                mDynamicDetailBean.setCommentCount(mDynamicDetailBean.getCommentCount() + 1);
                mHeadBinding.setDetail(mDynamicDetailBean);
            }
            // Dropping the span makes the next comment a plain one unless another comment is
            // tapped.
            mReplyNameSpan = null;
        }
    }

    @Override
    public void onPraiseResult(boolean result) {
        if (mDynamicDetailBean != null) {
            // result is the new praised state: with a count of 5, unpraising gives result false,
            // so praised becomes 0 and the count 4.
            mDynamicDetailBean.setPraised(result ? 1 : 0);
            mDynamicDetailBean.setPraiseCount((result ? 1 : -1) + mDynamicDetailBean.getPraiseCount());
            mHeadBinding.setDetail(mDynamicDetailBean);
        }
    }

    /*删除动态*/
    @Override
    public void onDeleteSuccess() {
        // RESULT_OK lets the caller know the post was deleted.
        setResult(RESULT_OK);
        finish();
    }

    private void showDeleleDialog() {
        // The OK callback only sends the delete request; closing the screen is left to
        // onDeleteSuccess.
        mStarTDialog = new StarTDialog(this, (ViewGroup) mHeadBinding.getRoot());
        mStarTDialog.show(getString(R.string.comment_delete));
        mStarTDialog.setBtnOkCallback(() -> {
            mCommentPresenter.delete(mTimelineId);
            return true;
        });

        mStarTDialog.setBtnCancelCallback(() -> {
            mStarTDialog.dismiss();
            return true;
        });
    }

    private void commitComment() {
        // The reply path is used only while the span is still in the input, since the user may
        // have erased the "> " prefix; on empty text the method returns before hiding the
        // keyboard.
        if (mReplyNameSpan != null && mReplyNameSpan.hasSpan(mActivityBinding.etComments)) {
            String message = mReplyNameSpan.getMessage(mActivityBinding.etComments);
            if (StringUtil.isNullorEmpty(message)) {
                return;
            }
            mCommentPresenter.publishComment(mTimelineId, message,
                    mReplyNameSpan.getReplyUserId());
        } else {
            String str = mActivityBinding.etComments.getText().toString();
            if (StringUtil.isNullorEmpty(str)) {
                return;
            }
            mCommentPresenter.publishComment(mTimelineId, str, null);
        }
        hideSoftInput();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down, if the focused view is an EditText and the touch falls outside it,
        // the keyboard is hidden; the event is still dispatched so the tap takes effect.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds come from the view's window location and size and are compared strictly, so a
            // touch exactly on an edge counts as outside: with left 0 and width 720, x = 0 hides
            // the keyboard.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(mActivityBinding.etComments.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so a share flow started from the share window receives it.
        if (mShareWindow != null) {
            mShareWindow.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() wraps the list's adapter with the header, so position 0 maps to the
        // header's null data and that tap does nothing.
        CommentsBean.ContentBean contentBean = (CommentsBean.ContentBean) parent.getAdapter().getItem(position);
        // The user's own comments are not offered for reply.
        if (contentBean != null && !UserInfoManager.getManager(this).isOneself(String.valueOf(contentBean.getCommenterId()))) {
            // The span covers only ">", leaving the space as plain text, and the cursor is moved
            // to the end so typing follows the prefix.
            SpannableStringBuilder builder = new SpannableStringBuilder("> ");
            mReplyNameSpan = new ReplyNameSpan(this, contentBean,
                    mActivityBinding.etComments.getTextSize());
            builder.setSpan(mReplyNameSpan, 0, ">".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mActivityBinding.etComments.setText(builder);
            mActivityBinding.etComments.setSelection(mActivityBinding.etComments.getText().length());
            showInput();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean handle = false;
        final CommentsBean.ContentBean contentBean = (CommentsBean.ContentBean) parent.getAdapter().getItem(position);
        // Only the post owner can delete comments, their own or others'; returning true consumes
        // the long press so a normal click does not follow.
        if (contentBean != null && mDynamicDetailBean != null && UserInfoManager.getManager(this).isOneself(mDynamicDetailBean.getUserId())) {
            handle = true;
            StarTDialog starTDialog = new StarTDialog(this, (ViewGroup) mHeadBinding.getRoot());
            starTDialog.show(getString(R.string.delete_comment_content));
            starTDialog.setBtnOkCallback(() -> {
                mCommentPresenter.deleteCommit(contentBean.getCommentId());
                return true;
            });

            starTDialog.setBtnCancelCallback(() -> {
                starTDialog.dismiss();
                return true;
            });

        }
        return handle;
    }

    @Override
    public void onDeleteCommitSuccess() {
        // Reloads from page 0 and lowers the header count by one locally, mirroring
        // onPublishCommentResult.
        mCommentPresenter.getComments(mTimelineId, 0);
        if (mDynamicDetailBean != null) {
            mDynamicDetailBean.setCommentCount(mDynamicDetailBean.getCommentCount() - 1);
            mHeadBinding.setDetail(mDynamicDetailBean);
        }
        Toast.makeText(this, R.string.delete_comment_success, 1).show();
    }
}
