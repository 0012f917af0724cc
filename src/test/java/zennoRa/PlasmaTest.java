/*
 * Checks the fully ionized plasma models on hydrogen made of protons and electrons. The
 * Li-Petrasso constructors must agree and each of its switches must change the answer. In a hot,
 * dilute plasma it must roughly agree with BPS and Grabowski. BPS must split into short-range,
 * long-range and quantum parts, and malformed field descriptions must throw.
 */
package zennoRa;

import static org.junit.jupiter.api.Assertions.*;
import static zennoRa.ColdMatterTest.vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlasmaTest {
  static final double MP = 1.00794, ME = 5.4858e-4;

  @BeforeAll
  static void load() {
    System.loadLibrary("zennoRa");
  }

  /** Hydrogen ions and electrons at density n (1/cm3) and temperature T (keV). */
  static DoubleVector2D hydrogen(double n, double T) {
    DoubleVector2D table = new DoubleVector2D();
    // Each row is mass, charge, temperature and density; the electron row carries charge -1.
    table.add(vector(MP, 1, T, n));
    table.add(vector(ME, -1, T, n));
    return table;
  }

  @Test
  void liPetrassoConstructorsAgree() {
    DoubleVector2D table = hydrogen(1e24, 1), ions = new DoubleVector2D();
    ions.add(table.get(0));
    // The per-field vectors give mass, charge, temperature and density for the proton field and
    // the electron field.
    StopPow_LP lp = new StopPow_LP(MP, 1, vector(MP, ME), vector(1, -1), vector(1, 1), vector(1e24, 1e24));
    double dEdx = lp.dEdx_MeV_um(3);
    assertTrue(dEdx < -0.01 && dEdx > -0.05, "dEdx " + dEdx);
    assertEquals(dEdx, new StopPow_LP(MP, 1, table).dEdx_MeV_um(3), 1e-12);
    // Passing only the proton field plus a trailing 1 reproduces the two-field result, and so does
    // the ion-only table with a trailing 1.
    assertEquals(dEdx, new StopPow_LP(MP, 1, vector(MP), vector(1), vector(1), vector(1e24), 1).dEdx_MeV_um(3), 1e-12);
    assertEquals(dEdx, new StopPow_LP(MP, 1, ions, 1).dEdx_MeV_um(3), 1e-12);
    assertEquals(dEdx, lp.dEdx_plasma_electrons(3) + lp.dEdx_plasma_ions(3), 1e-12);
    // Field index 1 is the electron row, so it gives the electron contribution.
    assertEquals(lp.dEdx_field(3, 1), lp.dEdx_plasma_electrons(3), 1e-12);
    // Mass density in g/cm3 is density times the summed masses in u times 1.66054e-24 g/u;
    // multiplying MeV/um by 10 and dividing by this gives MeV/(mg/cm2).
    double rho = 1e24 * (MP + ME) * 1.66054e-24;
    assertEquals(dEdx * 10 / rho, lp.dEdx_MeV_mgcm2(3), 1e-9);
  }

  @Test
  void eachLiPetrassoSwitchChangesTheResult() {
    DoubleVector2D table = hydrogen(1e24, 1);
    double base = new StopPow_LP(MP, 1, table).dEdx_MeV_um(3);
    // Each entry changes one option on a new model, so no two changes ever combine.
    java.util.List<java.util.function.Consumer<StopPow_LP>> switches = java.util.List.of(
        m -> m.set_collective(false), m -> m.set_quantum(false), m -> m.set_xtf_factor(2),
        m -> m.set_xtf_collective_factor(2), m -> m.set_u_factor(2), m -> m.use_published_collective(true),
        m -> m.use_classical_LogL(true));
    for (var change : switches) {
      StopPow_LP lp = new StopPow_LP(MP, 1, table);
      change.accept(lp);
      assertNotEquals(base, lp.dEdx_MeV_um(3), 1e-6 * Math.abs(base));
    }
  }

  @Test
  void modelsAgreeInAHotWeaklyCoupledPlasma() {
    // At 1e22 per cm3 and 10 keV the models are required to agree within 30%.
    DoubleVector2D table = hydrogen(1e22, 10);
    StopPow_LP lp = new StopPow_LP(MP, 1, table);
    StopPow_BPS bps = new StopPow_BPS(MP, 1, table);
    double E = 10, ref = lp.dEdx_MeV_um(E);
    assertEquals(ref, bps.dEdx_MeV_um(E), 0.3 * Math.abs(ref));
    // Grabowski is compared with the classical form of Li-Petrasso, not the quantum form.
    lp.set_quantum(false);
    double classical = lp.dEdx_MeV_um(E);
    assertEquals(classical, new StopPow_Grabowski(MP, 1, table).dEdx_MeV_um(E), 0.3 * Math.abs(classical));
  }

  @Test
  void bpsPartsAndDielectricFunction() {
    StopPow_BPS bps = new StopPow_BPS(MP, 1, hydrogen(1e24, 1));
    for (int i = 0; i < 2; i++)
      assertEquals(bps.dEdx_field(3, i), bps.dEdx_short(3, i) + bps.dEdx_long(3, i) + bps.dEdx_quantum(3, i), 1e-12);
    assertEquals(bps.dEdx_MeV_um(3), bps.dEdx_short(3) + bps.dEdx_long(3) + bps.dEdx_quantum(3), 1e-12);
    // Fc_real must change sign between 1e6 and 1e11.
    assertTrue(bps.Fc_imag(1e8) > 0);
    assertTrue(bps.Fc_real(1e6) > 0);
    assertTrue(bps.Fc_real(1e11) < 0);
  }

  @Test
  void badFieldsThrow() {
    // Vectors of unequal length are rejected.
    assertThrows(IllegalArgumentException.class, () -> new StopPow_LP(MP, 1, vector(MP, ME), vector(1), vector(1), vector(1e24)));
    // A zero in the temperature slot is rejected.
    assertThrows(IllegalArgumentException.class, () -> new StopPow_LP(MP, 1, vector(MP), vector(1), vector(0), vector(1e24)));
    assertThrows(IllegalArgumentException.class, () -> new StopPow_LP(MP, 1, vector(MP), vector(1), vector(1), vector(1e24), -1));
    DoubleVector2D table = hydrogen(1e24, 1);
    // A row with only three entries makes the whole table invalid.
    table.add(vector(MP, 1, 1));
    assertThrows(IllegalArgumentException.class, () -> new StopPow_BPS(MP, 1, table));
    StopPow_LP lp = new StopPow_LP(MP, 1, hydrogen(1e24, 1));
    assertThrows(IllegalArgumentException.class, () -> lp.set_particle(0, 1));
    // 1e3 MeV is outside the energies this model accepts.
    assertThrows(IllegalArgumentException.class, () -> lp.dEdx_MeV_um(1e3));
  }
}
