/*
 * Converts a capability record from the web-service layer into typed values. Its code, units and
 * transport strings become enum constants, with UNKNOWN for any unrecognised string. Its
 * constraints string is parsed into an optional min, an optional max and a list of allowed values.
 * The constructor does all parsing once, and the getters return the stored results. Code and
 * Transport also map back to service strings through apiCode and apiTransportCode.
 */
package com.mivilio.api;

import com.mivilio.api.wsdl.capability;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Capability {
	public enum Transport {
		IRDM_SBD,
		IRDM_SMS,
		IMST_LBD,
		CELL_SMS,
		CELL_GPRS,
		CELL_3G,
		PECOS_SBD,
		UNKNOWN;

		/**
		 * Returns the constant's name, which is the same string findTransport accepts, so renaming
		 * a constant breaks that round trip.
		 */
		String apiTransportCode() {
			return this.toString();
		}
	}
	
	public enum Units { 
		SECONDS, MINUTES, HOURS, DAYS, WEEKS, CHARACTERS, UNKNOWN }
	
	public enum Code { 
		CUR_POS, SND_TEXT, CHANGE_STD_RT, CHANGE_SLW_RT, CHANGE_DS_RT, UNKNOWN;

		/**
		 * Inverse of findCode; UNKNOWN has no service code, so calling this on it throws
		 * IllegalArgumentException.
		 */
		String apiCode() {
			switch (this) {
				case CUR_POS: return "CP_CUR_POS";
				case SND_TEXT: return "CP_SND_TEXT";
				case CHANGE_STD_RT: return "CP_CHG_STD_RT";
				case CHANGE_SLW_RT: return "CP_CHG_SLW_RT";
				case CHANGE_DS_RT: return "CP_CHG_DS_RT";
				default: throw new IllegalArgumentException();
			}
		}
	}
	
	private Integer id;
	private Code code; 
	private Units units;
    private Transport transport;

	/**
	 * Both stay null unless the constraints string has a min or max entry that parses as a number.
	 */
	private Double min, max;
	
	/**
	 * Null unless a values entry parsed as a JSON array; it then holds each element as a Double,
	 * in array order.
	 */
	private ArrayList<Double> possibleValues;
	
	public Capability(capability w) {
		id = w.id;
		code = findCode(w);
		units = findUnits(w);
		transport = findTransport(w);
		
		// Constraints are semicolon-separated key=value pairs; for example
		// "min=1;max=60;values=[5,10,15]" gives min 1.0, max 60.0 and possible values 5.0, 10.0,
		// 15.0.
		max = min = null;
        possibleValues = null;
		if(w.constraints != null) {
            for(String component : w.constraints.split(";")) {
                String parts[] = component.split("=");
                // A component with no '=' or with more than one, such as "a=b=c", does not split
                // into two parts and is only logged; keys other than min, max and values are
                // ignored without logging.
                if(parts.length == 2) {
                    String key = parts[0];
                    String value = parts[1];

                    if(key.equals("min") || key.equals("max")) {
                        try {
                            Double constraint = Double.parseDouble(parts[1]);
                            if(parts[0].equals("min"))
                                min = constraint;
                            else if(parts[0].equals("max"))
                                max = constraint;
                        } catch (NumberFormatException e) {
                            // A bad number is logged, that bound keeps its earlier value, and
                            // later components are still read.
                            android.util.Log.e("API.Capability", "Couldn't parse capability constraints! " + w.constraints);
                        }
                    } else if(key.equals("values")) {
                        try {
                            JSONArray json = new JSONArray(value);
                            // A later values entry replaces the earlier list rather than adding to
                            // it; if an element is not numeric, getDouble throws and the list
                            // keeps the elements read before it.
                            possibleValues = new ArrayList<Double>(json.length());
                            for(int i = 0; i < json.length(); i++) {
                                possibleValues.add(json.getDouble(i));
                            }
                        } catch (JSONException e) {
                            android.util.Log.e("API.Capability", "Couldn't parse json array " + w.constraints);
                        }
                    }
                } else {
                    android.util.Log.e("API.Capability", "Expected key=value pair, got " + component);
                }
            }
        }
	}

	private static Code findCode(capability w) {
		String apiCode = w.code;

        switch(apiCode) {
            case "CP_CUR_POS": return Code.CUR_POS;
            case "CP_SND_TEXT": return Code.SND_TEXT;
            case "CP_CHG_STD_RT": return Code.CHANGE_STD_RT;
            case "CP_CHG_SLW_RT": return Code.CHANGE_SLW_RT;
            case "CP_CHG_DS_RT": return Code.CHANGE_DS_RT;
            default: return Code.UNKNOWN;
        }
	}
	
	/**
	 * Only the exact capitalised unit names match, so a different spelling such as "minutes" gives
	 * UNKNOWN.
	 */
	private static Units findUnits(capability w) {
		String units = w.units;

        switch(units) {
            case "Minutes": return Units.MINUTES;
            case "Hours": return Units.HOURS;
            case "Days": return Units.DAYS;
            case "Weeks": return Units.WEEKS;
            case "Characters": return Units.CHARACTERS;
            case "Seconds": return Units.SECONDS;
            default: return Units.UNKNOWN;
        }

    }

    /**
     * Only strings equal to a Transport constant name map to that constant; anything else becomes
     * UNKNOWN.
     */
    private static Transport findTransport(capability w) {
		String transport = w.transportCode;

        switch(transport) {
            case "IRDM_SBD": return Transport.IRDM_SBD;
            case "IRDM_SMS": return Transport.IRDM_SMS;
            case "IMST_LBD": return Transport.IMST_LBD;
            case "CELL_SMS": return Transport.CELL_SMS;
            case "CELL_GPRS": return Transport.CELL_GPRS;
            case "CELL_3G": return Transport.CELL_3G;
            case "PECOS_SBD": return Transport.PECOS_SBD;
            default: return Transport.UNKNOWN;
        }
    }
	
	public Integer getId() { return id; }
	public Code getCode() { return code; }
	public Units getUnits() { return units; }
	public Transport getTransport() { return transport; }
	
	public Double getMin() { return min; }
	public Double getMax() { return max; }
	public ArrayList<Double> getPossibleValues() { return possibleValues; }
}
