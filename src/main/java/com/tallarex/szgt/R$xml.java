package com.tallarex.szgt;

/**
 * XML resource IDs under type byte 0x12, nine entries indexed 0 to 8 in name order.
 * standalone_badge sorts before its suffixed variants.
 */
public final class R$xml {
    public static final int app_updater_paths = 0x7f120000;
    public static final int network_security_config = 0x7f120001;
    public static final int provide_file_paths = 0x7f120002;
    public static final int shortcuts = 0x7f120003;
    public static final int standalone_badge = 0x7f120004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f120005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f120006;
    public static final int standalone_badge_gravity_top_start = 0x7f120007;
    public static final int standalone_badge_offset = 0x7f120008;

    private R$xml() {}
}
