/*
 * Finds out whether the logged-in user has supervisor permission, and lets such a user end a live
 * room. The constructor requests the permission endpoint at once. asyncExecute parses that
 * response into UserPermission, and onSucceed reads a UserPermission from model.getDataModel() to
 * set mIsSuperAdmin. So isSuperAdmin returns false until that response succeeds, and it stays
 * false on failure or null data. finishLive posts the admin id, room id and anchor id, and on
 * success notifies the callback. Any failure shows the server message in a toast.
 */
package com.jalvazo.start.ui.live.presenter;

import android.content.Context;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.jalvazo.start.common.BasePresenter;
import com.jalvazo.start.common.ResultModel;
import com.jalvazo.start.common.StarTApplication;
import com.jalvazo.start.manager.UserInfoManager;
import com.jalvazo.start.ui.live.model.UserPermission;
import com.jalvazo.start.util.Toast;

import java.util.HashMap;

import org.json.JSONException;

public class SuperAdminPresenter extends BasePresenter {

	private final String URL_FINISH_LIVE = "/live/finishLiveByAdmin";
	private final String URL_USER_PERMISSIONS = "/user/user-permissions";

	private Context mContext;
	private ISuperAdminFinishLiveCallback mILiveCallback;
	private boolean mIsSuperAdmin = false;

	public SuperAdminPresenter(Context context, ISuperAdminFinishLiveCallback callback) {
		mContext = context;
		mILiveCallback = callback;
		// Starts at construction, so callers that check isSuperAdmin straight away get false.
		requestPermissions();
	}

	public boolean isSuperAdmin() {
		return mIsSuperAdmin;
	}

	private void requestPermissions() {
		HashMap<String, Object> param = new HashMap<>();
		param.put("userId", UserInfoManager.getManager(mContext).getUserId());
		get(getUrl(URL_USER_PERMISSIONS), param, mContext);
	}

	public void finishLive(String liveRoomId, String anchorId) {
		HashMap<String, Object> param = new HashMap<>();
		param.put("adminUserId", UserInfoManager.getManager(mContext).getUserId());
		param.put("liveRoomId", liveRoomId);
		param.put("userId", anchorId);
		post(getUrl(URL_FINISH_LIVE), param, StarTApplication.getInstance());
	}

	@Override
	public Object asyncExecute(String url, ResultModel model) {
		// Matching is by substring, so the full address built by getUrl still matches. Any other
		// URL falls back to the base class parsing.
		if (url.contains(URL_USER_PERMISSIONS)) {
			return deserializeRecommend(model.getData());
		}

		return super.asyncExecute(url, model);
	}

	private UserPermission deserializeRecommend(String dataStr) {
		return JSON.parseObject(dataStr, UserPermission.class);
	}

	@Override
	public void onSucceed(String url, ResultModel model) throws JSONException, RemoteException {
		// The base handling runs first, then the branch for this endpoint.
		super.onSucceed(url, model);
		if (url.contains(URL_FINISH_LIVE)) {
			if (mILiveCallback != null) {
				mILiveCallback.onAdminFinishLive();
			}
		} else if (url.contains(URL_USER_PERMISSIONS)) {
			UserPermission permission = (UserPermission) model.getDataModel();
			// A null permission object counts as not a supervisor.
			mIsSuperAdmin = permission != null ? permission.isSupervisorPermission() : false;
		}
	}

	@Override
	public void onFailure(String url, ResultModel model) {
		super.onFailure(url, model);
		Toast.makeText(mContext, model.getMessage(), 0).show();
	}

	public interface ISuperAdminFinishLiveCallback {
		void onAdminFinishLive();
	}
}
