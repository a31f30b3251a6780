/*
 * Lists asset option tools as text rows; each tool's enabled flag decides both whether the list
 * treats the row as enabled and whether its title is black or light gray. A row is inflated only
 * when the list has none to recycle, and its label is kept in the row's tag for later binds.
 */
package com.mivilio.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivilio.android.R;
import com.mivilio.android.fragments.AssetOptionsFragment;

public class AvailableToolsListAdapter extends ArrayAdapter {

    /**
     * The constructor takes only AssetOptionsTool arrays, and that is what lets the raw-typed
     * getItem results below be cast without a type check.
     */
    public AvailableToolsListAdapter(Context context, int textViewResourceId, AssetOptionsFragment.AssetOptionsTool[] objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public boolean isEnabled(int position) {
        AssetOptionsFragment.AssetOptionsTool item = (AssetOptionsFragment.AssetOptionsTool)getItem(position);
        return item.enabled;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AssetOptionsFragment.AssetOptionsTool item = (AssetOptionsFragment.AssetOptionsTool)getItem(position);

        ViewCache viewCache = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.asset_options_listview, null);
            viewCache = new ViewCache();

            viewCache.label = (TextView)convertView.findViewById(R.id.label);

            convertView.setTag(viewCache);
        }
        else
        {
            viewCache = (ViewCache) convertView.getTag();
        }

        // Title and color are set on every bind, so a recycled row that showed an enabled tool
        // turns gray when it is bound to a disabled one.
        viewCache.label.setText(item.title);

        if (item.enabled == true )
            viewCache.label.setTextColor(Color.BLACK);
        else
            viewCache.label.setTextColor(Color.LTGRAY);

        return convertView;
    }

    private static class ViewCache
    {
        TextView label;
    }
}
