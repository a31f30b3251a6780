// Stand-in for ksoap2-android's org.ksoap2.serialization.PropertyInfo (not served): name, namespace,
// declared type and value of one property (one child element).
package org.ksoap2.serialization;

import java.util.Vector;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;

    public String name;
    public String namespace;
    /** a Class, or a type name ("name" or "namespace^^name") */
    public Object type;
    public boolean multiRef;
    protected Object value;

    public Object getValue() { return value; }

    public void setValue(Object value) { this.value = value; }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
