package live.scenic.gg.com.scenicspotlive.bean;

import java.io.Serializable;

/**
 * One camera ("seed") of a scenic area: its name and live stream address.
 */
public class SeedDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
