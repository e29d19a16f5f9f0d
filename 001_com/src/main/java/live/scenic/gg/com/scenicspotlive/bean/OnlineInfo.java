package live.scenic.gg.com.scenicspotlive.bean;

import java.util.ArrayList;

/**
 * Answer of the area list service: data holds the areas.
 */
public class OnlineInfo {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private ArrayList<AreaDetail> aArea = new ArrayList<>();

		public ArrayList<AreaDetail> getaArea() {
			return aArea;
		}
	}
}
