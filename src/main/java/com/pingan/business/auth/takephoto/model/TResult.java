/*
 * A list of images. of builds a result holding exactly one image, and getImages returns the list
 * itself rather than a copy.
 */
package com.pingan.business.auth.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {

    private final List<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public List<TImage> getImages() {
        return images;
    }
}
