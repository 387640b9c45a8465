/*
 * Connects SearchActivity to its layout. The search field, refresh layout and list are assigned to
 * the activity's fields, and the back and search views get listeners that both call
 * target.onClick. unbind clears the fields, detaches both listeners and nulls target, so it can
 * run only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;

/**
 * Binds SearchActivity's search field and goods list to activity_search and routes the back and
 * search taps to onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View imgDefaultReturnView;

  private View tvSearchView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root searched, so a view anywhere in the activity can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
    imgDefaultReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_search is bound only as a click target, not as a field, so it is kept in tvSearchView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their hold on target, which each anonymous listener captured.
    imgDefaultReturnView.setOnClickListener(null);
    imgDefaultReturnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
