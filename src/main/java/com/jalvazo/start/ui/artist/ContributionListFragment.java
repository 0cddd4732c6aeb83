/*
 * Shows the contributions for one id in one of two display styles. newInstance stores the id and
 * type as fragment arguments; onCreate reads them back and builds the presenter, and onCreateView
 * builds the list and asks the presenter to load. The presenter answers through
 * onContributionsLoaded, which fills the adapter, keeps the same list for click lookups, and shows
 * or hides the empty view. Tapping a row opens ArtistHomeActivity for that row's contributor.
 */
package com.jalvazo.start.ui.artist;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import adapter.ContributionAdapter;
import contribution.ContributionPresenter;
import databinding.FragmentContributionListBinding;
import emptyview.EmptyViewHelper;

import com.jalvazo.start.R;
import com.jalvazo.start.ui.artist.model.ContributionItemBean;
import com.jalvazo.start.ui.base.BaseFragment;
import com.thinkdit.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ContributionListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ContributionPresenter.ContributionView {
	/**
	 * TYPE_1 is the default. Any other value gets the transparent style without dividers and no
	 * empty-state image.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String mParam1;
	private ContributionAdapter mAdapter;
	private ContributionPresenter mPresenter;
	private int mType = TYPE_1;
	private List<ContributionItemBean> mContributions = new ArrayList<>();
	private EmptyViewHelper mEmptyHelper;
	private FragmentContributionListBinding mBinding;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @return A new instance of fragment ContributionListFragment.
	 */
	public static ContributionListFragment newInstance(String param1, int type) {
		ContributionListFragment fragment = new ContributionListFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putInt(ARG_PARAM2, type);
		fragment.setArguments(args);
		return fragment;
	}

	public ContributionListFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, mParam1 stays null, so nothing loads, and mType stays TYPE_1.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mType= getArguments().getInt(ARG_PARAM2);
		}

		mPresenter = new ContributionPresenter(getActivity(), this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contribution_list, container, false);
		mAdapter = new ContributionAdapter(getActivity());
		mEmptyHelper = new EmptyViewHelper(mBinding.getRoot());

		mBinding.listView.setAdapter(mAdapter);

		// A null or empty id skips loading until refresh supplies one. The boolean flag is true
		// only for TYPE_1.
		if (!StringUtil.isNullorEmpty(mParam1)) {
			mPresenter.loadContributions(mParam1, mType == TYPE_1);
		}

		setupListView();

		return mBinding.getRoot();
	}

	private void setupListView() {
		if (mType == TYPE_1) {
			mBinding.listView.setBackgroundResource(R.color.white);
		} else {
			mBinding.listView.setBackgroundResource(R.color.transparent);
			mBinding.listView.setDivider(null);
			mBinding.listView.setDividerHeight(20);
		}
		mBinding.listView.setOnItemClickListener(this);
		mAdapter.setType(mType);
	}

	public void refresh(String id) {
		this.mParam1 = id;
		// Before onCreate the presenter is null, so the id is only stored here and onCreateView
		// loads it later.
		if (mPresenter != null) {
			mPresenter.loadContributions(id, mType == TYPE_1);
		}
	}

	@Override
	public void onContributionsLoaded(List<ContributionItemBean> data) {
		// A null result keeps the previous rows, so the empty check below judges whatever the
		// adapter still holds.
		if (data != null) {
			mAdapter.setData(data);
			mContributions = data;
		}

		if (mAdapter.getCount() <= 0) {
			// Lists that are not TYPE_1 pass -1 in place of an image.
			mEmptyHelper.showEmpty(mType == TYPE_1 ? R.drawable.empty_contribution : -1, R.string.empty_contribution_text);
		} else {
			mEmptyHelper.hideEmpty();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is checked against the last loaded list: with 3 rows, only positions 0 to 2
		// open a page.
		if (position < mContributions.size()) {
			Intent intent = new Intent(getActivity(), ArtistHomeActivity.class);
			intent.putExtra("userId", mContributions.get(position).getContributor().getUserID());
			startActivity(intent);
		}
	}
}
