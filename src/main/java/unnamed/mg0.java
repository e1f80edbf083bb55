package unnamed;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * XPopup's confirm listener under a lost name.
 */
public interface mg0 extends OnConfirmListener {
}
