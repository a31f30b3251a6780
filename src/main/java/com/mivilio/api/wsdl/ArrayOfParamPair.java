/*
 * Stores paramPair items in a Vector that ksoap2 can serialize as one SOAP array and rebuild from
 * a parsed SoapObject. Reading and writing both go through the same list, with the envelope
 * converting each child on the way in.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfParamPair extends Vector<paramPair> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfParamPair() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfParamPair(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// The result of envelope.get is cast to paramPair, so this throws
				// ClassCastException if the envelope returns another type.
				paramPair curItem = (paramPair) envelope.get(((AttributeContainer) x.getProperty(i)), paramPair.class);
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
		// Every element shares this name, class and namespace, whatever the index.
		info.name = "paramPair";
		info.type = paramPair.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
