// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive (not served): an element that
// holds text. It is also a SoapObject with no children: an empty element read from a response may be
// an empty string (the generated types take it as a SoapPrimitive) or an empty list (the ArrayOf*
// types cast it to SoapObject), so it must serve as both.
package org.ksoap2.serialization;

public class SoapPrimitive extends SoapObject {
    /** as a property value: leave the element out */
    public static final Object NullSkip = new Object();
    /** as a property value: write the element flagged nil */
    public static final Object NullNilElement = new Object();

    protected String value;

    public SoapPrimitive(String namespace, String name, String value) {
        super(namespace, name);
        this.value = value;
    }

    public Object getValue() { return value; }

    @Override
    public String toString() {
        return value;
    }
}
