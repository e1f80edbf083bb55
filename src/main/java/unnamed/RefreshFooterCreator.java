package unnamed;

/**
 * SmartRefreshLayout's the default refresh footer creator under the name the app uses.
 */
public interface RefreshFooterCreator extends com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator {
}
