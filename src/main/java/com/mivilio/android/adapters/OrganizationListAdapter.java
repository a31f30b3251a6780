/*
 * Shows one row per organisation, with its display name and a last-active string. Each bind asks
 * the asset manager for that organisation's reports, filtered by the manager's current date
 * filter, and turns them into the string. Rows are recycled, with both text views cached in the
 * row's tag.
 */
package com.mivilio.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mivilio.android.AssetManager;
import com.mivilio.android.R;
import com.mivilio.android.utils.TimeHelper;
import com.mivilio.api.Organisation;
import com.mivilio.api.Report;

import java.util.ArrayList;

public class OrganizationListAdapter extends ArrayAdapter<Organisation> {

    private Context context;
    private AssetManager assetManager;

    public OrganizationListAdapter(Context context, AssetManager assetManager) {
        // The sorted list is copied into a new ArrayList, so the set of rows is a snapshot taken
        // at construction. The last-update text is still recomputed from the manager on every
        // bind.
        super(context, 0, new ArrayList<>(assetManager.getSortedOrganisationList()));
        this.context = context;
        this.assetManager = assetManager;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Organisation organisation = getItem(position);
        ViewCache viewCache = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.company_list_view_row, parent, false);
            viewCache = new ViewCache();
            viewCache.name = (TextView) convertView.findViewById(R.id.organizationList_name);
            viewCache.lastUpdate = (TextView) convertView.findViewById(R.id.organizationList_lastUpdated);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache) convertView.getTag();
        }

        // The reports are fetched again and the string rebuilt on every bind, including for
        // recycled rows, so a row reflects the date filter in force when it is drawn.
        ArrayList<Report> company_reports = assetManager.getFilteredReportsForOrganisation(organisation);
        String lastUpdateString = TimeHelper.generateLastActiveString(company_reports, assetManager.getDateFilter());


        // Every row gets the unselected color, because this adapter keeps no selection to
        // highlight.
        convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.unselectedRow));

        viewCache.lastUpdate.setText(lastUpdateString);
        viewCache.name.setText(organisation.getDisplayName());

        return convertView;
    }

    private static class ViewCache {
        TextView name;
        TextView lastUpdate;
    }
}
