/*
 * Holds one image path. TakePhotoImpl stores the original file's path here when no compression is
 * configured.
 */
package com.pingan.business.auth.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
