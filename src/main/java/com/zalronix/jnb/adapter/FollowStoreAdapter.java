/*
 * Shows followed stores as rows with an optional selection checkbox, a logo, a follower count and
 * up to three goods previews. The host shows or hides the checkboxes through viewCheckBox, selects
 * or clears every row through checkBoxAll, and reads the chosen store ids back with getChecked.
 * Selection lives in each NearStoreBean's check flag rather than in the views, so it survives row
 * recycling and is what getChecked reads. Clicks on tv_go and the three goods slots go to the
 * adapter's child click listener.
 */
package com.zalronix.jnb.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.NearStoreBean;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowStoreAdapter extends BaseQuickAdapter<NearStoreBean, BaseViewHolder> {
    /**
     * Whether the selection checkboxes are shown; it changes only through viewCheckBox, which
     * rebinds all rows.
     */
    private boolean isView = false;

    private boolean isCheckAll = false;

    public FollowStoreAdapter() {
        super(R.layout.item_follow_store, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, NearStoreBean goods) {
        // Visibility and tick are rebuilt from adapter state and the bean on every bind, because a
        // recycled view still holds the previous row's state.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        if (isView) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        if (goods.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // A click flips the bean's flag directly, with no rebind; the checkbox redraws its own
        // tick, so the view and the bean stay in step.
        checkBox.setOnClickListener(v -> {
            if (goods.isCheck()) {
                goods.setCheck(false);
            } else {
                goods.setCheck(true);
            }
        });

        helper.addOnClickListener(R.id.tv_go);
        helper.addOnClickListener(R.id.rl_01);
        helper.addOnClickListener(R.id.rl_02);
        helper.addOnClickListener(R.id.rl_03);
        RelativeLayout rl_01 = helper.getView(R.id.rl_01);
        RelativeLayout rl_02 = helper.getView(R.id.rl_02);
        RelativeLayout rl_03 = helper.getView(R.id.rl_03);
        helper.setText(R.id.tv_title, goods.getName());
        helper.setText(R.id.tv_follow, goods.getFollow() + "人关注");
        ImageView shopImage = helper.getView(R.id.iv_shop_img);
        ImageUtil.loadErrorIconImageView(mContext, goods.getLogo(), shopImage);

        // A null goods list leaves the three slots as they are. An empty list hides all three with
        // GONE. One or two goods mark the unused slots INVISIBLE, so the filled slots keep their
        // place. From three goods up only the first three are shown; five goods, for example, fill
        // slots 1 to 3 and the rest are ignored.
        if (null != goods.getGoods()) {
            if (goods.getGoods().size() == 0) {
                rl_01.setVisibility(View.GONE);
                rl_02.setVisibility(View.GONE);
                rl_03.setVisibility(View.GONE);
            } else if (goods.getGoods().size() == 1) {
                rl_01.setVisibility(View.VISIBLE);
                rl_02.setVisibility(View.INVISIBLE);
                rl_03.setVisibility(View.INVISIBLE);
                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), helper.getView(R.id.iv_icon_01));
                helper.setText(R.id.tv_price_01, "￥" + goods.getGoods().get(0).getShop_price());
            } else if (goods.getGoods().size() == 2) {
                rl_01.setVisibility(View.VISIBLE);
                rl_02.setVisibility(View.VISIBLE);
                rl_03.setVisibility(View.INVISIBLE);
                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), helper.getView(R.id.iv_icon_01));
                helper.setText(R.id.tv_price_01, "￥" + goods.getGoods().get(0).getShop_price());
                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(1).getOriginal_img(), helper.getView(R.id.iv_icon_02));
                helper.setText(R.id.tv_price_02, "￥" + goods.getGoods().get(1).getShop_price());
            } else if (goods.getGoods().size() >= 3) {
                rl_01.setVisibility(View.VISIBLE);
                rl_02.setVisibility(View.VISIBLE);
                rl_03.setVisibility(View.VISIBLE);
                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(0).getOriginal_img(), helper.getView(R.id.iv_icon_01));
                helper.setText(R.id.tv_price_01, "￥" + goods.getGoods().get(0).getShop_price());
                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(1).getOriginal_img(), helper.getView(R.id.iv_icon_02));
                helper.setText(R.id.tv_price_02, "￥" + goods.getGoods().get(1).getShop_price());
                ImageUtil.loadErrorImageView(mContext, goods.getGoods().get(2).getOriginal_img(), helper.getView(R.id.iv_icon_03));
                helper.setText(R.id.tv_price_03, "￥" + goods.getGoods().get(2).getShop_price());
            }
        }

    }

    public void viewCheckBox(boolean view) {
        isView = view;
        notifyDataSetChanged();
    }

    /**
     * Sets every bean's check flag to the given value, then rebinds so the checkboxes show it.
     */
    public void checkBoxAll(boolean view) {
        isCheckAll = view;
        if (view) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setCheck(true);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Collects the ids of checked stores as strings, in list order; the result is empty when
     * nothing is checked or there is no data.
     */
    public List<String> getChecked() {
        List<String> isChecked = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck()) {
                isChecked.add(getData().get(i).getId() + "");
            }
        }
        return isChecked;
    }
}
