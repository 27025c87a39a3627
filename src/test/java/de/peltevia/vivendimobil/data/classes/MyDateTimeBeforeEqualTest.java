package de.peltevia.vivendimobil.data.classes;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * beforeEqual compares dates only, and an equal value counts: true for the same moment, in
 * milliseconds and in seconds alike.
 */
public class MyDateTimeBeforeEqualTest {

    @Test
    public void anEqualValueCountsAsBeforeOrEqual() {
        MyDateTimeMilliseconds now = MyDateTimeMilliseconds.getCurrentDateTime();
        assertTrue(now.beforeEqual(new MyDateTimeMilliseconds(now)));
        MyDateTimeSeconds nowSeconds = MyDateTimeSeconds.getCurrentDateTime();
        assertTrue(nowSeconds.beforeEqual(new MyDateTimeSeconds(nowSeconds)));
    }
}
