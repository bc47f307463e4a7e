/*
 * Exercises the app's custom views on their own, each created from a themed Context rather than
 * inside an activity. Timed behaviour is driven by idling Robolectric's main looper for a set
 * Duration, which advances the clock the views see without real waiting. Listener calls are
 * recorded into local lists or arrays and checked afterwards.
 */
package com.vincent.loan.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.rd.zhangdb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {

    private Context context;

    @Before
    public void setUp() {
        // Wrapped in AppTheme so the widgets can resolve the app's theme attributes when they are
        // created outside an activity.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void timeButtonCountsDownThenEnablesAgain() {
        TimeButton button = new TimeButton(context);
        button.setText("获取验证码");
        button.performClick();
        assertFalse(button.isEnabled());
        // One click disables the button and starts a 60-second countdown shown in the label.
        assertEquals("60秒后重新获取", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After 59 seconds of looper time the label reads one second, and the button stays
        // disabled.
        assertEquals("1秒后重新获取", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(button.isEnabled());
        // At 60 seconds the button is enabled again and shows the text it had before the
        // countdown.
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void verificationCodeViewReportsOnlyTheFullCode() {
        VerificationCodeView codeView = new VerificationCodeView(context);
        final List<String> codes = new ArrayList<>();
        codeView.setOnInputFinishListener(new VerificationCodeView.OnInputFinishListener() {
            @Override
            public void onInputFinish(String code) {
                codes.add(code);
            }
        });
        codeView.setText("12345");
        // Five characters are not a full code, so the listener is not called.
        assertTrue(codes.isEmpty());
        codeView.append("67");
        // Appending two more characters to five keeps only the sixth, so the text is capped at six
        // characters. The listener then fires exactly once with the full code.
        assertEquals("123456", codeView.getText().toString());
        assertEquals(1, codes.size());
        assertEquals("123456", codes.get(0));
    }

    @Test
    public void noDoubleClickButtonIgnoresQuickSecondClick() {
        NoDoubleClickButton button = new NoDoubleClickButton(context);
        final int[] clicks = {0};
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);
        // Idling the main looper for MIN_CLICK_DELAY advances the clock the guard reads, so the
        // third click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickButton.MIN_CLICK_DELAY));
        button.performClick();
        assertEquals(2, clicks[0]);
    }

    @Test
    public void switchButtonClickAsksListenerBeforeClickListenerReads() {
        final SwitchButton switchButton = new SwitchButton(context);
        final List<Boolean> seenByClick = new ArrayList<>();
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seenByClick.add(switchButton.isOpened());
            }
        });
        // 默认监听直接切换状态
        switchButton.performClick();
        assertTrue(switchButton.isOpened());

        // A listener of its own decides; this one refuses to close.
        final SwitchButton[] closedAsked = {null};
        switchButton.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchButton view) {
            }

            @Override
            public void onClosed(SwitchButton view) {
                closedAsked[0] = view;
            }
        });
        // Once a state listener is set, a click only asks it: onClosed gets the view, but the
        // listener does not close it, so the switch stays open.
        switchButton.performClick();
        assertEquals(switchButton, closedAsked[0]);
        assertTrue(switchButton.isOpened());
        assertEquals(2, seenByClick.size());
        // The click listener ran on both clicks, and on the first it already saw the switch open,
        // so the state changes before the click listener runs.
        assertTrue(seenByClick.get(0));
    }

    @Test
    public void placeholderStatusSwapsContentAndPlaceholder() {
        PlaceholderLayout layout = new PlaceholderLayout(context);
        View content = new View(context);
        layout.setContentView(content);
        final List<Integer> clicked = new ArrayList<>();
        layout.setPlaceholderListener(new PlaceholderLayout.PlaceholderListener() {
            @Override
            public void onPlaceholderClick(int status) {
                clicked.add(status);
            }
        });
        // STATUS_EMPTY hides the content view and shows the placeholder at child index 0.
        layout.setStatus(PlaceholderLayout.STATUS_EMPTY);
        assertEquals(View.GONE, content.getVisibility());
        layout.getChildAt(0).performClick();
        // Clicking the placeholder reports the status shown at the time.
        assertEquals(Integer.valueOf(PlaceholderLayout.STATUS_EMPTY), clicked.get(0));

        layout.setStatus(PlaceholderLayout.STATUS_CONTENT);
        assertEquals(View.VISIBLE, content.getVisibility());
        // STATUS_CONTENT shows the content again and hides the placeholder.
        assertEquals(View.GONE, layout.getChildAt(0).getVisibility());
    }
}
