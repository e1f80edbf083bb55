// Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine (library not served):
// the album's image loader. The stand-in album is the platform's picker, which draws its own
// images, so no loading member is called.
package com.huantansheng.easyphotos.engine;

/**
 * No loading methods are declared here, unlike EasyPhotos' engine interface.
 */
public interface ImageEngine {
}
