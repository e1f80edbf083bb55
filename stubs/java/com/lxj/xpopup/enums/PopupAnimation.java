// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (library not served): how a popup enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * Only NoAnimation exists here, unlike XPopup's fuller enum.
     */
    NoAnimation
}
