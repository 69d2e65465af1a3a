/*
 * Checks under Robolectric that each public constant in Manifest.permission names a permission the
 * app's manifest declares.
 */
package com.welsavik;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void eachPermissionNameIsDeclaredInTheAppManifest() throws Exception {
        Field[] fields = Manifest.permission.class.getFields();
        // The count pins the set, so adding or removing a permission means updating this number.
        assertEquals(5, fields.length);
        for (Field field : fields) {
            // The fields are static constants, so get(null) reads them without an instance.
            String name = (String) field.get(null);
            // getPermissionInfo throws for an undeclared name, which fails the test through the
            // throws clause.
            assertEquals(name, RuntimeEnvironment.getApplication().getPackageManager()
                    .getPermissionInfo(name, 0).name);
        }
    }
}
