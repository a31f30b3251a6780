/*
 * Holds which actions the current user may take on one terminal: sending messages, polling and
 * configuring. A right record grants flags only when it is marked as the user's own. merge
 * combines several records by OR-ing their flags.
 */
package com.mivilio.api;

import com.mivilio.api.wsdl.right;

public class Rights {
	private boolean 
		canSendMessage,
		canPoll,
		canConfigure;
	private Integer terminalId;
	
	public Rights() {
		canSendMessage = canPoll = canConfigure = false;
		terminalId = null;
	}
	
	public Rights(right w) {
		this();
		terminalId = w.id;
        if(w.isMyRight) {
            // Each flag is set when access contains its letter, so "sp" allows sending and polling
            // but not configuring.
            canSendMessage = w.access.contains("s");
            canPoll = w.access.contains("p");
            canConfigure = w.access.contains("c");
        }
	}
	
	//adds the rights granted by another Rights object; keeps an already set terminal id
	void merge(Rights r) {
		canSendMessage |= r.canSendMessage;
		canPoll |= r.canPoll;
		canConfigure |= r.canConfigure;
		
		if(terminalId == null) terminalId = r.terminalId;
	}
	
	public Integer getTerminalId() {
		return terminalId;
	}

	public boolean isCanSendMessage() {
		return canSendMessage;
	}

	public boolean isCanPoll() {
		return canPoll;
	}

	public boolean isCanConfigure() {
		return canConfigure;
	}
}
