/*
 * Shows option groups, each with a title, an optional description and a nested wrapping grid of
 * option chips. familyInfo maps each group's key to its chosen chip index and survives rebinding,
 * so scrolling back to a group brings back its selection. getChoose turns the map into JSON.
 * Groups whose rows were never bound do not appear in it.
 */
package com.zalronix.jnb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.OptionItemBean;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OptionListAdapter extends BaseQuickAdapter<PublicWelfarePoolsBean.OptionList, BaseViewHolder> {
    /**
     * Group key to selected index. LinkedHashMap keeps the order in which keys were first bound,
     * and that order carries into the JSON.
     */
    LinkedHashMap<String, Integer> familyInfo = new LinkedHashMap<>();

    public OptionListAdapter() {
        super(R.layout.item_option_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PublicWelfarePoolsBean.OptionList item) {
        // The first bind sets the key to 0. This matches the new nested adapter below, whose default
        // selection is also index 0. Later binds keep the stored choice.
        if (!familyInfo.containsKey(item.getKey())) {
            familyInfo.put(item.getKey(), 0);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // An empty or null description hides the text view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(item.getDesc())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getDesc());
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new layout manager and nested adapter are built on every bind, so a recycled row never
        // shows the previous group's chips.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(layoutManager);
        final OptionItemAdapter optionAdapter = new OptionItemAdapter();
        optionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(optionAdapter);
        List<OptionItemBean> itemBeans = new ArrayList<>();
        // Every option starts unselected; setPosition below then marks the stored index.
        for (int i = 0; i < item.getOption().size(); i++) {
            itemBeans.add(new OptionItemBean(false, item.getOption().get(i)));
        }
        optionAdapter.setNewData(itemBeans);
        // get never returns null here, because the key was added at the start of this bind if it
        // was missing.
        optionAdapter.setPosition(familyInfo.get(item.getKey()));
        optionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap updates both the highlight and the map. Because item is captured per bind,
                // the write goes to this group's key. For example, tapping the third chip in group
                // "a" stores a -> 2.
                if (view.getId() == R.id.tv_title) {
                    optionAdapter.setPosition(position);
                    familyInfo.put(item.getKey(), position);
                }
            }
        });
    }

    /**
     * For example, groups "size" and "color" with choices 1 and 0 give {"size":1,"color":0}.
     */
    public String getChoose() {
        return new Gson().toJson(familyInfo);
    }
}
