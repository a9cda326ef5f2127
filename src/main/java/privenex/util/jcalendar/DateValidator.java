package privenex.util.jcalendar;

import java.util.Date;

/**
 * Interface utilizada para validar uma data (por exemplo não permitir
 * que sejam marcados dias de sabado ou domingos como dias validos)
 */
public interface DateValidator
{
    /**
     * Return true to accept the date, false to reject it.
     */
    public boolean validate(Date date);
}
