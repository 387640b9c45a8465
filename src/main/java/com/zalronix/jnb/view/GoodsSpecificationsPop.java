/*
 * Shows a full-screen bottom popup where the shopper picks one item in each specification row of a
 * goods bean and a quantity, then passes the matching price entry's item id and the quantity to an
 * IGoodsSpecification callback. The constructor clears the selection flags on the bean's spec
 * items, and initView binds the views, shows the default price, diamond, commission and stock, and
 * wires the adapter. initData grays out items that occur in no price key. The tag click handler
 * records choices in map, looks up the price entry once every row has a choice, and regrays items.
 * The adapter draws from the bean's select and canSelect flags, so each click ends with
 * notifyDataSetChanged.
 */
package com.zalronix.jnb.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.ChooseGoodsAdapter;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.KLog;
import com.zalronix.jnb.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 选择商品规格
 */

public class GoodsSpecificationsPop extends PopupWindow {
    ImageView imagTop;
    /**
     * Receives the chosen price entry's item id (or "0" when no entry matched) and the quantity,
     * both as decimal strings.
     */
    public interface IGoodsSpecification {
        void getSpecification(String itemId, String goodsNum);
    }

    private IGoodsSpecification iGoodsSpecification;

    public void setiGoodsSpecification(IGoodsSpecification iGoodsSpecification) {
        this.iGoodsSpecification = iGoodsSpecification;
    }

    /**
     * Maps a spec row position to the id of the item chosen in that row, so there is at most one
     * choice per row; a full selection has keys 0 to rows-1.
     */
    private HashMap<Integer, String> map;
    private TextView tvPrice;
    private TextView tvCashPrice;
    private LinearLayout llDiamond;
    private TextView tvDiamond;
    private TextView tvContent;
    private TextView tvBtn;
    private ImageView imageCancel;
    private TextView etGoodNum;
    private RecyclerView mRecyclerView;
    private ProgressBar progressBar;
    private Activity mContext;
    private final View popWindow;
    /**
     * Quantity shown in tv_count; it stays between 1 and sum through the +/- buttons.
     */
    private int countNum = 1;
    /**
     * Set by initData to the deduplicated ids that occur in at least one price key; the
     * single-selection case of the click handler reads it.
     */
    private List<String> stockAllIDList;

    /**
     * Upper bound for countNum; it is replaced by the matched entry's stock and set to 0 when a
     * full selection matches nothing.
     */
    private int sum = 0;//库存
    TextView tv_store_count;
    private GoodsDetailsBean goodsDetailsBean;
    private String goodsPrice = "0.0";
    /**
     * True only after a full selection matched a price entry, or when the goods has no spec rows;
     * the +/- buttons do nothing while it is false.
     */
    private boolean isChange = false;

