/*
 * Lists invited stores, each with a user id, a name shortened for display, a total amount and an
 * award.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.InvitationShopBean;
import com.zalronix.jnb.utils.MyLogUtils;

public class InvitationShopAdapter extends BaseQuickAdapter<InvitationShopBean.StoreList, BaseViewHolder> {

    public InvitationShopAdapter() {
        super(R.layout.item_invitation_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationShopBean.StoreList item) {
        helper.setText(R.id.tv_id,item.getUser_id());

        // Logs the name length; getName() is dereferenced here and below, so it needs to be
        // non-null.
        MyLogUtils.Log_e(""+item.getName().length());
        // Names longer than five characters are cut to their first five plus "...", so a
        // seven-character name loses its last two; a name of exactly five characters is shown
        // whole.
        if (item.getName().length()>5){
            helper.setText(R.id.tv_name,item.getName().substring(0,5)+"...");
        }else {
            helper.setText(R.id.tv_name,item.getName());
        }

        helper.setText(R.id.tv_total_acount,item.getTotal_acount());
        helper.setText(R.id.tv_award,item.getAward());


    }
}
