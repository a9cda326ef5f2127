/*
 * Runs two Swing helpers on real components. centralize places a sized frame at the centre of the
 * default screen, and setBlocked switches a button between a disabled, grey, borderless state and
 * an enabled state with its look-and-feel default background.
 */
package privenex.util.swing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class InterfaceUtilitiesTest {

    @Test
    void centralizePutsASizedComponentInTheMiddleOfTheScreen() {
        JFrame frame = new JFrame();
        frame.setSize(200, 100);

        InterfaceUtilities.centralize(frame);

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The free space is halved with integer division; for example, a 1920 by 1080 screen gives
        // the point (860, 490).
        assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), frame.getLocation());
        frame.dispose();
    }

    @Test
    void setBlockedDisablesAndGreysTheButtonAndUndoesIt() {
        JButton button = new JButton("Save");

        InterfaceUtilities.setBlocked(button, true);
        assertFalse(button.isEnabled());
        assertEquals(Color.GRAY, button.getBackground());
        assertFalse(button.isBorderPainted());

        InterfaceUtilities.setBlocked(button, false);
        assertTrue(button.isEnabled());
        // The colour expected after unblocking is read from the current look and feel's defaults.
        assertEquals(UIManager.getLookAndFeel().getDefaults().get("Button.background"), button.getBackground());
        assertTrue(button.isBorderPainted());
    }
}
