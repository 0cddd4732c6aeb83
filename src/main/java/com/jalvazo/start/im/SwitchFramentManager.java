/*
 * Tracks the stack of IM fragments shown in one activity's frame container and keeps it in step
 * with the FragmentManager back stack. getInstance binds the shared instance to an activity;
 * asking for it with a different activity finishes the previously bound one and starts a new,
 * empty stack. switchNextFragment pushes onto mFragments and commits an add or replace
 * transaction, backPreviousFragment removes the top fragment and shows the one below,
 * swipeBackPreviousFragment only updates the list, and onActivityResult forwards results to the
 * top entry.
 */
package com.jalvazo.start.im;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.jalvazo.start.R;
import com.jalvazo.start.im.fragment.IMBaseFragment;
import com.jalvazo.start.ui.live.LiveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理整个IM系统中Fragment的提交.
 */
public class SwitchFramentManager {
    //单例形式.
    private static SwitchFramentManager mInstance;
    /**
     * The activity whose frame and FragmentManager every transaction uses; finished when the stack
     * runs out or another activity takes the instance.
     */
    private Activity mActivity;
    /**
     * Fragments in display order with the last element on top; compared by identity when popping.
     */
    private List<IMBaseFragment> mFragments;


    private SwitchFramentManager(Activity con) {
        mActivity = con;
        mFragments = new ArrayList<IMBaseFragment>();
    }

    public static SwitchFramentManager getInstance(Activity con) {
        // Activities are compared with equals; a different activity finishes the old one before
        // the new instance is created.
        if (mInstance == null || !((mInstance.mActivity.equals(con)))) {
            synchronized (SwitchFramentManager.class) {
                if (mInstance == null || !((mInstance.mActivity.equals(con)))) {
                    if (mInstance != null) {
                        mInstance.mActivity.finish();
                    }
                    mInstance = new SwitchFramentManager(con);
                }
            }
        }
        return mInstance;
    }

    /**
     * 界面销毁内存回收.
     */
    public void onDestroy() {
        // After this, any call on the old instance throws, and if it was the current instance the
        // next getInstance builds a new one.
        mFragments.clear();
        mFragments = null;
        mActivity = null;
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * 跳转到下一个Fragment，隐藏当前最上层的Fragment.
     * 如果前一个Fragment与下一个Fragment都有强绑定关系，下一个Fragment的生命周期中不一定立即加载数据
     *
     * @param nextFragment
     */
    public void switchNextFragment(IMBaseFragment nextFragment) {
        IMBaseFragment prevFragment = null;
        // With an empty stack the previous fragment is null, so the three-argument form replaces
        // the frame content instead of hiding anything.
        if (mFragments.size() > 0) {
            prevFragment = mFragments.get(mFragments.size() - 1);
        }
        switchNextFragment(prevFragment, nextFragment);
    }

    /**
     * 普通跳转.请在IM模块中跳转其他IMBaseFragment时使用.
     * 如果前一个Fragment与下一个Fragment都有强绑定关系，下一个Fragment的生命周期中不一定立即加载数据
     *
     * @param preFragment
     * @param nextFragment
     */
    public void switchNextFragment(IMBaseFragment preFragment, IMBaseFragment nextFragment) {
        switchNextFragment(preFragment, nextFragment, false);
    }

    /**
     * 带动画跳转.请在IM模块中跳转其他IMBaseFragment时使用.
     * 如果前一个Fragment与下一个Fragment都有强绑定关系，下一个Fragment的生命周期中不一定立即加载数据
     *
     * @param preFragment
     * @param nextFragment
     * @param isAnimation  是否要动画效果
     */
    public void switchNextFragment(IMBaseFragment preFragment, IMBaseFragment nextFragment, boolean isAnimation) {
        if (nextFragment == null) {
            return;
        }
        FragmentManager fragmentManager = mActivity.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A previous fragment is hidden, not removed, so it survives and can be shown again on
        // back, and the slide animation is always set here. Without one, replace clears the
        // container and animation depends on the flag. Each new fragment is tagged with its class
        // name.
        if (preFragment != null) {
            transaction.setCustomAnimations(R.animator.slide_left_in, R.animator.slide_right_out);
            transaction.hide(preFragment);
            transaction.add(R.id.fl_im_frame, nextFragment, nextFragment.getClass().getName());
        } else {
            if (isAnimation) {
                transaction.setCustomAnimations(R.animator.slide_left_in, R.animator.slide_right_out);
            }
            transaction.replace(R.id.fl_im_frame, nextFragment, nextFragment.getClass().getName());
        }
        // The list is updated before the commit, and every switch adds one back-stack entry that
        // backPreviousFragment later pops. commitAllowingStateLoss lets this run after the
        // activity has saved its state, at the cost of losing the change if that state is
        // restored.
        mFragments.add(nextFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 跳回上一页.本方法Fragment跳回上一个Fragment时调用此方法.
     * 此方法的执行，下一个Fragment在生命周期中会立即根据老的Fragment数据拉取自己的数据.
     *
     * @param fragment 当前fragment
     */
    public void backPreviousFragment(IMBaseFragment fragment) {
        // An empty stack closes the activity; a call for null or for a fragment that is not on top
        // is ignored.
        if (mFragments.size() < 1) {
            mActivity.finish();
            return;
        } else if (fragment == null || mFragments.get(mFragments.size() - 1) != fragment) {
            return;
        }

        FragmentManager manager = mActivity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_right_in, R.animator.slide_left_out);
        transaction.remove(fragment);

        int currentFragmentIndex = mFragments.size() - 1;
        // With a fragment below, it is refreshed and shown in the same transaction, and the
        // back-stack entry added when the top fragment was pushed is popped immediately.
        if (currentFragmentIndex > 0) {
            mFragments.remove(mFragments.get(currentFragmentIndex));
            IMBaseFragment targetFragment = mFragments.get(currentFragmentIndex - 1);
            targetFragment.refresh();
            transaction.show(targetFragment);
            transaction.commitAllowingStateLoss();
            fragment.getFragmentManager().popBackStackImmediate();
        } else if (mActivity instanceof LiveActivity) {
            mFragments.remove(mFragments.get(currentFragmentIndex));
            transaction.commitAllowingStateLoss();
            fragment.getFragmentManager().popBackStackImmediate();
        } else {
            mActivity.finish();
        }
    }

    /**
     * 支持侧滑的返回.
     *
     * @param targetFragment
     */
    public void swipeBackPreviousFragment(IMBaseFragment targetFragment) {
        // No transaction is committed here; only the list changes and the fragment below is
        // refreshed. The stack must not be empty, or get(-1) throws. The last remaining fragment
        // is dropped only in LiveActivity.
        if (targetFragment == null || mFragments.get(mFragments.size() - 1) != targetFragment) {
            return;
        } else {
            int currentFragmentIndex = mFragments.size() - 1;
            if (currentFragmentIndex > 0) {
                mFragments.remove(mFragments.get(currentFragmentIndex));
                IMBaseFragment finalTargetFragment = mFragments.get(currentFragmentIndex - 1);
                finalTargetFragment.refresh();
            } else if (mActivity instanceof LiveActivity && currentFragmentIndex == 0) {
                mFragments.remove(mFragments.get(currentFragmentIndex));
            }
        }
    }

    /**
     * 接收onActivityResult操作，调用最上面的.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the top fragment; with an empty stack they are dropped.
        if (mFragments.isEmpty()) {
            return;
        }
        Fragment fragment = mFragments.get(mFragments.size() - 1);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
