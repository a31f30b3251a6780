/*
 * Narrows a fixed table of 36 poll rates, from 5 seconds up to one week, to those the terminal
 * accepts for one mode and transport, and shows them in a NumberPicker. onCreateView maps the mode
 * to a capability code and takes the first capability in the terminal's script whose code and
 * transport match. getAvailablePollRates then filters the table by that capability's list of
 * possible values or, if it has none, by its min and max. setPollMode must be called before the
 * view is created, because onCreateView switches on the mode. The picker's index is a position in
 * mDisplayedTimes, which onCreateView fills and onClick reads.
 */
package com.mivilio.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import com.mivilio.android.R;
import com.mivilio.android.TPApplication;
import com.mivilio.api.Capability;
import com.mivilio.api.Terminal;

import java.util.ArrayList;

/**
 * Lets the user pick a poll rate for one mode and transport of the activity's terminal. The fixed
 * rates from createTimeArray are filtered by the terminal script's matching capability. The
 * Configure button sends the chosen rate to the host activity in the capability's units.
 */
public class PollRatePickerFragment extends BaseAssetOptionsFragment implements View.OnClickListener  {

    /**
     * Decides both which capability code onCreateView looks for and which listener method onClick
     * calls.
     */
    public static enum PollMode
    {
        pollModeNormal,
        pollModeSlow,
        pollModeDistress
    }

    /**
     * The host activity implements this and is found through instanceof in onClick. The pollRate
     * argument is in the capability's units.
     */
    public static interface PollRatePickerListener
    {
        public void setNormalPollRate(Terminal terminal, int pollRate, Capability.Transport transport);
        public void setSlowPollRate(Terminal terminal, int pollRate, Capability.Transport transport);
        public void setDistressPollRate(Terminal terminal, int pollRate, Capability.Transport transport);
    }

    /**
     * The title is what the picker shows; seconds is used for filtering and for converting to the
     * capability's units.
     */
    public class PollRateTime
    {
        public String title;
        public int seconds;

        PollRateTime(String name, int secs)
        {
            title = name;
            seconds = secs;
        }
    }

    public PollRatePickerFragment()
    {
        super();
    }
    private TPApplication mTPApplication = null;
    private NumberPicker mSpinner = null;
    private Button mConfigureButton = null;

    /**
     * Null until setPollMode is called; a switch on a null enum throws NullPointerException, so
     * this must be set before onCreateView runs.
     */
    private PollMode mPollMode = null;
    private PollRatePickerListener mListener = null;

    /**
     * mTimes is the full table; mDisplayedTimes is the filtered subset in the same ascending
     * order.
     */
    private ArrayList<PollRateTime> mTimes = null;
    private ArrayList<PollRateTime> mDisplayedTimes = null;

    /**
     * The first script capability matching both the mode's code and mTransport;
     * getAvailablePollRates and onClick both read its units and limits.
     */
    private Capability mCapability = null;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflator.inflate(R.layout.fragment_poll_picker, container, false);

        mTPApplication = (TPApplication) getActivity().getApplication();
        mTerminal = getActivityTerminal();

        mSpinner = (NumberPicker)rootView.findViewById(R.id.pollRatePicker_numberPicker);

        mTimes = createTimeArray();

        // Work out what capability to look for
        Capability.Code capCode;
        switch (mPollMode)
        {
            case pollModeNormal:
                capCode = Capability.Code.CHANGE_STD_RT;
                break;
            case pollModeSlow:
                capCode = Capability.Code.CHANGE_SLW_RT;
                break;
            case pollModeDistress:
                capCode = Capability.Code.CHANGE_DS_RT;
                break;
            default:
                capCode = Capability.Code.CHANGE_STD_RT;
                break;
        }

