/*
 * Lets the user create a new delivery address, or edit one passed in through the "ListBean" intent
 * extra, and sends the form to AddressPresenter. At start a message to mHandler launches one
 * background thread. That thread reads province.json, parses it with Gson and flattens it into
 * three index-aligned lists (provinces, cities per province, districts per city) for a linked
 * three-column picker. When the thread finishes, the handler marks the data loaded on the main
 * thread. Picker choices and the edit-mode bean both feed the provinces, citys and countys fields
 * sent on save. The presenter reports back through the AddressView.View callbacks: success closes
 * the screen and failure shows a toast.
 */
package com.zalronix.jnb.ui.mall.address;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AddressJsonBean;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.ui.mall.address.presenter.AddressPresenter;
import com.zalronix.jnb.ui.mall.address.view.AddressView;
import com.zalronix.jnb.utils.GetJsonDataUtil;
import com.zalronix.jnb.utils.KLog;
import com.zalronix.jnb.utils.KeyboardUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity implements AddressView.View {
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.img_default_image)
    ImageView imgDefaultImage;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.re_layout)
    RelativeLayout reLayout;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private AddressPresenter presenter;
    private Thread thread;
    private boolean isLoaded = false;
    /**
     * Picker data built by initJsonData. options1Items holds the provinces, options2Items.get(p)
     * the city names of province p, and options3Items.get(p).get(c) the districts of city c in
     * province p, so the three lists must stay index-aligned.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Region parts sent on save. They are filled from ListBean in edit mode or from the picker's
     * confirm callback, and stay null in add mode until a region is picked.
     */
    private String provinces;
    private String citys;
    private String countys;
    /**
     * Non-null only when editing. Its presence decides the title, the prefilled fields, and
     * whether save calls editAddress with its address_id or addAddress.
     */
    private AddressListBean ListBean = null;
    /**
     * Built without an explicit Looper, so it handles messages on the thread that creates the
     * activity; the loader thread reports back through it so isLoaded changes on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(() -> initJsonData());
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // From here on a tap on ll_address opens the picker; before this, such taps
                    // are ignored.
                    isLoaded = true;
                    break;

                // parseData posts this on a parse error, but initJsonData still goes on to post
                // MSG_LOAD_SUCCESS afterwards, so the picker opens with whatever entries were
                // parsed.
                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("添加地址页面");
        // Queued first so the region data loads in the background while the form is being filled
        // in.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        presenter = new AddressPresenter(this);
        // A missing extra gives null, which selects add mode.
        ListBean = (AddressListBean) getIntent().getSerializableExtra("ListBean");
        if (null == ListBean) {
            txtDefaultTitle.setText("新增收货地址");
        } else {
            txtDefaultTitle.setText("修改收货地址");
            etName.setText(ListBean.getConsignee());
            etPhone.setText(ListBean.getMobile());
            tvAddress.setText(ListBean.getProvince() + ListBean.getCity() + ListBean.getDistrict());
            et.setText(ListBean.getAddress());
            // Prefilling the region parts lets an edited address be saved without reopening the
            // picker.
            provinces = ListBean.getProvince();
            citys = ListBean.getCity();
            countys = ListBean.getDistrict();
            // An is_default of 1 turns the switch on; any other value leaves it off.
            if (ListBean.getIs_default() == 1) {
                switch1.setChecked(true);
            } else {
                switch1.setChecked(false);
            }
        }
    }


    @OnClick({R.id.img_default_return, R.id.ll_address, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_address:
                //弹出省市区选择器
                if (isLoaded) {
                    KeyboardUtils.hideSoftInput(this);
                    // The callback receives the three selected indexes. For example, (2, 1, 0)
                    // gives the name of options1Items[2] + options2Items[2][1] +
                    // options3Items[2][1][0], joined with no separator for display and also stored
                    // separately for the request.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, (options1, options2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String regionText = options1Items.get(options1).getPickerViewText()
                                + options2Items.get(options1).get(options2)
                                + options3Items.get(options1).get(options2).get(options3);
                        tvAddress.setText(regionText + "");
                        provinces = options1Items.get(options1).getPickerViewText();
                        citys = options2Items.get(options1).get(options2);
                        countys = options3Items.get(options1).get(options2).get(options3);
                    }).setSubmitText("确定")
                            .setCancelText("取消")
                            .setTitleText("城市选择")
                            .setSubCalSize(18)
                            .setTitleSize(20)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(0xFF008CD7)
                            .setCancelColor(0xFF008CD7)
                            .setDividerColor(Color.BLACK)
                            .setTextColorCenter(Color.BLACK)
                            .setContentTextSize(20)
                            .setSelectOptions(18, 0, 0)
                            .build();
                    // Passing all three lists together links the columns: changing column one
                    // swaps the city list and changing column two swaps the district list.
                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    pvOptions.show();
                }
                break;
            case R.id.tv_add:
                // Save only proceeds when phone, name, detail address and region text are all
                // non-blank after trimming; otherwise an error is shown and nothing is sent.
                if (!(TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(et.getText().toString().trim()) || TextUtils.isEmpty(tvAddress.getText().toString().trim()))) {
                    showProgressDialog("保存中...");
                    HttpParams params = new HttpParams();
                    params.put("consignee", etName.getText().toString().trim());
                    params.put("mobile", etPhone.getText().toString().trim());
                    params.put("province", provinces);
                    params.put("city", citys);
                    params.put("district", countys);
                    // The switch maps to "1" or "0", the same encoding read from is_default in
                    // edit mode.
                    params.put("is_default", switch1.isChecked() ? "1" : "0");
                    params.put("address", et.getText().toString().trim());
                    if (null != ListBean) {
                        //修改地址
                        params.put("address_id", ListBean.getAddress_id());
                        presenter.editAddress(params);
                    } else {
                        //添加地址
                        presenter.addAddress(params);
                    }

                } else {
                    showProgressError("请将信息填写完成");
                }
                break;
        }
    }

    /**
     * Runs on the loader thread and ends by posting MSG_LOAD_SUCCESS. It assigns options1Items but
     * appends to options2Items and options3Items, so it must run only once per activity, which the
     * null check on thread provides.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取province.json文件数据

        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For province i, a city-name list and a list of district lists are built in the same city
        // order and appended at index i of options2Items and options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCityList().get(c).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single empty string keeps one district entry per city, so index 0 in the
                    // third column stays valid for cities without districts.
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        KLog.e("===" + options1Items);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson. On any exception it
     * logs, posts MSG_LOAD_FAILED and returns the entries parsed before the error, so input that
     * is not a JSON array yields an empty list.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps the handler from acting on this activity after it is
        // destroyed.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void getAddressList(List<AddressListBean> addressListBeans) {

    }

    @Override
    public void onAddAddress() {
        // Both success callbacks close the progress dialog and finish, returning to the previous
        // screen.
        dissmissProgressDialog();
        finish();
    }

    @Override
    public void onEditAddress() {
        dissmissProgressDialog();
        finish();
    }

    @Override
    public void onDelAddress() {

    }

    @Override
    public void onSetDefault() {

    }

    @Override
    public void onErrorData(String error) {
        // Skips UI work once the activity is finishing; mContext is cast to an Activity here.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(error);
    }
}
