/*
 * Carries a list of OutboundRecord items between Java code and a SOAP array via ksoap2. The
 * constructor reads a SoapObject's children through the envelope. getPropertyCount, getProperty
 * and getPropertyInfo then let the serializer walk the same Vector when writing.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfOutboundRecord extends Vector<OutboundRecord> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfOutboundRecord() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfOutboundRecord(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			// Only AttributeContainer children are converted; a null or other child is dropped
			// without error.
			if (obj != null && obj instanceof AttributeContainer) {
				OutboundRecord curItem = (OutboundRecord) envelope.get(((AttributeContainer) x.getProperty(i)), OutboundRecord.class);
				this.add(curItem);
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1, and
		// a null slot becomes the nil marker.
		return (this.get(index) != null) ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "OutboundRecord";
		info.type = OutboundRecord.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
