/*
 * Holds an organisation together with its profiles and terminals. It is built either from a
 * profile record, which also becomes its first profile, or from a bare id and display name.
 * Terminals are added through addTerminal, which stamps each one with this organisation's id. The
 * getters return the list fields themselves, so changes made through them affect this object.
 */
package com.mivilio.api;

import com.mivilio.api.wsdl.profile;

import java.util.ArrayList;

public class Organisation {
	/**
	 * An inner class, so each Profile holds a reference to its enclosing Organisation.
	 */
	public class Profile {
		private String 
			contactNumber, 
			alternativeContactNumber,
			country,
			name,
			state;
		private Integer id;
		
		Profile(profile w) {
			id = w.id;
			contactNumber = w.contact;
			alternativeContactNumber = w.alternate;
			country = w.country;
			name = w.name;
			state = w.state;
		}
		
		public String getContactNumber() { return contactNumber; }
		public String getAlternativeContactNumber() { return alternativeContactNumber; }
		public String getCountry() { return country; }
		public String getName() { return name; }
		public String getState() { return state; }
		public Integer getId() { return id; }
	}
	
	private ArrayList<Profile> profiles;
	private ArrayList<Terminal> terminals;
	private String name;
	private String displayName;
	private Integer id;
	
	/**
	 * name and displayName come from different record fields: name from the profile's name field
	 * and displayName from its organisation field.
	 */
	public Organisation(profile w) {
		profiles = new ArrayList<Profile>();
		terminals = new ArrayList<Terminal>();
		
		name = w.name;
		displayName = w.organisation;
		id = w.id;
		addProfile(w);
	}
	
	/**
	 * This form leaves name null and starts with empty profile and terminal lists.
	 */
	public Organisation(int id, String name) {
		displayName = name;
		this.id = id;
		
		profiles = new ArrayList<Profile>();
		terminals = new ArrayList<Terminal>();
	}
	
	void addProfile(profile w) {
		profiles.add(new Profile(w));
	}
	
	void addTerminal(Terminal t) {
		t.setOrganisationId(id);
		terminals.add(t);
	}

	public ArrayList<Terminal> getTerminals() { return terminals; }
	public ArrayList<Profile> getProfiles() { return profiles; }
	public String getDisplayName() { return displayName; }
	public String getName() { return name; }
	public Integer getId() { return id; }
}
