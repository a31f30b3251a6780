/*
 * Turns a report record from the web-service layer into typed fields. Timestamps are parsed by
 * DateParser, and the gateway name is classified into a broad Transport by prefix. The
 * pipe-separated event codes become a set of Type values, and the package text yields extra
 * location points and, for image events, an image file name. All parsing happens in the
 * constructor, and its last step depends on the event types already being parsed.
 * getMostImportantType ranks the parsed types by their declaration order in Type.
 */
package com.mivilio.api;

import android.util.Log;

import com.mivilio.api.wsdl.report;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Report represents event objects sent from terminals to the API. 
 */
public class Report {
	private static final String LOG_PREFIX = "ReportParser";

    /**
     * Transport represents the general class of transport used to send a report.
     */
	public enum Transport {
		SATELLITE,
		SMS,
		CELLULAR_DATA,
		UNKNOWN
	}

    /**
     * Type represents the type of a report event.
     */
	public enum Type {
		/**
		 * The order of these constants is a priority order: getMostImportantType picks the one
		 * declared first. DISTRESS therefore outranks everything, and moving a constant changes
		 * which type a report shows as most important.
		 */
		DISTRESS,
		DISTRESS_CANCEL,
		PAN,
		ALARM_INPUT,
		ALERT,
		GEOFENCE_SUSPEND,
		TRACKING_SUSPEND,
		ALTITUDE_ALERT,
		CANNED_TEXT,
		TEXT,
		FORM,
		MANUAL,
		POI,
		OPSNORMAL,
		CHECKIN,
		SARREQ,
		SARCANCEL,
		STARTUP,
		SHUTDOWN,
		POWER_DOWN,
		TAKEOFF,
		LANDING,
		ENGINEOFF,
		ENGINEON,
		OOOI_IN,
		OOOI_OFF,
		OOOI_ON,
		OOOI_OUT,
		DROP,
		FILL,
		POLL,
		POLL_ACK,
		CONFIG_ACK,
		OTA_ERR,
		COURSE_CHANGE,
		HOVER,
		STOPPED,
		INPUT1_CHANGE,
		INPUT2_CHANGE,
		INPUT_PIN,
		INPUT_TBD,
		RESERVED,
		IMAGE,
		UNKNOWN,
		CUSTOM,
		INVGPS, /* invalid GPS */
		SCHEDULED,
		INFLIGHT,
		STANDARD,
        MANDOWN,
        DOOR_CLOSE,
        DOOR_OPEN,
        HOVER_START,
        HOVER_STOP;

