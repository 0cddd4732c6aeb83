/*
 * Uploads one local file to Alibaba Cloud OSS and reports the outcome to an IFileUploadedListener.
 * startUpload stores the path and type, then asks the app server for a temporary STS token.
 * onSucceed receives the parsed AliStsBean and calls ossUpload, which runs initOss to build the
 * client, endpoint and object key before it starts an asynchronous put. The put's progress,
 * success and failure callbacks go to the listener, and a failed token request is also reported as
 * a failure. The static getStreamType and getFileName are shared with the batch uploader, and
 * deleteObject and destroy reuse the client and task kept from the last upload.
 */
package com.jalvazo.start.ui.user.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.user.model.AliStsBean;
import com.jalvazo.start.util.Toast;
import com.thinkdit.lib.util.L;
import com.thinkdit.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 文件上传
 */
public class FileUploadPresenter extends BasePresenter {

    private static final String TAG = "httputil";
    /** 头像 */
    public static final int FILE_TYPE_HEAD = 1;
    /** 视频 */
    public static final int FILE_TYPE_VIEDO = 2;
    /** 视频封面 */
    public static final int FILE_TYPE_VIEDO_COVER = 3;
    /** 图片 */
    public static final int FILE_TYPE_PICTURE = 4;
    /** 直播封面 */
    public static final int FILE_TYPE_LIVE_COVER = 5;
    /** 直播预告封面 */
    public static final int FILE_TYPE_LIVE_TRAILER = 6;
    /** 身份证照片 */
    public static final int FILE_TYPE_IDCARD = 7;

    /**
     * Path of the STS token request; onSucceed and asyncExecute also use it, by substring match,
     * to recognise replies to that request.
     */
    private final String ALI_STS = "/ali-sts/oss-st";

    /**
     * Built anew by initOss for each token reply; destroy sets it to null.
     */
    private OSSClient mOSSClient;
    /**
     * Last token reply, kept so deleteObject can read the bucket from it.
     */
    private AliStsBean mAliStsBean;
    private IFileUploadedListener mListener;
    /**
     * Set by startUpload and read only when the token arrives, so a second startUpload before then
     * replaces the first file.
     */
    private String mLocalFilePath;
    /**
     * Object key in the form userId/fileName, built in initOss, e.g. 42/avatar_123.jpg.
     */
    private String mServerFilePath;
    /**
     * Chosen by startUpload; it decides the key's prefix and extension as well as the content
     * type.
     */
    private int mFileType;
    private Context mContext;
    private String mEndpoint;
    private String mDnsEndpoint;
    /**
     * Latest asynchronous put or delete, kept so destroy can cancel it while it is still running.
     */
    private OSSAsyncTask mCurrentTask;

    public FileUploadPresenter(Context context, IFileUploadedListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 开始上传文件
     * @param localfilePath 本地文件路径
     * @param fileType 文件类型（头像、视频、图片等）
     */
    public void startUpload(String localfilePath, int fileType) {
        this.mLocalFilePath = localfilePath;
        this.mFileType = fileType;
        Map<String, Object> params = new HashMap<>();
        // The token is requested for the logged-in user, and the same id later names the object's
        // folder.
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(ALI_STS), params, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        // Only the token request is handled here; any other success reaching this presenter is
        // ignored.
        if (url.contains(ALI_STS)) {
            // The cast relies on asyncExecute having parsed this reply into an AliStsBean.
            AliStsBean bean = (AliStsBean) resultModel.getDataModel();
            ossUpload(bean, mLocalFilePath);
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(ALI_STS)) {
            // Parses the data payload with fastjson; any other URL gets null, so there is no model
            // to cast.
            return JSON.parseObject(resultModel.getData(), AliStsBean.class);
        }
        return null;
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // Runs the base failure handling first; the token request is the only request sent here,
        // so its failure is reported as an upload failure.
        super.onFailure(url, resultModel);
        if (mListener != null)
            mListener.onFileUploadedFailure();
    }

    public interface IFileUploadedListener {
        /**
         * 文件上传成功
         * @param url 文件网路地址
         */
        void onFileUploadedSuccess(String url);

        /**
         * 文件上传失败
         */
        void onFileUploadedFailure();

        /**
         * 文件上传进度
         * @param currentSize 已上传大小
         * @param totalSize 文件总大小
         */
        void onFileUploadProgress(long currentSize, long totalSize);
    }

    /**
     * 根据类型获取文件的媒体格式
     */
    public static String getStreamType(int fileType) {
        String result = null;
        switch (fileType) {
            case FILE_TYPE_HEAD:
            case FILE_TYPE_IDCARD:
            case FILE_TYPE_LIVE_COVER:
            case FILE_TYPE_LIVE_TRAILER:
            case FILE_TYPE_VIEDO_COVER:
            case FILE_TYPE_PICTURE:
                result = "image/jpeg";
                break;
            case FILE_TYPE_VIEDO:
                result = "video/*";
                break;
        }
        return result;
    }

    /**
     * 生成不同类型的文件名
     */
    public static String getFileName(int fileType) {
        // A type with no case keeps this name, with no timestamp or extension.
        String result = "unkown";
        switch (fileType) {
            case FILE_TYPE_HEAD:
                // At 123 ms since the epoch, FILE_TYPE_HEAD gives avatar_123.jpg; two calls in the
                // same millisecond give the same name.
                result = "avatar_" + System.currentTimeMillis() + ".jpg";
                break;
            case FILE_TYPE_IDCARD:
                result = "idcard_" + System.currentTimeMillis() + ".jpg";
                break;
            case FILE_TYPE_LIVE_COVER:
                result = "live_cover_" + System.currentTimeMillis() + ".jpg";
                break;
            case FILE_TYPE_LIVE_TRAILER:
                result = "live_trailer_" + System.currentTimeMillis() + ".jpg";
                break;
            case FILE_TYPE_VIEDO_COVER:
                result = "cover_" + System.currentTimeMillis() + ".jpg";
                break;
            case FILE_TYPE_PICTURE:
                result = "pic_" + System.currentTimeMillis() + ".jpg";
                break;
            case FILE_TYPE_VIEDO:
                result = "video_" + System.currentTimeMillis() + ".mp4";
                break;
        }
        return result;
    }

    private String getFilePath() {
        // Each user's objects go under a folder named by the user id, e.g. 42/.
        return UserInfoManager.getManager(mContext).getUserId() + "/";
    }

    private void initOss(AliStsBean bean) {
        mAliStsBean = bean;
        // The temporary STS credentials from the token reply sign the client's requests.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                bean.getCredential().getAccessKeyId(),
                bean.getCredential().getAccessKeySecret(),
                bean.getCredential().getSecurityToken());
        // Only the upload endpoint is trimmed before the scheme is added.
        mEndpoint = formatUrl(bean.getEndpoint().trim());
        mDnsEndpoint = formatUrl(bean.getCdnEndpoint());
        // The key is fixed here, once per token reply, so the timestamp in the name is taken when
        // the token arrives.
        mServerFilePath = getFilePath() + getFileName(mFileType);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20 * 1000); // 连接超时
        conf.setSocketTimeout(20 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        mOSSClient = new OSSClient(mContext.getApplicationContext(), mEndpoint, credentialProvider, conf);
    }

