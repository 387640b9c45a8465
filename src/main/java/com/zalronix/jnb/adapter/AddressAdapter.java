/*
 * Lists saved delivery addresses with name, phone, full address and a default checkbox, and lets
 * the user edit, delete or mark one as default. Deletion and default changes are not done here;
 * they go to a listener the host must set, identified by the row's layout position.
 */
package com.zalronix.jnb.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.view.BaseTitleDialog;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean, BaseViewHolder> {

    IListener iListener;

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    public AddressAdapter(int layoutResId, List<AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.tv_name, item.getConsignee());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The four parts are joined with no separator, so province, city, district and street run
        // together as one string.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
        CheckBox checkBox = helper.getView(R.id.cb);
        TextView tvEdit = helper.getView(R.id.tv_edt);
        TextView tvDel = helper.getView(R.id.tv_del);
        tvDel.setOnClickListener(v -> {
            BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "你确定要删除吗?");
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    // The position is read when the user confirms, not when the row is bound, so
                    // it reflects the row's current place in the list.
                    AddressAdapter.this.iListener.delReceiptInfo(helper.getLayoutPosition());
                    dialog.dismiss();
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                }
            });
        });
        tvEdit.setOnClickListener(v -> {
            IntentUtils.startAddAddressActivity(mContext, item);
        });
        // The item's is_default is not updated here; the next bind sets the box again from
        // is_default.
        checkBox.setOnClickListener(v -> {
            iListener.setDefault(helper.getLayoutPosition());
        });
        if (item.getIs_default() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Only clears the flags in memory; the checkboxes change only after the host notifies the
     * adapter and the rows are bound again.
     */
    public void changeDefault() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setIs_default(0);
        }
    }

    public interface IListener {
        void delReceiptInfo(int layoutPosition);

        void setDefault(int layoutPosition);
    }
}
