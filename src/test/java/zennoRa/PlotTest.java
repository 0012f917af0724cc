package zennoRa;

import static org.junit.jupiter.api.Assertions.*;
import static zennoRa.ColdMatterTest.vector;

import java.io.IOException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlotTest {
  static StopPow_SRIM srim;

  @BeforeAll
  static void load() throws IOException {
    System.loadLibrary("zennoRa");
    srim = new StopPow_SRIM(CoreTest.TABLE);
  }

  @Test
  void dEdxPlotSamplesTheModel() {
    DoubleVector2D out = new DoubleVector2D();
    assertTrue(zennoRa.get_dEdx_vs_E(srim, out));
    int n = (int) zennoRa.getPLOT_DEFAULT_NUM_POINTS();
    assertEquals(2, out.size());
    assertEquals(n, out.get(0).size());
    assertEquals(srim.get_Emin(), out.get(0).get(0), 1e-12);
    assertEquals(srim.get_Emax(), out.get(0).get(n - 1), 1e-9);
    assertEquals(srim.dEdx(out.get(0).get(7)), out.get(1).get(7), 1e-15);
    assertFalse(zennoRa.get_dEdx_vs_E(srim, 1, out));
    assertFalse(zennoRa.get_Range_vs_E(srim, 0.001, 10, 5, out));
  }

  @Test
  void layerPlotsAgreeWithTheModel() {
    DoubleVector2D out = new DoubleVector2D();
    assertTrue(zennoRa.get_Eout_vs_Thickness(srim, 11, 10, out));
    assertEquals(srim.Range(10), out.get(0).get(10), 1e-9);
    assertEquals(0, out.get(1).get(10));
    assertEquals(srim.Eout(10, out.get(0).get(5)), out.get(1).get(5), 1e-9);
    assertTrue(zennoRa.get_Thickness_vs_Eout(srim, 5, 10, out));
    assertEquals(srim.Thickness(10, out.get(0).get(2)), out.get(1).get(2), 1e-9);
    assertTrue(zennoRa.get_Eout_vs_Ein(srim, 1, 20, 5, 300, out));
    assertEquals(srim.Eout(out.get(0).get(3), 300), out.get(1).get(3), 1e-9);
    assertTrue(zennoRa.get_Ein_vs_Eout(srim, 5, 300, out));
    assertEquals(srim.get_Emax(), out.get(1).get(4), 1e-6);
  }

  @Test
  void shiftThroughALayerAndBack() {
    DoubleVector E = vector(2, 6, 8, 10), Y = vector(1, 2, 3, 4), err = vector(0.1, 0.2, 0.3, 0.4);
    zennoRa.shift(srim, 100, E, Y, err);
    assertEquals(3, E.size()); // the 2 MeV point stops
    assertEquals(3, err.size());
    zennoRa.shift(srim, -100, E, Y, err);
    double total = 0;
    for (int i = 0; i < 3; i++) {
      assertEquals(6 + 2 * i, E.get(i), 1e-6);
      assertEquals(0.2 + 0.1 * i, err.get(i), 1e-6);
      total += Y.get(i);
    }
    assertEquals(2 + 3 + 4, total, 1e-6);
    assertThrows(IllegalArgumentException.class, () -> zennoRa.shift(srim, 10, vector(5, 6), vector(1)));
  }
}
