/*
 * Runs a color-flash liveness sequence. reset builds a seven-step color schedule. addFrame stores
 * each frame and its landmarks, pops the next color, records its code in colorCodes and posts the
 * color to the aurora view. detectScore passes the collected frames, landmarks and codes to
 * PFaceDetector and returns the first value of its result. Call reset before the first addFrame,
 * because the constructor leaves the schedule and the code map empty; once isFull reports seven
 * frames, the set is ready to score.
 */
package com.pingan.reai;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;

import com.pingan.reai.face.entity.RePreviewFrame;
import com.pingan.reai.face.utils.RePaFaceLogger;
import com.pingan.reai.face.view.ReAuroraView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pingan.ai.paverifyrename.vertify.PFaceDetector;

public class AuroraColorChecker {

    /**
     * Synchronized wrappers so frames and landmarks can be added and read from different threads;
     * frames[k] and landmarks[k] form one sample.
     */
    public List<byte[]> frames = Collections.synchronizedList(new ArrayList<byte[]>());
    public List<float[]> landmarks = Collections.synchronizedList(new ArrayList<float[]>());
    /**
     * One code per step of the schedule, indexes 0 to 6, each a position in colorIndexMap (0
     * normal, 1 red, 2 green, 3 blue, 4 yellow).
     */
    public byte[] colorCodes = new byte[7];
    /**
     * Remaining schedule; nextColor consumes it from the front.
     */
    public List<Integer> colorQueue;
    public float confidence = 0.0f;
    public SparseIntArray colorIndexMap = new SparseIntArray(5);

    public AuroraColorChecker() {
        colorQueue = new ArrayList<>(7);
    }

    public float detectScore(RePreviewFrame frame, Context ctx) {
        // With nothing collected, the score is zero and the detector is not called.
        if (frames.isEmpty() || landmarks.isEmpty()) {
            return 0.0f;
        }
        float[] confidenceAndResult = PFaceDetector.mF0aXZlTGl2ZUxpZ2h0TmV(frames, landmarks, colorCodes, false);
        // The log reads three elements, so the detector result is expected to hold at least three.
        RePaFaceLogger.i("float[]=" + confidenceAndResult[0] + ", " + confidenceAndResult[1] + ", " + confidenceAndResult[2]);
        RePaFaceLogger.i("auroraFrame.size=" + frames.size() + ", lmk.size=" + landmarks.size() + ",type.size=" + colorCodes.length);
        return confidenceAndResult[0];
    }

    public final String colorName(Integer c) {
        if (c != null) {
            if (c == Color.TRANSPARENT) {
                return "normal";
            } else if (c == Color.RED) {
                return "red";
            } else if (c == Color.GREEN) {
                return "green";
            } else if (c == Color.BLUE) {
                return "blue";
            } else if (c == Color.YELLOW) {
                return "yellow";
            }
        }
        // Null, or any color outside the five in the schedule, gives "null".
        return "null";
    }

    public void addFrame(RePreviewFrame frame, float[] lmk, ReAuroraView auroraView) {
        if (auroraView == null) {
            return;
        }
        // A full queue means the leading TRANSPARENT entry is still there; it is consumed here,
        // without being posted, so code 0 lands in colorCodes[0] for the first frame.
        if (colorQueue.size() == 7) {
            nextColor();
        }
        frames.add(frame.getData());
        landmarks.add(lmk);
        // The frame is stored before the next color is posted, so frame k pairs with
        // colorCodes[k], the color posted on the previous call; on the seventh call the queue is
        // empty and nothing is posted.
        Integer color = nextColor();
        if (color != null && auroraView != null) {
            auroraView.post(new AuroraColorUpdater(this, auroraView, color));
            try {
                // Blocks the calling thread for 800 ms so the posted color has time to show before
                // the next frame is passed in.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                RePaFaceLogger.error("aurora sleep 800ms interrupted exception:" + e.getMessage());
                // Restores the interrupt flag so callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean isFull() {
        return frames.size() == 7;
    }

    /**
     * Takes the next color from the queue and records its code at the matching position.
     */
    public final Integer nextColor() {
        if (colorQueue.size() == 0) {
            return null;
        }
        Integer color = colorQueue.remove(0);
        // The position follows from how many entries are left: the first pop from seven leaves
        // six, giving index 0; the last pop leaves none, giving 6.
        int index = 6 - colorQueue.size();
        // indexOfValue gives the map position of the color, which equals its key because keys 0 to
        // 4 are appended in order; for example, BLUE gives 3.
        colorCodes[index] = (byte) colorIndexMap.indexOfValue(color);
        RePaFaceLogger.error("indexAndColor, index=" + index + ", color=" + colorName(color) + ", codes=" + colorCodes[index]);
        return color;
    }

    public void reset() {
        frames.clear();
        landmarks.clear();
        for (int i = 0; i < colorCodes.length; i++) {
            colorCodes[i] = 0;
        }
        confidence = 0.0f;
        colorQueue.clear();
        colorQueue.add(Color.RED);
        colorQueue.add(Color.GREEN);
        colorQueue.add(Color.BLUE);
        colorQueue.add(Color.YELLOW);
        Collections.shuffle(colorQueue);
        // After these adds the schedule is TRANSPARENT, the four shuffled colors, then the third
        // and fourth again; for example, a shuffle of B,R,Y,G yields T,B,R,Y,G,Y,G, seven entries.
        colorQueue.add(colorQueue.get(2));
        colorQueue.add(colorQueue.get(3));
        colorQueue.add(0, Color.TRANSPARENT);
        colorIndexMap.clear();
        colorIndexMap.append(0, Color.TRANSPARENT);
        colorIndexMap.append(1, Color.RED);
        colorIndexMap.append(2, Color.GREEN);
        colorIndexMap.append(3, Color.BLUE);
        colorIndexMap.append(4, Color.YELLOW);
    }

}
