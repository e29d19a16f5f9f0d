package live.scenic.gg.com.scenicspotlive.bean;

import java.util.ArrayList;

/**
 * One scenic area and its cameras.
 */
public class AreaDetail {
	private String name;
	private ArrayList<SeedDetail> aSeed = new ArrayList<>();

	public String getName() {
		return name;
	}

	public ArrayList<SeedDetail> getaSeed() {
		return aSeed;
	}
}
