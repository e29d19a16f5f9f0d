/*
 * Works like the network variant but passes true as the first flag and uses the SIM area code;
 * getResult stays false until execute has run.
 */
package com.daltedex.smartdialer.model;

public class NativeSetSIMOperatorCmd extends Cmd{
	private String operator;
	private boolean mResult;
	
	public NativeSetSIMOperatorCmd(String operator){
		this.operator = operator;
	}

	public String getId() {
		return "NativeSetSIMOperatorCmd";
	}

	public void execute() {
		mResult = TEngine.nativeSetOption(true, "", TEngine.getInst().getSIMAreaCode(), operator, "", 0);
		TEngine.nativeClearCache();
	}
	
	public boolean getResult(){
		return mResult;
	}
	
}