        // Work out allowed values and units
        Capability.Units capUnits = Capability.Units.UNKNOWN;
        Double minCap = null;
        Double maxCap = null;
        // The loop stops at the first match, so if the script repeats a code and transport pair,
        // the earliest entry wins.
        for(Capability aCap : mTerminal.getScript().getCapabilities())
        {
            if(aCap.getCode() == capCode)
            {
                if(aCap.getTransport() == mTransport)
                {
                    mCapability = aCap;
                    minCap = aCap.getMin();
                    maxCap = aCap.getMax();
                    capUnits = aCap.getUnits();
                    break;
                }
            }
        }

        // Convert min and max values to seconds
        minCap = convertToSeconds(minCap, capUnits);
        maxCap = convertToSeconds(maxCap, capUnits);

        mDisplayedTimes = getAvailablePollRates();


        // With no matching rates, both the picker and the Configure button are disabled, so
        // onClick never indexes into an empty list.
        if (!mDisplayedTimes.isEmpty())
        {
            mSpinner.setMinValue(0);
            // The range 0..size-1 lines up with positions in mDisplayedTimes and with the
            // displayed-values array built below.
            mSpinner.setMaxValue(mDisplayedTimes.size() - 1);
            ArrayList<String> displayedValues = new ArrayList<String>();
            for(PollRateTime aTime : mDisplayedTimes)
            {
                displayedValues.add(aTime.title);
            }
            mSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        }
        else
        {
            mSpinner.setEnabled(false);
        }

        mConfigureButton = (Button)rootView.findViewById(R.id.pollRatePicker_configureButton);
        mConfigureButton.setOnClickListener(this);
        mConfigureButton.setEnabled(!mDisplayedTimes.isEmpty());