		/**
		 * Maps a service event code to a Type; any code not listed, including an empty string,
		 * gives UNKNOWN. A null code makes the string switch throw NullPointerException, which
		 * parseTypes avoids by checking evtype first.
		 */
		public static Type fromString(String code) {
			switch(code) {
				case "EVT_DISTRESS": return DISTRESS;
				case "EVT_DISTRESS_CANCEL": return DISTRESS_CANCEL;
				case "EVT_PAN": return PAN;
				case "EVT_ALARM_INPUT": return ALARM_INPUT;
				case "EVT_ALERT": return ALERT;
				case "EVT_GEOFENCE_SUSPEND": return GEOFENCE_SUSPEND;
				case "EVT_TRACKING_SUSPEND": return TRACKING_SUSPEND;
				case "EVT_ALTITUDE_ALERT": return ALTITUDE_ALERT;
				case "EVT_CANNEDTEXT": return CANNED_TEXT;
				case "EVT_TEXT": return TEXT;
				case "EVT_FORM": return FORM;
				case "EVT_MANUAL": return MANUAL;
				case "EVT_POI": return POI;
				case "EVT_OPSNORMAL": return OPSNORMAL;
				case "EVT_CHECKIN": return CHECKIN;
				case "EVT_SARREQ": return SARREQ;
				case "EVT_SARCANCEL": return SARCANCEL;
				case "EVT_STARTUP": return STARTUP;
				case "EVT_SHUTDOWN": return SHUTDOWN;
				case "EVT_POWER_DOWN": return POWER_DOWN;
				case "EVT_TAKEOFF": return TAKEOFF;
				case "EVT_LANDING": return LANDING;
				case "EVT_ENGINEOFF": return ENGINEOFF;
				case "EVT_ENGINEON": return ENGINEON;
				case "EVT_OOOI_IN": return OOOI_IN;
				case "EVT_OOOI_OFF": return OOOI_OFF;
				case "EVT_OOOI_ON": return OOOI_ON;
				case "EVT_OOOI_OUT": return OOOI_OUT;
				case "EVT_DROP": return DROP;
				case "EVT_FILL": return FILL;
				case "EVT_POLL": return POLL;
				case "EVT_POLL_ACK": return POLL_ACK;
				case "EVT_CONFIG_ACK": return CONFIG_ACK;
				case "EVT_OTA_ERR": return OTA_ERR;
				case "EVT_COURSE_CHANGE": return COURSE_CHANGE;
				case "EVT_HOVER": return HOVER;
				case "EVT_STOPPED": return STOPPED;
				case "EVT_INPUT1_CHANGE": return INPUT1_CHANGE;
				case "EVT_INPUT2_CHANGE": return INPUT2_CHANGE;
				case "EVT_INPUT_PIN": return INPUT_PIN;
				case "EVT_INPUT_TBD": return INPUT_TBD;
				case "EVT_RESERVED": return RESERVED;
				case "EVT_IMAGE": return IMAGE;
				case "EVT_CUSTOM": return CUSTOM;
				case "EVT_INVGPS": return INVGPS;
				case "EVT_SCHEDULED": return SCHEDULED;
				case "EVT_INFLIGHT": return INFLIGHT;
				case "EVT_STANDARD": return STANDARD;
                case "EVT_MANDOWN": return MANDOWN;
                case "EVT_DOOR_CLOSE": return DOOR_CLOSE;
                case "EVT_DOOR_OPEN": return DOOR_OPEN;
                case "EVT_HOVER_START": return HOVER_START;
                case "EVT_HOVER_STOP": return HOVER_STOP;
			}

			return UNKNOWN;
		}

		@Override
		public String toString() {
			// Gives display labels rather than constant names, and several differ from the name,
			// such as MANUAL as "Mark" and STOPPED as "Slow". INPUT_PIN and INPUT_TBD share one
			// label, so labels cannot be mapped back to constants; use name() when the constant
			// name is needed.
			switch(this) {
				case DISTRESS: return "Distress";
				case DISTRESS_CANCEL: return "Distress Cancel";
				case PAN: return "Pan";
				case ALARM_INPUT: return "Alarm Active";
				case ALERT: return "Alert";
				case GEOFENCE_SUSPEND: return "Geofence Suspend";
				case TRACKING_SUSPEND: return "Manual Suspend";
				case ALTITUDE_ALERT: return "Altitude Alert";
				case CANNED_TEXT: return "Canned Text"; 
				case TEXT: return "Text";  
				case FORM: return "Form";  
				case MANUAL: return "Mark"; 
				case POI: return "Point of Interest";
				case OPSNORMAL: return "Ops Normal";
				case CHECKIN: return "Check In";
				case SARREQ: return "AFF Request";
				case SARCANCEL: return "AFF Cancel";
				case STARTUP: return "Startup";
				case SHUTDOWN: return "Shutdown";
				case POWER_DOWN: return "Power Down";
				case TAKEOFF: return "Takeoff";
				case LANDING: return "Landing";
				case ENGINEOFF: return "Engine Stop";
				case ENGINEON: return "Engine Start";
				case OOOI_IN: return "OOOI In";
				case OOOI_OFF: return "OOOI Off";
				case OOOI_ON: return "OOOI On";
				case OOOI_OUT: return "OOOI Out";
				case DROP: return "Drop";
				case FILL: return "Fill";
				case POLL: return "Poll";
				case POLL_ACK: return "Poll Receipt";
				case CONFIG_ACK: return "Configuration Receipt";
				case OTA_ERR: return "Configuration Error";
				case COURSE_CHANGE: return "Course Change";
				case HOVER: return "Hover";
				case STOPPED: return "Slow";
				case INPUT1_CHANGE: return "Input1";
				case INPUT2_CHANGE: return "Input2";
				case INPUT_PIN: return "Unknown Input";
				case INPUT_TBD: return "Unknown Input";
				case RESERVED: return "Reserved";
				case IMAGE: return "Image";
				case UNKNOWN: return "Unknown";
				case CUSTOM: return "Custom";
				case INVGPS: return "Invalid GPS";
				case SCHEDULED: return "Scheduled";
				case INFLIGHT: return "Inflight";
				case STANDARD: return "Standard";
                case MANDOWN: return "Man Down";
                case DOOR_CLOSE: return "Door Close";
                case DOOR_OPEN: return "Door Open";
                case HOVER_START: return "Hover Start";
                case HOVER_STOP: return "Hover Stop";
			}

            return "Unknown";
		}
	};
	
