package unnamed;

/**
 * SmartRefreshLayout's the refresh footer type under the name the app uses.
 */
public interface RefreshFooterApi extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
