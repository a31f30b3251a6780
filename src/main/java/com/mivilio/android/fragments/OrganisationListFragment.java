package com.mivilio.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivilio.android.AssetManager;
import com.mivilio.android.R;
import com.mivilio.android.adapters.OrganizationListAdapter;
import com.mivilio.api.Organisation;

/**
 * Lists organisations from the asset manager and reports taps to the host activity. The list and
 * the empty prompt each sit in their own SwipeRefreshLayout, and both send refreshes to this
 * fragment.
 */
public class OrganisationListFragment extends TPListFragment
{
    /**
     * Tag used when adding to a FragmentManager. Can be used to find an instance of
     * a OrganisationListFragment that is already added to a FragmentManager
     */
    public static final String FRAGMENT_TAG = "ORG_LIST_FRAG";

    /**
     * The swipe refresh layout holding the 'no data' prompt, shown when there is no
     * organisation data.
     */
    private SwipeRefreshLayout mEmptyRefreshLayout = null;

    /**
     * Swipe layout wrapping the list. It is visible only when the asset manager has base data.
     */
    private SwipeRefreshLayout mContentRefreshLayout = null;

    private View mFragmentView = null;

    /**
     * The host activity must implement this to receive selections. If it does not,
     * notifyOrganisationSelected drops the selection.
     */
    public static interface OrganisationListFragmentListener
    {
        /**
         * Called when the user selects an organisation from the list.
         * @param organisation The organisation that was selected.
         */
        public void onOrganisationSelected(Organisation organisation);
    }

