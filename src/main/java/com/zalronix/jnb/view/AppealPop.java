/*
 * A bottom-anchored popup that slides in and out over a dimmed background and lists seven rows
 * through AppealPopAdapter, each row backed by an empty string.
 */
package com.zalronix.jnb.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.animation.SlideEnter.SlideBottomEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AppealPopAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppealPop extends BasePopup<AppealPop> {

    private RecyclerView recyclerView;

    public AppealPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        alignCenter(true);//居中对齐
        gravity(Gravity.BOTTOM);//弹出框的方向
        showAnim(new SlideBottomEnter());//动画方式
        dismissAnim(new SlideBottomExit());//消失动画效果
        offset(0, 0);//偏移
        dimEnabled(true);//背景变暗
        return View.inflate(mContext, R.layout.layout_appeal_pop, null);
    }

    private AppealPopAdapter appealPopAdapter;

    @Override
    public void setUiBeforShow() {
        // The seven empty strings only fix the row count; the adapter receives no real text.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add("");
        }
        // The RecyclerView gets a new layout manager and adapter every time this method runs,
        // replacing any previous adapter.
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        appealPopAdapter = new AppealPopAdapter(R.layout.item_appeal_pop,list);
        recyclerView.setAdapter(appealPopAdapter);
    }
}
