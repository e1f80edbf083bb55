// Stand-in for EasyPhotos' com.huantansheng.easyphotos.models.sticker.StickerModel (not served):
// the shared list of text stickers that unnamed.TextStickerAdapter reads.
package com.huantansheng.easyphotos.models.sticker;

import com.huantansheng.easyphotos.models.sticker.entity.TextStickerData;

import java.util.ArrayList;
import java.util.List;

public class StickerModel {
    public static List<TextStickerData> textDataList = new ArrayList<>();
}
