/*
 * Declares small callback interfaces for actions taking zero or one argument and for functions
 * taking zero to two arguments. IFunc is the only one whose method declares a checked exception.
 */
package com.mivilio.api.wsdl;

public class Functions 
{
    public interface IAction
    {
        void Action();
    }

    public interface IAction1<T>
    {
        void Action(T t);
    }

    public interface IFunc<Res>
    {
        Res Func() throws Exception;
    }

    public interface IFunc1<T, Res>
    {
        Res Func(T t);
    }

    public interface IFunc2<T1, T2, Res>
    {
        Res Func(T1 t1, T2 t2);
    }
}
