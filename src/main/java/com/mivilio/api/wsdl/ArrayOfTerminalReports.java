/*
 * Holds terminalReports items as a ksoap2 array type. The constructor turns each usable child of a
 * parsed SoapObject into a terminalReports through the envelope. The KvmSerializable methods give
 * the serializer the count, each element and one shared description.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfTerminalReports extends Vector<terminalReports> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfTerminalReports() {
	}

	/**
	 * Constructor for this class
	 * 
	 * @param soapObject
	 *            a SoapObject from which to copy values
	 * @param envelope
	 *            a Soap Envelope from which to copy values
	 */
	public ArrayOfTerminalReports(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for (int i = 0; i < x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			// Only non-null AttributeContainer children are converted, so the list may be shorter
			// than the source property count.
			if (obj != null && obj instanceof AttributeContainer) {
				terminalReports curItem = (terminalReports) envelope.get(
						((AttributeContainer) x.getProperty(i)),
						terminalReports.class);
				this.add(curItem);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return (this.get(index) != null) ? this.get(index)
				: SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		// This uses the Vector's current size, so later additions are also serialized.
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		// The index is ignored, so all elements share this description.
		info.name = "terminalReports";
		info.type = terminalReports.class;
		info.namespace = "http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
