/*
 * Holds MetricsRecord items for ksoap2 as a single SOAP array. Incoming data is converted child by
 * child through the envelope into this Vector. Outgoing data is exposed through the
 * KvmSerializable index methods, which read the Vector directly.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfMetricsRecord extends Vector<MetricsRecord> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfMetricsRecord() {
	}
	
	/**
	 * Constructor for this class
	 * 
	 * @param soapObject a SoapObject from which to copy values
	 * @param envelope a Soap Envelope from which to copy values
	 */
	public ArrayOfMetricsRecord(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for(int i=0; i<x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				// The envelope builds each MetricsRecord from the child's content, and items keep
				// the order of the SoapObject's properties.
				MetricsRecord curItem = (MetricsRecord) envelope.get(((AttributeContainer) x.getProperty(i)), MetricsRecord.class);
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
		// The serializer reads this count to know how many elements to request; it follows the
		// Vector's current size.
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "MetricsRecord";
		info.type = MetricsRecord.class;
		info.namespace="http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
