/*
 * Converts text to pinyin one character at a time with pinyin4j, in lowercase and without tones.
 * The result joins either whole syllables or their uppercase first letters.
 */
package com.vincent.loan.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Description : 汉字转拼音（pinyin4j）
 */

public class PinyinUtils {

    private PinyinUtils() { }

    /**
     * full为true返回全拼（小写，无声调），例："北京" -> "beijing"；
     * full为false返回每个字的大写首字母，例："北京" -> "BJ"。
     * 字母原样（首字母取大写），其他字符为"#"
     */
    public static String getPinyin(String text, boolean full) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String pinyin = null;
            try {
                String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (all != null && all.length > 0) {
                    // A character with several readings returns more than one; only the first is
                    // used, so the choice follows pinyin4j's order, not the context.
                    pinyin = all[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin == null) {
                // Only ASCII letters are kept, lowercased; digits, spaces, punctuation and
                // non-ASCII letters become "#", so "A1" gives "a#" in full mode and "A#" in
                // initials mode.
                pinyin = Character.isLetter(c) && c < 128 ? String.valueOf(c).toLowerCase() : "#";
            }
            if (full) {
                sb.append(pinyin);
            } else {
                // Each source character adds one character here, so the output in initials mode is
                // as long as the input.
                sb.append(pinyin.substring(0, 1).toUpperCase());
            }
        }
        return sb.toString();
    }
}
