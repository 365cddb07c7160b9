package com.melverio.game.donkeyjump;

/**
 * Digits are filled right to left. Cells before the returned index keep their old contents, so
 * callers read only from that index.
 */
public class DigitUtil
{
    /**
     * convert a integer to array of the digits
     * 
     * @param num
     *            to be converted.
     * @param digits
     *            the array that will contain the result
     * 
     * @return the first one pos in digits that starts not 0
     */
    public static int intToDigits(int num, int[] digits, int len)
    {

        int digit;

        digit = num % 10;
        digits[len - 1] = digit;

        num -= digit;

        int lastdiv = 10;
        int divisor = 100;

        int i = len - 2;

        // Example: 305 with len 5 sets digits[2..4] to 3, 0, 5 and returns 2. 0 writes one 0 and
        // returns len - 1. Digits beyond len are dropped and 0 is returned. len must be at least
        // 1.
        for (; i >= 0 && num >= lastdiv; i--)
        {
            digit = num % divisor;
            digits[i] = digit / lastdiv;
            num -= digit;

            lastdiv = divisor;
            divisor *= 10;

        }
        return i + 1;
    }

    /**
     * convert a integer to array of the digits
     * 
     * @param num
     *            to be converted.
     * @param digits
     *            the array that will contain the result
     * 
     * @return the first one pos in digits that starts not 0
     */

    public static int intToDigits(int num, int[] digits)
    {
        return intToDigits(num, digits, digits.length);
    }

    /**
     * convert a integer to char array of the digits
     * 
     * @param num
     *            to be converted.
     * @param digits
     *            the array that will contain the result
     * 
     * @return the first one pos in digits that starts not '0'
     */

    public static int intToChar(int num, char[] digits)
    {

        // Same scheme as intToDigits, storing '0'-based characters and using the whole array.
        int len = digits.length;

        int digit;

        digit = num % 10;
        digits[len - 1] = (char) (digit + '0');

        num -= digit;

        int lastdiv = 10;
        int divisor = 100;

        int i = len - 2;

        for (; i >= 0 && num >= lastdiv; i--)
        {
            digit = num % divisor;
            digits[i] = (char) (digit / lastdiv + '0');
            num -= digit;

            lastdiv = divisor;
            divisor *= 10;

        }
        return i + 1;
    }

}
