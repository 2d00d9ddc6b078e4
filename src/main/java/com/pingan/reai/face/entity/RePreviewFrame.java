/*
 * An immutable holder that passes a frame's bytes, size and tag along unchanged; nothing is
 * validated.
 */
package com.pingan.reai.face.entity;

/**
 * One NV21 preview frame and the tag that numbers it.
 */
public class RePreviewFrame {

    /**
     * The array is kept by reference and getData returns it as is, so any later write to it is
     * seen by everyone holding it.
     */
    private final byte[] data;
    private final int width;
    private final int height;
    private final int tag;

    public RePreviewFrame(byte[] data, int width, int height, int tag) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.tag = tag;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTag() {
        return tag;
    }
}
