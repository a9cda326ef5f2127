package privenex.util.numeric;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class NumericUtilities {
	private NumericUtilities() { }
	
	//TODO NumericUtilities - revisar todos os metodos

	private static final int MIN_DIGITS = 2;
	private static final int MAX_DIGITS = 2;

	private static DecimalFormat numberFormatter = new DecimalFormat();
	
	/**
	 * Arredonda um número para n casas decimais
	 * Obs: Caso o resultado da função seja usado em display, deve-se fazer sempre
	 * uso do método format().
	 * 
	 * @param number - o número a ser arredondado
	 * @param precision - o número de casas decimais
	 * @return - o número (arredondado) como double
	 */
	public static double round(double number, int precision) {
		// Adds 0.5 and then floors, so halves round toward positive infinity: round(2.5, 0) is 3.0
		// but round(-2.5, 0) is -2.0.
		number = Math.floor(number*Math.pow(10, precision) + 0.5);
		
		return number/Math.pow(10, precision);
	}
	
	public static String format(double number, int minDigits, int maxDigits) {
		NumberFormat numFormat = NumberFormat.getInstance();
				
		// A negative digit count falls back to two fraction digits.
		numFormat.setMinimumFractionDigits(minDigits < 0 ? MIN_DIGITS : minDigits);
		numFormat.setMaximumFractionDigits(maxDigits < 0 ? MAX_DIGITS : maxDigits);
		
		String s = numFormat.format(number);
		
		// Formata a saída
		s = s.replaceAll("\\.", "@");
		// Swaps '.' and ',' through a temporary '@'. This assumes the default locale groups with
		// ','; there, 1234.5 becomes "1.234,50".
		s = s.replaceAll(",", ".");
		s = s.replaceAll("@", ",");
		
		return s;
	}

	public static String format(double number) {
		return format(number, -1, -1);
	}
	
	public static String formatDoubleValue(double value, int unitaries, int decimals){
		StringBuffer mask = new StringBuffer();
		String number = "#";
		String requiredNumber = "0";
		String dot = ".";
		
		// Builds masks such as "##0.##" for unitaries 3 and decimals 2. Unitaries of 1 or less
		// give a bare "0", and the '#' places do not cap integer digits.
		for (int i = 0; i < unitaries - 1; i++)
			mask.append(number);
		
		mask.append(requiredNumber); 
		
		if (decimals> 0) {
			mask.append(dot);
			
			for (int i = 0; i < decimals; i++)
				mask.append(number);
		}
		
		String result = formatDoubleValue(value, mask.toString());
		
		if (result.equals(""))
			result = "0";

		return result;
	}
	
	public static synchronized String formatDoubleValue(double value, String mask) {
        // Each call reapplies its mask to the single shared formatter, so no pattern carries over
        // between calls; the lock keeps another thread's mask out between apply and format.
        numberFormatter.applyPattern(mask);
        return numberFormatter.format(value);
    }

	public static String format(String mask, double value) {
		return new Format(mask).format(value);
	}

	/**
	 * Converte uma string em número segundo o locale informado.
	 * Exemplos (locale brasileiro):
	 * "1.500,00" será transformado em 1500.0.
	 * "0,50" será transformado em 0.5.
	 */
	public static double parseLocalized(String numberString, Locale locale)
		throws ParseException {
		// Parsing starts at the beginning and may stop early, so "12abc" gives 12.0. Text with no
		// leading number throws ParseException.
		return NumberFormat.getNumberInstance(locale).parse(numberString).doubleValue();
	}
	
	/**
	 * Verifica se a representação é inteira ou float em padrão Brasileiro
	 * 
	 * @return - true há padrão válido, false está inválido.
	 */
	public static boolean verifyBrazilianFloatRepresentation(String s) {  
		// se inteira, os regexs bateram 
		if (s.matches("[0-9]*"))
			return true;
		// se parece float, os regexs bateram, faltando ainda a verificacao se eh float ou numero americano
		else if (s.matches("[0-9.]*[0-9]*") || s.matches("[0-9.]*,[0-9]*")) {
			
			// A comma is required past this point. "1.500" fails, and so does "5,", because split
			// drops the trailing empty part.
			String[] parts = s.split(",");
			
			if (parts.length < 2 || parts[0].equals("")) 
				return false; 
			
			String[] dotParts = parts[0].split("\\.");
			
			if (dotParts.length > 1) {
				// Dot groups must follow thousands form: a first group of one to three digits,
				// then exactly three digits each. So "1.500,00" passes and "15.00,0" fails.
				if (dotParts[0].equals("") || dotParts[0].length()>3) {
					return false;
				}
			
				for (int i=1; i<dotParts.length; i++) {
					if (dotParts[i].length()!=3) {
						return false;
					}
				}
			}
			
			return true;
		} else {
			return false;
		}
	}

	public static boolean composesInteger(char c) {
		return (c >= '0') && (c <= '9');
	}
	
	public static boolean composesFloat(char c) {
		return ((c >= '0') && (c <= '9')) || (c == ',') || (c == '.');
	}
}
