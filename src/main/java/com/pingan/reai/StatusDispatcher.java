/*
 * Turns liveness frames and environment states into messages on the controller's handler.
 * sendFrame sends message 6 carrying the current color code and the frame tag. updateState
 * forwards most states directly but smooths one band, so a NORMAL reading briefly repeats the
 * earlier warning. addSample debounces raw values until five in a row agree. Both sends are
 * skipped while the controller has no handler.
 */
package com.pingan.reai;

import android.os.Handler;
import android.os.Message;

import com.pingan.reai.face.common.RePaFaceConstants;
import com.pingan.reai.face.entity.RePreviewFrame;

import java.util.ArrayList;
import java.util.List;

public class StatusDispatcher {

    public final LivenessController controller;
    /**
     * state and lastState hold the two most recent values seen in the smoothed band; changeCount
     * counts those calls and is not cleared by reset.
     */
    public int state;
    public int lastState;
    public int changeCount;
    /**
     * Set through setColorCode and sent as arg1 of each frame message.
     */
    public int colorCode;

    public StatusDispatcher(LivenessController controller) {
        this.controller = controller;
        changeCount = 0;
        history = new ArrayList<>();
    }

    /**
     * Sliding window of at most five recent samples, oldest first.
     */
    public List<Integer> history;

    /**
     * Records a sample and returns it once the last five samples are all equal, otherwise -1.
     */
    public int addSample(int sample) {
        if (history.size() == 5) {
            history.remove(0);
        }
        history.add(sample);

        if (history.size() == 5) {
            boolean same = true;
            for (int i = 0; i < 4; i++) {
                // equals compares the boxed values; == would compare identity for values outside
                // the Integer cache.
                if (!history.get(i).equals(history.get(i + 1))) {
                    same = false;
                    break;
                }
            }
            if (same) {
                return history.get(4);
            }
        }
        // Fewer than five samples, or any mismatch, yields -1; for example, 3,3,3,3,3 returns 3
        // but 3,3,3,3,4 returns -1.
        return -1;
    }

    public void reset() {
        if (history != null) {
            history.clear();
            fillHistory(RePaFaceConstants.EnvironmentalTips.NORMAL);
        }
        state = 0;
        lastState = 0;
    }

    public void sendFrame(RePreviewFrame frame) {
        if (LivenessController.getHandler(controller) != null) {
            // The tag is stored on the controller first and read back, so arg2 carries the tag of
            // this frame.
            LivenessController.setFrameTag(controller, frame.getTag());
            Message message = Message.obtain();
            message.what = 6;
            message.arg1 = colorCode;
            message.arg2 = LivenessController.getFrameTag(controller);
            LivenessController.getHandler(controller).sendMessage(message);
        }
    }

    public static int setColorCode(StatusDispatcher dispatcher, int colorCode) {
        dispatcher.colorCode = colorCode;
        return colorCode;
    }


    public void updateState(int newState) {
        if (LivenessController.getHandler(controller) != null) {
            // Values below 1000, 1001 to 1999, and above 3000 pass straight through; 1000 and 2000
            // to 3000 go through the smoothing below.
            if (newState < 1000 || (newState > 1000 && newState < 2000) || newState > 3000) {
                LivenessController.getHandler(controller).sendEmptyMessage(newState);
            } else {
                Handler handler = LivenessController.getHandler(controller);
                // For status 2001, report the previous state instead, falling back to the one before it
                if (newState == RePaFaceConstants.EnvironmentalTips.NORMAL && state != RePaFaceConstants.EnvironmentalTips.NORMAL) {
                    handler.sendEmptyMessage(state);
                } else if (newState != RePaFaceConstants.EnvironmentalTips.NORMAL || lastState == RePaFaceConstants.EnvironmentalTips.NORMAL) {
                    handler.sendEmptyMessage(newState);
                } else {
                    handler.sendEmptyMessage(lastState);
                }
                // lastState starts following state only from the second smoothed call. For
                // example, on a new dispatcher with NORMAL in this band and S another state: S
                // sends S; NORMAL sends S and sets lastState to S; NORMAL again sends S and sets
                // lastState to NORMAL; a further NORMAL then sends NORMAL.
                changeCount ++;
                if (changeCount > 1) {
                    lastState = state;
                }
                state = newState;
            }
        }
    }

    /**
     * Replaces every entry with valueToFill while keeping the current length.
     */
    public void fillHistory(int valueToFill) {
        if (history != null) {
            int size = history.size();
            history.clear();
            for (int i = 0; i < size; i++) {
                history.add(valueToFill);
            }
        }
    }
}
