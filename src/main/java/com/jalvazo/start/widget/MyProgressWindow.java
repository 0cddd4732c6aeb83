/*
 * Popup that holds a progress layout and is shown centered over the given Activity's window.
 */
package com.jalvazo.start.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.jalvazo.start.R;

public class MyProgressWindow extends PopupWindow {
	/**
	 * Kept so showCenter can anchor to the activity's decor view.
	 */
	private Activity mContext;
	private ProgressBar mProgressBar;

	@SuppressWarnings("deprecation")
	public MyProgressWindow(Activity context) {
		super(context);
        View view = View.inflate(context, R.layout.layout_progress_dialog, null);
		this.setContentView(view);
		mContext = context;

		mProgressBar = (ProgressBar)view.findViewById(R.id.progressBar);
		// Color 0 is fully transparent, so only the layout's own drawing shows.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/*显示等待动画*/
	public void showCenter(){
		showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
	}
}