    private String formatUrl(String url) {
        return !url.startsWith("http") ? "https://"+url : url;
    }

    private void ossUpload(AliStsBean bean, String uploadFilePath) {
        // initOss has to run before the request is built, because it sets mServerFilePath and
        // mOSSClient.
        initOss(bean);
        ObjectMetadata objectMeta = new ObjectMetadata();
        objectMeta.setContentType(getStreamType(mFileType));
        // The key is the one initOss just built, and the bucket comes from the same token reply.
        PutObjectRequest put = new PutObjectRequest(bean.getBucket(), mServerFilePath, uploadFilePath);
        put.setMetadata(objectMeta);
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Logs a whole percent, e.g. 512 of 2048 bytes logs 25.
            L.d(TAG, "progress "+(100*currentSize/totalSize));
            if (mListener != null)
                mListener.onFileUploadProgress(currentSize, totalSize);
        });
        // The callbacks below run when the put ends and read mListener at that moment, so a
        // destroy in between keeps them from reaching the listener.
        mCurrentTask = mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (mListener != null) {
                    String url = mEndpoint +"/"+ mServerFilePath;
                    L.d(TAG, "UploadSuccess "+url);
                    mListener.onFileUploadedSuccess(url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    L.e(TAG, serviceException.getErrorCode());
                    L.e(TAG, serviceException.getRequestId());
                    L.e(TAG, serviceException.getHostId());
                    L.e(TAG, serviceException.getRawMessage());
                }
                // The listener is told first, then the toast is shown even when destroy has
                // already cleared the listener.
                if (mListener != null)
                    mListener.onFileUploadedFailure();
                Toast.makeText(mContext, R.string.user_file_upload_error, 1).show();
            }
        });
    }

    public void destroy() {
        // The listener is cleared first, so a callback that still fires finds it null.
        mListener = null;
        mOSSClient = null;
        // Only an unfinished task is cancelled; a finished one is simply dropped.
        if (mCurrentTask != null && !mCurrentTask.isCompleted())
            mCurrentTask.cancel();
        mCurrentTask = null;
    }

    /**
     * 删除oss上的文件
     * @param url 文件网络地址
     */
    public void deleteObject(String url) {
        if (StringUtil.isNullorEmpty(url)) return;
        int index = url.lastIndexOf("/");
        String fileName = url.substring(index + 1);
        L.d(TAG, "delete " + getFilePath() + fileName);
        // The bucket and client come from the last upload, so a token must already have been
        // fetched by this presenter.
        DeleteObjectRequest delete = new DeleteObjectRequest(mAliStsBean.getBucket(), getFilePath() + fileName);
        // This replaces mCurrentTask, so destroy would then cancel this delete rather than the
        // upload.
        mCurrentTask = mOSSClient.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                L.d(TAG, "delete success!");
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    L.e(TAG, "ErrorCode" + serviceException.getErrorCode());
                    L.e(TAG, "RequestId" + serviceException.getRequestId());
                    L.e(TAG, "HostId" + serviceException.getHostId());
                    L.e(TAG, "RawMessage" + serviceException.getRawMessage());
                }
            }
        });
    }
}
