// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): the photos a take gave.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {

    private final List<String> imagePaths = new ArrayList<>();

    public List<String> getImagePaths() {
        return imagePaths;
    }
}
