/*
 * Holds strings as a ksoap2 SOAP array. Unlike the typed arrays, it does not convert children
 * through the envelope. Instead it stores each child's text and describes every element to the
 * serializer as a string.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfString extends Vector<String> implements KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfString() {
	}

	/**
	 * Constructor for this class
	 *
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfString(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// Each non-null AttributeContainer child is stored as its toString() text rather
				// than converted by the envelope.
				this.add(((AttributeContainer) x.getProperty(i)).toString());
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return (this.get(index) != null) ? this.get(index) : SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "string";
		// STRING_CLASS tells the serializer to write each element as a plain string.
		info.type = PropertyInfo.STRING_CLASS;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
