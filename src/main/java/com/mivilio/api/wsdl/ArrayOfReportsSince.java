/*
 * Holds reportsSince items as a ksoap2-serializable array. The envelope-based constructor builds
 * the list from a SoapObject. The KvmSerializable methods return its elements, count and element
 * description to the serializer when the list is sent.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfReportsSince extends Vector<reportsSince> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfReportsSince() {
	}

	/**
	 * Constructor for this class
	 * 
	 * @param soapObject
	 *            a SoapObject from which to copy values
	 * @param envelope
	 *            a Soap Envelope from which to copy values
	 */
	public ArrayOfReportsSince(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for (int i = 0; i < x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			// Only non-null AttributeContainer children are converted, and each converted item is
			// appended in source order.
			if (obj != null && obj instanceof AttributeContainer) {
				reportsSince curItem = (reportsSince) envelope.get(
						((AttributeContainer) x.getProperty(i)),
						reportsSince.class);
				this.add(curItem);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// A null element is replaced by the nil marker, so the serializer receives an object for
		// every index below size().
		return (this.get(index) != null) ? this.get(index)
				: SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "reportsSince";
		info.type = reportsSince.class;
		info.namespace = "http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
