package unnamed;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * XBanner's page data under the name the work page's banner items use.
 */
public interface BannerData extends BaseBannerInfo {
}
