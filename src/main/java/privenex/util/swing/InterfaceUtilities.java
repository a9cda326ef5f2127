package privenex.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.UIManager;

/**
 * Utility class for {@link javax.swing} model interface related functionalities.
 *
 */
public final class InterfaceUtilities {
    private InterfaceUtilities() {
   	 	super();
    }
    
    /**
     * Centralizes a {@code Component} in the screen.
     * @param component The component to be centralized.
     */
    public static void centralize(Component component) {
       Dimension screenSize = component.getToolkit().getScreenSize();
       // Uses the current size, so size the component first. Example: screen width 1920 and
       // component width 800 give x = 560.
       component.setLocation(((screenSize.width - (int) component.getSize().getWidth()) >> 1), ((screenSize.height - (int) component.getSize().getHeight()) >> 1));
    }
    
    public static void setBlocked(JButton button, boolean blocked) {
    	Color color;
    	if (blocked) {
    		color = Color.GRAY;
    	} else {
    		// Unblocking restores the look and feel's default button background, not any custom
    		// color.
    		color = (Color) UIManager.getLookAndFeel().getDefaults().get("Button.background");
    	}
    	
    	button.setEnabled(!blocked);
   		button.setBackground(color);
	   	button.setBorderPainted(!blocked);
    }
}
