/*
 * Pins the behaviour of ValidateUtil, MoneyUtils, NumberUtil, DateUtil and TypefaceUtil.setFilter
 * with fixed inputs and expected outputs. The cases include edge inputs such as null, non-numeric
 * text, partly typed amounts and wrong date patterns.
 */
package com.vincent.loan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UtilRulesTest {

    @Test
    public void phoneAndPasswordRules() {
        assertTrue(ValidateUtil.isMobile("13800138000"));
        assertFalse(ValidateUtil.isMobile("12800138000"));
        assertFalse(ValidateUtil.isMobile("1380013800"));
        // Null must give false rather than throw.
        assertFalse(ValidateUtil.isMobile(null));

        assertTrue(ValidateUtil.isValidPassword("abc123"));
        assertFalse(ValidateUtil.isValidPassword("123456"));
        assertFalse(ValidateUtil.isValidPassword("abcdef"));
        // Letters and digits are both required, and a four-character password is too short even
        // when it has both.
        assertFalse(ValidateUtil.isValidPassword("ab12"));
    }

    @Test
    public void amountInputRules() {
        // A trailing dot passes isValidAmount, so a half-typed amount is accepted while typing,
        // but isNumber refuses it below.
        assertTrue(ValidateUtil.isValidAmount("12."));
        assertTrue(ValidateUtil.isValidAmount("0.5"));
        // A leading zero before another digit and a third decimal place are both refused.
        assertFalse(ValidateUtil.isValidAmount("012"));
        assertFalse(ValidateUtil.isValidAmount("1.234"));
        assertFalse(ValidateUtil.isNumber("12."));
        assertTrue(ValidateUtil.isNumeric("2131230883"));
        assertFalse(ValidateUtil.isNumeric("http://a/1.png"));

        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // With at most two decimal places allowed by the filter, appending a digit after .34 is
        // dropped and the text stays unchanged.
        TypefaceUtil.setFilter(editText, TypefaceUtil.createDecimalFilter(8, 2));
        editText.setText("12.34");
        editText.append("5");
        assertEquals("12.34", editText.getText().toString());
    }

    @Test
    public void moneyAndNumberFormats() {
        assertEquals("12,345.60", MoneyUtils.formatMoney(12345.6));
        // Text that is not a number formats as zero instead of throwing.
        assertEquals("0.00", MoneyUtils.formatMoney((Object) "abc"));
        assertEquals("5000", MoneyUtils.formatAmount(5000.0));
        // After normalizeAmount, 5000.499 formats as 5000.5, and formatAmount shows no trailing
        // zeros (5000.0 gives 5000).
        assertEquals("5000.5", MoneyUtils.formatAmount((Object) MoneyUtils.normalizeAmount(5000.499)));
        assertEquals("12.35", MoneyUtils.format((Object) 12.345));
        assertEquals("138****8000", MoneyUtils.maskPhone("13800138000"));
        assertEquals("138 0013 8000", MoneyUtils.formatPhone("13800138000"));

        // toInt drops the fraction of 12.9 rather than rounding it, and gives 0 for text it cannot
        // parse.
        assertEquals(12, NumberUtil.toInt("12.9"));
        assertEquals(0, NumberUtil.toInt("x"));
        assertEquals(0f, NumberUtil.parseFloat(""), 0f);
    }

    @Test
    public void datesFormatAndParseBack() {
        long millis = DateUtil.parse("2024-03-05", "yyyy-MM-dd").getTime();
        assertEquals("2024-03-05", DateUtil.format(DateUtil.Format.DATE, millis));
        assertEquals("2024\u5e7403\u6708", DateUtil.formatDate(DateUtil.Format.MONTH_CHINA, millis));
        assertEquals(millis, DateUtil.toMillis("2024-03-05"));
        // The time part adds exactly ten hours to the same day's value, so toMillis reads both
        // forms in one time zone.
        assertEquals(millis + 10 * 3600 * 1000L, DateUtil.toMillis("2024-03-05 10:00:00"));
        // Text that does not match the pattern parses to null, not to an exception.
        assertNull(DateUtil.parse("2024/03/05", "yyyy-MM-dd"));
    }
}
