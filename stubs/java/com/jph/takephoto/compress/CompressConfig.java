// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): how taken photos are compressed.
package com.jph.takephoto.compress;

public class CompressConfig {

    private int maxSize = 100 * 1024;

    public int getMaxSize() {
        return maxSize;
    }
}
