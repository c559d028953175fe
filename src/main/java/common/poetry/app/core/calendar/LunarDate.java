/*
 * Converts a Gregorian date to a Chinese lunar year, month, day and leap flag. It counts days from
 * 1900-01-31, which maps to lunar 1900 正月初一. First it subtracts whole lunar years, then months in
 * order, with the leap month placed right after its normal month. LUNAR_INFO gives each year's
 * month lengths and leap month. The public fields hold the result of the last setDate and back
 * toString and the name tables.
 */
package common.poetry.app.core.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** A Chinese lunar date, converted from a Gregorian date between 1900-01-31 and 2100-12-31. */
public class LunarDate {
    public static final String[] heavenlyStems = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] earthlyBranches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] zodiacs = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] monthNames = {"正月", "贰月", "叁月", "肆月", "伍月", "陆月", "柒月", "捌月", "玖月", "拾月", "冬月", "腊月"};
    public static final String[] dayNames = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "卅十"};

    /**
     * One entry per lunar year from 1900: bits 15..4 tell which of months 1..12 have 30 days, bits 3..0 the leap
     * month (0: none), bit 16 whether the leap month has 30 days.
     */
    static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520                                                                                     // 2100
    };

    /**
     * Lunar year, at most 2100 because of the year loop's bound.
     */
    public int year;
    /**
     * From 1 to 12, indexing monthNames after subtracting 1; a leap month keeps the number of the
     * month it follows.
     */
    public int month;
    /**
     * From 1 to 30, indexing dayNames after subtracting 1.
     */
    public int day;
    public boolean isLeap;

    /** Today's lunar date. */
    public LunarDate() {
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
    }

    /** Sets the lunar date of a Gregorian date; month counts from 0, as Calendar.MONTH does. */
    public void setDate(int solarYear, int solarMonth, int solarDay) {
        // UTC has no daylight saving shifts, so the difference between two midnights is always an
        // exact multiple of a day.
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Clearing zeroes the time of day, so both moments below fall at midnight.
        utc.clear();
        utc.set(1900, Calendar.JANUARY, 31);
        long base = utc.getTimeInMillis();
        utc.set(solarYear, solarMonth, solarDay);
        // For example, 1900-01-31 gives offset 0 and 1900-02-01 gives offset 1. Dates before the
        // base give a negative offset, which no loop below corrects.
        int offset = (int) ((utc.getTimeInMillis() - base) / 86400000L);

        int y = 1900;
        // Stops at the table's last year (2100) even if days remain, so that its entry is never
        // read past the end.
        while (y < 1900 + LUNAR_INFO.length - 1 && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        // 0 when the year has none; months start at 1, so m == 0 never matches and no leap month
        // is entered.
        int leapMonth = leapMonth(y);
        int m = 1;
        boolean leap = false;
        while (true) {
            // A lunar year has 348 to 390 days, so an offset of 0 always ends here at month 1 with
            // no leap, as for 1900-01-31 giving 1900 正月初一.
            int days = leap ? leapDays(y) : monthDays(y, m);
            if (offset < days) {
                break;
            }
            offset -= days;
            // After leaving normal month m, the next month is its leap month if the year has one;
            // after the leap month, counting moves on to m + 1.
            if (!leap && m == leapMonth) {
                leap = true;
            } else {
                leap = false;
                m++;
            }
        }
        year = y;
        month = m;
        // The remaining offset is 0-based, so 0 becomes day 1.
        day = offset + 1;
        isLeap = leap;
    }

    static int leapMonth(int y) {
        // The low four bits give the leap month, where 0 means none.
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    static int leapDays(int y) {
        // 0 for years without a leap month, so yearDays can add it unconditionally.
        return leapMonth(y) == 0 ? 0 : ((LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29);
    }

    static int monthDays(int y, int m) {
        // The mask moves from 0x8000 for m = 1 down to 0x10 for m = 12; a set bit means 30 days,
        // otherwise 29.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    static int yearDays(int y) {
        // The result is twelve regular months plus the leap month, if any.
        int sum = leapDays(y);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(y, m);
        }
        return sum;
    }

    /** For example "2024年正月十五" or "2023年闰贰月初一". */
    @Override
    public String toString() {
        return year + "年" + (isLeap ? "闰" : "") + monthNames[month - 1] + dayNames[day - 1];
    }
}