        return rootView;
    }

    /**
     * With possible values, each table entry is converted into the capability's units and kept
     * only on an exact Double match. For example, MINUTES with [1.0, 5.0] keeps 60 s and 300 s,
     * while 45 s becomes 0.75 and is dropped. Without possible values, min and max are converted
     * to seconds and used as inclusive bounds. If either bound is missing or its units cannot be
     * converted, the result is empty.
     */
    private ArrayList<PollRateTime> getAvailablePollRates()
    {
        ArrayList<PollRateTime> pollRates = new ArrayList<PollRateTime>();
        ArrayList<Double> possible = mCapability.getPossibleValues();
        Capability.Units units = Capability.Units.SECONDS;
        Capability.Units capUnits = mCapability.getUnits();


        // With units that getSecondsForUnit does not know, each converted value is null and
        // matches nothing in the list.
        if(possible != null)
        {
            // We have a list of possible values - only show the rates that match it
            for(PollRateTime time : mTimes)
            {
                Double converted = convertValueFromTo(Double.valueOf(time.seconds), units, capUnits);
                if(possible.contains(converted))
                {
                    pollRates.add(time);
                }
            }
        }
        else
        {
            // We do not have a list of possible values - only show values that are within the
            // specified min and max values.

            Double maxCap = mCapability.getMax();
            Double minCap = mCapability.getMin();

            maxCap = convertToSeconds(maxCap, capUnits);
            minCap = convertToSeconds(minCap, capUnits);

            if (maxCap != null && minCap != null)
            {
                for (PollRateTime time : mTimes) {
                    // Example: MINUTES with min 1 and max 5 gives 60..300 seconds, which keeps the
                    // 1, 2, 3, 4 and 5 minute entries.
                    if (time.seconds >= minCap && time.seconds <= maxCap) {
                        pollRates.add(time);
                    }
                }
            }
        }

        return pollRates;
    }

    /**
     * Returns the number of seconds per input units
     * @param units The units to look up
     * @return The number of seconds
     */
    private Double getSecondsForUnit(Capability.Units units)
    {
        // Any unit not listed here gets null, which convertValueFromTo treats as a unit it cannot
        // convert.
        switch (units)
        {
            case SECONDS:
                return 1.0;
            case MINUTES:
                return 60.0;
            case HOURS:
                return 3600.0;
            case DAYS:
                return 86400.0;
            case WEEKS:
                return 604800.0;
            default:
                return null;
        }
    }

    /**
     * Converts an input value with values units to the target units
     * @param inputValue The input value
     * @param currentUnits The currentUnits of the input value
     * @param targetUnits The target units
     * @return A converted value
     */
    private Double convertValueFromTo(Double inputValue, Capability.Units currentUnits, Capability.Units targetUnits)
    {
        if(inputValue == null) return null;

        Double currentUnitsMultiplier = getSecondsForUnit(currentUnits);
        Double targetUnitsMultiplier = getSecondsForUnit(targetUnits);

        // If either unit is unknown, null is returned instead of a number.
        if(currentUnitsMultiplier != null && targetUnitsMultiplier != null)
        {
            // Converts through seconds: value times the source's seconds, divided by the target's.
            // For example, 120 SECONDS to MINUTES is 120 * 1 / 60 = 2.0.
            return (inputValue * currentUnitsMultiplier) / targetUnitsMultiplier;
        }

        return null;
    }

    /**
     * Converts input time per input units into seconds
     * @param inputSeconds The input seconds value
     * @param units The units of the input value
     * @return A value converted into seconds
     */
    private Double convertToSeconds(Double inputSeconds, Capability.Units units)
    {
        return convertValueFromTo(inputSeconds, units, Capability.Units.SECONDS);
    }

    /**
     * Entries are in ascending order, and that order carries through to the picker. The titles
     * come from string resources, so this needs the fragment to be attached.
     */
    private ArrayList<PollRateTime> createTimeArray()
    {
        ArrayList<PollRateTime> times = new ArrayList<PollRateTime>();

        times.add(new PollRateTime(getString(R.string.pollPicker_time_5seconds), 5));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_10seconds), 10));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_15seconds), 15));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_20seconds), 20));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_30seconds), 30));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_45seconds), 45));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_1minute), 60));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_2minute), 120));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_3minute), 180));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_4minute), 240));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_5minute), 300));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_6minute), 360));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_7minute), 420));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_8minute), 480));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_9minute), 540));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_10minute), 600));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_12minute), 720));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_15minute), 900));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_20minute), 1200));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_30minute), 1800));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_45minute), 2700));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_1hour), 3600));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_2hour), 7200));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_3hour), 10800));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_4hour), 14400));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_5hour), 18000));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_6hour), 21600));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_12hour), 43200));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_18hour), 64800));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_1day), 86400));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_2day), 172800));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_3day), 259200));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_4day), 345600));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_5day), 432000));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_6day), 518400));
        times.add(new PollRateTime(getString(R.string.pollPicker_time_1week), 604800));

        return times;
    }

    public void setPollMode(PollMode pollMode)
    {
        mPollMode = pollMode;
    }

    public void setListener(PollRatePickerListener listener)
    {
        mListener = listener;
    }

    @Override
    public void onClick(View view)
    {
        // Only the Configure button is handled; other views routed here are ignored.
        if(view.equals(mConfigureButton))
        {
            FragmentActivity activity = getActivity();
            if(activity instanceof  PollRatePickerListener)
            {
                PollRatePickerListener listener = (PollRatePickerListener)activity;
                // The picker value is an index into mDisplayedTimes, not a number of seconds.
                int value = mSpinner.getValue();
                PollRateTime timeValue = mDisplayedTimes.get(value);
                int seconds = timeValue.seconds;
                // Sent in the capability's units, as its possible values and bounds are. Example:
                // 30 s gives 30 for SECONDS, and 120 s gives 2 for MINUTES.
                int rate = convertValueFromTo(Double.valueOf(seconds), Capability.Units.SECONDS, mCapability.getUnits()).intValue();
                // Each of the three modes calls its own listener method with the same terminal,
                // converted rate and transport.
                switch (mPollMode)
                {
                    case pollModeNormal:
                        listener.setNormalPollRate(mTerminal, rate, mTransport);
                        break;
                    case pollModeSlow:
                        listener.setSlowPollRate(mTerminal, rate, mTransport);
                        break;
                    case pollModeDistress:
                        listener.setDistressPollRate(mTerminal, rate, mTransport);
                        break;
                }
            }
        }
    }
}
