/*
 * Uploads a preview image and then a video in sequence through two FileUploadPresenter instances,
 * passing both returned URLs to the listener only when both uploads succeed. startUpload stores
 * the local paths and starts the image upload, and the image's success callback starts the video
 * upload. Only the video upload's progress is forwarded to the listener. A failure at either step
 * goes to the listener's failure callback and ends the chain.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;

/**
 * Function: 两个文件的上传
 */

public class VideoUploadPresenter
{
    private Context mContext;

    private IVideoUploadListener mListener;

    // 上传图片
    private FileUploadPresenter mImagePresenter;

    private String mOssImageUrl; // 图片阿里云返回地址

    private String mPreviewUrl; // 视频预览图

    // 上传视频
    private FileUploadPresenter mVideoPresenter;

    private String mOssVideoUrl; // 视频阿里云返回地址

    private String mVideoUrl; // 视频

    public VideoUploadPresenter(Context context, IVideoUploadListener listener)
    {
        mContext = context;
        mListener = listener;
    }

    /**
     * 先上传视频预览图
     * @param previewUrl 预览图
     * @param videoUrl 视频
     */
    public void startUpload(String previewUrl, String videoUrl)
    {
        mPreviewUrl = previewUrl;
        mVideoUrl = videoUrl;
        startUploadImage();
    }

    /**
     * The image listener ignores progress, so callers see progress only during the video phase. On
     * success it keeps the image URL, which the final success later reports as url_1.
     */
    private void startUploadImage()
    {
        mImagePresenter = new FileUploadPresenter(mContext, new FileUploadPresenter.IFileUploadedListener()
        {
            @Override
            public void onFileUploadProgress(long currentSize, long totalSize)
            {

            }

            @Override
            public void onFileUploadedSuccess(String url)
            {
                mOssImageUrl = url;
                startUploadVideo();
            }

            @Override
            public void onFileUploadedFailure()
            {
                mListener.onFileUploadedFailure();
            }
        });
        // 文件类型 3：图片
        mImagePresenter.startUpload(mPreviewUrl, 3);
    }

    /**
     * Runs only after the image upload succeeded, so mOssImageUrl is already set when the final
     * success passes it along with the video URL.
     */
    private void startUploadVideo()
    {
        mVideoPresenter = new FileUploadPresenter(mContext, new FileUploadPresenter.IFileUploadedListener()
        {
            @Override
            public void onFileUploadProgress(long currentSize, long totalSize)
            {
                mListener.onFileUploadProgress(currentSize, totalSize);
            }

            @Override
            public void onFileUploadedSuccess(String url)
            {
                mOssVideoUrl = url;
                mListener.onFileUploadedSuccess(mOssImageUrl, url);
            }

            @Override
            public void onFileUploadedFailure()
            {
                mListener.onFileUploadedFailure();
            }
        });
        // 文件类型 2：视频
        mVideoPresenter.startUpload(mVideoUrl, 2);
    }

    /**
     * Destroys whichever upload presenters were created and clears them, so calling it twice, or
     * before startUpload, does nothing more.
     */
    public void destroy()
    {
        if (mImagePresenter != null)
        {
            mImagePresenter.destroy();
            mImagePresenter = null;
        }

        if (mVideoPresenter != null)
        {
            mVideoPresenter.destroy();
            mVideoPresenter = null;
        }
    }

    public interface IVideoUploadListener
    {
        void onFileUploadProgress(long currentSize, long totalSize);

        void onFileUploadedSuccess(String url_1, String url_2);

        void onFileUploadedFailure();
    }
}
