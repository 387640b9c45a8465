/*
 * Shows each string in the list as the text of one tv_proxy row; the adapter starts with an empty
 * list.
 */
package com.zalronix.jnb.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;

import java.util.ArrayList;

public class ProxyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProxyAdapter() {
        super(R.layout.item_proxy, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_proxy, item);
    }

}
