/*
 * Checks three liveness rules: the order of colours in the aurora schedule, the window of five
 * samples that must agree, and how status updates become handler messages. Each test reads the
 * checkers' fields directly. The last test drains Robolectric's main looper so that every posted
 * message has been recorded before it asserts.
 */
package com.pingan.reai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pingan.reai.face.entity.RePreviewFrame;
import com.pingan.reai.face.view.ReAuroraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LivenessRulesTest {

    @Test
    public void auroraSequenceIsPlainFourColoursThenTheLastTwoAgainAndCodesFollowTheSlots() {
        AuroraColorChecker checker = new AuroraColorChecker();
        checker.reset();
        // Copied so that the drawn order can still be compared after nextColor has taken the
        // colours off.
        List<Integer> queue = new ArrayList<>(checker.colorQueue);
        assertEquals(7, queue.size());
        assertEquals(Color.TRANSPARENT, (int) queue.get(0));
        // Sorting makes the check ignore order, so the four middle slots must hold each colour
        // exactly once. As ints the ARGB constants ascend from blue (-16776961) through green and
        // red to yellow (-256), which is the order that sorted returns.
        assertEquals(Arrays.asList(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW),
                sorted(queue.subList(1, 5)));
        // Slots 5 and 6 repeat slots 3 and 4. For example, T,R,G,B,Y must end with B,Y.
        assertEquals(queue.subList(3, 5), queue.subList(5, 7));

        // A colour's code is its index in this list: transparent 0, red 1, green 2, blue 3, yellow
        // 4. So the schedule T,R,G,B,Y,B,Y must give the codes 0,1,2,3,4,3,4.
        List<Integer> codeOf = Arrays.asList(Color.TRANSPARENT, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        byte[] expected = new byte[7];
        for (int i = 0; i < 7; i++) {
            assertEquals(queue.get(i), checker.nextColor());
            expected[i] = (byte) codeOf.indexOf(queue.get(i));
        }
        // After seven draws the schedule is empty, and a further draw gives null.
        assertNull(checker.nextColor());
        assertArrayEquals(expected, checker.colorCodes);
        // With no frames and no landmarks the score must be exactly 0 (delta 0).
        assertEquals(0f, checker.detectScore(null, null), 0f);
    }

    @Test
    public void aSampleCountsOnlyWhenTheLastFiveAgree() {
        // A null controller is enough here, because only addSample is used.
        StatusDispatcher dispatcher = new StatusDispatcher(null);
        for (int i = 0; i < 4; i++) {
            assertEquals(-1, dispatcher.addSample(2002));
        }
        assertEquals(2002, dispatcher.addSample(2002));
        // One differing sample breaks agreement. The window now holds four 2002s and one 2001, so
        // -1 is returned.
        assertEquals(-1, dispatcher.addSample(2001));
        for (int i = 0; i < 3; i++) {
            assertEquals(-1, dispatcher.addSample(2001));
        }
        assertEquals(2001, dispatcher.addSample(2001));
        // After ten samples the history still holds five, so older ones are dropped.
        assertEquals(5, dispatcher.history.size());

        // reset empties the window: five samples are needed again.
        dispatcher.reset();
        for (int i = 0; i < 4; i++) {
            assertEquals(-1, dispatcher.addSample(2001));
        }
        assertEquals(2001, dispatcher.addSample(2001));
    }

    @Test
    public void normalIsReportedOnlyOnItsThirdUpdateAndOtherBlocksPassStraightThrough() {
        List<int[]> messages = new ArrayList<>();
        // Records what, arg1 and arg2 of each message in the order they are handled.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(new int[]{msg.what, msg.arg1, msg.arg2});
            }
        };
        LivenessController controller = new LivenessController(RuntimeEnvironment.getApplication(), handler,
                new ReAuroraView(RuntimeEnvironment.getApplication()));
        StatusDispatcher dispatcher = new StatusDispatcher(controller);
        // Expected trace: 2002 goes out as 2002. The first and second 2001 go out as 2002, the
        // last value reported. The third 2001 goes out as 2001. The count of 2001s survives the
        // 1003 and 3002 between them, which pass unchanged, as does 2011.
        for (int state : new int[]{2002, 2001, 1003, 3002, 2001, 2001, 2011}) {
            dispatcher.updateState(state);
        }
        StatusDispatcher.setColorCode(dispatcher, 3);
        // Message 6 must carry the colour code set just above (3) in arg1 and this frame's last
        // constructor argument (42) in arg2.
        dispatcher.sendFrame(new RePreviewFrame(new byte[0], 0, 0, 42));
        // Runs every message posted to the main looper, so the list is complete before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        int[] whats = new int[messages.size()];
        for (int i = 0; i < whats.length; i++) {
            whats[i] = messages.get(i)[0];
        }
        assertArrayEquals(new int[]{2002, 2002, 1003, 3002, 2002, 2001, 2011, 6}, whats);
        assertArrayEquals(new int[]{6, 3, 42}, messages.get(messages.size() - 1));
        // state keeps the latest update (2011), while lastState keeps the last normal value
        // reported (2001).
        assertEquals(2011, dispatcher.state);
        assertEquals(2001, dispatcher.lastState);
    }

    /**
     * Sorts a copy, because sorting the subList view would reorder the checker's queue copy
     * itself. A null comparator means natural int order.
     */
    private static List<Integer> sorted(List<Integer> colors) {
        List<Integer> copy = new ArrayList<>(colors);
        copy.sort(null);
        return copy;
    }
}
