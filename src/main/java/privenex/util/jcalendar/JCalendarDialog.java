package privenex.util.jcalendar;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Componente JCalendarDialog com o JCalendar como dialog.
 */
public class JCalendarDialog extends JOptionPane
{
    private Component parent;

    private JCalendar calendar;

    /**
     * The default listener only hides this pane and ignores dateNotValidated; use setListener to
     * act on the chosen date.
     */
    private JCalendarListener listener = new JCalendarListener()
    {
        public void confirmed(JCalendar calendar)
        {
            setVisible(false);
        }

        public void dateNotValidated(JCalendar calendar)
        {
            // do nothing
        }

        public void cancelled(JCalendar calendar)
        {
            setVisible(false);
        }
    };

    private String title = "";

    private Object[] buttonLabels;

    public JCalendarDialog(Component parent, Date date, String title,
        Object[] buttonLabels, DateValidator validator)
    {
        super();

        this.parent = parent;

        this.title = title;

        this.buttonLabels = buttonLabels;

        setLocation(new Point(100, 100));
        setSize(new Dimension(250, 210));

        calendar = new JCalendar(date);
        calendar.setValidator(validator);
    }

    public void run()
    {
        // Blocks until the dialog closes. A plain message shows no icon; null labels give the
        // standard OK and Cancel buttons.
        int option = showOptionDialog(parent, calendar, title,
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, buttonLabels, null);

		// OK_OPTION is the first button; closing the window returns CLOSED_OPTION and counts as
		// cancelled.
		if (option == JOptionPane.OK_OPTION)
        {
            if (calendar.isValidDate())
            {
                listener.confirmed(calendar);
            }
            else
            {
                listener.dateNotValidated(calendar);
            }
        }
        else
        {
            listener.cancelled(calendar);
        }
    }

    public final JCalendarListener getListener()
    {
        return listener;
    }

    public final void setListener(JCalendarListener listener)
    {
        this.listener = listener;
    }
}
