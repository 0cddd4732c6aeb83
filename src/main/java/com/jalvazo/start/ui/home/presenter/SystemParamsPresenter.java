package com.jalvazo.start.ui.home.presenter;

import android.app.Activity;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.BuildConfig;
import com.jalvazo.start.R;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.manager.AppUpdateManager;
import com.jalvazo.start.util.ToolsUtil;
import com.jalvazo.start.util.Toast;
import com.jalvazo.start.widget.StarTDialog;

import org.json.JSONException;

/**
 * 检查新版本：服务器版本号大于本机 versionCode 时弹窗询问是否更新，确定后下载安装包。
 * isAutoCheck 为 true（启动时自动检查）时没有新版本不提示；为 false（设置里手动检查）时提示已是最新版本。
 */
public class SystemParamsPresenter extends BasePresenter implements AppUpdateManager.OnUpdateCallback {

    private static final String URL_APP_VERSION = "/config/app-version";

    private Activity mActivity;
    private boolean mIsAutoCheck;

    public SystemParamsPresenter(Activity activity, boolean isAutoCheck) {
        mActivity = activity;
        mIsAutoCheck = isAutoCheck;
    }

    public void requestAppVersion() {
        get(getUrl(URL_APP_VERSION), null, mActivity);
    }

    @Override
    public Object asyncExecute(String url, ResultModel resultModel) {
        if (url.contains(URL_APP_VERSION)) {
            return JSON.parseObject(resultModel.getData(), AppVersion.class);
        }
        return super.asyncExecute(url, resultModel);
    }

    @Override
    public void onSucceed(String url, ResultModel resultModel) throws JSONException, RemoteException {
        if (!url.contains(URL_APP_VERSION) || ToolsUtil.isActivityDestroyed(mActivity)) {
            return;
        }
        final AppVersion version = (AppVersion) resultModel.getDataModel();
        if (version != null && version.getVersionCode() > BuildConfig.VERSION_CODE && version.getUrl() != null) {
            final StarTDialog dialog = new StarTDialog(mActivity, null);
            dialog.setBtnOkCallback(() -> {
                new AppUpdateManager(mActivity, this).startDownload(version.getUrl());
                return true;
            });
            dialog.show(mActivity.getString(R.string.app_update_title, version.getVersionName()), version.getDescription(),
                    mActivity.getString(R.string.app_update_ok), mActivity.getString(R.string.app_update_cancel));
        } else if (!mIsAutoCheck) {
            Toast.makeText(mActivity, R.string.app_update_latest, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String url, ResultModel resultModel) {
        super.onFailure(url, resultModel);
        if (!mIsAutoCheck) {
            Toast.makeText(mActivity, resultModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateStart() {
    }

    @Override
    public void onUpdateEnd() {
    }

    @Override
    public void onUpdateProgress(int progress) {
    }

    /**
     * 服务器上的最新版本。
     */
    public static class AppVersion {
        private int versionCode;
        private String versionName;
        private String url;
        private String description;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
