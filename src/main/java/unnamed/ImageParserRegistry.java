/*
 * Collects image header parsers in insertion order behind the object's lock. getParsers returns
 * the live list itself, not a copy, so later additions show through it.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/** Holds registered {@link ImageHeaderParser}s. */
public final class ImageParserRegistry {

  private final List<ImageHeaderParser> parsers = new ArrayList<>();

  public synchronized void add(ImageHeaderParser parser) {
    parsers.add(parser);
  }

  public synchronized List<ImageHeaderParser> getParsers() {
    return parsers;
  }
}
