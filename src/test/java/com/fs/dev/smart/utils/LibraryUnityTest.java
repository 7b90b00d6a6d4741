package com.fs.dev.smart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import org.junit.Test;

public class LibraryUnityTest {

  /** A section with no settings fails before any driver is loaded, naming the section. */
  @Test
  public void sectionWithoutSettingsFails() throws Exception {
    try {
      // close() is reached only if a connection opened, which the test treats as failure.
      LibraryUnity.getNewConnection("NOSECTION").close();
      fail("connected without settings");
    } catch (SQLException ex) {
      // The message must name the section.
      assertEquals("Driver name is not specified (NOSECTION)", ex.getMessage());
    }
  }
}
