/*
 * Describes a web panel to open in the live room: an id, a URL, a screen orientation, an optional
 * receiving user and a nested PannelParam. PannelParam holds the engine type, code, version,
 * display parameters, aspect ratio and game code. The WEB_TYPE constants name panel placements,
 * and the ENGINETYPE constants name values for engineType. Both classes implement Serializable, so
 * a WebInfo can be written out together with its panel parameters.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.ui.user.model.User;

import java.io.Serializable;

public class WebInfo implements Serializable {
	
	/** 左侧活动 **/
	public final static int WEB_TYPE_LEFTACTIVITY = 1;
	
	/** 底部浮动 **/
	public final static int WEB_TYPE_BOTTOMFLOAT = 2;
	
	/** 全屏游戏 **/
	public final static int WEB_TYPE_FULLGAME = 4;
	
	/** 底部小游戏 **/
	public final static int WEB_TYPE_BOTTOMGAME = 5;
	
	/** 第二个礼物活动 **/
	public final static int WEB_TYPE_LEFTACTIVITY2 = 7;
	
	/** 左边礼物活动列表 **/
	public final static int WEB_TYPE_LEFTACTIVITY3 = 8;
	
	/**
	 * These are named values for the String PannelParam.engineType, but its setter accepts any
	 * text, not only these three.
	 */
	public final static String ENGINETYPE_WEB = "WEB";
	
	public final static String ENGINETYPE_NATIVE = "NATIVE";
	
	public final static String ENGINETYPE_EGRET = "EGRET";
	/** WEB ID */
	private int webID;
	
	/** 链接地址**/
	private String url;
	
	/** 屏幕方向 **/
	private int orientation;
	
	/**
	 * Serializing a WebInfo also serializes this User whenever it is non-null, so that User object
	 * must itself be serializable then.
	 */
	private User receiverInfo;
	
	/** 面板显示参数 **/
	private PannelParam pannelParam;

	public PannelParam getPannelParam() {
		return pannelParam;
	}

	public void setPannelParam(PannelParam pannelParam) {
		this.pannelParam = pannelParam;
	}

	public User getReceiverInfo() {
		return receiverInfo;
	}

	public void setReceiverInfo(User receiverInfo) {
		this.receiverInfo = receiverInfo;
	}

	public int getWebID() {
		return webID;
	}

	public void setWebID(int webID) {
		this.webID = webID;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getOrientation() {
		return orientation;
	}

	/**
	 * orientation is a bare int whose values are not defined in this class, and it reads 0 until
	 * set.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	/**
	 * An inner, non-static class, so each instance keeps a reference to its enclosing WebInfo.
	 * Serializing a PannelParam therefore writes that WebInfo too.
	 */
	public class PannelParam implements Serializable{
		
		private String code;
		
		private String version;
		
		private String engineType;
		
		/** 面板显示参数 **/
		private String parameters;
		
		/** 面板宽高比 **/
		private String aspectRatio;
		
		private String gameCode;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public String getParameters() {
			return parameters;
		}

		public void setParameters(String parameters) {
			this.parameters = parameters;
		}

		public String getAspectRatio() {
			return aspectRatio;
		}

		/**
		 * aspectRatio is kept as a String, not a number, so parse it before any arithmetic.
		 */
		public void setAspectRatio(String aspectRatio) {
			this.aspectRatio = aspectRatio;
		}

		public String getEngineType() {
			return engineType;
		}

		public void setEngineType(String engineType) {
			this.engineType = engineType;
		}

		public String getGameCode() {
			return gameCode;
		}

		public void setGameCode(String gameCode) {
			this.gameCode = gameCode;
		}
		
	}
}
