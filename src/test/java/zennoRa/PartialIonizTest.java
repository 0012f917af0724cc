/*
 * Tests the partially ionized plasma models on a single carbon species: the Zimmerman split into
 * free-electron, bound-electron and ion terms, the Mehlhorn mean ionization as the charge state
 * rises, and the fit model's selectable variants and its normalization to a cold Bethe-Bloch
 * reference. Every test builds its model from the shared carbon table.
 */
package zennoRa;

import static org.junit.jupiter.api.Assertions.*;
import static zennoRa.ColdMatterTest.vector;

import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PartialIonizTest {
  static final double MP = 1.00794, MC = 12.011, N = 1e23;

  @BeforeAll
  static void load() {
    System.loadLibrary("zennoRa");
  }

  /** Carbon at 1e23 ions/cm3 and 0.1 keV, ionized to zbar, with its free electrons. */
  static DoubleVector2D carbon(double zbar) {
    DoubleVector2D table = new DoubleVector2D();
    // A row lists mass, atomic number, temperature, density and zbar, in that order.
    table.add(vector(MC, 6, 0.1, N, zbar));
    return table;
  }

  @Test
  void zimmermanPartsAndQuantumSwitch() {
    StopPow_Zimmerman z = new StopPow_Zimmerman(MP, 1, carbon(2), 0.1);
    double free = z.dEdx_free_electron(3), bound = z.dEdx_bound_electron(3);
    assertTrue(bound < 0);
    // The total is exactly the sum of its three terms, to within 1e-12.
    assertEquals(z.dEdx_MeV_um(3), free + bound + z.dEdx_ion(3), 1e-12);
    // With zbar equal to the atomic number 6 the carbon has no bound electrons left, so that term
    // is zero; this case uses the per-field vector constructor.
    assertEquals(0, new StopPow_Zimmerman(MP, 1, vector(MC), vector(6), vector(0.1), vector(N), vector(6), 0.1).dEdx_bound_electron(3));
    z.set_quantum(false);
    // Turning the quantum correction off must move the free-electron term by more than one part in
    // a million.
    assertNotEquals(free, z.dEdx_free_electron(3), 1e-6 * Math.abs(free));
  }

  @Test
  void mehlhornMeanIonization() {
    StopPow_Mehlhorn m = new StopPow_Mehlhorn(MP, 1, carbon(2), 0.1);
    // A first argument of 0 gives the tabulated mean ionization, and the value rises with that
    // argument.
    assertEquals(AtomicData.get_mean_ionization(6), m.Ibar(0, 6), 1e-9);
    assertTrue(m.Ibar(4, 6) > m.Ibar(2, 6) && m.Ibar(2, 6) > m.Ibar(0, 6));
    double before = m.dEdx_MeV_um(3);
    m.set_Ibar(vector(1000));
    assertTrue(m.dEdx_MeV_um(3) > before);
    assertThrows(IllegalArgumentException.class, () -> m.set_Ibar(vector(100, 100)));
  }

  @Test
  void fitModelsAndNormalization() {
    StopPow_Fit fit = new StopPow_Fit(MP, 1, carbon(4), 0.1);
    Set<Double> results = new HashSet<>();
    // Walks every code from MODE_ZIMMERMAN to MODE_QUANTUM_GRABOWSKI, so the codes must be
    // consecutive; the set requires at least two different results.
    for (int mode = StopPow_Fit.MODE_ZIMMERMAN; mode <= StopPow_Fit.MODE_QUANTUM_GRABOWSKI; mode++) {
      fit.choose_model(mode);
      double dEdx = fit.dEdx_MeV_um(3);
      assertTrue(dEdx < 0, "mode " + mode);
      results.add(dEdx);
    }
    assertTrue(results.size() > 1);
    assertThrows(IllegalArgumentException.class, () -> fit.choose_model(9));
    StopPow_BetheBloch ref = new StopPow_BetheBloch(MP, 1, vector(MC), vector(6), vector(N));
    // Rescales the fit's factor so that at 3 MeV its per-mg/cm2 stopping matches the reference.
    fit.normalize_bound_e(ref, 3);
    assertNotEquals(1, fit.get_factor());
    assertEquals(ref.dEdx_MeV_mgcm2(3), fit.dEdx_MeV_mgcm2(3), 1e-9);
  }
}
