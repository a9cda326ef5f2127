package privenex.util.validator;

import privenex.util.string.StringUtilities;

public final class PisPasep extends AbstractValidator implements Validator {
    
    private static PisPasep pispasep = new PisPasep();
    
    private PisPasep() {
        super();
    }
    
    /**
     * Remove non numeric characters, validates the PIS/PASEP, 
     * checks if the value is in the right standard and after that
     * it validates its integrity through the algorithm.
     * 
     * @param pispasep the PIS/PASEP identification code.
     * @return true if it represents a valid PIS/PASEP identification code 
     * false otherwise.
     */
    public boolean validate(String pispasep) {
     	pispasep = this.raw(pispasep);
        String pisWeight = "3298765432";
        double total = 0d;
        
        if (pispasep.length() != 11) {
            return false;
        }
        
        // Eleven digits fit exactly in a double; an all-zero number is rejected.
        double pispasepValue = Double.parseDouble(pispasep);
        if (pispasepValue == 0) {
            return false;
        }
        
        /*
         * Weighted sum of the first ten digits.
         */
        for (int x = 0; x < 10; x++) {
            // Weights 3,2,9,8,7,6,5,4,3,2 apply to the first ten digits.
            total = total + (Double.parseDouble(pispasep.substring(x, x + 1)) * Double.parseDouble(pisWeight.substring(x, x + 1)));
        }
        
        double remaining = total % 11;
        double lastNumber = Double.parseDouble(pispasep.substring(10, 11));
        
        // Remainders 0 and 1 mean check digit 0; otherwise it is 11 minus the remainder.
        remaining = (remaining < 2) ? 0 : 11 - remaining;
        
        return (remaining == lastNumber);
    }

    public String format(String value) {
     	StringBuffer buffer = new StringBuffer(raw(value));
        // Indexes count earlier inserts: "12345678901" becomes "123.45678.90-1".
        buffer.insert(3, ".");
        buffer.insert(9, ".");
        buffer.insert(12, "-");
        return buffer.toString();
    }

    public static PisPasep getInstance() {
        return pispasep;
    }
    
    public String raw(String value) {
     	return StringUtilities.removeNonNumericCharacter(value);
    }
}
