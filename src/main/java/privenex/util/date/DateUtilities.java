package privenex.util.date;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Métodos simples para trabalhar as datas.
 */
public final class DateUtilities
{   
    /** Formato para tratamento de datas */
    private static final String DATE_FORMAT = "dd/MM/yyyy";
    
    /** 
    * Construtor: não faz nada.
    */
    private DateUtilities() { }
    
    /** 
    * Converte uma determinada data para o formato de texto especificado.
    * @param date A data que será convertida para o formato texto.
    * @param textDateFormat uma String contendo o formato SimpleDateFormat desejado. Ex:
     * "dd/MM/yyyy". Se for vazia, será utilizado o formato dd/MM/yyyy.
    * @return Uma String contendo a data inicialmente passada no texto correspondente ao formato
    * especificado em textDateFormat ou dd/MM/yyyy caso o próprio esteja vazio.
    */
    public static String format(Date date, String textDateFormat)
    {        
        // Only the exact empty string falls back to dd/MM/yyyy; a null format throws
        // NullPointerException, and blank text is passed on as a pattern.
        if (textDateFormat.equals(""))
        {
            textDateFormat = DATE_FORMAT;            
        }        
        // SimpleDateFormat holds mutable state, so a fresh one per call avoids sharing it between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat(textDateFormat);
        return formatter.format(date);
    }

    /**
    * Realiza o parser da String textDate no formato dd/MM/yyyy e o transforma no objeto Date.
    * @param  textDate String contendo a data a ser convertida.
    * @return Date
    * @throws ParseException
    */
    public static Date parse(String textDate) throws ParseException
    {
        // Passes "" so the dd/MM/yyyy default is chosen in one place.
        return parse(textDate, "");
    }

    /**
    * Realiza o parser da String textDate no formato especificado em textDateFormat e o 
    * transforma no objeto Date.
    * @param textDate String contendo a data a ser convertida.
    * @param format Formato de data a ser utilizado. Se for vazio, será utilizado o formato 
    * dd/MM/yyyy.
    * @return Date
    * @throws ParseException
    */
    public static Date parse(String textDate, String format) throws ParseException
    {
        if (format.equals("")) { format = DATE_FORMAT; }
        
        // With strict parsing, "31/02/2020" throws ParseException instead of rolling over to 2
        // March.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        /* disables lenient parsing */
        formatter.setLenient(false);
        // Parsing starts at the first character but need not consume all of it, so text after a
        // valid date is not rejected.
        return formatter.parse(textDate);
    }
    
    /** 
    * Converte uma determinada data para o formato de texto padrão dd/MM/yyyy.
    * @param date A data que será convertida para o formato texto.
    * @return Uma String contendo a data inicialmente passada no formato dd/MM/yyyy.
    */
    public static String format(Date date)
    {        
        return format(date, "");
    }
    
    /** 
    * Converte uma determinada data para o formato curto de data e hora da localização dada.
    * @param date A data que será convertida para o formato texto.
    * @param locale Localização da data
    * @return Uma String contendo a data inicialmente passada no formato curto de data e hora.
    */
    public static String format(Date date, Locale locale)
    {
        // Both the date and the time use the locale's short style, so the output's shape depends
        // on the locale.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(
             DateFormat.SHORT, DateFormat.SHORT, locale);
         
        return dateFormat.format(date);
    }
}
