/*
 * A WalletGoods entry for a user-entered amount. Its name comes from the other_deposit string
 * resource, and it always reports itself as editable.
 */
package com.jalvazo.start.ui.live.model;

import com.jalvazo.start.R;
import com.jalvazo.start.common.StarTApplication;

public class WalletGoodsCustom extends WalletGoods {

    @Override
    public String getDepositName() {
        return StarTApplication.getInstance().getString(R.string.other_deposit);
    }

    @Override
    public boolean isEditAble() {
        return true;
    }
}
