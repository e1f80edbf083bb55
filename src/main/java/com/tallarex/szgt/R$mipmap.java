package com.tallarex.szgt;

/**
 * Mipmap IDs under type byte 0x0d, six entries indexed 0x0000 to 0x0005 in name order.
 */
public final class R$mipmap {
    public static final int ic_controller_easy_photos = 0x7f0d0000;
    public static final int ic_delete_easy_photos = 0x7f0d0001;
    public static final int ic_editor_easy_photos = 0x7f0d0002;
    public static final int ic_launcher = 0x7f0d0003;
    public static final int ic_mirror_easy_photos = 0x7f0d0004;
    public static final int ic_rotate_easy_photos = 0x7f0d0005;

    private R$mipmap() {}
}
