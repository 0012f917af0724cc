/*
 * Checks the cold-matter models against each other and against the element table: Bethe-Bloch and
 * Andersen-Ziegler stopping of hydrogen in aluminium, the shell-correction and mean-ionization
 * switches, and element lookups including their out-of-range results. Every test builds its own
 * model, so a switch flipped in one test never reaches another.
 */
package zennoRa;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ColdMatterTest {
  @BeforeAll
  static void load() {
    System.loadLibrary("zennoRa");
  }

  /**
   * Copies the values into a native DoubleVector in order; the other test classes import it to
   * build their composition arguments.
   */
  static DoubleVector vector(double... values) {
    DoubleVector v = new DoubleVector();
    for (double x : values) v.add(x);
    return v;
  }

  static StopPow_BetheBloch protonInAluminium() {
    // Number density of atoms: mass density times Avogadro's number over atomic mass.
    double n = AtomicData.get_rho(13) * 6.02214e23 / AtomicData.get_AMU(13);
    // The arguments are projectile mass and charge, then one entry per element for mass, atomic
    // number and number density.
    return new StopPow_BetheBloch(1.00728, 1, vector(AtomicData.get_AMU(13)), vector(13), vector(n));
  }

  @Test
  void atomicDataLookups() {
    assertEquals(92, AtomicData.n);
    assertEquals(26, AtomicData.get_num_from_symbol("Fe"));
    assertEquals("Fe", AtomicData.get_symbol(26));
    assertEquals("Iron", AtomicData.get_name(26));
    assertEquals(79, AtomicData.get_num_from_name("Gold"));
    assertEquals(166, AtomicData.get_mean_ionization(13));
    // Unknown lookups return sentinel values rather than throwing: -1, NaN, an empty string or
    // null.
    assertEquals(-1, AtomicData.get_num_from_symbol("Xx"));
    assertTrue(Double.isNaN(AtomicData.get_AMU(93)));
    assertEquals("", AtomicData.get_symbol(0));
    assertNull(AtomicData.get_shell_coeff(0));
  }

  @Test
  void betheBlochProtonInAluminium() {
    StopPow_BetheBloch bb = protonInAluminium();
    // Allows 5% around -0.0340 at 10 MeV; the value is negative because the projectile loses
    // energy.
    assertEquals(-0.0340, bb.dEdx_MeV_mgcm2(10), 0.05 * 0.0340);
    assertEquals(166, bb.Ibar(13));
  }

  @Test
  void shellCorrectionMattersOnlyAtLowEnergy() {
    StopPow_BetheBloch bb = protonInAluminium();
    double low = bb.dEdx_MeV_um(1), high = bb.dEdx_MeV_um(100);
    bb.use_shell_correction(true);
    assertTrue(bb.using_shell_correction());
    // At 1 MeV the correction must move dE/dx by more than 1%, while at 100 MeV it must stay
    // within 1%.
    assertTrue(Math.abs(bb.dEdx_MeV_um(1) / low - 1) > 0.01);
    assertEquals(high, bb.dEdx_MeV_um(100), 0.01 * Math.abs(high));
  }

  @Test
  void setIbarChangesStoppingAndChecksLength() {
    StopPow_BetheBloch bb = protonInAluminium();
    double before = bb.dEdx_MeV_um(10);
    bb.set_Ibar(vector(300));
    // dE/dx is negative, so a greater value here means weaker stopping.
    assertTrue(bb.dEdx_MeV_um(10) > before);
    // The vector needs one entry per element, and this model has only one.
    assertThrows(IllegalArgumentException.class, () -> bb.set_Ibar(vector(166, 166)));
  }

  @Test
  void andersenZieglerAgreesWithBetheAndPeaksBelowOneMeV() {
    StopPow_AZ az = new StopPow_AZ(13);
    double bb = protonInAluminium().dEdx_MeV_mgcm2(50);
    assertEquals(bb, az.dEdx_MeV_mgcm2(50), 0.05 * Math.abs(bb));
    double peakE = 0, peak = 0;
    // E grows by 10% per step from 1 keV; peak keeps the most negative dE/dx, which is the
    // strongest stopping.
    for (double E = 0.001; E < 100; E *= 1.1)
      if (az.dEdx_MeV_um(E) < peak) {
        peak = az.dEdx_MeV_um(E);
        peakE = E;
      }
    assertTrue(peakE < 1);
    // With 2.0 as the second argument, per-um stopping equals the per-mg/cm2 value times 2.0/10.
    assertEquals(az.dEdx_MeV_mgcm2(10) * 2.0 / 10, new StopPow_AZ(13, 2.0).dEdx_MeV_um(10), 1e-12);
    assertThrows(IllegalArgumentException.class, () -> new StopPow_AZ(0));
  }
}
