/*
 * Checks that invoking the reflective addSuppressed handle held by SuppressedAccess on one
 * Throwable with another leaves the second as the first's only suppressed exception.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuppressedAccessTest {
    @Test
    public void methodAddsSuppressed() throws Exception {
        Throwable main = new Throwable(), other = new Throwable();
        SuppressedAccess.addSuppressedMethod.invoke(main, other);
        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
    }
}
