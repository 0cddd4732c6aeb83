/*
 * Shows one template page chosen by an int "pageid" intent extra. onCreate reads the id and asks
 * the presenter for that page's template. The onHomeTemplateItemModel callback then sets the bound
 * title and places a HomePagerFragment built from the model into the fragment container. The two
 * other listener callbacks take no action here.
 */
package com.jalvazo.start.ui.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.jalvazo.start.R;
import com.jalvazo.start.databinding.ActivityTemplateBinding;
import com.jalvazo.start.ui.base.BaseActivity;
import com.jalvazo.start.ui.home.model.ElementModel;
import com.jalvazo.start.ui.home.model.TemplateModel;
import com.jalvazo.start.ui.home.presenter.HomePagerTemplatePresenter;

public class TemplateActivity extends BaseActivity implements HomePagerTemplatePresenter.IHomeTemplateDataListener {

    /**
     * Intent extra key; callers must put an int under it, because it is read with getIntExtra.
     */
    public  static final String ARG_PAGEID = "pageid";
    private ActivityTemplateBinding mDataBinding;
    private HomePagerTemplatePresenter mPagerPresenter;
    private int  pageId;



    public static TemplateActivity newInstance() {
        TemplateActivity fragment = new TemplateActivity();
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null)
        {
            // A missing extra yields -1, which the check below treats as no page, so no request is
            // made and the screen stays empty.
            pageId = getIntent().getIntExtra(ARG_PAGEID,-1);
        }
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_template);
        mPagerPresenter = new HomePagerTemplatePresenter(this, this, false);

        if(pageId != -1)
        {
            mPagerPresenter.requestHomeTemplateMode(pageId);
        }




    }



    @Override
    public void onHomeTemplateItemModel(TemplateModel model) {
        // A null model is ignored, leaving the current title and fragment in place.
        if (model != null) {
            mDataBinding.setTitle(model.getTitle());
            HomePagerFragment fragment = HomePagerFragment.newInstance(1, model);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace rather than add, so a repeated callback swaps the fragment instead of
            // stacking another on top.
            fragmentTransaction.replace(R.id.fragment, fragment);
            fragmentTransaction.commit();

        }
    }



    @Override
    public void onTemplateChildDataResult(TemplateModel model, boolean result, boolean isAppend) {


    }


    @Override
    public void onTemplateLoadMoreResult(boolean result, ElementModel model) {

    }

}
