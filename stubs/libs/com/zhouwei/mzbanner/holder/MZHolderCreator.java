// Replacement for MZBannerView's holder factory (com.zhouwei.mzbanner): only what this app calls.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder<?>> {
    VH createViewHolder();
}
