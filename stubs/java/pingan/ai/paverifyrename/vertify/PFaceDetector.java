package pingan.ai.paverifyrename.vertify;

import java.util.List;

/**
 * Stand-in for the device-side native liveness engine. It is not the engine: it computes its
 * answers from the NV21 frames it is given. A face is found when the centre of the frame shows
 * enough brightness variation, motion is the luma difference between two frames, and the aurora
 * check compares each frame's colour shift with the colour shown on the screen for it.
 */
public class PFaceDetector {

    private static final float MIN_FACE_CONTRAST = 12f;
    private static final float MIN_COLOR_SHIFT = 4f;

    /**
     * Returns {width, height, mean luma, luma deviation} of the centre region, or null without a
     * face.
     */
    public static float[] detectFace(byte[] nv21, int width, int height) {
        long sum = 0;
        long squares = 0;
        int count = 0;
        for (int y = height / 3; y < height * 2 / 3; y += 2) {
            for (int x = width / 3; x < width * 2 / 3; x += 2) {
                int luma = nv21[y * width + x] & 0xff;
                sum += luma;
                squares += luma * luma;
                count++;
            }
        }
        float mean = (float) sum / count;
        float deviation = (float) Math.sqrt(Math.max(0, (float) squares / count - mean * mean));
        if (deviation < MIN_FACE_CONTRAST) {
            return null;
        }
        return new float[]{width, height, mean, deviation};
    }

    /**
     * Mean absolute luma difference of the centre region between two frames.
     */
    public static float motion(byte[] previous, byte[] current, int width, int height) {
        long sum = 0;
        int count = 0;
        for (int y = height / 3; y < height * 2 / 3; y += 2) {
            for (int x = width / 3; x < width * 2 / 3; x += 2) {
                sum += Math.abs((previous[y * width + x] & 0xff) - (current[y * width + x] & 0xff));
                count++;
            }
        }
        return (float) sum / count;
    }

    /**
     * Aurora check. Frame 0 is taken under the plain screen; each later frame must show the
     * chroma shift of its colour code (1 red, 2 green, 3 blue, 4 yellow) against frame 0.
     * Returns {confidence, 1 when passed else 0, frames that matched}.
     */
    public static float[] mF0aXZlTGl2ZUxpZ2h0TmV(List<byte[]> frames, List<float[]> landmarks, byte[] colorCodes, boolean debug) {
        int width = (int) landmarks.get(0)[0];
        int height = (int) landmarks.get(0)[1];
        float[] base = chroma(frames.get(0), width, height);
        int matched = 0;
        for (int i = 1; i < frames.size(); i++) {
            float[] shift = chroma(frames.get(i), width, height);
            float v = shift[0] - base[0];
            float u = shift[1] - base[1];
            boolean match;
            switch (colorCodes[i]) {
                case 1:
                    match = v > MIN_COLOR_SHIFT;
                    break;
                case 2:
                    match = v < -MIN_COLOR_SHIFT && u < -MIN_COLOR_SHIFT;
                    break;
                case 3:
                    match = u > MIN_COLOR_SHIFT;
                    break;
                case 4:
                    match = u < -MIN_COLOR_SHIFT && v >= -MIN_COLOR_SHIFT;
                    break;
                default:
                    match = false;
            }
            if (match) {
                matched++;
            }
        }
        float confidence = frames.size() > 1 ? (float) matched / (frames.size() - 1) : 0f;
        return new float[]{confidence, confidence >= 0.5f ? 1f : 0f, matched};
    }

    /**
     * Mean V and U of the centre region; NV21 stores V, U pairs after the luma plane.
     */
    private static float[] chroma(byte[] nv21, int width, int height) {
        long v = 0;
        long u = 0;
        int count = 0;
        for (int y = height / 3; y < height * 2 / 3; y += 2) {
            for (int x = width / 3 & ~1; x < width * 2 / 3; x += 2) {
                int index = width * height + (y / 2) * width + x;
                v += nv21[index] & 0xff;
                u += nv21[index + 1] & 0xff;
                count++;
            }
        }
        return new float[]{(float) v / count, (float) u / count};
    }
}
