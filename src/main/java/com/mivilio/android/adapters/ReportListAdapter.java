/*
 * Binds one terminal's reports to list rows. A row's background marks the report whose id equals
 * the stored selected id. Its icon comes from the report's most important type, is themed with the
 * display terminal's style, and is rotated by course for types whose icon rotates. The text fields
 * are formatted by ReportHelper using MapSettings read again on each bind. setTerminal and
 * setSelectedReportId only change fields that getView reads, so their effect shows on rows bound
 * afterwards; the adapter does not refresh itself in those methods.
 */
package com.mivilio.android.adapters;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.mivilio.android.R;
import com.mivilio.android.utils.DrawingHelper;
import com.mivilio.android.utils.MapSettings;
import com.mivilio.android.utils.ReportHelper;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

import java.util.ArrayList;

public class ReportListAdapter extends ArrayAdapter<Report> {

    private Context context;
    private Terminal displayTerminal;
    private long selectedReportId;
    public ReportListAdapter(Context context, ArrayList<Report> reports, Terminal displayTerminal, long selectedReportId) {
        super(context,0, reports);
        this.context = context;

        this.displayTerminal = displayTerminal;
        this.selectedReportId = selectedReportId;
    }

    /**
     * Only changes the style used for icons drawn from now on; rows already on screen keep their
     * old icon until they are bound again.
     */
    public void setTerminal(Terminal terminal)
    {
        displayTerminal = terminal;
    }

    public void setSelectedReportId(long selectedReportId)
    {
        this.selectedReportId = selectedReportId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Report report = getItem(position);
        // A fresh MapSettings is built on each bind, so a change to the user's units shows up the
        // next time a row is drawn.
        MapSettings settings = new MapSettings(getContext());
        ViewCache viewCache = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.event_list_view_row, parent, false);
            viewCache = new ViewCache();
            viewCache.headingImage = (ImageView) convertView.findViewById(R.id.eventList_headingImage);
            viewCache.type = (TextView) convertView.findViewById(R.id.eventList_type);
            viewCache.time = (TextView) convertView.findViewById(R.id.eventList_time);
            viewCache.location = (TextView) convertView.findViewById(R.id.eventList_location);
            viewCache.gateway = (TextView) convertView.findViewById(R.id.eventList_gateway);
            viewCache.speedAndHeading = (TextView) convertView.findViewById(R.id.eventList_speedAndHeading);
            viewCache.altitude = (TextView) convertView.findViewById(R.id.eventList_altitude);

            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache) convertView.getTag();
        }

        // Both background colors are set explicitly, because a recycled row would otherwise keep
        // the highlight from the report it last showed.
        if (report.getId().equals(selectedReportId)) {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.selectedRow));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.unselectedRow));
        }

        Report.Type type = report.getMostImportantType();
        String typeString = type.toString();

        int iconResource = ReportHelper.getResourceIDForReportTypeIcon(type);
        boolean iconRotates = ReportHelper.iconRotatesForReportType(type);

        // Wrapping the context in the terminal's style makes the vector icon resolve its theme
        // attributes per terminal, so the same type icon can look different for different
        // terminals.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, DrawingHelper.getTerminalStyleResource(displayTerminal));
        VectorDrawableCompat icon = VectorDrawableCompat.create(context.getResources(),iconResource,wrapper.getTheme());
        viewCache.headingImage.setImageDrawable(icon);

        // The rotation is reset to 0 for non-rotating types because a recycled ImageView keeps any
        // rotation set by an earlier bind.
        if (iconRotates) {
            viewCache.headingImage.setRotation(report.getCourse().intValue());
        } else {
            viewCache.headingImage.setRotation(0);
        }

        viewCache.type.setText(typeString);

        String locationString = ReportHelper.getLocationString(report,settings );
        viewCache.location.setText( locationString);

        Report.Transport transport = report.getGateway();
        String gateway = ReportHelper.getGatewayName(context,transport);
        viewCache.gateway.setText(gateway);

        String time = ReportHelper.getTimeString(report, settings);
        viewCache.time.setText(time);

        String speed = ReportHelper.getSpeedString(report,settings);

        // Joins course and speed, for example a course of 90 becomes "90°T @ " followed by the
        // speed string from ReportHelper.
        String resultString = report.getCourse() + "\u00B0T @ " + speed;
        viewCache.speedAndHeading.setText(resultString);

        String altitude = ReportHelper.getAltitudeString(report,settings);
        viewCache.altitude.setText(altitude);


        return convertView;
    }

    public static class ViewCache {
        public ImageView headingImage;
        public TextView type;
        public TextView time;
        public TextView location;
        public TextView gateway;
        public TextView speedAndHeading;
        public TextView altitude;
    }
}