	/**
	 * Lower-case prefixes matched against the lower-cased gateway name. determineTransport checks
	 * the satellite list, then SMS, then cellular data, and the first matching list wins.
	 */
	private static final String[] SATELLITE_PREFIXES = {"iridium", "satamatics"};	
	private static final String[] SMS_PREFIXES = {"telecom", "vodafone", "msgmedia", "cdyne"};
	private static final String[] CELLULAR_DATA_PREFIXES = {"gsm", "mivilio.iphone.http"};
	

	private EnumSet<Type> eventTypes;
	private Transport gateway;
	private ArrayList<Location> locations;
	private DateTime 
		received, transmitted, logged;
	private Integer 
		dop,
		speed,
		course
	;
	private Long terminalId;
	private Long id;
	private boolean sarState;
	private String text;
	private String image;

	Report(report w) {
		id = w.id;
		course = w.course;
		dop = w.dop;
		speed = w.speed;
		locations = parseLocations(w);
		terminalId = w.terminalId;
		// Each timestamp is null when its string is null; otherwise the string must match
		// DateParser's format, or Joda's parse throws.
		received = DateParser.parse(w.received);
		transmitted = DateParser.parse(w.transmitted);
		logged = DateParser.parse(w.logged);
		sarState = w.sarState;
		text = w.text;
		gateway = determineTransport(w);
		// eventTypes must be set before the image check below, which reads it.
		eventTypes = parseTypes(w);

        // Reports without an IMAGE event, or without an image name, keep image as null.
        if(eventTypes.contains(Type.IMAGE)) {
            String imageName = parseImageName(w);
            // The base URL comes from the mivilio.media.url system property, with a built-in
            // default. The path then adds the terminal id and file name, so terminal 42 with file
            // a.jpg gives base + "/devices/42/files/a.jpg".
            if(imageName != null)
                image = System.getProperty("mivilio.media.url", "https://media.example/api/v1") + "/devices/" + terminalId.toString() + "/files/" + imageName;
        }
	}

	public Long getId() { return id; }
	public Integer getCourse() { return course; }
	public Integer getDop() { return dop; }
	public Integer getSpeed() { return speed; }
	public ArrayList<Location> getLocations() { return locations; }
	public Long getTerminalId() { return terminalId; }
	public DateTime getReceived() { return received; }
	public DateTime getTransmitted() { return transmitted; }
	public DateTime getLogged() { return logged; }
	public boolean isSarState() { return sarState; }
	public String getText() { return text; }
	public String getImage() { return image; }
	public Transport getGateway() { return gateway; }
	
	public EnumSet<Type> getEventTypes() { return eventTypes; }
	
	/**
	 * Returns the type with the smallest ordinal, which is the one declared earliest in Type; for
	 * {TEXT, DISTRESS} it returns DISTRESS. It returns null only when the set is empty.
	 */
	public Type getMostImportantType() {
        Type top = null;
		EnumSet<Type> types = getEventTypes();

		for(Type type : types)
			if(top == null || type.ordinal() < top.ordinal())
				top = type;

		return top;
	}
	
