/*
 * Builds and shows a two-button dialog that announces a text or distress report from a terminal
 * and lets the user jump to it. The constructor only configures the MaterialDialog builder. show()
 * creates the dialog and then fills its custom view with a type icon (themed, and rotated for some
 * types), a title, the terminal's display name, the message text, and a row of time, location,
 * speed and altitude taken from the same report. The class is its own button callback, and only
 * the positive button is passed on, as onShowEventClicked, to an activity that implements
 * EventDialogListener.
 */
package com.mivilio.android.reusableViews;

import android.app.Activity;
import android.graphics.Color;
import android.location.Location;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.android.adapters.ReportListAdapter;
import com.mivilio.android.enums.AltitudeUnit;
import com.mivilio.android.enums.SpeedUnit;
import com.mivilio.android.enums.TimeZoneSetting;
import com.mivilio.android.model.Altitude;
import com.mivilio.android.model.Speed;
import com.mivilio.android.model.TPLocation;
import com.mivilio.android.utils.DrawingHelper;
import com.mivilio.android.utils.LocationHelper;
import com.mivilio.android.utils.MapSettings;
import com.mivilio.android.utils.ReportHelper;
import com.mivilio.api.Report;
import com.mivilio.api.Terminal;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class EventDialogBuilder implements MaterialDialog.SingleButtonCallback {

    private MaterialDialog.Builder mDialogBuilder;
    private Activity mActivity;
    private Terminal mTerminal;
    private Report mReport;
    private Report.Type mEventType;

    public EventDialogBuilder(Activity activity, Terminal terminal, Report report,
                              Report.Type eventType){
        this.mTerminal = terminal;
        this.mReport = report;
        this.mActivity = activity;
        this.mEventType = eventType;

        // Both buttons route to onClick on this object; the neutral one has no action of its own
        // there.
        mDialogBuilder = new MaterialDialog.Builder(activity)
                .customView(R.layout.dialog_event, true)
                .positiveText("Show Me")
                .neutralText("Dismiss")
                .onNeutral(this)
                .onPositive(this);
    }

    public void show(){
        // The custom view is looked up only after show() has built the dialog, so all view filling
        // happens here rather than in the constructor.
        MaterialDialog dialog = mDialogBuilder.show();
        View customView = dialog.getCustomView();

        // Set the icon based on the event type, styled for the terminal.
        int resourceID = ReportHelper.getResourceIDForReportTypeIcon(mEventType);
        boolean rotateImage = ReportHelper.iconRotatesForReportType(mEventType);
        ContextThemeWrapper contextThemeWrapper =
                new ContextThemeWrapper(mActivity, DrawingHelper.getTerminalStyleResource(mTerminal));
        VectorDrawableCompat drawable = VectorDrawableCompat.create(mActivity.getResources(),
                resourceID, contextThemeWrapper.getTheme());
        ImageView headingImageView = (ImageView)customView.findViewById(R.id.eventList_headingImage);
        headingImageView.setImageDrawable(drawable);

        if (rotateImage){
            // The course is truncated to whole degrees; for example 87.6 turns the icon 87 degrees
            // clockwise.
            headingImageView.setRotation(mReport.getCourse().intValue());
        } else {
            // Rotation is reset explicitly, so non-rotating icons are drawn upright.
            headingImageView.setRotation(0);
        }

        // Set the type.
        String eventName = "Text Message Received";
        // Any type other than DISTRESS gets the text-message title.
        if (mEventType == Report.Type.DISTRESS) {
            eventName = "Distress Message Received";
        }
        ((TextView)customView.findViewById(R.id.dialog_event_title)).setText(eventName);

        // Set the terminal title.
        ((TextView)customView.findViewById(R.id.dialog_event_asset_name)).setText(mTerminal.getDisplayName());

        // Set the message.
        TextView msgView = (TextView)customView.findViewById(R.id.dialog_event_message);
        String msgString = mReport.getText();
        // A null or empty message hides its view with GONE, so it takes no space in the dialog.
        if (msgString == null || msgString.length() == 0) {
            msgView.setVisibility(View.GONE);
        }
        msgView.setText(msgString);

        // Pass the custom view as the parent in case the row has to be inflated.
        setUpReportView(customView.findViewById(R.id.event_row_view), (ViewGroup)customView);

    }
    public interface EventDialogListener {
        void onShowEventClicked(Report report);
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Only the positive button is forwarded. If the activity is not an EventDialogListener,
        // the tap does nothing here.
        if (which == DialogAction.POSITIVE) {
            if (mActivity instanceof EventDialogListener) {
                ((EventDialogListener) mActivity).onShowEventClicked(mReport);
            }
        }
    }

    /**
     * Set up the event row created by the event_list_view_row.xml file.
     */
    private void setUpReportView(View view, ViewGroup parent) {

        // Unit, coordinate-format and time-zone preferences all come from these settings, which
        // are read fresh on each call.
        MapSettings mapSettings = new MapSettings(TPApplication.getContext());

        ReportListAdapter.ViewCache cache = null;

        // With no existing row, the layout is inflated using parent for its layout parameters,
        // without attaching it. Otherwise a ViewCache left on the view's tag is reused.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(TPApplication.getContext());
            view = layoutInflater.inflate(R.layout.event_list_view_row, parent, false);
        } else {
            cache = (ReportListAdapter.ViewCache) view.getTag();
        }

        // A view without a tag, or a freshly inflated one, has its child views looked up once and
        // stored as the tag, so later calls skip findViewById.
        if (cache == null) {
            cache = new ReportListAdapter.ViewCache();
            cache.headingImage = (ImageView) view.findViewById(R.id.eventList_headingImage);
            cache.type = (TextView) view.findViewById(R.id.eventList_type) ;
            cache.time = (TextView) view.findViewById(R.id.eventList_time);
            cache.location = (TextView) view.findViewById(R.id.eventList_location);
            cache.speedAndHeading = (TextView) view.findViewById(R.id.eventList_speedAndHeading);
            cache.altitude = (TextView) view.findViewById(R.id.eventList_altitude);
            view.setTag(cache);
        }

        view.setBackgroundColor(Color.WHITE);

        String typeText;
        TPLocation tpLocation;
        Speed speed;
        Altitude altitude;
        Location location = null;
        String locationText;
        String speedText;
        String altitudeText;

        // Retrieve the type.
        typeText = mReport.getMostImportantType().toString();

        // Retrieve the location.
        locationText = "";
        // Only the first non-null location of the report is used. If all are null or the list is
        // empty, the location and altitude texts stay blank.
        for (com.mivilio.api.Location l : mReport.getLocations()) {
            if (l != null) {
                location = LocationHelper.createLocationFromApiLocation(l);
                break;
            }
        }

        // Format the location as text.
        if (location != null) {
            tpLocation = new TPLocation(location);
            locationText = tpLocation.getLocationStringForUnit(mapSettings.getLocationSetting());
        }

        // Update the report text views display to show the current event.
        cache.type.setText(typeText);
        cache.location.setText(locationText);

        // Format the time.
        TimeZone tz;
        // Only kTimeUnitUTC forces UTC; every other setting formats in the device's default zone.
        switch (mapSettings.getTimeZoneSetting()) {
            case kTimeUnitUTC: {
                tz = TimeZone.getTimeZone("UTC");
                break;
            }
            default: {
                tz = TimeZone.getDefault();
                break;
            }
        }

        // Uses a 24-hour clock with seconds; a report received at 14:05:09 UTC shows 16:05:09
        // under a default zone two hours ahead.
        SimpleDateFormat  timeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        timeFormatter.setTimeZone(tz);
        String time = timeFormatter.format(mReport.getReceived().toDate());
        cache.time.setText(time);

        // Format the speed.
        SpeedUnit speedUnit = mapSettings.getSpeedSetting();
        // The report speed is truncated to an int and taken as kilometres per hour, then converted
        // to the user's unit; 55.9 becomes 55 km/h before conversion.
        speed = new Speed(mReport.getSpeed().intValue(), SpeedUnit.kSpeedUnitsKilometersPerHour);
        speedText = speed.getSpeedStringInUnit(speedUnit);
        cache.speedAndHeading.setText(speedText);

        // Format the altitude.
        altitudeText = "";
        if (location != null) {
            AltitudeUnit altitudeUnit = mapSettings.getAltitudeSetting();
            // Android Location altitude is in metres, which is the unit handed to Altitude before
            // conversion.
            altitude = new Altitude(location.getAltitude(), AltitudeUnit.kAltitudeUnitsMeters);
            altitudeText = altitude.getAltitudeStringInUnit(altitudeUnit);
        }
        cache.altitude.setText(altitudeText);
    }
}
