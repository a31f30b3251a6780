/*
 * Declares two callbacks, Starting and Completed, the second receiving an OperationResult.
 */
package com.mivilio.api.wsdl;

public interface IServiceEvents {

	void Starting();
	
	void Completed(OperationResult result);
	
}
