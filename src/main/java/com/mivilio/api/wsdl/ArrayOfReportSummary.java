/*
 * Wraps reportSummary items in a Vector so that ksoap2 can treat them as a single SOAP array.
 * Parsing converts each usable child of a SoapObject through the envelope. Serializing reads the
 * count, each element and a shared property description from the same list.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfReportSummary extends Vector<reportSummary> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfReportSummary() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfReportSummary(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		// The cast assumes the caller passes a SoapObject; anything else throws
		// ClassCastException.
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				reportSummary curItem = (reportSummary) envelope.get(((AttributeContainer) x.getProperty(i)), reportSummary.class);
				this.add(curItem);
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		return (this.get(index) != null) ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		// This reflects the Vector's live size, so items added after construction are also
		// written.
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "reportSummary";
		info.type = reportSummary.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
