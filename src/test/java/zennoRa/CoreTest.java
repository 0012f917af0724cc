/*
 * Exercises the generated wrapper types and the SRIM table model: bounds-checked native vectors
 * and pointer cells, stopping read from one table row in both unit modes, the layer functions
 * checked as inverses of each other, and the exceptions raised for bad input. The table is opened
 * by a relative path, so the tests must run from the directory that holds examples.
 */
package zennoRa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CoreTest {
  static final String TABLE = "examples/H_in_Al.txt";

  @BeforeAll
  static void load() {
    System.loadLibrary("zennoRa");
  }

  @Test
  void vectorsAndCells() {
    DoubleVector v = new DoubleVector();
    v.add(1.5);
    v.add(2.5);
    v.set(1, 3.5);
    assertEquals(2, v.size());
    assertEquals(3.5, v.get(1));
    assertThrows(IndexOutOfBoundsException.class, () -> v.get(2));
    assertThrows(IndexOutOfBoundsException.class, () -> v.set(-1, 0));
    DoubleVector2D table = new DoubleVector2D();
    table.add(v);
    assertEquals(1.5, table.get(0).get(0));
    // Pointer cells are allocated natively and must be released with their delete call;
    // copy_floatp allocates and assigns in one step.
    SWIGTYPE_p_int i = zennoRa.new_intp();
    zennoRa.intp_assign(i, 7);
    assertEquals(7, zennoRa.intp_value(i));
    zennoRa.delete_intp(i);
    SWIGTYPE_p_float f = zennoRa.copy_floatp(2.5f);
    assertEquals(2.5f, zennoRa.floatp_value(f));
    zennoRa.delete_floatp(f);
  }

  @Test
  void srimStoppingAtARowInBothModes() throws IOException {
    StopPow_SRIM srim = new StopPow_SRIM(TABLE);
    assertEquals("SRIM", srim.get_type());
    assertEquals("Hydrogen in Al", srim.get_info());
    assertEquals(0.01, srim.get_Emin(), 1e-12);
    assertEquals(100, srim.get_Emax(), 1e-12);
    // Both columns of that row are summed.
    double total = 3.39e-2 + 8.3e-6; // the 10 MeV row, MeV/(mg/cm2)
    // Length mode is the default: multiplying by 2.702 g/cm3 and dividing by 10 converts
    // MeV/(mg/cm2) to MeV/um, giving about -0.00916.
    assertEquals(-total * 2.702 / 10, srim.dEdx(10), 1e-9);
    srim.set_mode(StopPow.MODE_RHOR);
    assertEquals(StopPow.MODE_RHOR, srim.get_mode());
    assertEquals(-total, srim.dEdx(10), 1e-9);
  }

  @Test
  void srimLayerFunctionsAgree() throws IOException {
    StopPow_SRIM srim = new StopPow_SRIM(TABLE);
    // A 300 um layer from 10 MeV is traced forwards and backwards through Thickness, Ein and
    // Range.
    double out = srim.Eout(10, 300);
    assertTrue(out > 0 && out < 10);
    assertEquals(300, srim.Thickness(10, out), 1e-3);
    assertEquals(10, srim.Ein(out, 300), 1e-6);
    // The thickness between two energies equals the difference of their ranges.
    assertEquals(300, srim.Range(10) - srim.Range(out), 1e-3);
    // A layer twice the range returns exactly 0 rather than throwing.
    assertEquals(0, srim.Eout(10, 2 * srim.Range(10)));
  }

  @Test
  void badInputThrows() throws IOException {
    assertThrows(IOException.class, () -> new StopPow_SRIM("no-such-table.txt"));
    StopPow_SRIM srim = new StopPow_SRIM(TABLE);
    // 200 MeV lies above the table's 100 MeV maximum.
    assertThrows(IllegalArgumentException.class, () -> srim.dEdx(200));
    assertThrows(IllegalArgumentException.class, () -> srim.set_mode(7));
    // Thickness requires the output energy to be below the input energy.
    assertThrows(IllegalArgumentException.class, () -> srim.Thickness(1, 2));
    assertThrows(IllegalArgumentException.class, () -> srim.Eout(1, -1));
    // Leaving a 1e6 um layer at 90 MeV would need an input energy above the table's maximum.
    assertThrows(IllegalArgumentException.class, () -> srim.Ein(90, 1e6));
  }
}
