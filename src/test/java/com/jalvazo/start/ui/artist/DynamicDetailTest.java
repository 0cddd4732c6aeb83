/*
 * Opens post 40004 through the dynamicdetail deep link, as a viewer or as its author, and drives
 * the detail screen's comment box, list, praise button, topic link, share, report and delete
 * dialogs. The fake server's state holds the comments, posts, messages and reports the screen
 * changes, and the tests read it back after each action. openPost waits until both the post and
 * its comments are shown. listed, comments and lastComment read afresh on every call, so each poll
 * sees current data.
 */
package com.jalvazo.start.ui.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvazo.start.R;
import com.jalvazo.start.host.AppHost;
import com.jalvazo.start.manager.SchemeManager;
import com.jalvazo.start.ui.WebActivity;
import com.jalvazo.start.ui.artist.presenter.CommentPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A photo post's detail from the deep link /dynamicdetail: comments, replies, praise, report, delete. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DynamicDetailTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity openPost(String userId, String postId) throws Exception {
        Activity main = host.startLoggedIn(userId);
        SchemeManager.getInstance().jumpToActivity(main, "startlive://startlive/dynamicdetail?id=" + postId + "&mediaType=PIC_TXT");
        Activity detail = host.runUntil(DynamicDetailActivity.class, 10000);
        // The detail and its comments come back in either order; both are needed.
        host.runUntil(() -> listed(detail).contains("Can't wait!") && AppHost.viewWithText(detail, "#Music# Rehearsal tonight") != null, 10000);
        return detail;
    }

    /** The messages of the comments the screen lists. */
    private static java.util.List<String> listed(Activity detail) {
        ListView list = detail.findViewById(R.id.listview);
        java.util.List<String> messages = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Positions with a null item are skipped, so only comment beans are cast.
            if (item != null) {
                messages.add(((com.jalvazo.start.ui.artist.model.CommentsBean.ContentBean) item).getMessage());
            }
        }
        return messages;
    }

    private JSONArray comments() {
        return host.server.state().getJSONArray("comments");
    }

    private JSONObject lastComment() {
        // Takes the last element, which the tests treat as the comment just sent.
        return comments().getJSONObject(comments().size() - 1);
    }

    @Test
    public void commentReplyPraiseTopicAndReport() throws Exception {
        Activity detail = openPost("10001", "40004");
        assertTrue(listed(detail).toString(), listed(detail).contains("See you there"));
        EditText input = detail.findViewById(R.id.et_comments);
        View send = detail.findViewById(R.id.btn_commit_comment);

        // An empty comment is not sent.
        send.performClick();
        host.run(500);
        // The seed holds two comments; the count is unchanged after tapping send with an empty
        // box.
        assertEquals(2, comments().size());

        // A comment, with the server's sensitive words starred out, is stored and listed.
        input.setText("hello badword");
        send.performClick();
        // The server stars out the sensitive word one star per letter: "badword" has 7 letters, so
        // "hello badword" is stored as "hello *******".
        host.runUntil(() -> listed(detail).contains("hello *******"), 5000);
        assertEquals("hello *******", lastComment().getString("message"));
        assertEquals("10001", lastComment().getString("commenterId"));
        // The post's owner gets it among its COMMENT messages (MessageFragment, /message/list).
        JSONArray ownerMessages = host.server.state().getJSONObject("messages").getJSONArray("10002");
        // Messages are keyed by user id; 10002 owns the post, so the notice is the newest entry
        // there, still unread.
        JSONObject notice = ownerMessages.getJSONObject(ownerMessages.size() - 1);
        assertEquals("COMMENT", notice.getString("type"));
        assertEquals("hello *******", notice.getString("content"));
        assertFalse(notice.getBooleanValue("read"));

        // A reply to Cat's comment.
        ListView list = detail.findViewById(R.id.listview);
        int catRow = -1;
        // Searches the adapter positions for Cat's comment; that position, headers included, is
        // what performItemClick takes.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && "Can't wait!".equals(((com.jalvazo.start.ui.artist.model.CommentsBean.ContentBean) item).getMessage())) {
                catRow = i;
            }
        }
        // Tapping the row starts a reply to Cat; append keeps the text the tap left in the box,
        // giving "@Cat me too".
        list.performItemClick(null, catRow, catRow);
        input.append("me too");
        send.performClick();
        host.runUntil(() -> listed(detail).contains("@Cat me too"), 5000);
        // The stored reply names Cat's user id, 10003, as replyTo.
        assertEquals("10003", lastComment().getString("replyTo"));
        assertEquals("@Cat me too", lastComment().getString("message"));

        // Praise is taken back and given again; the seed has Ann among the praisers.
        JSONArray praisers = host.server.state().getJSONObject("posts").getJSONObject("40004").getJSONArray("praisers");
        // The next tap reads the praised state that the answer sets on the screen's detail.
        com.jalvazo.start.databinding.LayoutArtistArticledetailHeadBinding head = android.databinding.DataBindingUtil.findBinding(detail.findViewById(R.id.btn_praise));
        // The binding is taken from the praise button so the poll below can read the detail's
        // praised flag.
        detail.findViewById(R.id.btn_praise).performClick();
        // Waits for the answer, not just the request, before the second tap, because that tap
        // decides from the praised flag.
        host.runUntil(() -> !head.getDetail().isPraised(), 5000);
        assertFalse(praisers.contains("10001"));
        detail.findViewById(R.id.btn_praise).performClick();
        host.runUntil(() -> praisers.contains("10001"), 5000);
        assertTrue(praisers.contains("10001"));

        // Another user's comment: no delete on a long press, and the server refuses it.
        assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, catRow, catRow));
        // The long-press listener returns false for a comment the user did not write, so no delete
        // menu opens; calling the presenter's delete directly shows the server still keeps comment
        // 50001.
        new CommentPresenter(detail, (CommentPresenter.OnGetCommentsCallback) detail).deleteCommit("50001");
        host.run(1000);
        assertTrue(comments().toString().contains("50001"));

        // The topic at the start of the message opens the topic's page.
        TextView message = (TextView) AppHost.viewWithText(detail, "#Music# Rehearsal tonight");
        // Spans covering the first character belong to the topic at the start of the message.
        ClickableSpan[] spans = ((Spanned) message.getText()).getSpans(0, 1, ClickableSpan.class);
        spans[0].onClick(message);
        // The span's click starts the web screen; getNextStartedActivity reads its intent.
        Intent topic = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), topic.getComponent().getClassName());

        // Share opens the share window.
        detail.findViewById(R.id.btn_share).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Report the author with the first reason.
        detail.findViewById(R.id.btn_toolbar_right).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        withText(report.getWindow().getDecorView(), "Sexual content").performClick();
        // Waits for the report to reach the server, then a little longer for the success toast.
        host.runUntil(() -> host.server.state().containsKey("reports"), 5000);
        host.run(300);
        // The report names the post's author, 10002.
        assertEquals("10002", host.server.state().getJSONArray("reports").getJSONObject(0).getString("userId"));
        assertEquals(detail.getString(R.string.report_user_live_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authorDeletesACommentAndThePost() throws Exception {
        Activity detail = openPost("10002", "40004");
        ListView list = detail.findViewById(R.id.listview);
        // The first comment's position comes right after the list's headers.
        int row = list.getHeaderViewsCount();
        String commentId = ((com.jalvazo.start.ui.artist.model.CommentsBean.ContentBean) list.getAdapter().getItem(row)).getCommentId();
        // getChildAt(row) is that row only while the list sits at its top; for the author the long
        // press returns true and opens a confirm dialog.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row));
        okOfLatestDialog().performClick();
        host.runUntil(() -> !comments().toString().contains(commentId), 5000);
        assertFalse(comments().toString().contains(commentId));

        detail.findViewById(R.id.btn_toolbar_right).performClick();
        // On one's own post the toolbar's right button asks to delete it; confirming finishes the
        // screen and removes the post from the server.
        okOfLatestDialog().performClick();
        host.runUntil(() -> detail.isFinishing(), 5000);
        assertFalse(host.server.state().getJSONObject("posts").containsKey("40004"));
    }

    /** The OK button of the latest StarTDialog. */
    private static View okOfLatestDialog() {
        // The dialog's content frame holds one root view, whose data binding gives the OK button.
        View root = ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return ((com.jalvazo.start.databinding.LayoutNormalDialogBinding) android.databinding.DataBindingUtil.getBinding(root)).btnDailogOk;
    }

    private static View withText(View view, String text) {
        // Depth-first search for a TextView whose text equals the string exactly; returns the
        // first match in child order, or null.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
