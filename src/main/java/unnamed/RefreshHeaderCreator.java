package unnamed;

/**
 * SmartRefreshLayout's the default refresh header creator under the name the app uses.
 */
public interface RefreshHeaderCreator extends com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator {
}
