// Stand-in for ksoap2-android's org.ksoap2.serialization.KvmSerializable (not served): an object the
// envelope writes as an element holding one child element per property.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** fills info with the name, namespace and type of property index */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
