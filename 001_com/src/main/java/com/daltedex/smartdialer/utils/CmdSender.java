/*
 * Timer observer that, each time the timer fires, asks the shared PostProcesser to send with
 * argument 0, skipping the call when no PostProcesser instance exists yet.
 */
package com.daltedex.smartdialer.utils;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.phoneservice.netservice.PostProcesser;
import com.daltedex.utils.debug.TLog;

public class CmdSender implements ITimerObserver {

	private static final String TAG = "CmdSender";

	public void send () {
		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG, "start");	
		}

		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG, "start send broadcast");
		}
		
		if (PostProcesser.getInst() != null) {
			PostProcesser.getInst().send(0);
		}
			
		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG, "all done");	
		}

	}

	@Override
	public void execute() {
		this.send();
	}

}
