package privenex.util.jcalendar;

/**
 * Interface a ser implementada por toda classe que desejar receber eventos 
 * informando que o usuario acabou de selecionar uma data.
 */
public interface JCalendarListener
{
    /**
     * Sera chamado quando o usuario confirmar o calendar
     * @param calendar calendar que o usuario fez referencia
     */
    public void confirmed(JCalendar calendar);

    /**
     * Sera chamado quando o usuario Cancelar a data
     * @param calendar calendar que o usuario fez referencia
     */
    public void cancelled(JCalendar calendar);

    /**
     * Sera chamado quando o usuario nao colocar uma data que esteja dentro 
     * das condicoes definidas na interface DateValidator
     */
    public void dateNotValidated(JCalendar calendar);
}
