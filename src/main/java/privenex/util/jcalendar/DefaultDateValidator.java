package privenex.util.jcalendar;

import java.util.Date;

/**
 * Utilizando como implementacao default de DateValidator, sempre retornando TRUE.
 */
public final class DefaultDateValidator implements DateValidator
{
    public boolean validate(Date date)
    {
        // Accepts every date, including null, because the argument is never read.
        return true;
    }
}
