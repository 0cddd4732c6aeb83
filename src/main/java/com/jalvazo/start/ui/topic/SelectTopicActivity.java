/*
 * Lets the user pick a topic and returns it to the calling activity as a "topic" extra wrapped in
 * '#' marks. Hot topics load first, then each text change runs a keyword search on the presenter,
 * and every result replaces mList and the adapter rows. The result comes either from a tapped row
 * (its name) or from the typed text when the keyboard action key or Enter is pressed. callResult
 * sets RESULT_OK and finishes. Failures are ignored here because the presenter already shows a
 * toast.
 */
package com.jalvazo.start.ui.topic;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivitySelectTopicBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.topic.adapter.MoreTopicListAdapter;
import com.jalvazo.start.ui.topic.model.TopicInfo;
import com.jalvazo.start.ui.topic.presenter.TopicPresenter;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicActivity extends BaseActivity implements TopicPresenter.ITopicListener {
    private ActivitySelectTopicBinding mActivityBinding;
    private MoreTopicListAdapter mAdapter;
    private TopicPresenter topicPresenter;
    /**
     * Replaced outright by each presenter result; row positions index into it, so it must match
     * the adapter rows.
     */
    private List<TopicInfo> mList = new ArrayList<>();
    private TopicInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_topic);
        topicPresenter = new TopicPresenter(this, this);
        initView();

        topicPresenter.getHotTopic();
    }

    private void initView() {
        mAdapter = new MoreTopicListAdapter(this);
        mActivityBinding.listview.setAdapter(mAdapter);
        mActivityBinding.etSearchtext.setOnEditorActionListener((view, actionId, event) -> {
            // Send, done, go, next and search actions, and a raw Enter key-down, all count as
            // submit. Returning true consumes the event even when the text is empty, so an empty
            // field just does nothing.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Every '#' is stripped before the text is wrapped again, so "ca#ts" becomes
                // "cats" and is sent as "#cats#". Text made only of '#' ends up empty and is
                // ignored.
                String text = mActivityBinding.etSearchtext.getText().toString().replace("#","");
                if(!StringUtil.isNullorEmpty(text)){
                    callResult("#"+ text + "#");
                }
                return true;
            }
            return false;
        });
        mActivityBinding.etSearchtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A search runs on every change, including a change to empty text, with no delay.
                // Whichever response arrives last decides the rows shown.
                topicPresenter.serchTopic(s.toString());
            }
        });
        mActivityBinding.listview.setOnItemClickListener((parent, view, position, id) ->{
             info = mList.get(position);
            callResult("#"+ info.getTopicName() + "#");
        });
    }

    /**
     * Builds the result for the caller and closes this screen, so it must be the last step of a
     * selection.
     */
    private void callResult(String s) {
        Intent intent = new Intent();
        intent.putExtra("topic", s);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTopicSuccess(List<TopicInfo> list) {
        mList = list;
        if(mAdapter != null){
            mAdapter.setList(list);
        }
    }



    @Override
    public void onTopicFailed() {

    }

    /**
     * Takes a View so it can serve as a layout click handler. It finishes without setting a
     * result, so the caller gets the default canceled result.
     */
    public void onSeachCancel(View view) {
        finish();
    }
}
