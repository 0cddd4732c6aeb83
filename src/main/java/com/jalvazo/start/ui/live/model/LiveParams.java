/*
 * Holds two full-screen flags for horizontal and vertical mode, defaulting to horizontal off and
 * vertical on. LiveInfo starts with an instance of this, so those defaults apply until replaced.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.common.BaseModel;

import java.io.Serializable;

public class LiveParams extends BaseModel implements Serializable{

	private boolean fullScreenH = false;
	private boolean fullScreenV = true;

	public boolean isFullScreenH() {
		return fullScreenH;
	}

	public void setFullScreenH(boolean fullScreenH) {
		this.fullScreenH = fullScreenH;
	}

	public boolean isFullScreenV() {
		return fullScreenV;
	}

	public void setFullScreenV(boolean fullScreenV) {
		this.fullScreenV = fullScreenV;
	}

}
