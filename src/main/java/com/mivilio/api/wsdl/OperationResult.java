/*
 * Mutable holder pairing a typed Result with an Exception, Tag and MethodName.
 */
package com.mivilio.api.wsdl;

public class OperationResult<T> {
    public T Result;
    public Exception Exception;
    public Object Tag;
    public String MethodName;
}
