/*
 * Checks the spectrum helpers against a single SRIM model loaded once for the class. Covered are
 * plot sampling of dE/dx, range and the layer functions, shifting a sampled spectrum through a
 * layer and back, and the Gaussian, rhoR and dE/dx fits on synthetic spectra. The helpers fill
 * vectors the caller supplies and return a boolean for success, with scalar results written into
 * native float cells. No test changes the shared model's mode, so every thickness here is in um.
 */
package zennoRa;

import static org.junit.jupiter.api.Assertions.*;
import static zennoRa.ColdMatterTest.vector;

import java.io.IOException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Plots, spectrum shifts and spectrum fits, on the SRIM table. */
class SpectrumTest {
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
    // Rows 0 and 1 each get this many points, with energies running from Emin to Emax inclusive.
    int n = (int) zennoRa.getPLOT_DEFAULT_NUM_POINTS();
    assertEquals(2, out.size());
    assertEquals(n, out.get(0).size());
    assertEquals(srim.get_Emin(), out.get(0).get(0), 1e-12);
    assertEquals(srim.get_Emax(), out.get(0).get(n - 1), 1e-9);
    // Row 0 holds the energies and row 1 the model's dE/dx at each of them.
    assertEquals(srim.dEdx(out.get(0).get(7)), out.get(1).get(7), 1e-15);
    // An argument of 1, and a range starting at 0.001 MeV below the table's 0.01 MeV minimum, are
    // both refused with false.
    assertFalse(zennoRa.get_dEdx_vs_E(srim, 1, out));
    assertFalse(zennoRa.get_Range_vs_E(srim, 0.001, 10, 5, out));
  }

  @Test
  void layerPlotsAgreeWithTheModel() {
    DoubleVector2D out = new DoubleVector2D();
    // The last of the 11 thickness points falls at the 10 MeV range, where Eout is 0.
    assertTrue(zennoRa.get_Eout_vs_Thickness(srim, 11, 10, out));
    assertEquals(srim.Range(10), out.get(0).get(10), 1e-9);
    assertEquals(0, out.get(1).get(10));
    assertEquals(srim.Eout(10, out.get(0).get(5)), out.get(1).get(5), 1e-9);
    assertTrue(zennoRa.get_Thickness_vs_Eout(srim, 5, 10, out));
    assertEquals(srim.Thickness(10, out.get(0).get(2)), out.get(1).get(2), 1e-9);
    assertTrue(zennoRa.get_Eout_vs_Ein(srim, 1, 20, 5, 300, out));
    assertEquals(srim.Eout(out.get(0).get(3), 300), out.get(1).get(3), 1e-9);
    assertTrue(zennoRa.get_Ein_vs_Eout(srim, 5, 300, out));
    // The last input energy reaches the table's Emax.
    assertEquals(srim.get_Emax(), out.get(1).get(4), 1e-6);
  }

  @Test
  void shiftThroughALayerAndBack() {
    DoubleVector E = vector(2, 6, 8, 10), Y = vector(1, 2, 3, 4), err = vector(0.1, 0.2, 0.3, 0.4);
    // Moves each point through 100 um in place and drops any that stop; Y and err are moved along
    // with E.
    zennoRa.shift(srim, 100, E, Y, err);
    assertEquals(3, E.size()); // the 2 MeV point stops
    assertEquals(3, err.size());
    // A negative thickness moves the surviving points back up.
    zennoRa.shift(srim, -100, E, Y, err);
    double total = 0;
    for (int i = 0; i < 3; i++) {
      // Energies return to 6, 8 and 10 MeV, errors to 0.2, 0.3 and 0.4, and the surviving yields
      // again sum to 9.
      assertEquals(6 + 2 * i, E.get(i), 1e-6);
      assertEquals(0.2 + 0.1 * i, err.get(i), 1e-6);
      total += Y.get(i);
    }
    assertEquals(2 + 3 + 4, total, 1e-6);
    // E and Y of different lengths are rejected; this call leaves out err.
    assertThrows(IllegalArgumentException.class, () -> zennoRa.shift(srim, 10, vector(5, 6), vector(1)));
  }

  /** x, y and err of a Gaussian spectrum of yield A, mean m and width s, sampled on n points around m. */
  static DoubleVector[] spectrum(double A, double m, double s, int n) {
    DoubleVector[] d = {new DoubleVector(), new DoubleVector(), new DoubleVector()};
    for (int i = 0; i < n; i++) {
      // Points span m plus or minus 4s evenly, 0.2s apart for n = 41; y is a normal curve of area
      // A, and err is 1 plus 5% of y.
      double x = m + s * (8.0 * i / (n - 1) - 4), y = A / (Math.sqrt(2 * Math.PI) * s) * Math.exp(-Math.pow(x - m, 2) / (2 * s * s));
      d[0].add(x);
      d[1].add(y);
      d[2].add(1 + 0.05 * y);
    }
    return d;
  }

  /** A spectrum of a 10 MeV source moved through 200 um of the SRIM table's aluminium. */
  static DoubleVector[] shifted() {
    DoubleVector[] d = spectrum(1000, 10, 0.2, 41);
    // The spectrum is shifted in place through 200 um of the shared model.
    zennoRa.shift(srim, 200, d[0], d[1], d[2]);
    return d;
  }

  @Test
  void gaussianFitRecoversItsParameters() {
    DoubleVector[] d = spectrum(1000, 10, 0.5, 41);
    DoubleVector fit = new DoubleVector(), unc = new DoubleVector();
    SWIGTYPE_p_float chi2 = zennoRa.new_floatp();
    // fit receives area, mean and width in that order, unc their uncertainties, and chi2 is
    // written into the float cell.
    assertTrue(zennoRa.fit_Gaussian(d[0], d[1], d[2], fit, unc, chi2, false));
    assertEquals(1000, fit.get(0), 10);
    assertEquals(10, fit.get(1), 0.1);
    assertEquals(0.5, fit.get(2), 0.005);
    // The data carry no noise, so chi2 must stay below 1e-3.
    assertTrue(unc.get(1) > 0 && zennoRa.floatp_value(chi2) < 1e-3);
    // Two points are too few, so the fit reports false.
    assertFalse(zennoRa.fit_Gaussian(vector(1, 2), vector(1, 2), vector(1, 1), fit, unc, chi2, false));
  }

  @Test
  void rhoRFromTheGaussianMean() {
    DoubleVector[] d = shifted();
    DoubleVector fit = new DoubleVector(), unc = new DoubleVector();
    SWIGTYPE_p_float chi2 = zennoRa.new_floatp(), rhoR = zennoRa.new_floatp(), rhoR_unc = zennoRa.new_floatp();
    // From the fitted mean and the 10 MeV source energy it must recover the 200 um layer within 4
    // um, with an uncertainty above 2% of 200.
    assertTrue(zennoRa.fit_rhoR(d[0], d[1], d[2], 10, fit, unc, chi2, srim, 0.05, 0.02, rhoR, rhoR_unc, false));
    assertEquals(200, zennoRa.floatp_value(rhoR), 4);
    assertTrue(zennoRa.floatp_value(rhoR_unc) > 0.02 * 200);
  }

  @Test
  void forwardAndDeconvolvedFitsRecoverTheThickness() {
    DoubleVector[] d = shifted();
    DoubleVector fit = new DoubleVector(), unc = new DoubleVector();
    SWIGTYPE_p_float chi2 = zennoRa.new_floatp();
    // Searches thickness between 50 and 400 um; fit[1] is the thickness and fit[2] the source
    // width of 0.2.
    assertTrue(zennoRa.forward_fit_rhoR(d[0], d[1], d[2], 10, chi2, srim, 50, 400, fit, unc, false));
    assertEquals(200, fit.get(1), 10);
    assertEquals(0.2, fit.get(2), 0.01);
    // The deconvolved fit must find the same thickness within 10 um.
    assertTrue(zennoRa.deconvolve_fit_rhoR(d[0], d[1], d[2], 10, chi2, srim, 50, 400, fit, unc, false));
    assertEquals(200, fit.get(1), 10);
  }

  @Test
  void forwardFitRecoversTheBoundElectronFactor() {
    StopPow_Fit model = new StopPow_Fit(1.00794, 1, PartialIonizTest.carbon(2), 0.1);
    // The data are made with a factor of 1.5, then the factor is reset to 1, so the fit has to
    // find 1.5 on its own.
    model.set_factor(1.5);
    DoubleVector[] d = spectrum(1000, 10, 0.2, 21);
    zennoRa.shift(model, 300, d[0], d[1], d[2]);
    model.set_factor(1);
    DoubleVector fit = new DoubleVector(), unc = new DoubleVector();
    SWIGTYPE_p_float chi2 = zennoRa.new_floatp();
    assertTrue(zennoRa.forward_fit_dEdx(d[0], d[1], d[2], 10, 0.05, 300, 10, 1, 0.5, 3, model, chi2, fit, unc, false));
    // fit[1] must come within 5% of the factor of 1.5 used to make the data.
    assertEquals(1.5, fit.get(1), 0.075);
    assertTrue(unc.get(1) > 0);
  }
}