    /**
     * Restores the activity window's full opacity that showAtLocation lowered.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlpha(1f);
    }

    /**
     * Dims the activity behind the popup to half opacity once it is shown.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.5f);


    }

    /**
     * Changes the alpha of the host activity's own window, not the popup's, so it needs the
     * Activity passed to the constructor.
     */
    private void backgroundAlpha(Float bgcolor) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgcolor;//0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * The spec items belong to the caller's bean, so their flags are cleared here to start with
     * nothing selected and everything selectable.
     */
    public GoodsSpecificationsPop(Activity mContext, GoodsDetailsBean goodsDetailsBean) {
        super(mContext);
        this.mContext = mContext;
        this.popWindow = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_select_specifications, null);
        setContentView(popWindow);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key and touch input; outside touches are not used because
        // the popup fills the screen.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.AnimBottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 点击内容区域上方时关闭
        popWindow.setOnTouchListener((v, event) -> {

            // The popup covers the whole screen, so a release above the top of the ll_show panel
            // counts as tapping the dimmed area and closes it.
            int height = popWindow.findViewById(R.id.ll_show).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            // Returning true consumes every touch on the root view, including those inside the
            // panel area that no child handles.
            return true;
        });
        this.goodsDetailsBean = goodsDetailsBean;
        for (int j = 0; j < this.goodsDetailsBean.getSpec().size(); j++) {
            for (int k = 0; k < this.goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                this.goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setSelect(false);
                this.goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setCanSelect(true);
            }
        }
        initView();
    }

    /**
     * Binds the views, shows the goods-level price, diamond, commission and stock, then sets up
     * the spec list, the initial gray-out and the click listeners.
     */
    private void initView() {
        map = new HashMap<>();
        imagTop = popWindow.findViewById(R.id.imag_top);
        tvPrice = popWindow.findViewById(R.id.tv_price);
        tvDiamond = popWindow.findViewById(R.id.tv_diamond);
        tvCashPrice = popWindow.findViewById(R.id.tv_cash_price);
        llDiamond = popWindow.findViewById(R.id.ll_diamond);
        tv_store_count = popWindow.findViewById(R.id.tv_store);

        tvContent = popWindow.findViewById(R.id.tv_content);
        tvBtn = popWindow.findViewById(R.id.tv_sub);
        imageCancel = popWindow.findViewById(R.id.image_cancel);
        etGoodNum = popWindow.findViewById(R.id.tv_count);
        mRecyclerView = popWindow.findViewById(R.id.recycler_view);
        TextView tvDel = popWindow.findViewById(R.id.tv_del);
        TextView tvAdd = popWindow.findViewById(R.id.tv_add);
        progressBar = popWindow.findViewById(R.id.progressBar);

        ImageUtil.loadErrorImageView(mContext, goodsDetailsBean.getOriginal_img(), imagTop);
        tvPrice.setText(("￥" + goodsDetailsBean.getShop_price()));
        //钻石
        if (Double.valueOf(goodsDetailsBean.getDiamond()) > 0) {
            llDiamond.setVisibility(View.VISIBLE);
            tvDiamond.setText(goodsDetailsBean.getDiamond());
        } else {
            llDiamond.setVisibility(View.INVISIBLE);
        }
        //计佣值
        if (TextUtils.isEmpty(goodsDetailsBean.cash_price)) {
            tvCashPrice.setVisibility(View.GONE);
        } else {
            tvCashPrice.setText(("计佣值:" + (goodsDetailsBean.cash_price)));
            tvCashPrice.setVisibility(View.VISIBLE);
        }
        //库存
        tv_store_count.setText("库存：" + goodsDetailsBean.getStore_count() + "件");
        // Goods-level stock is the starting limit for the quantity until a full selection supplies
        // an entry's stock.
        goodsPrice = goodsDetailsBean.getShop_price();
        try {
            sum = goodsDetailsBean.getStore_count();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            sum = 0;
        }


        imageCancel.setOnClickListener(v -> {
            this.dismiss();
        });
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the bean's own spec list, so flag changes made below show up after
        // notifyDataSetChanged without copying data.
        ChooseGoodsAdapter adapter = new ChooseGoodsAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.addData(goodsDetailsBean.getSpec());

        // Marks every item selectable again so that initData starts from a clean state.
        for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
            for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {

                goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setCanSelect(true);


            }

        }
        // initData runs after the views are bound because it may enable tvBtn when there are no
        // spec rows.
        initData();
        // tagSpecPosition is the item within the row and fieldSpecPosition is the row; clicks on
        // grayed items change nothing except the empty-map reset at the end.
        adapter.setTagItemOnClickListener((view, tagSpecPosition, fieldSpecPosition) -> {
            if ((goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().get(tagSpecPosition).isCanSelect())) {
                if (goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().get(tagSpecPosition).isSelect()) {
                    // Clicking the chosen item again deselects it and leaves that row without a
                    // choice.
                    map.remove(fieldSpecPosition);
                    goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().get(tagSpecPosition).setSelect(false);
                } else {
                    // Choosing an item replaces any earlier choice in the same row, both in map
                    // and in the select flags.
                    map.put(fieldSpecPosition, goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().get(tagSpecPosition).getId());
                    for (int j = 0; j < goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().size(); j++) {
                        goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().get(j).setSelect(false);
                    }
                    goodsDetailsBean.getSpec().get(fieldSpecPosition).getSpec_item().get(tagSpecPosition).setSelect(true);
                }
                // Every row has a choice once map holds as many entries as the adapter has rows.
                if (map.size() == adapter.getItemCount()) {
                    tvBtn.setBackgroundResource(com.zalronix.jnb.R.color.blue_text_color);
                    tvBtn.setEnabled(true);
                    tvBtn.setText(("确定"));
                    String str = "";
                    String descStr = "";
                    // Reading map.get(j) for j from 0 to size-1 relies on the keys being exactly
                    // the row positions 0 to rows-1. For example, rows Color [10, 11] and Size
                    // [20, 21] with 10 and 20 chosen give "10_20_" here and "20_10_" below.
                    for (int j = 0; j < map.size(); j++) {
                        str += map.get(j) + "_";
                    }
                    if (map.size() >= 1) {
                        for (int k = map.size() - 1; k >= 0; k--) {
                            descStr += map.get(k) + "_";
                        }
                    }
                    boolean priceFound = false;
                    // A price entry matches when its key plus a trailing "_" equals either joined
                    // string, so "12_34" matches both orders. Every matching entry overwrites price, stock
                    // and key name, so the last match in the list wins.
                    for (int k = 0; k < goodsDetailsBean.getSpec_goods_price().size(); k++) {
                        String priceKey = goodsDetailsBean.getSpec_goods_price().get(k).getKey();
                        if (str.equals(priceKey + "_") || descStr.equals(priceKey + "_")) {
                            tvPrice.setText("￥ " + goodsDetailsBean.getSpec_goods_price().get(k).getShop_price());
                            //计佣值
                            if (TextUtils.isEmpty(goodsDetailsBean.getSpec_goods_price().get(k).getCash_price())) {
                                tvCashPrice.setVisibility(View.GONE);
                            } else {
                                tvCashPrice.setText(("计佣值:" + (goodsDetailsBean.getSpec_goods_price().get(k).getCash_price())));
                                tvCashPrice.setVisibility(View.VISIBLE);
                            }
                            //钻石
                            if (Double.valueOf(goodsDetailsBean.getSpec_goods_price().get(k).getDiamond()) > 0) {
                                llDiamond.setVisibility(View.VISIBLE);
                                tvDiamond.setText(goodsDetailsBean.getSpec_goods_price().get(k).getDiamond());
                            } else {
                                llDiamond.setVisibility(View.INVISIBLE);
                            }
                            sum = goodsDetailsBean.getSpec_goods_price().get(k).getStore_count();
                            tv_store_count.setText(("库存：" + sum));
                            // Clamps the quantity to the new stock. For example, 5 with stock 3
                            // becomes 3, and with stock 0 it becomes 1.
                            if (countNum > sum) {
                                countNum = Math.max(1, sum);
                                etGoodNum.setText("" + countNum);
                            }
                            tvContent.setText(goodsDetailsBean.getSpec_goods_price().get(k).getKey_name());
                            goodsPrice = goodsDetailsBean.getSpec_goods_price().get(k).getShop_price();
                            isChange = true;
                            priceFound = true;
                        }
                    }

                    // A full selection with no price entry shows the goods-level values, sets the
                    // stock to 0 and keeps the confirm button disabled.
                    if (!priceFound) {
                        tvPrice.setText("￥ " + goodsDetailsBean.getShop_price());
                        //计佣值
                        if (TextUtils.isEmpty(goodsDetailsBean.cash_price)) {
                            tvCashPrice.setVisibility(View.GONE);
                        } else {
                            tvCashPrice.setText(("计佣值:" + (goodsDetailsBean.cash_price)));
                            tvCashPrice.setVisibility(View.VISIBLE);
                        }
                        //钻石
                        if (Double.valueOf(goodsDetailsBean.getDiamond()) > 0) {
                            llDiamond.setVisibility(View.VISIBLE);
                            tvDiamond.setText(goodsDetailsBean.getDiamond());
                        } else {
                            llDiamond.setVisibility(View.INVISIBLE);
                        }
                        sum = 0;
                        tv_store_count.setText("库存：" + sum);
                        goodsPrice = goodsDetailsBean.getShop_price();
                        isChange = false;
                        tvBtn.setBackgroundResource(com.zalronix.jnb.R.color.colorText3);
                        tvBtn.setEnabled(false);
                        tvBtn.setText("请选择商品规格");
                    }
                } else {
                    isChange = false;
                    tvBtn.setBackgroundResource(com.zalronix.jnb.R.color.colorText3);
                    tvBtn.setEnabled(false);
                    tvBtn.setText("请选择商品规格");
                }

                //置灰不可选
                for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                    for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {

                        goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setCanSelect(true);

                    }
                }

                List<String> goodsList = new ArrayList<>();
                List<String> selectID = new ArrayList<>();
                List<String> aleadySelectID = new ArrayList<>();
                // The product of the row sizes. Color [10, 11] and Size [20, 21] give 4, which is
                // not equal to the 2 rows, so gray-out applies. A single row with one item gives 1
                // == 1, and nothing is grayed.
                int combinationCount = 1;
                for (int i = 0; i < goodsDetailsBean.getSpec().size(); i++) {
                    combinationCount = combinationCount * (goodsDetailsBean.getSpec().get(i).getSpec_item().size());
                }
                boolean needsGrayOut = !(combinationCount == goodsDetailsBean.getSpec().size());


                // Collects every price key that contains a chosen id, once for each chosen id it
                // contains, so a key can appear more than once.
                for (int m = 0; m < goodsDetailsBean.getSpec_goods_price().size(); m++) {
                    //规格ID
                    for (Map.Entry<Integer, String> entry : map.entrySet()) {
                        if (Arrays.asList(goodsDetailsBean.getSpec_goods_price().get(m).getKey().split("_")).contains(entry.getValue())) {
                            goodsList.add(goodsDetailsBean.getSpec_goods_price().get(m).getKey());
                        }
                    }
                }

                //先取出选中相关的
                boolean hasSelection;
                if (map.size() == 0) {
                    hasSelection = false;
                } else {
                    hasSelection = true;
                }
                // With no choice, or when gray-out does not apply, every item stays selectable
                // after the reset above.
                if (needsGrayOut && hasSelection) {
                    for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                        for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                            selectID.add(goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).getId());
                        }
                    }

                    // Ids that share a price key with any chosen item stay selectable.
                    for (int i = 0; i < goodsList.size(); i++) {
                        List<String> keyIds = Arrays.asList(goodsList.get(i).split("_"));
                        for (String specId : keyIds) {
                            aleadySelectID.add(specId);
                        }
                    }
                    // With a single choice, the other items in that row stay selectable if they
                    // occur in any price key, so the shopper can still switch within the row. In
                    // the example, choosing 10 with keys "10_20" and "11_20" keeps 10, 11 and 20
                    // and grays only 21.
                    if (map.size() == 1) {
                        int numInt = 0;
                        for (Map.Entry<Integer, String> entry : map.entrySet()) {
                            numInt = entry.getKey();
                        }
                        List<GoodsDetailsBean.SpecBean.SpecItemBean> allCurrentItemList = goodsDetailsBean.getSpec().get(numInt).getSpec_item();
                        for (int k = 0; k < allCurrentItemList.size(); k++) {
                            if (stockAllIDList.contains(allCurrentItemList.get(k).getId())) {
                                aleadySelectID.add(allCurrentItemList.get(k).getId());
                            }
                        }
                    }
                    // removeAll drops every occurrence of each kept id; whatever is left gets
                    // grayed.
                    selectID.removeAll(aleadySelectID);
                    for (int m = 0; m < selectID.size(); m++) {
                        for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                            for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                                if (selectID.get(m).equals(goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).getId())) {
                                    goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setCanSelect(false);
                                }
                            }
                        }
                    }
                }
            }
            // When nothing is chosen, initData restores the initial gray-out of items that occur
            // in no price key.
            if (map.size() == 0) {
                tvBtn.setBackgroundResource(com.zalronix.jnb.R.color.colorText3);
                tvBtn.setEnabled(false);
                tvBtn.setText(("请选择商品规格"));
                initData();
            }
            // Redraws all rows because flags in any row may have changed.
            adapter.notifyDataSetChanged();
        });

        // Increments only while the quantity is below the matched stock, so it never passes sum.
        tvAdd.setOnClickListener(v -> {
            if (isChange) {
                if (countNum < sum) {
                    countNum = countNum + 1;
                    etGoodNum.setText("" + countNum);
                }
            }
        });

        // Decrements only down to 1.
        tvDel.setOnClickListener(v -> {
            if (isChange) {
                if (countNum > 1) {
                    countNum = countNum - 1;
                    etGoodNum.setText("" + countNum);
                }
            }
        });

        tvBtn.setOnClickListener(v -> {
            // itemId stays 0 when no price key equals the joined selection in either order. Selection
            // flags on the bean are reset, but the map keeps its entries.
            if (map.size() == adapter.getItemCount()) {
                // Builds the same ascending and descending joined ids as the click handler, so
                // either order of the price key matches.
                StringBuilder str = new StringBuilder();
                for (int j = 0; j < map.size(); j++) {
                    str.append(String.valueOf(map.get(j)));
                    str.append("_");
                }
                StringBuilder descStr = new StringBuilder();
                for (int j = map.size() - 1; j >= 0; j--) {
                    descStr.append(String.valueOf(map.get(j)));
                    descStr.append("_");
                }
                int itemId = 0;
                for (int k = 0; k < goodsDetailsBean.getSpec_goods_price().size(); k++) {
                    String priceKey = goodsDetailsBean.getSpec_goods_price().get(k).getKey() + "_";
                    if (str.toString().equals(priceKey) || descStr.toString().equals(priceKey)) {
                        itemId = goodsDetailsBean.getSpec_goods_price().get(k).getItem_id();
                        sum = goodsDetailsBean.getSpec_goods_price().get(k).getStore_count();
                    }
                }

                //取消选中
                for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                    for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                        goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setSelect(false);
                        goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setCanSelect(true);
                    }
                }
                // The quantity passes unchanged; sum was refreshed above but is not checked
                // against countNum here.
                btnAddCart("" + itemId, ("" + countNum));
            }
        });
    }


    /**
     * Logs the values and forwards them to the callback, which has to be set through
     * setiGoodsSpecification first, because a null listener here throws NullPointerException.
     */
    private void btnAddCart(String spec_key, String goods_num) {
        KLog.e("==============1111==========" + spec_key + "=====goods_num=" + goods_num);
        iGoodsSpecification.getSpecification(spec_key, goods_num);

    }


    /**
     * Grays out every spec item whose id occurs in no price key and records the ids that do occur
     * in stockAllIDList.
     */
    private void initData() {
        List<String> goodsList = new ArrayList<>();
        List<String> selectID = new ArrayList<>();
        List<String> aleadySelectID = new ArrayList<>();
        // With no price entries goodsList stays empty, so every item is grayed.
        if (goodsDetailsBean.getSpec_goods_price().size() == 0) {
            for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                    selectID.add(goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).getId());
                }
            }
        } else {
            // Each spec item id is added once for every price entry, and each key is added to
            // goodsList once for every item it names; the duplicates are harmless because of the
            // dedup and removeAll below.
            for (int m = 0; m < goodsDetailsBean.getSpec_goods_price().size(); m++) {
                for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                    for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                        selectID.add(goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).getId());
                        String itemkey = goodsDetailsBean.getSpec_goods_price().get(m).getKey();
                        String[] keyArr = itemkey.split("_");
                        for (int i = 0; i < keyArr.length; i++) {
                            if (keyArr[i].equals(goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).getId())) {
                                goodsList.add(goodsDetailsBean.getSpec_goods_price().get(m).getKey());
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < goodsList.size(); i++) {
            List<String> keyIds = Arrays.asList(goodsList.get(i).split("_"));
            for (String specId : keyIds) {
                aleadySelectID.add(specId);
            }
        }


        // Removes duplicate ids; the HashSet does not keep the original order.
        HashSet uniqueIds = new HashSet(aleadySelectID);
        aleadySelectID.clear();
        aleadySelectID.addAll(uniqueIds);
        // stockAllIDList points at this same list rather than a copy; a later call replaces it
        // with a new list.
        stockAllIDList = aleadySelectID;
        selectID.removeAll(aleadySelectID);
        for (int m = 0; m < selectID.size(); m++) {
            for (int j = 0; j < goodsDetailsBean.getSpec().size(); j++) {
                for (int k = 0; k < goodsDetailsBean.getSpec().get(j).getSpec_item().size(); k++) {
                    if (selectID.get(m).equals(goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).getId())) {
                        goodsDetailsBean.getSpec().get(j).getSpec_item().get(k).setCanSelect(false);
                    }
                }
            }
        }
        // With no spec rows there is nothing to choose, so the confirm button is enabled and the
        // quantity can change right away.
        if (goodsDetailsBean.getSpec().size() == 0) {
            isChange = true;
            tvBtn.setBackgroundResource(com.zalronix.jnb.R.color.blue_text_color);
            tvBtn.setEnabled(true);
            tvBtn.setText(("确定"));
        }
    }

}
