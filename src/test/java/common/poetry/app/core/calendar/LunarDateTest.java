/*
 * Checks the Gregorian-to-lunar conversion and the solar-term lookup at fixed dates: new year's
 * eve and new year's day, a mid-autumn day, a leap month, and days at 1900 and 2100. Both helpers
 * take months 1 to 12 and subtract 1 because GregorianCalendar and setDate count months from 0.
 */
package common.poetry.app.core.calendar;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.GregorianCalendar;

public class LunarDateTest {

    static LunarDate lunar(int year, int month, int day) {
        LunarDate date = new LunarDate();
        // setDate takes a 0-based month, so lunar(2024, 2, 9) means 9 February 2024.
        date.setDate(year, month - 1, day);
        return date;
    }

    static String term(int year, int month, int day) {
        return new SolarTerm(new GregorianCalendar(year, month - 1, day)).getTerm();
    }

    @Test
    public void newYearsEveAndDay() {
        // The day before the lunar new year still belongs to lunar year 2023.
        assertEquals("2023年腊月卅十", lunar(2024, 2, 9).toString());
        // Characters 5 to 8 hold the month and day, after the five-character year prefix 2023年.
        assertEquals("腊月卅十", lunar(2024, 2, 9).toString().substring(5, 9));
        LunarDate newYear = lunar(2024, 2, 10);
        assertEquals("2024年正月初一", newYear.toString());
        assertEquals(2024, newYear.year);
        assertEquals(1, newYear.month);
        assertEquals(1, newYear.day);
        assertEquals("捌月十五", lunar(2024, 9, 17).toString().substring(5, 9));
        assertEquals("1900年正月初一", lunar(1900, 1, 31).toString());
        assertEquals("2100年腊月初一", lunar(2100, 12, 31).toString());
    }

    @Test
    public void leapMonthFollowsItsMonth() {
        assertEquals("2023年贰月卅十", lunar(2023, 3, 21).toString());
        // The day after 贰月卅十 opens the leap month. The month number stays 2 and isLeap is set, and
        // the text marks the month with 闰.
        LunarDate leap = lunar(2023, 3, 22);
        assertEquals("2023年闰贰月初一", leap.toString());
        assertEquals(2, leap.month);
        assertTrue(leap.isLeap);
        assertEquals("2023年闰贰月廿九", lunar(2023, 4, 19).toString());
        assertEquals("2023年叁月初一", lunar(2023, 4, 20).toString());
        assertEquals("2020年闰肆月初一", lunar(2020, 5, 23).toString());
    }

    @Test
    public void solarTermsFallOnTheirDays() {
        assertEquals("立春", term(2024, 2, 4));
        assertEquals("春分", term(2023, 3, 21));
        assertEquals("冬至", term(2024, 12, 21));
        assertEquals("小寒", term(1900, 1, 6));
        assertEquals("冬至", term(2100, 12, 22));
        // A day with no term gives the empty string; for example, 5 February 2024 is the day after
        // 立春.
        assertEquals("", term(2024, 2, 5));
        assertEquals("", term(2024, 12, 22));
    }
}