	/**
	 * A null evtype gives the single type UNKNOWN. Otherwise codes are split on '|', so
	 * "EVT_TEXT|EVT_IMAGE" gives {TEXT, IMAGE}. Duplicate codes collapse in the set, and all
	 * unrecognised codes add the same UNKNOWN.
	 */
	private static EnumSet<Type> parseTypes(report w) {
		
		if (w.evtype == null)
            return EnumSet.of(Type.UNKNOWN);

		EnumSet<Type> types = EnumSet.noneOf(Type.class);

        for(String code : w.evtype.split("\\|")) {
            Type type = Type.fromString(code);
            if(type == Type.IMAGE) {
                Log.i(LOG_PREFIX, "Image type");
            }
            types.add(type);
        }

		return types;
	}

	/**
	 * The first location always comes from the record's own latitude, longitude and height. The
	 * package text may add more points as semicolon-separated "lat,lon,alt" triples, so
	 * "-41.2,174.7,10;-41.3,174.8,12" yields three locations in total.
	 */
	private static ArrayList<Location> parseLocations(report w) {
		// Only an initial capacity estimate; the list still grows as points are added.
		int count = (w._package != null) ? w._package.length() / 20 : 1;
		ArrayList<Location> locations = new ArrayList<Location>(count);

        Location point = new Location(
                w.latitude,
                w.longitude,
                w.height.intValue());
        locations.add(point);

		if(w._package != null) {
            for(String component : w._package.trim().split(";")) {
                String parts[] = component.split(",");
                // Components without exactly three comma-separated fields, or with a field that is
                // not a number, are logged and skipped, and later points are still read.
                if(parts.length != 3) {
                    Log.i(LOG_PREFIX, "Ignoring bad component string: " + component);
                    continue;
                }

                try {
                    double lat = Double.parseDouble(parts[0]);
                    double lon = Double.parseDouble(parts[1]);
                    double alt = Double.parseDouble(parts[2]);
                    Location point2 = new Location(lat, lon, alt);
                    locations.add(point2);
                } catch(NumberFormatException ex) {
                    Log.i(LOG_PREFIX, "Component string has bad number: " + component);
                }
            }
        }

        return locations;
	}

	/**
	 * Returns true when the already lower-cased gateway name starts with any prefix in the list;
	 * any text after the prefix is ignored.
	 */
	private static boolean doesGatewayMatch(String tolower, String[] prefixes) {
        for(String prefix : prefixes) {
			if(tolower.startsWith(prefix))
				return true;
		}

        return false;
	}

	private static Transport determineTransport(report w) {
		// Locale.ROOT keeps lower-casing independent of the device language, so mixed-case gateway
		// names still match the lower-case prefix lists.
		String tolower = w.gateway.toLowerCase(Locale.ROOT);

        if(doesGatewayMatch(tolower, SATELLITE_PREFIXES))
            return Transport.SATELLITE;

		if(doesGatewayMatch(tolower, SMS_PREFIXES))
			return Transport.SMS;
		
		if(doesGatewayMatch(tolower, CELLULAR_DATA_PREFIXES))
			return Transport.CELLULAR_DATA;

        Log.i(LOG_PREFIX, "Couldn't determine transport for gateway: " + tolower);
		return Transport.UNKNOWN;
	}

	/**
	 * The search string _TP-IMG":" is 10 characters long, so the value starts at start + 10. For
	 * package text containing "_TP-IMG":"a.jpg","x":1 the result is a.jpg, while an empty value
	 * gives an empty name, not null.
	 */
	private static String parseImageName(report w) {
		// image file name is the value following the _TP-IMG key in the package text
		int start = w._package.indexOf("_TP-IMG\":\"");
        if(start < 0)
            return null;
        // The value ends at a closing `",`, or at a lone `"` when it is the last field.
        int end = w._package.indexOf("\",", start);
        if(end < 0)
            end = w._package.indexOf("\"", start + 10);
        // With no closing quote after the value start, the value is unterminated and no name is
        // returned.
        if(end < 0)
            return null;
        return w._package.substring(start + 10, end);
	}

}
