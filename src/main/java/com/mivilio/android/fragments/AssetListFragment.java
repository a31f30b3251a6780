/*
 * Shows the terminals of one organisation as a filterable single-choice list. It reports a tapped
 * terminal to a host activity that implements AssetListListener. The organisation id and selected
 * terminal id arrive in the arguments from newInstance, or in the saved state. onActivityCreated
 * uses them to load the sorted list from the asset manager and mark the selection. refreshList
 * later swaps in another organisation or selection. Text in the filter field is kept in
 * mCurrentSearchText and reapplied to the adapter's filter whenever the list is rebuilt.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivilio.android.AssetManager;
import com.mivilio.android.R;
import com.mivilio.android.adapters.TerminalListAdapter;
import com.mivilio.api.Organisation;
import com.mivilio.api.Terminal;

import java.util.ArrayList;
import java.util.Collections;

public class AssetListFragment extends TPListFragment
{
	public static final String FRAGMENT_TAG = "ASSET_LIST_FRAG";

	/**
	 * These keys are used both for the arguments built by newInstance and for onSaveInstanceState,
	 * so onActivityCreated can read either bundle the same way.
	 */
	protected static String BUNDLE_TAG_ORG_ID = "BUNDLE_TAG_ORG_ID";
	protected static String BUNDLE_TAG_SELECTED_TERMINAL = "BUNDLE_TAG_SELECTED_TERMINAL";
	/**
	 * Doubles as the stored id meaning "no terminal" and as a list position meaning "clear the
	 * selection" in selectTerminalAtPosition.
	 */
	private static final int NO_SELECTED_TERMINAL = -1;

	/**
	 * Kept across refreshList calls for the same organisation, and reset to empty when the
	 * organisation changes.
	 */
	private String mCurrentSearchText = "";
	private int mOrgId;
	private int mSelectedTerminalID;
	
	public interface AssetListListener
	{
		void onTerminalSelected(Organisation organisation, Terminal terminal);
	}

	/**
	 * The event is dropped silently when the host activity does not implement AssetListListener.
	 */
	private void notifyAssetSelected(Organisation organisation, Terminal terminal)
	{
		FragmentActivity a = getActivity();
		if (a instanceof AssetListListener)
		{
			((AssetListListener)a).onTerminalSelected(organisation, terminal);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// A saved state wins over the arguments. Without saved state this relies on the arguments
		// set by newInstance.
		Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
		mOrgId = state.getInt(BUNDLE_TAG_ORG_ID);

		// Falls back to -1 when newInstance was given no terminal, because that key is then
		// absent.
		mSelectedTerminalID = state.getInt(BUNDLE_TAG_SELECTED_TERMINAL, NO_SELECTED_TERMINAL);
		
		Organisation organisation = this.getAssetManager().getOrganisation(mOrgId);
		
		if (organisation != null)
		{
			ArrayList<Terminal> terminalList = this.getAssetManager().getSortedTerminalList(organisation);
			
			setTerminalListAdapter(terminalList);
			// The selection is looked up by id in the asset manager. selectTerminal clears the
			// selection when the lookup yields null.
			selectTerminal(getAssetManager().getTerminal(mSelectedTerminalID), terminalList);
		}
		else
		{
			// When the organisation is unknown, a plain one-line message adapter is shown instead.
			// It is not a TerminalListAdapter, so the filter watcher ignores it and refreshList
			// replaces it.
			setListAdapter(new ArrayAdapter<>(getTPApplication(), android.R.layout.simple_list_item_1,
					new ArrayList<>(Collections.singletonList(getString(R.string.terminalList_couldnt_load)))));
		}
	}
	
	/**
	 * The adapter gets its own copy of the list. Item clicks are wired and single-choice mode is
	 * set each time an adapter is installed. The adapter is returned so refreshList can keep using
	 * it.
	 */
	private TerminalListAdapter setTerminalListAdapter(ArrayList<Terminal> terminalList)
	{
		TerminalListAdapter adapter = new TerminalListAdapter(getContext(),
																new ArrayList<>(terminalList),
																getTPApplication());
		this.setListAdapter(adapter);

		getListView().setOnItemClickListener(terminalListViewClickListener);
		getListView().setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		return adapter;
	}

    /**
     * A tap does not update mSelectedTerminalID, so onSaveInstanceState still stores the id from
     * onActivityCreated or the last refreshList.
     */
    private AdapterView.OnItemClickListener terminalListViewClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Terminal selectedTerminal = selectTerminalAtPosition(position);
            // The organisation is looked up again by mOrgId on every tap rather than held in a
            // field.
            Organisation organisation = getAssetManager().getOrganisation(mOrgId);
            notifyAssetSelected(organisation, selectedTerminal);
        }
    };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_asset_list, container, false);

		EditText editText = v.findViewById(R.id.myFilter);
		// The filter field is optional in the layout, so the watcher is attached only when it is
		// present.
		if (editText != null) editText.addTextChangedListener(mFilterWatcher);

		mSwipeRefreshLayout = v.findViewById(R.id.asset_list_swipe_refresh);
		// The inherited swipe layout reports pulls to this fragment, so the fragment must
		// implement the refresh listener through TPListFragment.
		mSwipeRefreshLayout.setOnRefreshListener(this);

		return v;
	}

	/**
	 * Each keystroke stores the text and re-runs the adapter filter. Placeholder adapters are
	 * skipped.
	 */
	TextWatcher mFilterWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			mCurrentSearchText = s.toString();
			if (getListAdapter() instanceof TerminalListAdapter)
			{
				((TerminalListAdapter)getListAdapter()).getFilter().filter(mCurrentSearchText);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Do nothing
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Do nothing
		}
	};
	
	/**
	 * Only ids go into the bundle. The terminal key is omitted for a null terminal, so
	 * onActivityCreated reads its -1 default.
	 */
	public static AssetListFragment newInstance(AssetManager assetManager, Organisation organisation, @Nullable Terminal selectedTerminal) {
		AssetListFragment listFragment = new AssetListFragment();
		listFragment.setAssetManager(assetManager);
		
		Bundle bundle = new Bundle();
		bundle.putInt(BUNDLE_TAG_ORG_ID, organisation.getId());
		
		if (selectedTerminal != null) {
			bundle.putInt(BUNDLE_TAG_SELECTED_TERMINAL, selectedTerminal.getId());
		}
		listFragment.setArguments(bundle);
		return listFragment;
	}
	
	private Terminal selectTerminalAtPosition(int position)
	{
		// The cast assumes a TerminalListAdapter is installed. Passing -1 sets a null selection
		// instead of reading an item.
		TerminalListAdapter adapter = ((TerminalListAdapter)getListAdapter());
		
		Terminal selectedTerminal = null;
		
		if (position != NO_SELECTED_TERMINAL)
		{
			selectedTerminal = adapter.getItem(position);
		}

		adapter.setSelectedTerminal(selectedTerminal);

		// getListView needs the fragment attached, so redrawing is skipped otherwise, while the
		// adapter's selection is still updated.
		if (this.isAdded())
		{
			getListView().invalidateViews();
		}
		
		return selectedTerminal;
	}
	
	private void selectTerminal(final Terminal terminal, final ArrayList<Terminal> terminalList) {
		if (terminal == null) {
			selectTerminalAtPosition(NO_SELECTED_TERMINAL);
			
			return;
		}
		
		// indexOf relies on Terminal.equals, while the loop only confirms that some entry has the
		// same id. If the ids match but no entry is equal, the position is -1 and the selection is
		// cleared. If no id matches, the selection is left unchanged.
		int selectedTerminalPos = terminalList.indexOf(terminal);
		
		for (int i = 0; i < terminalList.size(); ++i)
		{
			if (terminalList.get(i).getId().equals(terminal.getId()))
			{
				selectTerminalAtPosition(selectedTerminalPos);
				
				break;
			}
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		// Both values are saved under the same keys as the arguments, so a recreated fragment
		// restores the current organisation and selection rather than the original ones.
		savedInstanceState.putInt(BUNDLE_TAG_ORG_ID, mOrgId);
		savedInstanceState.putInt(BUNDLE_TAG_SELECTED_TERMINAL, mSelectedTerminalID);

		super.onSaveInstanceState(savedInstanceState);
	}

	/**
	 * For example, moving from organisation 5 to 7 clears the search text, while refreshing 5
	 * again keeps it. The existing TerminalListAdapter is reused if present, otherwise one is
	 * created, replacing a placeholder. Its base list is then replaced, the current filter
	 * reapplied and the selection restored, in that order.
	 */
	public void refreshList(Organisation organisation, @Nullable Terminal selectedTerminal)
	{
		if (mOrgId != organisation.getId())
		{
			mCurrentSearchText = "";
		}
		mOrgId = organisation.getId();
		mSelectedTerminalID = selectedTerminal!=null? selectedTerminal.getId():NO_SELECTED_TERMINAL;
		
		ArrayList<Terminal> terminalList = this.getAssetManager().getSortedTerminalList(organisation);
		
		TerminalListAdapter adapter;
		if (this.getListAdapter() instanceof TerminalListAdapter)
		{
			adapter = (TerminalListAdapter)this.getListAdapter();
		}
		else
		{
			adapter = setTerminalListAdapter(terminalList);
		}
		
		adapter.updateBaseList(terminalList);
		
		adapter.getFilter().filter(mCurrentSearchText);
		
		selectTerminal(selectedTerminal, terminalList);
	}
	
	/**
	 * Returns null when no fragment with this tag is in the manager.
	 */
	public static AssetListFragment findDisplayedInstance(FragmentManager fm)
	{
		return (AssetListFragment)fm.findFragmentByTag(FRAGMENT_TAG);
	}

	@Override
	public String getFragmentTag()
	{
		return FRAGMENT_TAG;
	}
}
