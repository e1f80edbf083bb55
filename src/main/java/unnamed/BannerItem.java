package unnamed;

/**
 * Banner item
 */
public class BannerItem implements BannerData {
	
	private String url;
	
	public BannerItem(String url) {
		this.url = url;
	}
	
	@Override
	public String getXBannerUrl() {
		return url;
	}
	
	@Override
	public String getXBannerTitle() {
		// No title is provided. This getter always returns null.
		return null;
	}
}
