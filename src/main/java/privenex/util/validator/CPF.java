package privenex.util.validator;

import privenex.util.string.StringUtilities;

public final class CPF extends AbstractValidator implements Validator {
	
	private static CPF cpf = new CPF();
	
	private CPF() {
		super();
	}
	
	public boolean validate(String cpf) {
		 	cpf = raw(cpf);
			
		    // Eleven equal digits pass the check digits but are no CPF.
		    if (cpf.length()!= 11 || cpf.matches("(\\d)\\1{10}")) {
		     return false;
		    }
		    
		    int   d1 = 0, d2 = 0;
		    
		    int digit1 = 0, digit2 = 0, remaining = 0;
		 
		    // Sums the first nine digits with weights 10 down to 2 and 11 down to 3.
		    for (int nCount = 1; nCount < cpf.length() -1; nCount++) {
		        int digitCPF = Integer.valueOf(cpf.substring(nCount-1,nCount)).intValue();
		        
		        //multiplies the digits and adds the total
		        d1 += (11 - nCount) * digitCPF;
		        
		        //multiplies the digits and adds the total
		        d2 += (12 - nCount) * digitCPF;	        
		    }
		    
		    //Calculates the first digit
		    remaining = (d1 % 11);
		    // Remainders 0 and 1 give check digit 0; otherwise it is 11 minus the remainder, e.g.
		    // 5 gives 6.
		    if (remaining < 2) {
		         digit1 = 0;
		    } else {
		         digit1 = 11 - remaining;
		    }
		    
		    // The second check digit also weighs the first one with weight 2.
		    d2 += 2 * digit1;
		    
		    //Calculates the second digit
		    remaining = (d2 % 11);
		    if(remaining < 2) {
		         digit2 = 0;
		    } else {
		         digit2 = 11 - remaining;
		    }
		    
		    String digitString = cpf.substring(cpf.length() - 2, cpf.length());
		    
		    String nDigResult = String.valueOf(digit1) + String.valueOf(digit2);
		
		    //Check if the calculated digits match the informed ones
		    return digitString.equals(nDigResult);
		}
	
	public String format(String value) {
     	// Each insert index counts earlier inserts: "12345678901" becomes "123.456.789-01". Fewer
     	// than nine digits makes insert throw.
     	StringBuffer buffer = new StringBuffer(raw(value));
        buffer.insert(3, ".");
        buffer.insert(7, ".");
        buffer.insert(11, "-");
        return buffer.toString();
    }

    public static CPF getInstance() {
        return cpf;
    }
    
    public String raw(String value) {
     	return StringUtilities.removeNonNumericCharacter(value);
    }
}
