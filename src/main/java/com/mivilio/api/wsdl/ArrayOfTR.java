/*
 * Holds tr items in a Vector that ksoap2 can rebuild from a SoapObject and write back as one SOAP
 * array. The envelope converts each child on the way in. The KvmSerializable methods hand out the
 * count, the elements and a shared description on the way out.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfTR extends Vector<tr> implements KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfTR() {
	}

	/**
	 * Constructor for this class
	 * 
	 * @param soapObject
	 *            a SoapObject from which to copy values
	 * @param envelope
	 *            a Soap Envelope from which to copy values
	 */
	public ArrayOfTR(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for (int i = 0; i < x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			// Null children and those that are not AttributeContainer are skipped without error.
			if (obj != null && obj instanceof AttributeContainer) {
				tr curItem = (tr) envelope.get(
						((AttributeContainer) x.getProperty(i)), tr.class);
				this.add(curItem);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// A null slot is returned as the nil marker, and indexes outside the list throw from
		// Vector.get.
		return (this.get(index) != null) ? this.get(index)
				: SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		info.name = "tr";
		info.type = tr.class;
		info.namespace = "http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
