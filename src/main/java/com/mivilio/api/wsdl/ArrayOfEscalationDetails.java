/*
 * Keeps EscalationDetails items in a Vector that also acts as a ksoap2 array. Parsing goes one
 * way, from a SoapObject through the envelope into the list. Serializing goes the other way, with
 * the serializer asking for the count, then each element and its property info.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfEscalationDetails extends Vector<EscalationDetails> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfEscalationDetails() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfEscalationDetails(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		// A null input leaves the list empty; a non-null input that is not a SoapObject makes the
		// cast below throw ClassCastException.
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				EscalationDetails curItem = (EscalationDetails) envelope.get(((AttributeContainer) x.getProperty(i)), EscalationDetails.class);
				this.add(curItem);
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// A null element is sent as the library's nil marker instead of null.
		return (this.get(index) != null) ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "EscalationDetails";
		info.type = EscalationDetails.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
