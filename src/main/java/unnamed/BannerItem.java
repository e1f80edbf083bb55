/*
 * Adapts one image URL to the banner library's entry type; the title getter always returns null.
 */
package unnamed;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * Banner item
 */
public class BannerItem implements BaseBannerInfo {
	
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
		return null;
	}
}
