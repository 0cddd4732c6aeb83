/*
 * Reports page start and end events to StatManager, naming each page by a string resource. Callers
 * pass a PageType constant, and its resource id is turned into text through the context's
 * resources before the report is sent.
 */
package com.jalvazo.start.stat;

import android.content.Context;

import com.jalvazo.start.R;
import com.jalvazo.start.manager.StatManager;

public class PageStat {

	public static void reportPageEvent(Context context, PageType type, boolean isStart) {
		// A null context or type makes the call do nothing, because both are needed to look up the
		// page name.
		if (type == null || context == null) {
			return;
		}
		StatManager.getManager(context).reportPageEvent(context, context.getResources().getString(type.getPageNameResourceId()), isStart);
	}

	public enum PageType {
		NEW_USER_COMPLETE_INFO(R.string.page_new_user_complete_info),
		RECOMMEND(R.string.page_recommend),
		FOLLOWED(R.string.page_followed),
		DISCOVERY(R.string.page_discovery),
		PUBLISH_LIVE(R.string.page_publish_live),
		PUBLISH_VIDEO(R.string.page_publish_video),
		PUBLISH_IMAGE(R.string.page_publish_image),
		IDENTITY_VERIFICATION(R.string.page_identity_verification),
		RANKING_LIST(R.string.page_ranking_list),
		MORE_TOPIC(R.string.page_more_topic),
		IM_RECENT_CONTACT_LIST(R.string.page_im_recent_contact_list),
		IM_CHAT(R.string.page_im_chat),
		;
		
		/**
		 * Holds the string resource id given in the constant's declaration; the text itself is
		 * looked up only in reportPageEvent.
		 */
		private int mPageNameResourceId;

		PageType(int pageNameResourceId) {
			mPageNameResourceId = pageNameResourceId;
		}
		
		public int getPageNameResourceId() {
			return mPageNameResourceId;
		}
	}
}
