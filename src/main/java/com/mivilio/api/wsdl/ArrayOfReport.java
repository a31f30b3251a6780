/*
 * Holds report items for ksoap2 as one SOAP array. It is filled from a parsed SoapObject through
 * the envelope, and the serializer reads it back through the KvmSerializable index methods, which
 * all operate on this Vector.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfReport extends Vector<report> implements KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfReport() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfReport(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			// Null children and children that are not AttributeContainer are skipped, so list
			// indexes need not match the source property indexes.
			if (obj != null && obj instanceof AttributeContainer) {
				report curItem = (report) envelope.get(((AttributeContainer) x.getProperty(i)), report.class);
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
		// The index is not used, so all elements are described identically.
		info.name = "report";
		info.type = report.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
