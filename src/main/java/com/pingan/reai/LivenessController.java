/*
 * detect grades each frame's lighting and lets the StatusDispatcher settle on a steady tip.
 * nextStep then moves step from NORMAL to BLINK_EYE, then AURORA, then ALL_DONE. A face lost
 * mid-check or a low aurora score goes back through reset, and aurora frames with their colour
 * codes collect in an AuroraColorChecker whose fields this class reads directly.
 */
package com.pingan.reai;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.pingan.reai.face.common.RePaFaceConstants;
import com.pingan.reai.face.entity.RePreviewFrame;
import com.pingan.reai.face.view.ReAuroraView;

import pingan.ai.paverifyrename.vertify.PFaceDetector;

/**
 * Runs the liveness check frame by frame: a steady face, a blink, then the aurora colours. The
 * states reach the handler through the StatusDispatcher; frames must come from one thread.
 */
public class LivenessController {

    /**
     * The motion score between two consecutive normal frames must exceed this to pass the blink
     * step: 6.5 passes, exactly 6 does not.
     */
    private static final float MIN_MOTION = 6f;
    /**
     * The lowest aurora confidence that passes: 0.5 passes, while 0.49 sends AURORA_ERROR and
     * triggers a reset.
     */
    private static final float MIN_AURORA_SCORE = 0.5f;

    private final Context context;
    private final Handler handler;
    private final ReAuroraView auroraView;
    private final StatusDispatcher dispatcher;
    private final AuroraColorChecker checker = new AuroraColorChecker();
    private int frameTag;
    /**
     * The current stage: a MotionType value, or DetectComplete.ALL_DONE after success. At ALL_DONE
     * nextStep matches no branch, but a settled problem tip in detect still resets.
     */
    private int step;
    /**
     * The data of the last frame whose tip was NORMAL; it is null after reset, so the blink check
     * waits for a second normal frame.
     */
    private byte[] previous;
    private RePreviewFrame capturedFrame;

    public LivenessController(Context context, Handler handler, ReAuroraView auroraView) {
        this.context = context;
        this.handler = handler;
        this.auroraView = auroraView;
        dispatcher = new StatusDispatcher(this);
        reset();
    }

    static Handler getHandler(LivenessController controller) {
        return controller.handler;
    }

    static void setFrameTag(LivenessController controller, int tag) {
        controller.frameTag = tag;
    }

    static int getFrameTag(LivenessController controller) {
        return controller.frameTag;
    }

    public void reset() {
        dispatcher.reset();
        checker.reset();
        StatusDispatcher.setColorCode(dispatcher, 0);
        // Posted so the colour change runs on the view's UI thread, whatever thread calls reset.
        auroraView.post(new AuroraColorUpdater(checker, auroraView, Color.TRANSPARENT));
        step = RePaFaceConstants.MotionType.NORMAL;
        previous = null;
        capturedFrame = null;
    }

    /**
     * The frame taken under the plain screen once the check has passed.
     */
    public RePreviewFrame getCapturedFrame() {
        return capturedFrame;
    }

    public void detect(RePreviewFrame frame) {
        // face[2] is read as a brightness level: below 50 is too dark, above 210 is too bright,
        // and 50 to 210 inclusive is normal.
        float[] face = PFaceDetector.detectFace(frame.getData(), frame.getWidth(), frame.getHeight());
        int tip = RePaFaceConstants.EnvironmentalTips.NORMAL;
        if (face == null) {
            tip = RePaFaceConstants.EnvironmentalTips.NO_FACE;
        } else if (face[2] < 50) {
            tip = RePaFaceConstants.EnvironmentalTips.TOO_DARK;
        } else if (face[2] > 210) {
            tip = RePaFaceConstants.EnvironmentalTips.TOO_BRIGHT;
        }
        // The code treats -1 as no settled tip yet, and any other value as the tip the dispatcher
        // has settled on.
        int steady = dispatcher.addSample(tip);
        // Before the actions start, every settled tip is shown; afterwards only problem tips are,
        // so a settled NORMAL never overwrites the blink or aurora prompt.
        if (steady != -1 && (step == RePaFaceConstants.MotionType.NORMAL || steady != RePaFaceConstants.EnvironmentalTips.NORMAL)) {
            dispatcher.updateState(steady);
            if (steady != RePaFaceConstants.EnvironmentalTips.NORMAL && step != RePaFaceConstants.MotionType.NORMAL) {
                // The face was lost during the actions: start over.
                reset();
            }
        }
        // Only well-lit frames with a face advance the steps or become the motion baseline;
        // previous is set after nextStep, so each comparison uses the earlier frame.
        if (tip == RePaFaceConstants.EnvironmentalTips.NORMAL) {
            nextStep(frame, face, steady);
            previous = frame.getData();
        }
        dispatcher.sendFrame(frame);
    }

    private void nextStep(RePreviewFrame frame, float[] face, int steady) {
        if (step == RePaFaceConstants.MotionType.NORMAL) {
            // Only a frame on which the dispatcher reports a settled NORMAL starts the blink step;
            // -1 keeps waiting.
            if (steady == RePaFaceConstants.EnvironmentalTips.NORMAL) {
                step = RePaFaceConstants.MotionType.BLINK_EYE;
                dispatcher.updateState(step);
            }
        } else if (step == RePaFaceConstants.MotionType.BLINK_EYE) {
            if (previous != null && PFaceDetector.motion(previous, frame.getData(), frame.getWidth(), frame.getHeight()) > MIN_MOTION) {
                step = RePaFaceConstants.MotionType.AURORA;
                dispatcher.updateState(step);
            }
        } else if (step == RePaFaceConstants.MotionType.AURORA) {
            if (checker.frames.isEmpty()) {
                capturedFrame = frame;
            }
            checker.addFrame(frame, face, auroraView);
            StatusDispatcher.setColorCode(dispatcher, checker.colorCodes[checker.frames.size() - 1]);
            if (checker.isFull()) {
                checker.confidence = checker.detectScore(frame, context);
                if (checker.confidence >= MIN_AURORA_SCORE) {
                    step = RePaFaceConstants.DetectComplete.ALL_DONE;
                    auroraView.post(new AuroraColorUpdater(checker, auroraView, Color.TRANSPARENT));
                    dispatcher.updateState(step);
                } else {
                    // The error state is sent before reset, which then restarts the check from
                    // NORMAL with the screen cleared.
                    dispatcher.updateState(RePaFaceConstants.InterruptType.AURORA_ERROR);
                    reset();
                }
            }
        }
    }
}
