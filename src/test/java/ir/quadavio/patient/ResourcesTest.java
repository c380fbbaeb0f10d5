/*
 * Robolectric tests check that the built app's resources agree with the generated R class. Each
 * test reads through the shared application context and its Resources: the manifest's label, icon
 * and theme, every R field resolving both ways, loadable drawables, mipmaps and raw files, the
 * splash theme's attributes, and an unknown id throwing.
 */
package ir.quadavio.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void manifestNamesTheAppsLabelIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyFieldOfRResolvesByIdAndByName() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = res.getResourceEntryName(id);
        // Resource entry names keep dots where R field names use underscores, so
        // Theme.App.SplashScreen is compared as Theme_App_SplashScreen.
        assertEquals(field.getName(), name.replace('.', '_'));
        // getIdentifier returns 0 when nothing matches, so a failed lookup shows up as 0 against
        // the expected id.
        assertEquals(id, res.getIdentifier(name, type.getSimpleName(), app.getPackageName()));
        switch (type.getSimpleName()) {
          case "string": assertFalse(res.getString(id).isEmpty()); break;
          // The color and integer results are discarded; only a NotFoundException on an
          // unresolvable value fails the test.
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
        }
      }
    }
  }

  @Test
  public void everyDrawableMipmapAndRawLoads() throws Exception {
    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        if (type == R.raw.class) {
          // Opening the stream proves the raw file exists; it is closed at once.
          res.openRawResource(id).close();
        } else {
          assertNotNull(res.getDrawable(id, null));
        }
      }
    }
  }

  @Test
  public void splashThemeTakesRsLogoAndPrimaryColour() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray values = theme.obtainStyledAttributes(
        new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // getResourceId yields the default 0 when the attribute is unset, which fails the comparison.
    assertEquals(R.drawable.splashscreen_logo, values.getResourceId(0, 0));
    assertEquals(res.getColor(R.color.colorPrimary, null), values.getColor(1, 0));
  }

  @Test(expected = Resources.NotFoundException.class)
  public void idThatRDoesNotNameIsNotFound() {
    res.getColor(0x7f06ffff, null);
  }
}
