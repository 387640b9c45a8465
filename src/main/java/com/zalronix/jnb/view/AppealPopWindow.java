/*
 * A full-screen appeal popup: the constructor inflates the layout, configures the window and fills
 * a list with the given labels, one row per array element. Showing it through showAtLocation dims
 * the host activity to half opacity, and any dismiss restores full opacity. Lifting a finger above
 * the content area closes it, and the submit button reports the adapter's position value to the
 * listener before closing.
 */
package com.zalronix.jnb.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.AppealPopAdapter;

import java.util.Arrays;

/**
 * 申诉页面
 */
public class AppealPopWindow extends PopupWindow {

    private final Activity mContext;
    private final View popWindow;
    /**
     * Must be set through setiListener before the submit button is tapped, since the click handler
     * calls it directly.
     */
    private IListener iListener;

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    private RecyclerView recyclerView;
    private AppealPopAdapter appealPopAdapter;
    private String[] btnArray;

    public AppealPopWindow(Activity context, String[] btnArray) {
        super(context);
        mContext = context;
        this.btnArray = btnArray;
        // 获取LayoutInflater对象
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 由layout文件创建一个View对象
        popWindow = inflater.inflate(R.layout.layout_appeal_pop, null);

        // 设置SelectPicPopupWindow的View
        this.setContentView(popWindow);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Outside touches do not close the window; the touch listener below decides instead.
        this.setOutsideTouchable(false);

        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);

        //用来解决窗体被输入法(软键盘)遮挡的问题
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setOnTouchListener((v, event) -> {
            //手指抬起时位于内容区域上方则关闭
            final int height = popWindow.findViewById(R.id.ll_show).getTop();
            int y = (int) event.getY();
            // Closes only when the finger lifts above the top of ll_show: with that top at 800 px,
            // a release at y 500 closes the popup, while one at y 900 leaves it open.
            if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
                dismiss();
            }
            // Returning true consumes the touch sequence that reaches the root view.
            return true;
        });
        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restoring alpha here covers every close path, whether a touch above the content, submit,
        // or an outside call.
        darkenBackground(1f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(.5f);
    }

    /**
     * Sets the host activity window's alpha to 0.5 while shown and to 1 after dismissal; other
     * show methods are not overridden and leave it unchanged.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    private void initView() {
        recyclerView = popWindow.findViewById(R.id.recycler_view);
        TextView tvSubmit = popWindow.findViewById(R.id.tv_submit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Arrays.asList wraps the array, giving one row per label.
        appealPopAdapter = new AppealPopAdapter(R.layout.item_appeal_pop, Arrays.asList(btnArray));
        recyclerView.setAdapter(appealPopAdapter);
        tvSubmit.setOnClickListener(v -> {
            iListener.onSubmit(appealPopAdapter.getPosition());
            dismiss();
        });
    }


    public interface IListener {

        void onSubmit(int postion);

    }

}
