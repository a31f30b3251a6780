/*
 * Base list fragment that wraps its list in a pull-to-refresh layout and gives subclasses access
 * to the asset manager and to row highlighting. onCreateView takes the asset manager from the host
 * TPBaseActivity and wraps ListFragment's view in a custom SwipeRefreshLayout. Its
 * canChildScrollUp checks the list, so a pull starts only when the list is at its top. A pull
 * notifies the activity through ListFragmentListener and then clears the spinner. Subclasses
 * override getFragmentTag.
 */
package com.mivilio.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivilio.android.AssetManager;
import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.activities.TPBaseActivity;

public class TPListFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * An inner class, so canChildScrollUp can reach the fragment's getListView.
     */
    private class ListFragmentSwipeRefreshLayout extends SwipeRefreshLayout {
        public ListFragmentSwipeRefreshLayout(Context context) {
            super(context);
        }

        @Override
        public boolean canChildScrollUp() {
            ListView lv = getListView();
            // When the list is not visible it reports that it cannot scroll up, so a pull is
            // always allowed.
            if (lv.getVisibility() == View.VISIBLE) {
                return canListViewScrollUp(lv);
            } else {
                return false;
            }
        } // end overridden canChildScrollUp
    }

    private AssetManager mAssetManager;

    public interface ListFragmentListener {
        void onListPullToRefresh();
    }

    @Override
    public void onRefresh() {
        notifyPullToRefresh();
        // The spinner is turned off right after the activity is notified. setRefreshing stays
        // public for callers that show it again.
        setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host is a TPBaseActivity, since the cast fails otherwise. This replaces any
        // manager given earlier through setAssetManager.
        mAssetManager = ((TPBaseActivity) getActivity()).getAssetManager();

        View listView = super.onCreateView(inflater, container, savedInstanceState);

        mSwipeRefreshLayout = new ListFragmentSwipeRefreshLayout(container.getContext());
        // The layout's only child is the standard list view, filling it in both directions.
        mSwipeRefreshLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSwipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        return mSwipeRefreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(Color.WHITE);
    }

    /**
     * Fetched lazily from the activity. Returns null if it was never set and the fragment is not
     * attached.
     */
    protected AssetManager getAssetManager() {
        if (mAssetManager == null) {
            TPBaseActivity baseActivity = (TPBaseActivity) getActivity();
            if (baseActivity != null) {
                mAssetManager = baseActivity.getAssetManager();
            }
        }
        return mAssetManager;
    }

    protected TPApplication getTPApplication() {
        return (TPApplication) ((TPBaseActivity) getActivity()).getApplication();
    }

    protected void setAssetManager(AssetManager assetManager) {
        mAssetManager = assetManager;
    }

    protected void setRowHighlighted(View row, Boolean highlighted) {
        row.setBackgroundColor(ContextCompat.getColor(getContext(), highlighted ? R.color.selectedRow : R.color.unselectedRow));
    }

    private void notifyPullToRefresh() {
        FragmentActivity activity = getActivity();

        if (activity instanceof ListFragmentListener) {
            ((ListFragmentListener) activity).onListPullToRefresh();
        }
    }

    private static boolean canListViewScrollUp(ListView listView) {
        /* Check whether it is possible that the ListView can scroll up. This
         * is a fix for a bug in Android versions prior to ICE_CREAM_SANDWICH.
         * After API 14, it is possible to call ViewCompat.canScrollVertically
         * directly, thanks to the newly added "direction" parameter.  */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return ViewCompat.canScrollVertically(listView, -1);
        } else {
            // Below API 14 the list can scroll up if its first visible position is past 0 or its
            // first child's top lies above the top padding. For example, with position 0, a child
            // top of -10 and padding 0, the result is true.
            return (listView.getChildCount() > 0 &&
                    (listView.getFirstVisiblePosition() > 0
                            || listView.getChildAt(0).getTop() < listView.getPaddingTop()));
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        // mSwipeRefreshLayout is null until onCreateView has run, as it is for isRefreshing.
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public boolean isRefreshing() {
        return mSwipeRefreshLayout.isRefreshing();
    }

    /**
     * Empty by default; subclasses return their own tag.
     */
    public String getFragmentTag() {
        return "";
    }
}
