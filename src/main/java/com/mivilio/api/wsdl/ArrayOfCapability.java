/*
 * Wraps a Vector of capability items so that ksoap2 can read and write them as one SOAP array. The
 * constructor fills the list from a parsed SoapObject through the envelope. The KvmSerializable
 * methods then hand the elements back to the serializer by index.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfCapability extends Vector<capability> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfCapability() {
	}

	/**
	 * Constructor for this class
	 * 
	 * @param soapObject
	 *            a SoapObject from which to copy values
	 * @param envelope
	 *            a Soap Envelope from which to copy values
	 */
	public ArrayOfCapability(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for (int i = 0; i < x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			// Null children and children that are not AttributeContainer are skipped, so the list
			// may hold fewer items than the SoapObject has properties.
			if (obj != null && obj instanceof AttributeContainer) {
				capability curItem = (capability) envelope.get(
						((AttributeContainer) x.getProperty(i)),
						capability.class);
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
		// The index is ignored: every element is written under the same name, class and namespace.
		info.name = "capability";
		info.type = capability.class;
		info.namespace = "http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
