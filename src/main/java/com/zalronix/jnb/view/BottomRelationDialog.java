package com.zalronix.jnb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.BottomRelationAdapter;
import com.zalronix.jnb.entity.OrderRelationBean;

/**
 * Bottom sheet for an order paid together with others: it shows the goods of all linked orders
 * and offers paying this order alone or all of them at once.
 */
public class BottomRelationDialog extends Dialog {

    private Callback mCallback;

    public BottomRelationDialog(Context context, int theme, Callback callback, OrderRelationBean bean) {
        super(context, theme);
        this.mCallback = callback;
        setContentView(R.layout.dialog_bottom_relation);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        BottomRelationAdapter adapter = new BottomRelationAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(bean.getGoods());

        TextView tvTotal = findViewById(R.id.tv_total);
        tvTotal.setText("共" + bean.getGoods().size() + "件商品，合计：￥" + bean.getTotal_amount());

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_single).setOnClickListener(v -> {
            dismiss();
            mCallback.onSingle();
        });
        findViewById(R.id.tv_all).setOnClickListener(v -> {
            dismiss();
            // The linked orders are paid under the id and amount the server gave for all of them.
            mCallback.onAll(bean.getOrder_id(), bean.getTotal_amount());
        });

        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The decor view's default padding is cleared so MATCH_PARENT below really reaches both
        // screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public interface Callback {
        //只付本单
        void onSingle();

        //合并支付
        void onAll(String order_id, String total_amount);
    }
}
