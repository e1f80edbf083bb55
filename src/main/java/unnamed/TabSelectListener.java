package unnamed;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * The bottom navigation's selection listener under the name the main screen uses.
 */
public interface TabSelectListener extends OnTabItemSelectedListener {
}
