/*
 * Asks TakeVideoOrPhotoPresenter to take a photo or record a video, with no layout set here. It
 * then hands the returned data on with the caller's caption and passes the final outcome back.
 * Callers start it through goPublish, and its result comes back under REQUESTCODE_PUBLISH.
 */
package com.jalvazo.start.ui.artist;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.user.presenter.TakeVideoOrPhotoPresenter;

public class PublishEmptyActivity extends BaseActivity {
    public static final int REQUESTCODE_PUBLISH = 1205;
    public static final String ARG_TYPE = "type";
    public static final String ARG_TEXT = "text";
    /**
     * Values for ARG_TYPE. PublishArticleActivity numbers its types the other way round (video 1,
     * photo 2).
     */
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    private TakeVideoOrPhotoPresenter mTakePresenter;
    private String mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(ARG_TYPE,TYPE_VIDEO);
        mText = getIntent().getStringExtra(ARG_TEXT);
        mTakePresenter = new TakeVideoOrPhotoPresenter(this);
        // Runs only on first creation, so a recreated activity does not start a second capture.
        if(savedInstanceState == null) {
            if(type == TYPE_PICTURE)
                mTakePresenter.takePhoto();
            else
                mTakePresenter.recordVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK step closes this activity without setting a result, so the caller sees
        // RESULT_CANCELED.
        if(resultCode != Activity.RESULT_OK){
            finish();
        }else{
            // OK results for request codes 1002 and 65288 go to the presenter with the caption, or
            // close the activity when they carry no data. Any other OK result is passed to the
            // caller as RESULT_OK.
            if(requestCode == 1002 || requestCode == 65288){
                if(data!=null){
                    mTakePresenter.onTakeResult(requestCode, resultCode, data, mText);
                }else{
                    finish();
                }
            }else{
                    setResult(Activity.RESULT_OK);
                    finish();
            }
        }
    }

    public static void goPublish(Activity context,int type,String text){
        Intent intent = new Intent(context,PublishEmptyActivity.class);
        intent.putExtra(ARG_TYPE,type);
        intent.putExtra(ARG_TEXT,text);
        context.startActivityForResult(intent,REQUESTCODE_PUBLISH);
    }
    /**
     * This variant delivers the result to the fragment's own onActivityResult rather than to its
     * activity's.
     */
    public static void goPublish(Fragment fragment, int type, String text){
        Intent intent = new Intent(fragment.getActivity(),PublishEmptyActivity.class);
        intent.putExtra(ARG_TYPE,type);
        intent.putExtra(ARG_TEXT,text);
        fragment.startActivityForResult(intent,REQUESTCODE_PUBLISH);
    }
}
