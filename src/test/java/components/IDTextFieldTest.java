/*
 * Tests IDTextField through its setters and getters, and through its package-visible idText, which
 * is why the test sits in the same package. The leave helper runs the focus-loss path and collects
 * any message dialogs it raises. The other tests set text directly and read the parsed date of
 * birth and gender.
 */
package components;

import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import org.junit.Test;

public class IDTextFieldTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts with a fresh field.
     */
    private final IDTextField field = new IDTextField();

    /** Types text into the field as a user would, leaves it, and returns the messages that showed. */
    private List<Object> leave(String text) throws Exception {
        List<Object> shown = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> field.setText(text));
        // The focus listeners run inside invokeAndWait on the event thread. A modal dialog opened
        // there runs its own event loop, so this repeating Timer still fires, records the message
        // of each showing dialog and disposes it, and focusLost can return instead of blocking.
        Timer timer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Treats the content pane's first child as the JOptionPane, relying on how
                    // JOptionPane lays out its dialog.
                    shown.add(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                    w.dispose();
                }
            }
        });
        timer.start();
        SwingUtilities.invokeAndWait(() -> {
            for (FocusListener l : field.getFocusListeners()) {
                l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
        timer.stop();
        return shown;
    }

    @Test
    public void keepsOnlyDigitsAndStaysEmptyWhenCleared() throws Exception {
        // Non-digits are expected to be dropped on leaving, so these 11 characters become 9 digits
        // in both the text and idText.
        leave("85a045-1234");
        assertEquals("850451234", field.getText());
        assertEquals("850451234", field.idText);
        leave("");
        assertEquals("", field.getText());
        assertEquals("", field.idText);
    }

    @Test
    public void showsMessagesOnLeavingTheField() throws Exception {
        field.setShowErrorMessages(true);
        assertEquals(Arrays.asList("ID Number is invalid ,Different than 9 Numbers"), leave("85045"));
        assertEquals(Arrays.asList("You Entered an invalid character."), leave("85045a1234"));
        assertEquals(Arrays.asList(), leave("850451234"));
        field.setAllowAnyNumbers(true);
        assertEquals(Arrays.asList(), leave("85045"));
        field.setShowErrorMessages(false);
        field.setAllowAnyNumbers(false);
        assertEquals(Arrays.asList(), leave("8a"));
    }

    @Test
    public void readsDateOfBirth() {
        field.setText("855451234");
        assertArrayEquals(new int[]{1985, 2, 14}, field.getDOB());
        field.setText("850011234");
        assertArrayEquals(new int[]{1985, 1, 1}, field.getDOB());
        field.setText("840611234");
        assertArrayEquals(new int[]{1984, 3, 1}, field.getDOB());
        // Text shorter than nine digits is expected to give all zeros, while the next case keeps
        // 1985 and zeros only the month and day.
        field.setText("8504");
        assertArrayEquals(new int[]{0, 0, 0}, field.getDOB());
        field.setText("855001234");
        assertArrayEquals(new int[]{1985, 0, 0}, field.getDOB());
    }

    @Test
    public void readsGender() {
        field.setText("855451234");
        assertTrue(field.getGender());
        field.setText("850451234");
        assertFalse(field.getGender());
    }
}
