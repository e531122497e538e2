/*
 * Robolectric tests on SDK 35 check, through the application context, that generated resource IDs,
 * the manifest's label and icon, and Google Play services resources all resolve as expected.
 */
package net.dorrotia.doubletrafficrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdInBothRClassesNamesAResourceOfItsTypeAndName() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.zenbevio.purchasing.googleplay.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // Styleable fields hold attribute arrays and index offsets rather than resource
                // IDs, so they are skipped.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                    // R field names replace dots with underscores, so an entry named Theme.App
                    // appears as field Theme_App. The entry name is converted the same way before
                    // comparing.
                    assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void hostReadsLabelAndIconFromTheManifest() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(context.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.app_icon, info.icon);
    }

    @Test
    public void googlePlayServicesResourcesComeFromTheRealPackage() {
        assertEquals(12451000, resources.getInteger(R.integer.google_play_services_version));
        // The argument fills the string's placeholder. The length check confirms the message has
        // text beyond the substituted name alone.
        String message = resources.getString(R.string.common_google_play_services_unknown_issue, "Some App");
        assertTrue(message.contains("Some App") && message.length() > "Some App".length());
    }
}
