/*
 * Full-screen image gallery for one chat session. Given one image message, it queries every image
 * message in that session, shows them in a PinchImageViewPager that opens on the given image, and
 * downloads the attachment of whichever page the user settles on. onCreate switches the window to
 * full screen. onDestroyView undoes that, unregisters the message status observer and aborts any
 * pending download. The field message tracks the image whose download is awaited: the status
 * observer matches events against it and reloads the matching pager child through Glide once the
 * file is on disk. A long-press menu saves the current page's bitmap as a JPEG under the public
 * Pictures directory and asks the media scanner to index it.
 */
package com.jalvazo.start.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalvazo.start.R;
import com.jalvazo.start.databinding.LayoutImagegalleryBinding;
import com.jalvazo.start.im.SwitchFramentManager;
import com.jalvazo.start.widget.gallery.PinchImageView;
import com.jalvazo.start.widget.gallery.PinchImageViewPager;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class WatchMessageDetailsFragment extends IMBaseFragment implements View.OnClickListener {
    private static final String INTENT_EXTRA_IMAGE = "INTENT_EXTRA_IMAGE";

    private static final String TAG = WatchMessageDetailsFragment.class.getSimpleName();
    private ImagePagerAdapter mAdapter;
    private LayoutImagegalleryBinding mDataBinding;

    /**
     * Starts as the image passed to newInstance and is replaced by each message whose download is
     * started. statusObserver reacts only to events for this message.
     */
    private IMMessage message;
    /**
     * Every image message of the session, in reverse of the order the query returned them. Pager
     * positions index this list.
     */
    private List<IMMessage> mIMMessages = new ArrayList<>();
    /**
     * Handle of the download in flight. It is aborted before another starts and when the view is
     * destroyed, so at most one download runs at a time.
     */
    private AbortableFuture downloadFuture;
    /**
     * Set by onPageSelected and consumed in onPageScrolled once the offset reaches 0. This way the
     * download starts only after a swipe comes to rest, not at the moment of selection.
     */
    private boolean newPageSelected = false;

    /**
     * Index of the passed message in mIMMessages. It stays 0 when no uuid matches.
     */
    private int mInitPosition = 0;

    public static WatchMessageDetailsFragment newInstance(IMMessage message){
        WatchMessageDetailsFragment watchMessageDetailsFragment = new WatchMessageDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_EXTRA_IMAGE, message);
        watchMessageDetailsFragment.setArguments(bundle);
        return watchMessageDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = (IMMessage) getArguments().getSerializable(INTENT_EXTRA_IMAGE);
        }

        // 设置全屏
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // FLAG_FULLSCREEN is OR'd into the window attributes. onDestroyView clears the same two
        // flags with AND-NOT and clearFlags.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_imagegallery, container, false);
        mAdapter = new ImagePagerAdapter();
        // The adapter is created but not attached. The pager stays empty until the query succeeds
        // and setViewPagerAdapter runs.
        queryImageMessages();
        // Paired with registerObservers(false) in onDestroyView.
        registerObservers(true);
        return attachToSwipeBack(mDataBinding.getRoot(), getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        registerObservers(false);
        mDataBinding.pager.setAdapter(null);
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
        }
        //退出全屏
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().setAttributes(lp);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onDestroyView();
    }

    private void queryImageMessages() {
        // An empty message with time 0 serves as the query anchor. With a limit of
        // Integer.MAX_VALUE, the whole image history of the session is requested.
        IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), 0);
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.image, anchor, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        mIMMessages.clear();
                        mIMMessages.addAll(param);
                        Collections.reverse(mIMMessages);
                        setDisplayIndex();
                        setViewPagerAdapter();
                        // The page-change listener is attached only after setCurrentItem, so the
                        // first page's download has to be started here explicitly.
                        onViewPagerSelected(mInitPosition);
                    }

                    @Override
                    public void onFailed(int code) {
                        // On failure the code only logs, and the pager stays without an adapter.
                        // An exception additionally shows the download-failed toast.
                        Log.i(TAG, "query msg by type failed, code:" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "query msg by type exception", exception);
                        onDownloadFailed();
                    }
                });
    }

    private void setDisplayIndex() {
        for (int i = 0; i < mIMMessages.size(); i++) {
            IMMessage imageObject = mIMMessages.get(i);
            if (compareObjects(message, imageObject)) {
                // Takes the first uuid match. For example, if the passed message sits at index 3,
                // the pager opens on page 3.
                mInitPosition = i;
                break;
            }
        }
    }

    protected boolean compareObjects(IMMessage t1, IMMessage t2) {
        // Compares by UUID, so a separately queried copy of the same message still matches.
        return t1.getUuid().equals(t2.getUuid());
    }

    private void setViewPagerAdapter() {
        mDataBinding.pager.setAdapter(mAdapter);
        mDataBinding.pager.setCurrentItem(mInitPosition);
        mDataBinding.pager.setOnPageChangeListener(new PinchImageViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the scroll has come to rest on a page. The flag makes this
                // fire once per selection and not on every idle callback.
                if (positionOffset == 0 && newPageSelected) {
                    newPageSelected = false;
                    onViewPagerSelected(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                newPageSelected = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onViewPagerSelected(int pos) {
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
        }
        // pos is a pager position, so it must lie within mIMMessages.
        requestOriImage(mIMMessages.get(pos));
    }

    private void requestOriImage(IMMessage msg) {
        // A file already on disk is shown at once and no request is made.
        if (isOriginImageHasDownloaded(msg)) {
            // 图片已经下载了
            onDownloadSuccess(msg);
        } else {
            onDownloadStart(msg);
            // message is updated before the download starts, so statusObserver accepts the events
            // for this message.
            message = msg;
            // The result is not read from this future. Completion or failure arrives through
            // statusObserver.
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(msg, false);
        }
    }

    private boolean isOriginImageHasDownloaded(IMMessage message) {
        // An image counts as downloaded only when its status is transferred and it has a non-empty
        // local path. The ImageAttachment cast relies on the list holding only image messages.
        return message.getAttachStatus() == AttachStatusEnum.transferred &&
                (!TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath()));
    }

    private void registerObservers(boolean enable) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, enable);
    }

    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage msg) {
            // Skips events for other messages and events that arrive while the fragment is being
            // removed.
            if (!msg.isTheSame(message) || isRemoving()) {
                return;
            }

            if (isOriginImageHasDownloaded(msg)) {
                onDownloadSuccess(msg);
            } else if (msg.getAttachStatus() == AttachStatusEnum.fail) {
                onDownloadFailed();
            }
        }
    };


    private void onDownloadStart(IMMessage msg) {
        // The loading layout is shown only when there is no local path at all. If some file
        // exists, it stays visible during the download.
        if (TextUtils.isEmpty(((ImageAttachment) msg.getAttachment()).getPath())) {
            mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.loadingLayout.setVisibility(View.GONE);
        }
    }

    private void onDownloadSuccess(IMMessage msg) {
        mDataBinding.loadingLayout.setVisibility(View.GONE);
        // Only pager children that are currently attached are scanned, each mapped to its message
        // through the position tag set in instantiateItem. If the downloaded page is not attached,
        // nothing is reloaded here, and setPrimaryItem loads it later from the path.
        for (int i = 0; i < mDataBinding.pager.getChildCount(); i++) {
            PinchImageView pv = (PinchImageView) (mDataBinding.pager.getChildAt(i));
            int pos = (int) pv.getTag(R.id.glide_tag);
            if (msg.isTheSame(mIMMessages.get(pos))) {
                String path = ((ImageAttachment) msg.getAttachment()).getPath();
                Glide.with(pv.getContext()).load(path).dontAnimate().error(R.drawable.private_letter_photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(pv);
                break;
            }
        }
    }

    private void onDownloadFailed() {
        mDataBinding.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(getActivity(), R.string.im_download_picture_fail, Toast.LENGTH_LONG).show();
    }

    private void saveImageView() {
        for (int i = 0; i < mDataBinding.pager.getChildCount(); i++) {
            PinchImageView pv = (PinchImageView) (mDataBinding.pager.getChildAt(i));
            int pos = (int) pv.getTag(R.id.glide_tag);
            // The child whose tag equals the current item is the page on screen. Only its bitmap
            // is saved.
            if (pos == mDataBinding.pager.getCurrentItem()) {
                Drawable drawable = pv.getDrawable();
                // Drawables of any other type are not saved, and nothing signals this.
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    saveBitmap(bitmap);
                }
                if (drawable != null && drawable instanceof GlideBitmapDrawable) {
                    Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
                    saveBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1000 is the value onContextItemSelected matches.
        menu.add(Menu.FIRST, 1000, Menu.NONE, getActivity().getString(R.string.save_image_phone));
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1000:
                saveImageView();
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // A click on any image page closes the gallery.
        onBackPressed();
    }

    /**
     * Pages removed by destroyItem are kept here and reused by instantiateItem, so swiping does
     * not allocate a new view for every page.
     */
    private final LinkedList<PinchImageView> mViewCache = new LinkedList<>();

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mIMMessages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PinchImageView piv;
            if (mViewCache.size() > 0) {
                piv = mViewCache.remove();
                // A reused view is reset before it receives a new position and image.
                piv.reset();
            } else {
                piv = new PinchImageView(getActivity());
            }

            piv.setOnClickListener(WatchMessageDetailsFragment.this);
            piv.setOnCreateContextMenuListener(WatchMessageDetailsFragment.this);

            // This position tag is how onDownloadSuccess and saveImageView map pager children back
            // to messages.
            piv.setTag(R.id.glide_tag, position);

            String path = ((ImageAttachment) mIMMessages.get(position).getAttachment()).getPath();
            // The path can be empty for an image not yet downloaded. The error drawable is shown
            // if the load fails.
            Glide.with(piv.getContext()).load(path).dontAnimate().error(R.drawable.private_letter_photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(piv);
            container.addView(piv);
            return piv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PinchImageView piv = (PinchImageView) object;
            container.removeView(piv);
            mViewCache.add(piv);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Called for the page currently shown. It shows the loading layout when that image has
            // no local path. Otherwise it loads the image and registers the view as the pager's
            // main pinch view.
            PinchImageView piv = (PinchImageView) object;

            String path = "";
            // For a position past the end of the list, path stays empty and the loading layout is
            // shown.
            if (position < mIMMessages.size()) {
                path = ((ImageAttachment) mIMMessages.get(position).getAttachment()).getPath();
            }

            if (TextUtils.isEmpty(path)) {
                mDataBinding.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.loadingLayout.setVisibility(View.GONE);
                Glide.with(getActivity()).load(path).dontAnimate().error(R.drawable.private_letter_photo).diskCacheStrategy(DiskCacheStrategy.ALL).into(piv);
                mDataBinding.pager.setMainPinchImageView(piv);
            }
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        // 1、存储路径 保存在公共图片目录中
        File dir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // Images go into a fixed subfolder of Pictures. The result of mkdirs is not checked, so a
        // failure only surfaces when the stream is opened.
        File appDir = new File(dir, "dingtu");
        // 2、判断是否存在 没有 则创建
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // 3、name 的命名规则
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // Written as JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On either exception the method returns before the scan broadcast and the toast, so
            // the user sees no message.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 最后通知图库更新  当前file通过uri传递
        getActivity().sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(
                currentFile.getPath()))));
        // Uses the project's Toast wrapper. The message embeds the directory the file was saved
        // to.
        com.jalvazo.start.util.Toast.makeText(getActivity(),getActivity().getString(R.string.save_image_path,appDir.getAbsolutePath()), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled. Leaving the fragment then runs
        // onDestroyView, which restores the window flags.
        SwitchFramentManager.getInstance(getActivity()).backPreviousFragment(this);
        return true;
    }
}
