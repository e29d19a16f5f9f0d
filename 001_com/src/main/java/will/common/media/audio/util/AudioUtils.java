/*
 * Formats a playback length in seconds as minutes:seconds and gathers the distinct languages of a
 * review list; both helpers are static and keep no state.
 */
package will.common.media.audio.util;

import java.util.ArrayList;

import will.common.media.audio.model.Review;

public class AudioUtils {
 
	public static String formatDuration(int seconds) {
		 
        String finalTimerString = "";
        String secondsString = "";
 
        // Prepending 0 to seconds if it is one digit
        int s = seconds % 60;
        if (s < 10) {
            secondsString = "0" + s;
        } else {
            secondsString = "" + s;
        }
 
        // Minutes are neither padded nor capped at 60, so 125 gives "2:05" and 3725 gives "62:05".
        finalTimerString = finalTimerString + (seconds / 60) + ":" + secondsString;
 
        // return timer string
        return finalTimerString;
    }
	
	public static ArrayList<String> extractLanguages(ArrayList<Review> reviews) {
		ArrayList<String> languages = new ArrayList<String>();
		
		for (Review r : reviews) {
			String lang = r.getLang();
			
			// Null languages are skipped, and the contains check drops repeats while keeping
			// first-seen order.
			if (lang != null && !languages.contains(lang)) {
				languages.add(lang);
			}
		}
		
		return languages;
	}
	
}
