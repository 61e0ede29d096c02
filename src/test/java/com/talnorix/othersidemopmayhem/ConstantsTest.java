/*
 * Checks by reflection that the build constants match this build, and that resource ids in R are
 * unique, with one type byte per nested class.
 */
package com.talnorix.othersidemopmayhem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ConstantsTest {
  @Test
  public void buildConfigNamesThisBuild() {
    assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
    // DEBUG must be false exactly when the build type is release.
    assertEquals(!BuildConfig.DEBUG, "release".equals(BuildConfig.BUILD_TYPE));
  }

  @Test
  public void resourceIdsAreUniqueAndTypedByClass() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> own = new HashSet<>();
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), 0x7f, id >>> 24);
        assertTrue(field.getName() + " repeats", ids.add(id));
        // The type byte is bits 16 to 23, so for 0x7f020001 it is 0x02.
        own.add((id >> 16) & 0xff);
      }
      assertEquals(type.getSimpleName(), 1, own.size());
      // With one byte in own, addAll returns false only if another class already used that byte.
      assertTrue(type.getSimpleName() + " shares its type", typeBytes.addAll(own));
    }
  }
}
