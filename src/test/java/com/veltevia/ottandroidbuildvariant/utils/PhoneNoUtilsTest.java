/*
 * Unit tests that fix how PhoneNoUtils treats Bangladesh and Maldives numbers. They cover
 * normalising a number, validating it for a country code given in either letter case, the input
 * hint shown per operator, and matching a number's prefix to an operator name.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneNoUtilsTest {

    @Test
    public void bangladeshNumbersInAnyFormAreOneLocalNumber() {
        // Spaces, the dash and the 88 dial code are all dropped, leaving the 11-digit national
        // form that starts with 0.
        assertEquals("01712345678", PhoneNoUtils.normalize("+880 1712-345678"));
        assertTrue(PhoneNoUtils.isValidPhoneNumber("8801712345678", "bd"));
        // Prefix 012 fails even though it has the right length, and the next line shows that ten
        // digits are one too few.
        assertFalse(PhoneNoUtils.isValidPhoneNumber("01212345678", "BD"));
        assertFalse(PhoneNoUtils.isValidPhoneNumber("0171234567", "BD"));
    }

    @Test
    public void maldivesNumbersAndHint() {
        assertTrue(PhoneNoUtils.isValidMsisdn("+9607712345", "MV"));
        assertFalse(PhoneNoUtils.isValidMsisdn("6712345", "MV"));
        assertEquals("7XXXXXX", PhoneNoUtils.getHint("OOREDOO"));
        assertEquals("01XXXXXXXXX", PhoneNoUtils.getHint("GP"));
    }

    @Test
    public void operatorIsMatchedByPrefixAndSuffixedName() {
        // gp_dob counts as GP, so a suffix after the operator name is ignored; a 013 number
        // belongs to GP and an 018 number does not.
        assertTrue(PhoneNoUtils.isOperatorNumber("+8801312345678", "gp_dob"));
        assertFalse(PhoneNoUtils.isOperatorNumber("01812345678", "GP"));
        assertTrue(PhoneNoUtils.isBangladeshOperator("Robi_DOB"));
        assertFalse(PhoneNoUtils.isMaldivesOperator("GP"));
    }
}
