/*
 * A bounded FIFO queue where each item carries a string key held at the same position in a
 * parallel list. add and addAll fire the callback's hasDataRefresh only while mIsGetStart is
 * false. get and getList set that flag, so further adds stay silent until a take finds the queue
 * empty. Queue reads and writes lock on mDataList, and the callback runs while that lock is held.
 */
package com.jalvazo.start.util;

import com.thinkdit.lib.util.L;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 队列
 */
public class QueueUtil<T> {
    private final String TAG = "QueueUtil";

    /**
     * The two lists must change together so that the key at index i belongs to the item at index
     * i.
     */
    private List<String> mIndexList;
    private List<T> mDataList;

    private int mMaxQueueSize = 100;//queue最大值
    private boolean mIsGetStart;
    private iQueueCallback mCallback;

    public QueueUtil(iQueueCallback callback) {
        mIndexList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mCallback = callback;
    }

    public QueueUtil(int maxQueueSize, iQueueCallback callback) {
        mIndexList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mMaxQueueSize = maxQueueSize;
        mCallback = callback;
    }

    public void setCallback(iQueueCallback callback) {
        mCallback = callback;
    }


    public interface iQueueCallback {
        void hasDataRefresh();
    }


    /**
     * 队列添加
     * index index>=size||index<0则加入队尾
     */
    public void add(T t) {
        // Items added without a key get the key "1", which getList("1") collects.
        add("1", t, -1);
    }

    public void add(T t, int index) {
        add("1", t, index);
    }

    public void add(String indexKey, T t, int index) {
        synchronized (mDataList) {
            L.d(TAG, "add");
            int size=mDataList.size();
            // The check runs before the insert and admits size equal to the limit, so with the
            // default 100 the list can reach 101 items; past that the item is dropped without
            // notice.
            if(size<=mMaxQueueSize) {
                L.d(TAG, mDataList.size() + "  size <= mMaxQueueSize");
                // An index outside 0..size-1, such as the -1 passed by add(T), appends at the
                // tail.
                if(index>=0&&index<size){
                    mDataList.add(index,t);
                    mIndexList.add(index,indexKey);
                }else {
                    mDataList.add(t);
                    mIndexList.add(indexKey);
                }
                if (!mIsGetStart) {
                    if(mCallback!=null) {
                        L.d(TAG, "hasDataRefresh");
                        mCallback.hasDataRefresh();
                    }
                }
            }
        }
    }

    public void addAll(String indexKey, List<T> list) {
        if (list == null) {
            L.d(TAG, "list null");
        } else {
            synchronized (mDataList) {
                L.d(TAG, "addAll");
                boolean isAdd=false;
                for (int i = 0; i < list.size(); i++) {
                    T t = list.get(i);
                    // Capacity is checked per item, so an overlong list is added only in part, and
                    // the callback fires once if at least one item went in.
                    if(mDataList.size()<=mMaxQueueSize) {
                        mDataList.add(t);
                        mIndexList.add(indexKey);
                        L.d(TAG, mDataList.size() + "  size<=mMaxQueueSize");
                        isAdd=true;
                    }
                }
                if (isAdd&&!mIsGetStart) {
                    if(mCallback!=null) {
                        mCallback.hasDataRefresh();
                        L.d(TAG, "hasDataRefresh addAll");
                    }
                }
            }
        }
    }

    /**
     *
     * @return 返回第一项并从列表删除 // 无数据返回null
     */
    public T get() {
        synchronized (mDataList) {
            mIsGetStart = true;
            T t = null;
            if (!mDataList.isEmpty()) {
                L.d(TAG, "get" + "   ");
                t = mDataList.get(0);
                // remove(t) drops the first equal element, which is this one at index 0, keeping
                // it aligned with the key removed next.
                mDataList.remove(t);
                mIndexList.remove(0);
            } else {
                L.d(TAG, "get null" + "   ");
                // Finding the queue empty clears the flag, so the next add notifies the callback
                // again.
                mIsGetStart = false;
            }
            return t;
        }
    }

    /**
     * 判断是否为空
     */
    public boolean isEmpty() {
        boolean isEmpty;
        synchronized (mDataList) {
            isEmpty = mDataList.isEmpty();
        }
        return isEmpty;
    }

    /**
     * 获取 指定Index标识 的data,并从列表删除
     */
    public ArrayList<T> getList(String indexKey) {
        ArrayList<T> list = new ArrayList<>();
        synchronized (mDataList) {
            mIsGetStart = true;
            for (int i = 0; i < mIndexList.size(); i++) {
                String key = mIndexList.get(i);
                if (key.equals(indexKey)) {
                    list.add(mDataList.get(i));
                    mIndexList.remove(i);
                    mDataList.remove(i);
                    // Stepping i back after a removal makes the loop recheck the element that
                    // shifted into slot i.
                    i -= 1;
                    L.d(TAG, "get all add" + "   ");
                }
            }
            // The flag is cleared only when nothing matched and the queue is empty; items left
            // under other keys keep adds silent.
            if (list.isEmpty() && mDataList.isEmpty()) {
                mIsGetStart = false;
                L.d(TAG, "get all empty" + "   ");
            }
            return list;
        }
    }

    /**
     * 清空
     */
    public void clear() {
        synchronized (mDataList) {
            // mIsGetStart is left as it is, so if it was true, adds stay silent until a get finds
            // the queue empty.
            mDataList.clear();
            mIndexList.clear();
        }
    }
}
