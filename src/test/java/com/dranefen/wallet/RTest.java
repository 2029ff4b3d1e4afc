/*
 * Reflects over R's nested classes and checks each field id: top byte 0x7f, one type byte per
 * class not shared with another class, and no id repeated.
 */
package com.dranefen.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsArePackedByPackageAndTypeAndUnique() throws Exception {
    Set<Integer> typeBytes = new HashSet<>();
    Map<Integer, String> names = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        // Bits 16 to 23 of the id; for example, 0x7f020001 gives 0x02.
        int idType = (id >>> 16) & 0xff;
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        // The first field of each class fixes its type byte, so a class with no fields adds
        // nothing to the set.
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(name + " type byte shared by another class", typeBytes.add(typeByte));
        }
        assertEquals(name + " type byte", (int) typeByte, idType);
        // put returns the name already stored under this id, so a repeated id fails the next
        // check.
        String other = names.put(id, name);
        assertNull(name + " id also stands under " + other, other);
      }
    }
    assertEquals("type bytes of the seven classes", 7, typeBytes.size());
  }
}
