/*
 * Wraps a script capability record, turning each contained capability into a Capability in record
 * order and keeping the script's id and name alongside them.
 */
package com.mivilio.api;

import com.mivilio.api.wsdl.capability;
import com.mivilio.api.wsdl.scriptCapability;

import java.util.ArrayList;

public class ScriptCapability {
	private ArrayList<Capability> capabilities;
	private String name;
	private Integer id;
	
	public ScriptCapability(scriptCapability w) {
		capabilities = new ArrayList<Capability>();
		id = w.id;
		name = w.scriptName;
		
		for(capability c : w.capabilities)
			capabilities.add(new Capability(c));
	}
	
	public Integer getId() { return id; }
	public String getName() { return name; }
	public ArrayList<Capability> getCapabilities() { return capabilities; }
}
