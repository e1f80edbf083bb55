package unnamed;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * XPopup's confirm listener under the name some screens use.
 */
public interface ConfirmListener extends OnConfirmListener {
}
