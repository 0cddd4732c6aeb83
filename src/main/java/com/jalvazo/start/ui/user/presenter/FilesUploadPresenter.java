/*
 * Uploads a list of local files to Alibaba Cloud OSS one after another and returns all their
 * public URLs together. startUpload copies the paths, resets the counters and requests an STS
 * token; onSucceed builds the client with initOss and calls upload, which takes the next path,
 * reports its position and starts ossUpload. Each put's success adds its URL and calls upload
 * again. The chain therefore ends either with onFilesUploadedSuccess once the list is empty or at
 * the first failure, which reports onFilesUploadedFailure and stops. File names and content types
 * come from FileUploadPresenter's static helpers, and one mFileType applies to every file in the
 * batch.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class FilesUploadPresenter extends BasePresenter {

    private static final String TAG = "files";

    /**
     * Path of the token request; onSucceed and asyncExecute also match it by substring.
     */
    private final String ALI_STS = "/ali-sts/oss-st"; //阿里云OSS STS Token

    private OSSClient mOSSClient;
    private AliStsBean mAliStsBean;

    private IFilesUploadedListener mListener;

    private List<String> mLocalFilePaths;
    /**
     * Collects the public URL of each finished file, in upload order; startUpload clears it.
     */
    private List<String> mServiceFilePaths = new ArrayList<>();

    /**
     * mTotalSize is the batch size at the start, and mCurrentPosition is the 1-based number of the
     * file being sent.
     */
    private int mFileType, mTotalSize, mCurrentPosition;
    private Context mContext;

    private String mEndpoint;
    private String mDnsEndpoint;
    /**
     * Only the running put is kept here; deletes are not stored, so destroy cancels uploads only.
     */
    private OSSAsyncTask mCurrentTask;

    public FilesUploadPresenter(Context context, IFilesUploadedListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * 开始上传
     * @param localfilePaths 本地文件路径集合
     * @param fileType 文件类型 如头像、视频、图片等
     */
    public void startUpload(List<String> localfilePaths, int fileType) {
        // Clearing here keeps URLs from an earlier batch out of the new result.
        mServiceFilePaths.clear();
        // A copy is consumed by remove(0), so the caller keeps its list for a retry.
        mLocalFilePaths = new ArrayList<>(localfilePaths);
        mTotalSize = mLocalFilePaths.size();
        mCurrentPosition = 0;
        mFileType = fileType;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoManager.getManager(mContext).getUserId());
        get(getUrl(ALI_STS), params, mContext);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (url.contains(ALI_STS)) {
            AliStsBean bean = (AliStsBean) resultModel.getDataModel();
            initOss(bean);
            // One token covers the whole batch, and upload is not called again until a put
            // succeeds.
            upload();
        }
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(ALI_STS)) {
            // onSucceed casts the result of getDataModel to the type parsed here.
            return JSON.parseObject(resultModel.getData(), AliStsBean.class);
        }
        return null;
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        // A failed token request ends the batch before any file is sent.
        super.onFailure(url, resultModel);
        if (mListener != null)
            mListener.onFilesUploadedFailure();
    }

    public interface IFilesUploadedListener {

        /**
         * 批量上传成功
         * @param urls 文件路径集合
         */
        void onFilesUploadedSuccess(List<String> urls);

        /**
         * 批量上传失败
         */
        void onFilesUploadedFailure();

        /**
         * 文件上传进度
         * @param currentPosition 当前正在上传的序号
         * @param totalSize 文件总数
         */
        void onFilesUploadProgress(int currentPosition, int totalSize);
    }

    private String getFilePath() {
        return UserInfoManager.getManager(mContext).getUserId() + "/";
    }

    private void initOss(AliStsBean bean) {
        mAliStsBean = bean;
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                bean.getCredential().getAccessKeyId(),
                bean.getCredential().getAccessKeySecret(),
                bean.getCredential().getSecurityToken());
        mEndpoint = formatUrl(bean.getEndpoint().trim());
        mDnsEndpoint = formatUrl(bean.getCdnEndpoint());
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

    private String getBucket() {
        // Null until the first token reply arrives.
        return mAliStsBean != null ? mAliStsBean.getBucket() : null;
    }

    private void upload() {
        // An empty input list reaches this branch as soon as the token arrives, which gives
        // success with an empty URL list.
        if (mLocalFilePaths.size() <= 0) {
            //上传结束，所有文件地址返回
            if (mListener != null)
                mListener.onFilesUploadedSuccess(mServiceFilePaths);
        } else {
            String url = mLocalFilePaths.remove(0);//取出第一个文件
            // The position counts the files taken so far: with 3 files, the first removal leaves
            // 2, so 3 - 2 = 1, and the last removal gives 3.
            mCurrentPosition = mTotalSize - mLocalFilePaths.size();
            if (mListener != null)
                mListener.onFilesUploadProgress(getCurrentPosition(), mTotalSize);
            ossUpload(url);
        }
    }

    private int getCurrentPosition() {
        return mCurrentPosition;
    }

    private void ossUpload(String uploadFilePath) {
        // final so the success callback can build the URL for this particular file.
        final String serverFilePath = getFilePath() + FileUploadPresenter.getFileName(mFileType);
        ObjectMetadata objectMeta = new ObjectMetadata();
        objectMeta.setContentType(FileUploadPresenter.getStreamType(mFileType));
        PutObjectRequest put = new PutObjectRequest(getBucket(), serverFilePath, uploadFilePath);
        put.setMetadata(objectMeta);
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Byte progress is only logged, together with the file's position, e.g. 512 of 2048
            // logs 25.
            L.d(TAG, getCurrentPosition() + " progress "+(100*currentSize/totalSize));
        });
        mCurrentTask = mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = mEndpoint + "/" + serverFilePath;
                L.d(TAG, "UploadSuccess "+url);
                mServiceFilePaths.add(url);
                // destroy sets the client to null, so after it the chain stops here instead of
                // starting the next file.
                if (mOSSClient != null)
                    upload();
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
                // There is no retry and no further file; the remaining paths stay in
                // mLocalFilePaths until the next startUpload replaces them.
                if (mListener != null)
                    mListener.onFilesUploadedFailure();
                Toast.makeText(mContext, R.string.user_file_upload_error, 1).show();
            }
        });
    }

    public void destroy() {
        // Clearing both the listener and the client stops the chain: callbacks find no listener,
        // and a success no longer calls upload.
        mListener = null;
        mOSSClient = null;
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
        // As in FileUploadPresenter, only the last path segment is kept and reattached under the
        // current user's folder.
        int index = url.lastIndexOf("/");
        String fileName = url.substring(index + 1);
        L.d(TAG, "delete " + getFilePath() + fileName);
        // Needs a token from an earlier startUpload in this presenter, which supplies both the
        // bucket and the client.
        DeleteObjectRequest delete = new DeleteObjectRequest(mAliStsBean.getBucket(), getFilePath() + fileName);
        mOSSClient.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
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
