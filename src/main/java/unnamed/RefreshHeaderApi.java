package unnamed;

/**
 * SmartRefreshLayout's the refresh header type under the name the app uses.
 */
public interface RefreshHeaderApi extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
