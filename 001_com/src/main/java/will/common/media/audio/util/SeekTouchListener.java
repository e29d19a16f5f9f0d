/*
 * Lets one button act as both a tap control and a hold-to-seek control for a player engine. A
 * press pauses playback and starts a countdown timer, and while the finger stays down each tick
 * seeks in the direction given by the seek mode, by an offset that keeps growing. On release the
 * timer is cancelled and the press length decides the result: a short press skips to the previous
 * or next item, a longer one resumes playback. The touch callback and the timer ticks share the
 * offset and the press timestamps.
 */
package will.common.media.audio.util;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import will.common.media.audio.engine.PlayerEngine;

public class SeekTouchListener implements View.OnTouchListener {
	
	/**
	 * The countdown ends after 50 seconds with an empty onFinish, so a hold longer than that stops
	 * seeking until the next press.
	 */
	private static final int TIMER_TOTAL_MS = 50000;
	private static final int TIMER_INTERVAL_MS = 200;
	private static final int TICK_THRESHOLD_MS = 500;
	
	PlayerEngine playerEngine;
	SeekMode seekMode;
	CountDownTimer seekTimer;
	
	int seekOffset;
	
	private static final int HOLD_THRESHOLD_MS = 500;
	
	long downTime = 0;
	long upTime = 0;

	public SeekTouchListener(PlayerEngine playerEngine, SeekMode seekToMode) {
		this.playerEngine = playerEngine;
		
		this.seekMode = seekToMode;
		
		seekTimer = new CountDownTimer(TIMER_TOTAL_MS,TIMER_INTERVAL_MS){

	        public void onTick(long millisUntilFinished) {
	        	long durationMs = TIMER_TOTAL_MS - millisUntilFinished;
	        	
	        	// Ticks in the first 500 ms are skipped, so a tap released before the hold
	        	// threshold never seeks.
	        	if (durationMs > TICK_THRESHOLD_MS) {
	        	
	        		switch(seekMode){
		        		case ERewind:
		        			SeekTouchListener.this.playerEngine.seekBackward(seekOffset);
		        			break;
		        		case EForward:
		        			SeekTouchListener.this.playerEngine.seekForward(seekOffset);
		        			break;
		        		default:
		        				Log.e("Timer","This shouldn't happen");
		        	}
	        		
	        		/** 
	        		 * Ramp up the seek index. 
	        		 */
	        		if (seekOffset < 5000) {
	        			// Starting from 500 and rising by 100 on each 200 ms tick, the offset
	        			// reaches its limit of 5000 after 45 ticks, about 9 seconds of seeking.
	        			seekOffset += 100;
	        		}
	        	}
	        	
	        }

	        public void onFinish() {
	        	
	        }
	    };
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN){
        	
			// Initiate timer and pause stream
			
        	downTime = System.currentTimeMillis();
        	seekTimer.start();
        	// Playback stays paused during the hold and is resumed or moved to another item only
        	// on release.
        	playerEngine.pause();
        	
        	// Reset seek index
        	seekOffset = 500;
        	
        }else if(event.getAction() == MotionEvent.ACTION_UP){
        	
        	// Cancel timer
        	
        	seekTimer.cancel();
        	playerEngine.pause();
        	
            upTime=(System.currentTimeMillis());
            
            // if the finger is detected to be on the button 
            // for more than HOLD_THRESHOLD
            // then ignore the onclick and leave
            // else perform the click event
            
            if ((upTime - downTime) < HOLD_THRESHOLD_MS) {
            	
	            switch(seekMode){
	        		case ERewind:
	        			playerEngine.playPrevious();
	        			break;
	        		case EForward:
	        			playerEngine.playNext();
	        			break;
	        		default:
	        				Log.e("Timer","This shouldn't happen");
	            }
	            
            } else {
            	
            	playerEngine.play();
            	
            }
			
        }
        
        // Every event is consumed, including actions other than down and up, which this listener
        // does not handle.
        return true;
	}
	
	

}