    /**
     * Click listener to handle user selection of an item in the list. First highlights the
     * row and then fires the on selected event on the activity.
     */
    private AdapterView.OnItemClickListener listViewClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
        {
            // The cast relies on the adapter being the OrganizationListAdapter set in
            // onActivityCreated.
            Organisation item = (Organisation) adapterView.getAdapter().getItem(position);
            setRowHighlighted(view, true);

            notifyOrganisationSelected(item);
        }
    };

    // Create a new instance of organisation adapter and set the click listener for it
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The asset manager must already be set, as newInstance does. onCreateView also reads it
        // through updateListShown.
        setListAdapter(new OrganizationListAdapter(getActivity(), getAssetManager()));
        getListView().setOnItemClickListener(listViewClickListener);
    }

    // Inflate the fragment view from resources. We keep a reference to the fragment view
    // inflated and also a reference to the SwipeToRefresh layout so we can listen for
    // the refresh event.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mFragmentView = inflater.inflate(R.layout.fragment_organisation_list, container, false);

        mContentRefreshLayout = (SwipeRefreshLayout)mFragmentView.findViewById(R.id.organisation_list_swipe_refresh);
        // Both layouts send refreshes here, so a pull works whether the list or the empty prompt
        // is showing.
        mContentRefreshLayout.setOnRefreshListener(this);

        mEmptyRefreshLayout = (SwipeRefreshLayout)mFragmentView.findViewById(R.id.emptyView_swipe_refresh);
        mEmptyRefreshLayout.setOnRefreshListener(this);

        // Configure whether we show the main list or the 'no data' empty prompt
        updateListShown();

        return mFragmentView;
    }

    /**
     * Factory method for creating new instances of OrganisationListFragment that use the
     * given asset manager.
     * @return A new instance of the OrganisationListFragment.
     */
    public static OrganisationListFragment newInstance(AssetManager assetManager)
    {
        OrganisationListFragment listFragment = new OrganisationListFragment();
        listFragment.setAssetManager(assetManager);
        return listFragment;
    }

    /**
     * Returns an instance of the OrganisationList currently added to a FragmentManager if one
     * exists. The fragment will be found by tag.
     * @param fragmentManager The FragmentManager to perform the look up on. This is normally
     *                        retrieved from the getFragmentManager() method on the current
     *                        fragment/activity or from the FragmentActivity#getSupportFragmentManager()
     *                        when using the support library.
     * @return The displayed fragment instance or null if none exists.
     */
    public static OrganisationListFragment findDisplayedInstance(FragmentManager fragmentManager)
    {
        return (OrganisationListFragment)fragmentManager.findFragmentByTag(OrganisationListFragment.FRAGMENT_TAG);
    }

    /**
     * Refreshes the displayed list of organisations from the asset manager's sorted
     * organisation list.
     */
    public void refreshList()
    {
        // Call only after onActivityCreated has set the adapter. Before then getListAdapter has
        // nothing to clear.
        OrganizationListAdapter adapter = (OrganizationListAdapter)getListAdapter();
        adapter.clear();
        adapter.addAll(getAssetManager().getSortedOrganisationList());
        adapter.notifyDataSetChanged();

        updateListShown();
    }

    // Update the list's 'no data' strings when the refresh state changes.
    public void refreshStateChanged(AssetManager.RefreshState refreshState)
    {
        updateNoDataStrings(getAssetManager().isRefreshing());
    }

    /**
     * Shows or hides the mContentRefreshLayout list and the mEmptyRefreshLayout 'no data'
     * layout depending on whether we have base data
     */
    private void updateListShown()
    {
        // Points the inherited mSwipeRefreshLayout at whichever of the two layouts ends up
        // visible. It is cleared first so that exactly one branch sets it.
        mSwipeRefreshLayout = null;
        // Check if we have data or not - base data is organisations, terminals etc
        if(getAssetManager().hasBaseData())
        {
            // Showing listview
            mContentRefreshLayout.setVisibility(View.VISIBLE);

            // Hiding empty hint
            mEmptyRefreshLayout.setVisibility(View.GONE);

            mSwipeRefreshLayout = mContentRefreshLayout;
        }
        else
        {
            // The prompt text is updated before the prompt is shown, so it never appears with text
            // for the wrong refresh state.
            updateNoDataStrings(getAssetManager().isRefreshing());

            // Hiding listview
            mContentRefreshLayout.setVisibility(View.GONE);

            // Showing empty hint
            mEmptyRefreshLayout.setVisibility(View.VISIBLE);

            mSwipeRefreshLayout = mEmptyRefreshLayout;
        }
    }

    /**
     * Needs mFragmentView, so call this only after onCreateView.
     */
    private void updateNoDataStrings(boolean isRefreshing)
    {
        // Update the no data strings to suit current refresh state
        TextView noDataSubHeading = (TextView)mFragmentView.findViewById(R.id.emptyView_title_text);
        TextView noDataContent = (TextView)mFragmentView.findViewById(R.id.emptyView_detail_text);

        if(isRefreshing)
        {
            // INVISIBLE rather than GONE keeps the heading's space, so the detail text does not
            // move while refreshing.
            noDataSubHeading.setVisibility(View.INVISIBLE);
            noDataContent.setText(getString(R.string.mapView_emptyList_firstLoad_detail));
        }
        else
        {
            noDataSubHeading.setVisibility(View.VISIBLE);
            noDataSubHeading.setText(getString(R.string.mapView_emptyList_titleMessage));
            noDataContent.setText(getString(R.string.mapView_emptyList_detailMessage));
        }
    }

    /**
     * Tells the containing activity that an organisation has been selected, if that activity implements
     * the OrganisationListFragmentListener interface. Callback is made on the listener.
     * @param organisation The selected organisation.
     */
    private void notifyOrganisationSelected(Organisation organisation)
    {
        // Pass on command to activity
        FragmentActivity activity = getActivity();
        // If the host does not implement the listener, the row is still highlighted but nothing
        // else happens.
        if(activity instanceof OrganisationListFragmentListener)
        {
            ((OrganisationListFragmentListener)activity).onOrganisationSelected(organisation);
        }
    }

    /**
     * Returns the same tag that findDisplayedInstance looks up.
     */
    @Override
    public String getFragmentTag()
    {
        return FRAGMENT_TAG;
    }
}
