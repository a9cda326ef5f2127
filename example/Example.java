/*
 * Prints whether the first argument passes CPF validation, formatted when it does, then shows
 * NumericUtilities.format applied to 1234.5.
 */
import privenex.util.numeric.NumericUtilities;
import privenex.util.validator.CPF;

/**
 * Validates the CPF given on the command line and prints a number in the Brazilian format.
 */
public class Example {
	public static void main(String[] args) {
		CPF cpf = CPF.getInstance();

		// The length check comes first, so args[0] is read only when an argument exists.
		if (args.length > 0 && cpf.validate(args[0])) {
			System.out.println("Valid CPF: " + cpf.format(args[0]));
		} else {
			System.out.println("Invalid CPF: " + (args.length > 0 ? args[0] : "(none given)"));
		}
		System.out.println("1234.5 formatted: " + NumericUtilities.format(1234.5));
	}
}
