package com.mivilio.api.wsdl_clientrouting;

/**
 * Общий интерфейс для всех методов сервиса WSDL
 */
@SuppressWarnings("rawtypes")
public interface BSLIServiceEvents
{
    void Starting();
    /**
     * Takes a raw BSLOperationResult, so listeners must cast Result themselves.
     */
    void Completed(BSLOperationResult res);
}
