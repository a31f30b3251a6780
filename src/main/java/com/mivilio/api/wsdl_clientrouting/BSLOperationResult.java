package com.mivilio.api.wsdl_clientrouting;

/**
 * Пакет структурs результики любой операции
 * @param <T> Тип результата
 */
public class BSLOperationResult<T>
{
    /**
     * Plain mutable holder. Nothing keeps Result and Exception mutually exclusive.
     */
    public String MethodName;	/// Наименование метода
    public Exception Exception; /// Ошибка операции
    public Object Tag;          /// Служебные данные
    public T Result;            /// Результат операции
}
