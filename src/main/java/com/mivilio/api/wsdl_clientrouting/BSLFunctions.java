/*
 * Declares small callback interfaces taking zero, one or two arguments, with or without a result;
 * only the no-argument IFunc may throw checked exceptions.
 */
package com.mivilio.api.wsdl_clientrouting;

@SuppressWarnings("UnusedDeclaration")
public class BSLFunctions
{
    public interface IAction
    {
        void Action();
    }

    public interface IAction1<T>
    {
        void Action(T param1);
    }

    public interface IFunc<Res>
    {
        Res Func() throws Exception;
    }

    public interface IFunc1<T, Res>
    {
        Res Func(T param1);
    }

    public interface IFunc2<T1, T2, Res>
    {
        Res Func(T1 param1, T2 param2);
    }
}
