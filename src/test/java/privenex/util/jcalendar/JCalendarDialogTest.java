/*
 * Drives a JCalendarDialog on screen and checks which JCalendarListener method it calls when a
 * valid date is confirmed, when a date the validator refuses is confirmed, and on cancel. An AWT
 * event listener waits for the dialog window to be shown and then clicks the labelled button later
 * on the event thread. The listener records the method name and the calendar's date for the
 * assertions. WEEKDAYS accepts Monday to Friday only.
 */
package privenex.util.jcalendar;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JCalendarDialogTest {
    /**
     * Option labels; the tests expect Choose to confirm and Cancel to cancel.
     */
    private static final Object[] LABELS = {"Choose", "Cancel"};

    private static final DateValidator WEEKDAYS = date -> {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    };

    private String called;
    private Date chosen;

    private final JCalendarListener listener = new JCalendarListener()
    {
        public void confirmed(JCalendar calendar)
        {
            record("confirmed", calendar);
        }

        public void cancelled(JCalendar calendar)
        {
            record("cancelled", calendar);
        }

        public void dateNotValidated(JCalendar calendar)
        {
            record("dateNotValidated", calendar);
        }
    };

    /**
     * Keeps only the latest call; both fields stay null if the dialog never calls the listener.
     */
    private void record(String method, JCalendar calendar)
    {
        called = method;
        chosen = calendar.getDate();
    }

    /**
     * Runs the dialog and presses the button with the label once the dialog's COMPONENT_SHOWN has
     * been handled, since showOptionDialog clears the pane's value on that event.
     */
    private void runAndPress(Date date, String label)
    {
        JCalendarDialog dialog = new JCalendarDialog(null, date, "Date", LABELS, WEEKDAYS);
        dialog.setListener(listener);
        // This listener receives every component event in the toolkit, so it acts only when a
        // Window is shown.
        AWTEventListener presser = event -> {
            if (event.getID() == ComponentEvent.COMPONENT_SHOWN && event.getSource() instanceof Window)
            {
                Component[] shown = {(Window) event.getSource()};
                // The one-element array is the root that findButton searches when the click runs.
                SwingUtilities.invokeLater(() -> findButton(shown, label).doClick());
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(presser, AWTEvent.COMPONENT_EVENT_MASK);
        try
        {
            // run returns only after the dialog closes, so the click has to come from the event
            // listener registered above.
            dialog.run();
        }
        finally
        {
            // Removing the listener in finally stops a failed run from clicking buttons in later
            // dialogs.
            Toolkit.getDefaultToolkit().removeAWTEventListener(presser);
        }
    }

    /**
     * Searches depth first and skips components that are not showing, so a hidden button with the
     * same label is never picked; returns null when no button matches.
     */
    private static AbstractButton findButton(Component[] components, String label)
    {
        for (Component component : components)
        {
            if (!component.isShowing())
            {
                continue;
            }
            if (component instanceof AbstractButton && label.equals(((AbstractButton) component).getText()))
            {
                return (AbstractButton) component;
            }
            if (component instanceof Container)
            {
                AbstractButton found = findButton(((Container) component).getComponents(), label);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void confirmingAnAcceptedDateHandsTheCalendarToTheListener()
    {
        // 15 May 2024 is a Wednesday, so WEEKDAYS accepts it.
        Date wednesday = new GregorianCalendar(2024, Calendar.MAY, 15).getTime();

        runAndPress(wednesday, "Choose");

        assertEquals("confirmed", called);
        // Nothing changes the date before the press, so the listener sees the initial date.
        assertEquals(wednesday, chosen);
    }

    @Test
    void confirmingARefusedDateReportsItNotValidated()
    {
        // 18 May 2024 is a Saturday, so WEEKDAYS refuses it.
        runAndPress(new GregorianCalendar(2024, Calendar.MAY, 18).getTime(), "Choose");

        assertEquals("dateNotValidated", called);
    }

    @Test
    void cancelReportsCancelled()
    {
        runAndPress(new GregorianCalendar(2024, Calendar.MAY, 15).getTime(), "Cancel");

        assertEquals("cancelled", called);
    }
}
