/*
 * Holds scriptCapability items as one SOAP array for ksoap2. Construction from a SoapObject walks
 * its children and converts each AttributeContainer through the envelope. Serialization reads this
 * same Vector through getPropertyCount, getProperty and getPropertyInfo.
 */
package com.mivilio.api.wsdl;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ArrayOfScriptCapability extends Vector<scriptCapability> implements
		KvmSerializable {
	/**
	 * Constructor for this class
	 */
	public ArrayOfScriptCapability() {
	}

	/**
	 * Constructor for this class
	 * 
	 * @param soapObject
	 *            a SoapObject from which to copy values
	 * @param envelope
	 *            a Soap Envelope from which to copy values
	 */
	public ArrayOfScriptCapability(Object soapObject,
			ExtendedSoapSerializationEnvelope envelope) {
		// A null input returns an empty list; a non-null input must be a SoapObject, or the next
		// cast throws ClassCastException.
		if (soapObject == null)
			return;
		SoapObject x = (SoapObject) soapObject;
		for (int i = 0; i < x.getPropertyCount(); i++) {
			Object obj = x.getProperty(i);
			if (obj != null && obj instanceof AttributeContainer) {
				scriptCapability curItem = (scriptCapability) envelope.get(
						((AttributeContainer) x.getProperty(i)),
						scriptCapability.class);
				this.add(curItem);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		// Null entries go out as the library's nil marker instead of null.
		return (this.get(index) != null) ? this.get(index)
				: SoapPrimitive.NullNilElement;
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable h, PropertyInfo info) {
		// One description covers every element, and the index is ignored.
		info.name = "scriptCapability";
		info.type = scriptCapability.class;
		info.namespace = "http://pathfindertech.net/services/";
	}

	@Override
	public void setProperty(int index, Object o) {
	}
}
