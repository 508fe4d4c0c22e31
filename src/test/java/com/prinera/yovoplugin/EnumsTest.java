/*
 * Checks the enum converters without Android: Facebook error codes are mapped to failure indices
 * and words, unknown codes are worded with their number, and EGravity falls back for out-of-range
 * input.
 */
package com.prinera.yovoplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EGravity;

import org.junit.Test;

public class EnumsTest {
    @Test
    public void audienceNetworkCodesAreConvertedAndWorded() {
        assertEquals(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._NO_FILL), EAdUnitLoadFailed.ConvertionFB(1001));
        assertEquals(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._NETWORK_ERROR), EAdUnitLoadFailed.ConvertionFB(1000));
        assertEquals("No fill", EAdUnitLoadFailed.GetString(EAdUnitLoadFailed.ConvertionFB(1001)));
        // A code outside the mapped ones, such as 7, becomes _ERROR.
        assertEquals(EAdUnitLoadFailed.GetIndex(EAdUnitLoadFailed._ERROR), EAdUnitLoadFailed.ConvertionFB(7));
    }

    @Test
    public void anUnknownCodeIsWordedWithItsNumber() {
        assertTrue(EAdUnitLoadFailed.GetString(11111).contains("11111"));
        // Both an unlisted large code and 204 must show up in their text.
        assertTrue(EAdUnitLoadFailed.GetString(204).contains("204"));
    }

    @Test
    public void anUnknownGravityIsBottom() {
        // Both 42, which is above range, and -1 fall back to _BOTTON, while 3 is the fourth value,
        // _TOP_RIGHT.
        assertEquals(EGravity._BOTTON, EGravity.GetName(42));
        assertEquals(EGravity._BOTTON, EGravity.GetName(-1));
        assertEquals(EGravity._TOP_RIGHT, EGravity.GetName(3));
    }
}
