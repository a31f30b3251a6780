/*
 * Keeps right items in a Vector that ksoap2 can fill from, and write to, a SOAP array. Incoming
 * children pass through the envelope to become right objects. Outgoing elements are exposed by
 * index through the KvmSerializable methods.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfRight extends Vector<right> implements KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfRight() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfRight(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// The envelope converts each child into a right and appends it, so list order
				// follows the SoapObject.
				right curItem = (right) envelope.get(((AttributeContainer) x.getProperty(i)), right.class);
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
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		// The same name, class and namespace apply to every index.
		info.name = "right";
		info.type = right.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
