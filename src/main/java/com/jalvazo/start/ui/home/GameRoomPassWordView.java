package com.jalvazo.start.ui.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvazo.start.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameRoomPassWordView extends RelativeLayout implements View.OnClickListener {
    private TextView[] mTvLists;
    private GridView mGridView;
    private ArrayList<Map<String, String>> mValueLists;
    /**
     * 表示当前选中位置
     */
    private int mCurrentPosition = -1;
    private String mPassWords;

    public GameRoomPassWordView(Context context) {
        this(context, null);
    }

    public GameRoomPassWordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameRoomPassWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.layout_gamepupwindow, null);
        mValueLists = new ArrayList<>();
        mTvLists = new TextView[6];
        mTvLists[0] = view.findViewById(R.id.tv_pass1);
        mTvLists[1] = view.findViewById(R.id.tv_pass2);
        mTvLists[2] = view.findViewById(R.id.tv_pass3);
        mTvLists[3] = view.findViewById(R.id.tv_pass4);
        mTvLists[4] = view.findViewById(R.id.tv_pass5);
        mTvLists[5] = view.findViewById(R.id.tv_pass6);
        mGridView = view.findViewById(R.id.gv_keybord);
        setView();
        addView(view);
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnPasswordResultListener {
        void onPasswordResult(String passWords);
    }

    private void setView() {
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "重置");
            } else if (i == 12) {
                map.put("name", "删除");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            }
            mValueLists.add(map);
        }
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i < 11 && i != 9) {
                    if (mCurrentPosition >= -1 && mCurrentPosition < 5) {
                        mTvLists[++mCurrentPosition].setText((String) mValueLists.get(i).get("name"));
                    }
                } else {
                    if (i == 11) {
                        if (mCurrentPosition - 1 >= -1) {

                            mTvLists[mCurrentPosition--].setText("");
                        }
                    } else if (i == 9) {
                        if (mCurrentPosition - 1 >= -1) {
                            for (int t = 0; t < mCurrentPosition + 1; t++) {
                                mTvLists[t].setText("");
                            }
                        }
                        mCurrentPosition = -1;
                    }
                }
            }
        });

    }

    /**
     * 密码输完成度回调
     */
    public void setOnFinishInput(final OnPasswordResultListener pass) {
        mTvLists[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    mPassWords = "";
                    for (int i = 0; i < 6; i++) {
                        mPassWords += mTvLists[i].getText().toString().trim();
                    }
                    pass.onPasswordResult(mPassWords);
                }
            }
        });
    }

    public String getStrPassword() {
        return mPassWords;
    }

    private BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return mValueLists.size();
        }

        @Override
        public Object getItem(int position) {
            return mValueLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(getContext(), R.layout.layout_keybord_grid_item, null);
                viewHolder = new ViewHolder();
                viewHolder.btnKey = view.findViewById(R.id.btn_keys);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.btnKey.setText((String) mValueLists.get(i).get("name"));
            if (i == 9 || i == 11) {
                viewHolder.btnKey.setBackgroundResource(R.drawable.layout_keybord_grid_item_bg);
                viewHolder.btnKey.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            }
            return view;
        }
    };

    public final class ViewHolder {
        public TextView btnKey;
    }
}
