package com.zalronix.jnb.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalronix.jnb.R;
import com.zalronix.jnb.utils.ImageUtil;

import java.util.List;

/**
 * Shows appeal photos as square thumbnails; the item "1" is the add-image slot and gets no close
 * button.
 */
public class AppealImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int widthPx;//view的宽度

    public interface IListener {
        void onClose(int position);
    }

    private IListener iListener;

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    public AppealImageAdapter(int layoutResId, List<String> data, int widthPx) {
        super(layoutResId, data);
        this.widthPx = widthPx;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        ImageView ivPhoto = helper.getView(R.id.image_photo);
        ImageView ivClose = helper.getView(R.id.image_close);

        ViewGroup.LayoutParams ivPhotoLp = ivPhoto.getLayoutParams();
        // Each side is one fifth of widthPx, truncated to int; for example 1000 px gives 200 x
        // 200.
        ivPhotoLp.width = (int) (widthPx * 0.2);
        ivPhotoLp.height = (int) (widthPx * 0.2);

        ImageUtil.loadErrorImageView(mContext, item,R.mipmap.add_image, ivPhoto);

        // "1" marks the add-image placeholder, which has no close button
        if ("1".equals(item)) {
            ivClose.setVisibility(View.INVISIBLE);
        }else {
            ivClose.setVisibility(View.VISIBLE);
        }

        // setiListener must be called before any close tap. The position is read at click time, so
        // it stays correct after earlier rows are removed.
        ivClose.setOnClickListener(v->{
            iListener.onClose(helper.getLayoutPosition());
        });
    }
}
