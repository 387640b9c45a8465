package com.zalronix.jnb.ui.mall.address.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.AddressListBean;

import java.util.List;

/**
 * Contract for the shipping addresses. The write requests return no payload, so View learns they
 * succeeded only through the matching on* method.
 */
public class AddressView {
    public interface Model {
        void cancelTag();

        //地址列表
        void getAddressList();

        //添加地址
        void addAddress(HttpParams params);

        //编辑地址
        void editAddress(HttpParams params);

        //设为默认
        void setDefault(HttpParams params);

        //删除地址
        void delAddress(HttpParams params);
    }

    public interface View {
        void onErrorData(String errorData);

        void getAddressList(List<AddressListBean> addressListBeans);

        void onAddAddress();

        void onEditAddress();

        void onSetDefault();

        void onDelAddress();
    }
}
