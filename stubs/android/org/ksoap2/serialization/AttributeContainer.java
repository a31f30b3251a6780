// Stand-in for ksoap2-android's org.ksoap2.serialization.AttributeContainer (not served): the common
// base of the element trees (SoapObject, SoapPrimitive) and of the generated SOAP types.
package org.ksoap2.serialization;

public class AttributeContainer {
}
