/*
 * Shows the user's messages in two tabs, comments and system, over a view pager whose pages come
 * from MyMessagePagerAdapter. The activity itself builds each tab view, with a title and a
 * notification mark.
 */
package com.jalvazo.start.ui.user;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.base.BaseActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import com.jalvazo.start.databinding.ActivityMyMessageBinding;
import com.jalvazo.start.ui.user.adapter.MyMessagePagerAdapter;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements SmartTabLayout.TabProvider {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityMyMessageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
		initToolBar();

		// The custom tab provider is set before setViewPager, which is where the tab strip creates
		// its tab views.
		binding.tabLayout.setCustomTabView(this);
		binding.viewPager.setAdapter(new MyMessagePagerAdapter(this, getFragmentManager()));
		binding.tabLayout.setViewPager(binding.viewPager);
	}

	@Override
	public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		Resources res = container.getContext().getResources();
		View tabView = inflater.inflate(R.layout.custom_tab_icon_and_notification_mark, container, false);
		View notificationMark = tabView.findViewById(R.id.custom_tab_notification_mark);
		// The mark is made visible for every tab, with no condition.
		notificationMark.setVisibility(View.VISIBLE);
		TextView tabTitle = (TextView) tabView.findViewById(R.id.tv_custom_tab_title);

		switch (position) {                    // 设置item属性
		case 0: {
			tabTitle.setText(R.string.user_message_comment);
			break;
		}
		case 1: {
			tabTitle.setText(R.string.user_message_system);
			break;
		}
		default:
			// A page count above two makes this throw, so the pager adapter must supply at most
			// two pages.
			throw new IllegalStateException("Invalid position: " + position);
		}

		return tabView;
	}
}
