/*
 * Sends the operator with the engine's network area code to nativeSetOption, passing false as the
 * first flag, then clears the native cache; getResult returns the setter's outcome.
 */
package com.daltedex.smartdialer.model;

public class NativeSetNetowrkOperatorCmd extends Cmd{
	private String operator;
	private boolean mResult;
	
	public NativeSetNetowrkOperatorCmd(String operator){
		this.operator = operator;		
	}
	
	public String getId() {
		return "NativeSetNetowrkOperatorCmd";
	}

	public void execute() {
		mResult = TEngine.nativeSetOption(false, "", TEngine.getInst().getNetworkAreaCode(), operator, "", 0);
		TEngine.nativeClearCache();		
	}
	
	public boolean getResult(){
		return mResult;
	}
}
