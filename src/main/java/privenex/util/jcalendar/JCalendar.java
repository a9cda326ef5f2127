/*
 * Adds a replaceable validator to the toedter calendar: isValidDate passes the current getDate()
 * to it, and a DefaultDateValidator is used until setValidator replaces it.
 */
package privenex.util.jcalendar;

import java.util.Date;

/**
 * The toedter JCalendar, whose chosen date is checked by a {@link DateValidator}.
 */
public class JCalendar extends com.toedter.calendar.JCalendar
{
    private DateValidator validator = new DefaultDateValidator();

    public JCalendar(Date date)
    {
        super(date);
    }

    public void setValidator(DateValidator validator)
    {
        this.validator = validator;
    }

    public boolean isValidDate()
    {
        return validator.validate(getDate());
    }
}
